/*
 * Gives a recycler page the global_recycler layout and starts its first load either after a delay
 * taken from the arguments or when it becomes visible with its view created. The delayed emission
 * and the visibility callback both go through syncLoad. syncLoad only reads the inherited
 * isLoadedData flag and does not set it. When auto-load is turned off, the list view is still
 * initialised, but no load is scheduled.
 */
package weltato.framework.recycler;

import android.os.Bundle;

import com.weltato.app.R;
import com.weltato.data.http.NoDataResponse;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

/**
 * RecyclerFragment的通用实现，布局使用global_recycler
 */
public abstract class DefaultRecyclerFragment extends BaseRecyclerFragment {
    private DisposableObserver mDisposableObserver;

    @Override
    public int getViewLayout() {
        return R.layout.global_recycler;
    }

    @Override
    public void initView() {
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            // Becoming visible with a created view cancels any pending delayed load and loads at
            // once.
            if (getView() != null && !isLoadedData) {
                if (mDisposableObserver != null && !mDisposableObserver.isDisposed())
                    mDisposableObserver.dispose();
                syncLoad();
            }
        }
    }

    private synchronized void syncLoad() {
        // Calls loadData only while the inherited flag is still false.
        if (!isLoadedData) loadData();
    }

    //启动是否自动网络请求
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Defaults, used when there are no arguments or a key is missing: load automatically with
        // no delay.
        boolean isLoad = true;
        int loadDelay = 0;
        if (getArguments() != null) {
            isLoad = getArguments().getBoolean("IS_LOAD_KEY", true);
            loadDelay = getArguments().getInt("LOAD_DELAY", 0);
        }
        if (isLoad) {//为true才延迟去请求
            //初始化recycler
            initListView(getView(), false);
            mDisposableObserver = new DisposableObserver() {
                @Override
                public void onNext(Object o) {
                    syncLoad();
                }

                @Override
                public void onError(Throwable e) {
                    syncLoad();
                }

                @Override
                public void onComplete() {
                }
            };
            // One placeholder emission after loadDelay ms; error or success both lead to one load
            // attempt on the main thread, unless the view is destroyed first.
            Observable.create(e -> {
                e.onNext(new NoDataResponse());
                e.onComplete();
            }).delay(loadDelay, TimeUnit.MILLISECONDS).subscribeOn(Schedulers.computation())
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(getLifecycleTransformer())
                    .subscribe(mDisposableObserver);
        } else {//第一次进不用加载框,第二次点击要在setuserVisiable初始化动画才显示加载动画
            // isLoad is false in this branch, so both branches pass false to initListView.
            initListView(getView(), isLoad);
        }
    }
}

/*
 * Runs a page's data load at most once, either after a delay read from the fragment arguments or
 * as soon as the page becomes visible with its view created, whichever happens first.
 * onActivityCreated schedules a one-shot delayed emission whose observer calls syncLoad.
 * setUserVisibleHint cancels that pending emission and calls syncLoad directly. syncLoad sets
 * isLoadedData before calling the subclass's loadData, so any later trigger does nothing.
 */
package weltato.framework.page.base;

import android.os.Bundle;

import com.weltato.data.http.NoDataResponse;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

import weltato.framework.page.BaseFragment;

/**
 * 用于带要viewpager和fragment切换获取焦点的自动获取数据。
 */
public abstract class BaseLoadFragment extends BaseFragment {

    @Override
    public void initView() {

    }

    /**
     * Set once the first load starts and never cleared here, so later visibility changes do not
     * load again.
     */
    private boolean isLoadedData = false;
    private DisposableObserver mDisposableObserver;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            if (getView() != null && !isLoadedData) {
                // The delayed emission is no longer needed once the page has loaded on becoming
                // visible.
                if (mDisposableObserver != null && !mDisposableObserver.isDisposed())
                    mDisposableObserver.dispose();
                syncLoad();
            }
        }
    }

    private synchronized void syncLoad() {
        // The flag is set before loadData runs, so a trigger arriving during or after loadData
        // skips the load.
        if (!isLoadedData) {
            isLoadedData = true;
            loadData();
        }
    }

    public abstract void loadData();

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
            // Emits one placeholder value after loadDelay milliseconds, then delivers it on the
            // main thread; an error also triggers the load, so the page always tries once unless
            // its view is destroyed first.
            Observable.create(e -> {
                e.onNext(new NoDataResponse());
                e.onComplete();
            }).delay(loadDelay, TimeUnit.MILLISECONDS).subscribeOn(Schedulers.computation())
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(getLifecycleTransformer())
                    .subscribe(mDisposableObserver);
        }
    }
}

package weltato.framework.http;

import com.weltato.data.parser.ParseException;

import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;

import weltato.framework.page.BaseActivity;

/**
 * 整页状态的请求: the activity shows its loading page while the request runs, its content page when
 * the answer arrives and its error page on failure; a tap on the error page calls the activity's
 * onErrorRetry.
 */
public abstract class ActivityStateHttpObserver<T> extends DefaultHttpObserver<T> {

    public ActivityStateHttpObserver(BaseActivity baseActivity) {
        super(baseActivity);
    }

    /**
     * The disposable is not kept, so this page has no way to cancel the request.
     */
    @Override
    public void onStart(Disposable d) {
        ((BaseActivity) mBaseActivity).showLoadingPage();
    }

    @Override
    public void onNext(T t) {
        ((BaseActivity) mBaseActivity).showContentPage();
        // The content page is up before onSuccess runs.
        super.onNext(t);
    }

    /**
     * super is not called and there is no toast, so the error page is the only sign of the
     * failure.
     */
    @Override
    public void onError(@NonNull ParseException e, boolean isLocalError) {
        ((BaseActivity) mBaseActivity).showErrorPage();
    }
}

package weltato.framework.http;

import com.weltato.data.parser.ParseException;

import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;

import weltato.framework.page.BaseFragmentActivity;

/**
 * ProgressHttpObserver for pages built on BaseFragmentActivity: the waiting dialog shows while the
 * request runs (cancelling it disposes the request), goes when the answer or the error arrives, and
 * an error is toasted.
 */
public abstract class ProgressFragmentHttpObserver<T> extends DefaultHttpObserver<T> {

    /**
     * Every callback casts mBaseActivity to BaseFragmentActivity, so the page must be one.
     */
    public ProgressFragmentHttpObserver(BaseFragmentActivity baseActivity) {
        super(baseActivity);
    }

    /**
     * 等待框文字; null shows the activity's default loading text.
     */
    public String getLoadingText() {
        // Subclasses override this for their own text.
        return null;
    }

    /**
     * The dialog gets the disposable, so cancelling the dialog ends the request.
     */
    @Override
    public void onStart(Disposable d) {
        ((BaseFragmentActivity) mBaseActivity).showWaitingDialog(getLoadingText(), d);
    }

    @Override
    public void onNext(T t) {
        // Dismissed before onSuccess, so a request that onSuccess starts keeps its own dialog.
        ((BaseFragmentActivity) mBaseActivity).dismissWaitingDialog();
        super.onNext(t);
    }

    /**
     * The error message goes to a toast. super is not called.
     */
    @Override
    public void onError(@NonNull ParseException e, boolean isLocalError) {
        ((BaseFragmentActivity) mBaseActivity).dismissWaitingDialog();
        ((BaseFragmentActivity) mBaseActivity).showToastMsg(e.getMessage());
    }
}

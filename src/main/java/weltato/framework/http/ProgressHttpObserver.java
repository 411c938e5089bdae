package weltato.framework.http;

import com.weltato.data.parser.ParseException;

import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;

import weltato.framework.page.BaseActivity;

/**
 * 带等待框的请求: the activity's waiting dialog shows while the request runs (cancelling it disposes
 * the request), goes when the answer or the error arrives, and an error is toasted.
 */
public abstract class ProgressHttpObserver<T> extends DefaultHttpObserver<T> {

    /**
     * Every callback casts mBaseActivity to BaseActivity.
     */
    public ProgressHttpObserver(BaseActivity baseActivity) {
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
        ((BaseActivity) mBaseActivity).showWaitingDialog(getLoadingText(), d);
    }

    @Override
    public void onNext(T t) {
        // Dismissed before onSuccess, so a request that onSuccess starts keeps its own dialog.
        ((BaseActivity) mBaseActivity).dismissWaitingDialog();
        super.onNext(t);
    }

    /**
     * The error message goes to a toast. super is not called.
     */
    @Override
    public void onError(@NonNull ParseException e, boolean isLocalError) {
        ((BaseActivity) mBaseActivity).dismissWaitingDialog();
        ((BaseActivity) mBaseActivity).showToastMsg(e.getMessage());
    }
}

/*
 * Adapts an RxJava HTTP stream to two callbacks: onSuccess for data and onError(ParseException,
 * boolean) for every failure. onSubscribe stores the Disposable and then calls the onStart hook,
 * and onNext turns a NoDataResponse into onSuccess(null). The final onError(Throwable) sorts each
 * throwable: IOExceptions and ParseExceptions coded "local" are reported as local, other
 * ParseExceptions pass through, HttpExceptions become ParseExceptions keyed by status code, and a
 * 401 also logs the user out through MyApplication.
 */
package weltato.framework.http;

import android.app.Activity;

import com.weltato.app.MyApplication;
import com.weltato.data.http.HttpObserver;
import com.weltato.data.http.NoDataResponse;
import com.weltato.data.parser.ParseException;

import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;

import java.io.IOException;

import weltato.framework.page.BaseFragment;

import org.json.JSONObject;

import retrofit2.HttpException;
import retrofit2.Response;

public abstract class DefaultHttpObserver<T> implements HttpObserver<T> {

    /**
     * Public so a caller can dispose of the request, for example from a cancel listener; null
     * until onSubscribe runs.
     */
    public Disposable mDisposable;

    public Activity mBaseActivity;

    public BaseFragment mBaseFragment;

    /**
     * Hook run from onSubscribe after mDisposable is set, so an override can already read it.
     */
    public void onStart(Disposable d) {
    }

    public DefaultHttpObserver() {
    }

    public DefaultHttpObserver(Activity _baseActivity) {
        mBaseActivity = _baseActivity;
    }

    public DefaultHttpObserver(BaseFragment _baseFragment) {
        this.mBaseFragment = _baseFragment;
    }

    @Override
    public void onSubscribe(@NonNull Disposable d) {

        this.mDisposable = d;

        onStart(d);
    }

    @Override
    public void onNext(T t) {

        // Subclasses must accept a null argument in onSuccess, since an empty-response marker
        // arrives as null instead of as the marker object.
        if (t != null && t instanceof NoDataResponse) {//如果没有数据
            onSuccess(null);
        } else {
            onSuccess(t);
        }
    }


    public abstract void onSuccess(T t);

    /**
     * Default does nothing. isLocalError is true for connection failures and "local"-coded parse
     * errors, false for errors that came back from the server.
     */
    public void onError(@NonNull ParseException e, boolean isLocalError) {

    }

    @Override
    public final void onError(@NonNull Throwable e) {

        e.printStackTrace();

        if (!(e instanceof IOException)) {

            // The server branch is taken unless e is a ParseException whose SERVER_ERROR_CODE is
            // "local".
            if (!(e instanceof ParseException) || !("local".equals(((ParseException) e).SERVER_ERROR_CODE))) {

                if (e instanceof ParseException) {
                    onError((ParseException) e, false);
                } else if (e instanceof HttpException) {//http请求错误
                    try {
                        Response<?> response = ((HttpException) e).response();
                        // For 4xx replies the body is read as JSON and its "msg" field is shown.
                        // If parsing throws, the catch leads to the generic message below, using
                        // the HTTP code, and a 401 still logs out.
                        if (response.code() >= 400 && response.code() <= 499) {//解析错误统一格式 客户端请求错误
                            String msg = response.errorBody().string();
                            msg = new JSONObject(msg).optString("msg");
                            // The HTTP status becomes the error code, e.g. a 404 whose body is
                            // {"msg":"not found"} yields ParseException("404", "not found").
                            onError(new ParseException(String.valueOf(((HttpException) e).code()), msg), false);

                            if (response.code() == 401) {//登录过期
                                MyApplication.getInstance().logout(null);
                            }

                            // Returning here keeps the generic message below from being reported a
                            // second time.
                            return;
                        }

                    } catch (Exception er) {
                        er.printStackTrace();
                    }
                    // Also reached for codes outside 400 to 499, e.g. a 500 gives code "500" with
                    // the generic network message.
                    onError(new ParseException(String.valueOf(((HttpException) e).code()), "网络无法连接，请稍后重试"), false);
                    // A 401 whose body could not be read still logs the user out.
                    if (((HttpException) e).code() == 401) {
                        MyApplication.getInstance().logout(null);
                    }
                } else {
                    onError(new ParseException("unknow", "网络无法连接，请稍后重试"), false);
                }
            } else {
                if (e instanceof ParseException) {
                    onError((ParseException) e, true);
                } else {
                    onError(new ParseException("local", "网络无法连接，请稍后重试"), true);
                }
            }
        } else {
            if (e instanceof ParseException) {
                onError((ParseException) e, true);
            } else {
                onError(new ParseException("local", "网络无法连接，请稍后重试"), true);
            }
        }
    }


    @Override
    public void onComplete() {
    }

}

/*
 * Uploads one image as a multipart form. It shows a cancellable waiting dialog, cleans up
 * temporary files and reports the outcome through CallBack. The path is compressed if asked,
 * wrapped into a RequestBody and posted to url. BaseParser then pulls out the "result" string, and
 * that string goes to the observer. The request is bound to the activity until DESTROY, so it
 * stops when the activity is destroyed.
 */
package weltato.framework.util;

import android.text.TextUtils;

import com.weltato.core.util.FileUtils;
import com.weltato.data.http.HttpClientApi;
import com.weltato.data.parser.BaseParser;
import com.weltato.data.parser.ParseException;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;

import java.io.File;

import weltato.framework.http.DefaultHttpObserver;
import weltato.framework.page.BaseActivity;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class UploadImageHelper {

    /**
     * Uploads the image at path as form part "e_receipt" with "express_id", and returns the
     * "result" field. When compress is true, the image is compressed first to 1200x1200 with 150.
     */
    public static void sendImage(BaseActivity activity, String path, String expressId, String url, boolean compress, CallBack callback) {

        DefaultHttpObserver<String> observer = new DefaultHttpObserver<String>(activity) {

            @Override
            public void onStart(Disposable d) {
                super.onStart(d);
                // Cancelling the dialog disposes the running request and then reports onCancel.
                activity.showWaitingDialog(null, dialog -> {
                    if (d != null && !d.isDisposed()) {
                        d.dispose();
                    }
                    if (callback != null) {
                        callback.onCancel();
                    }
                });
            }

            @Override
            public void onSuccess(String result) {
                // An empty result calls none of the callback's methods, since onFailure is reached
                // only from onError.
                if (!TextUtils.isEmpty(result) && callback != null) {
                    callback.onSuccess(result);
                }
            }


            @Override
            public void onError(@NonNull ParseException e, boolean isLocalError) {
                super.onError(e, isLocalError);
                activity.showToastMsg("上传失败");
                activity.dismissWaitingDialog();
                if (callback != null) {
                    callback.onFailure();
                }
                // The same temp-file cleanup runs in onComplete, so it happens after both
                // outcomes.
                FileUtils.deleteTempFile(activity, path);
            }

            @Override
            public void onComplete() {
                super.onComplete();
                FileUtils.deleteTempFile(activity, path);
            }


        };

        Observable<String> observable = Observable.just(path)
                .flatMap(new Function<String, ObservableSource<RequestBody>>() {
                    @Override
                    public ObservableSource<RequestBody> apply(String path) {
                        try {
                            String fileName;
                            File file;
                            if (path == null) {
                                return Observable.error(new RuntimeException(""));
                            } else {
                                if (compress) {
                                    // compressImage returns the path of the compressed copy, and
                                    // an empty path is treated as a failed compression.
                                    path = FileUtils.compressImage(activity, path, 1200, 1200, 150);
                                    if (TextUtils
                                            .isEmpty(path)) {
                                        return Observable.error(new RuntimeException(""));
                                    }
                                }
                                file = new File(path);
                                fileName = file.getName();
                            }
                            // The MIME type comes from the text after the first dot, with
                            // image/jpeg as the default. So "photo.png" gives image/png, while
                            // "a.b.png" looks at "b" and gets image/jpeg.
                            String[] arry = fileName.split("\\.");
                            String fileType = "image/jpeg";
                            if (arry.length >= 2) {
                                if (arry[1].equalsIgnoreCase("jpg")
                                        || arry[1].equalsIgnoreCase("jpeg")) {
                                    fileType = "image/jpeg";
                                } else if (arry[1].equalsIgnoreCase("png")) {
                                    fileType = "image/png";
                                }
                            }
                            // The server receives two parts: express_id as plain text and the file
                            // under e_receipt.
                            RequestBody requestBody = new MultipartBody.Builder().setType(MultipartBody.FORM)
                                    .addFormDataPart("express_id", expressId)
                                    .addFormDataPart("e_receipt", fileName, RequestBody
                                            .create(MediaType.parse(fileType), file))
                                    .build();
                            return Observable.just(requestBody);
                        } catch (Exception e) {
                            e.printStackTrace();
                            // Every failure in this step turns into an error with an empty
                            // message, which then reaches onError.
                            return Observable.error(new RuntimeException(""));
                        }
                    }

                }).flatMap(new Function<RequestBody, ObservableSource<String>>() {
                    @Override
                    public ObservableSource<String> apply(RequestBody requestBody) {
                        // Runs only after the body was built, and posts it to the caller's url.
                        return HttpClientApi.getDefault().uploadFile(url, requestBody);
                    }
                });

        HttpClientApi.doRequest(observable, new BaseParser() {
            @Override
            public Object parseIType(JSONObject json) throws JSONException {
                // A response without "result" throws JSONException here.
                return json.getString("result");
            }
        }, observer, activity.bindUntilEvent(ActivityEvent.DESTROY));
    }


    /**
     * Gets onSuccess with a non-empty result, onFailure after an upload or parse error, or
     * onCancel when the user cancels the waiting dialog.
     */
    public interface CallBack {
        public void onSuccess(String result);

        public void onFailure();

        public void onCancel();
    }

}

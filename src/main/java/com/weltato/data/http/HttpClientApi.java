/*
 * Wraps one lazily built Retrofit service in static helpers that send GET, POST, PATCH and PUT
 * requests and deliver parsed results to an HttpObserver. Each verb helper turns params into a
 * query map or form body, calls ServerApi, and hands the raw String response to doRequest.
 * doRequest applies handleResult and an optional lifecycle transformer. handleResult parses the
 * body into a JSONObject, runs the IParser, wraps the value with createData, and maps JSON
 * failures to ParseException. Network work and parsing run on the io scheduler, and observer
 * callbacks arrive on the Android main thread.
 */
package com.weltato.data.http;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.weltato.data.UserManager;
import com.weltato.data.parser.BaseParser;
import com.weltato.data.parser.IParser;
import com.weltato.data.parser.ParseException;
import com.trello.rxlifecycle2.LifecycleTransformer;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import okhttp3.FormBody;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.fastjson.FastJsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

public class HttpClientApi {

    private static final int DEFAULT_TIMEOUT = 10;

    /**
     * Built on the first getDefault call and never rebuilt, so later changes to DataConfig URLs or
     * isTest don't reach it.
     */
    private static ServerApi SERVICE;

    public static ServerApi getDefault() {
        if (SERVICE == null) {
            OkHttpClient.Builder builder = new OkHttpClient.Builder();
            builder.connectTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS);
            // Reads the login state on every request, so a token obtained after the client was
            // built is still sent. Requests made while logged out go out unchanged.
            builder.addInterceptor(new Interceptor() {
                @Override
                public Response intercept(Chain chain) throws IOException {
                    Request original = chain.request();
                    Response response = null;
                    if (UserManager.isLogin()) {
                        Request request = original.newBuilder()
                                .header("Authorization", "Bearer "+ UserManager.getUser().getToken())
                                .method(original.method(), original.body())
                                .build();
                        response = chain.proceed(request);
                    } else {
                        response = chain.proceed(original);
                    }
                    return response;
                }
            });
            // Body logging is decided once, when the client is built.
            if (DataConfig.isTest) {
                builder.addInterceptor(new HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.BODY));
            }

            // The scalars converter is registered before fastjson so the Observable<String>
            // endpoints receive the raw body text, which handleResult parses itself.
            SERVICE = new Retrofit.Builder()
                    .client(builder.build())
                    .addConverterFactory(ScalarsConverterFactory.create())
                    .addConverterFactory(FastJsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .baseUrl(DataConfig.BASE_HTTP_URL)
                    .build()
                    .create(ServerApi.class);
        }
        return SERVICE;
    }


    /**
     * Builds a parser that reads the "result" field of the response into aclass, or into a list of
     * aclass when isList is set, then delegates to the IParser overload.
     */
    public static void get(String url, HashMap params, Class aclass, boolean isList, HttpObserver ob, LifecycleTransformer lfTransformer) {
        IParser iParser = new BaseParser<JSONObject, Object>() {
            @Override
            public Object parseIType(JSONObject jsonObject) throws JSONException {
                if (isList) {
                    // A JSON null in "result" comes back from getString as the text "null" and
                    // yields an empty list rather than a parse error. A missing "result" key makes
                    // getString throw JSONException.
                    return jsonObject.getString("result").equals("null") ? new ArrayList<>() : JSON.parseArray(jsonObject.getString("result"), aclass);
                }else {
                    // Comparing the simple name lets String results skip fastjson. optString
                    // returns an empty string when "result" is absent.
                    return aclass.getSimpleName().equals("String") ? jsonObject.optString("result")
                            : JSON.parseObject(jsonObject.getString("result"), aclass);
                }
            }
        };
        get(url, params, iParser, ob, lfTransformer);
    }


    /**
     * An empty or null url calls onNext(null) and onComplete on the calling thread, with no
     * request and no onSubscribe, so ob must be non-null on that path.
     */
    public static void get(String url, HashMap params, IParser iParser, HttpObserver ob, LifecycleTransformer lfTransformer) {
        if (TextUtils.isEmpty(url)) {
            ob.onNext(null);
            ob.onComplete();
            return;
        }
        // When no parser is given, one whose parseIType returns null is used, for calls whose body
        // the caller does not need.
        if (iParser == null) {
            iParser = new BaseParser<JSONObject, Object>() {

                @Override
                public Object parseIType(JSONObject json) throws JSONException {
                    return null;
                }
            };
        }

        // params is passed as the query map, so its keys and values become URL query parameters.
        Observable<String> observable = HttpClientApi.getDefault().getString(url, params);
        doRequest(observable, iParser, ob, lfTransformer);
    }

    /**
     * Uses the same "result" parsing as the GET overload, then sends the request as a form POST.
     */
    public static void post(String url, HashMap params, Class aclass, boolean isList, HttpObserver ob, LifecycleTransformer lfTransformer) {
        IParser iParser = new BaseParser<JSONObject, Object>() {
            @Override
            public Object parseIType(JSONObject jsonObject) throws JSONException {
                if (isList) {
                    return jsonObject.getString("result").equals("null") ? new ArrayList<>() : JSON.parseArray(jsonObject.getString("result"), aclass);
                }else {
                    return aclass.getSimpleName().equals("String") ? jsonObject.optString("result")
                            : JSON.parseObject(jsonObject.getString("result"), aclass);
                }
            }
        };
        post(url, params, iParser, ob, lfTransformer);
    }

    public static void post(String url, HashMap params, IParser iParser, HttpObserver observer, LifecycleTransformer lfTransformer) {
        // 空地址直接回调空结果
        if (TextUtils.isEmpty(url)) {
            observer.onNext(null);
            observer.onComplete();
            return;
        }
        if (iParser == null) {
            iParser = new BaseParser<JSONObject, Object>() {

                @Override
                public Object parseIType(JSONObject json) throws JSONException {
                    return null;
                }
            };
        }
        // Collection values are serialized to JSON and added with addEncoded, so they are not
        // percent-encoded again; their keys must be Strings. Other values go through toString and
        // add, which escapes them. For example, {"ids": [1, 2], "page": 3} gives ids=[1,2] sent as
        // is, plus page=3.
        FormBody.Builder builder = new FormBody.Builder();
        for (Object key : params.keySet()) {
            Object data = params.get(key);
            if (data instanceof Collection<?>) {
                String json = JSON.toJSONString(data);
                builder.addEncoded((String) key, json);
            } else {
                builder.add(key.toString(), data.toString());
            }
        }
        Observable<String> observable = HttpClientApi.getDefault().postFormString(url, builder.build());
        doRequest(observable, iParser, observer, lfTransformer);
    }

    /**
     * Same as post, except the form is sent with PATCH.
     */
    public static void patch(String url, HashMap params, IParser iParser, HttpObserver observer, LifecycleTransformer lfTransformer) {
        // 空地址直接回调空结果
        if (TextUtils.isEmpty(url)) {
            observer.onNext(null);
            observer.onComplete();
            return;
        }
        if (iParser == null) {
            iParser = new BaseParser<JSONObject, Object>() {

                @Override
                public Object parseIType(JSONObject json) throws JSONException {
                    return null;
                }
            };
        }
        FormBody.Builder builder = new FormBody.Builder();
        for (Object key : params.keySet()) {
            Object data = params.get(key);
            if (data instanceof Collection<?>) {
                String json = JSON.toJSONString(data);
                builder.addEncoded((String) key, json);
            } else {
                builder.add(key.toString(), data.toString());
            }
        }
        Observable<String> observable = HttpClientApi.getDefault().patchFormString(url, builder.build());
        doRequest(observable, iParser, observer, lfTransformer);
    }

    /**
     * Same form building as post, sent with PUT.
     */
    public static void put(String url, HashMap params, IParser iParser, HttpObserver observer, LifecycleTransformer lfTransformer) {
        // 空地址直接回调空结果
        if (TextUtils.isEmpty(url)) {
            observer.onNext(null);
            observer.onComplete();
            return;
        }
        if (iParser == null) {
            iParser = new BaseParser<JSONObject, Object>() {

                @Override
                public Object parseIType(JSONObject json) throws JSONException {
                    return null;
                }
            };
        }
        FormBody.Builder builder = new FormBody.Builder();
        for (Object key : params.keySet()) {
            Object data = params.get(key);
            if (data instanceof Collection<?>) {
                String json = JSON.toJSONString(data);
                builder.addEncoded((String) key, json);
            } else {
                builder.add(key.toString(), data.toString());
            }
        }
        Observable<String> observable = HttpClientApi.getDefault().putFormString(url, builder.build());
        doRequest(observable, iParser, observer, lfTransformer);
    }

    /**
     * handleResult is composed before lfTransformer so the lifecycle transformer sits closest to
     * the observer and cuts off parsed results once it fires.
     */
    public static void doRequest(Observable observable, IParser iParser, HttpObserver ob, LifecycleTransformer lfTransformer) {
        observable = observable.compose(handleResult(iParser));
        if (lfTransformer != null) {
            observable = observable.compose(lfTransformer);
        }
        // Without an observer the request still runs, but its results and errors go to a no-op
        // observer.
        observable.subscribe(ob == null ? new HttpObserver() {

            @Override
            public void onSubscribe(@NonNull Disposable d) {

            }

            @Override
            public void onNext(@NonNull Object o) {

            }

            @Override
            public void onError(@NonNull Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        } : ob);
    }

    /**
     * Turns each String body emitted upstream into a one-item Observable holding the parser's
     * result, or into an error.
     */
    public static ObservableTransformer handleResult(IParser iParser) {
        return new ObservableTransformer() {
            @Override
            public ObservableSource apply(@NonNull Observable upstream) {
                // subscribeOn(io) runs the Retrofit call and the parsing off the main thread;
                // observeOn moves every observer callback onto the main thread.
                return upstream.flatMap(new Function() {
                    @Override
                    public Object apply(@NonNull Object object) throws Exception {
                        Observable observable;
                        // A ParseException from the parser passes through as is. A JSONException,
                        // such as a body that isn't a JSON object, becomes a ParseException with
                        // the parse error message. Other exceptions thrown here reach onError
                        // unchanged, as do network errors from Retrofit.
                        if (object instanceof String) {
                            try {
                                Object data = iParser.parse(new JSONObject(((String) object)));
                                observable = createData(data);
                            } catch (ParseException e) {
                                if (e != null) {
                                    e.printStackTrace();
                                }
                                observable = Observable.error(e);
                            } catch (JSONException e) {
                                if (e != null) {
                                    e.printStackTrace();
                                }
                                observable = Observable.error(new ParseException("unknow", DataConfig.HTTP_PARSE_ERROR_MESSAGE));
                            }
                        } else {
                            ParseException e = new ParseException("unknow", DataConfig.HTTP_PARSE_ERROR_MESSAGE);
                            observable = Observable.error(e);
                        }
                        return observable;
                    }
                }).subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread());
            }
        };
    }

    /**
     * Emits the parsed value as a single item followed by completion.
     */
    private static <T> Observable createData(final T data) {
        return Observable.create(new ObservableOnSubscribe<T>() {
            @Override
            public void subscribe(@NonNull ObservableEmitter<T> e) throws Exception {
                try {
                    // RxJava 2 rejects null items, so a null parse result is emitted as a
                    // NoDataResponse. Observers must expect that type whenever a parser can return
                    // null.
                    if (data == null) {
                        e.onNext((T) (new NoDataResponse()));
                    } else {
                        e.onNext(data);
                    }
                    e.onComplete();
                } catch (Exception ex) {
                    // Failures while emitting are reported as a ParseException coded "local"
                    // instead of being thrown.
                    e.onError(new ParseException("local", DataConfig.HTTP_PARSE_ERROR_MESSAGE));
                }
            }
        });
    }
}

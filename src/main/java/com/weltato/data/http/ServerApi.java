/*
 * Declares the Retrofit endpoints that HttpClientApi calls. Each method takes its path through
 * @Url, which is resolved against the base URL, and returns the raw response text as an
 * Observable<String> produced by the scalars converter. The RequestBody variants carry bodies
 * built by the caller, such as HttpClientApi's form bodies. The @FormUrlEncoded overloads let
 * Retrofit encode a field map and add per-call headers.
 */
package com.weltato.data.http;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.Headers;
import retrofit2.http.PATCH;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

/**
 * 网络请求API
 */

public interface ServerApi {

    @GET
    Observable<String> getString(@Url String url, @QueryMap Map<String, String> params);


    /**
     * Sends fixed JSON headers, so the caller must supply a body already serialized as JSON.
     */
    @Headers({
            "Content-Type: application/json",
            "Accept: application/json"
    })
    @POST
    Observable<String> postString(@Url String url, @Body RequestBody body);


    @POST
    Observable<String> postFormString(@Url String url, @Body RequestBody body);

    @POST
    @FormUrlEncoded
    Observable<String> postFormString(@Url String url, @FieldMap Map<String, String> map, @HeaderMap Map<String, String> header);


    @PATCH
    Observable<String> patchFormString(@Url String url, @Body RequestBody body);

    @PATCH
    @FormUrlEncoded
    Observable<String> patchFormString(@Url String url, @FieldMap Map<String, String> map, @HeaderMap Map<String, String> header);

    @PUT
    Observable<String> putFormString(@Url String url, @Body RequestBody body);

    /**
     * Posts any prepared body, such as a multipart one, to the given url.
     */
    @POST
    Observable<String> uploadFile(@Url String url, @Body RequestBody body);
}

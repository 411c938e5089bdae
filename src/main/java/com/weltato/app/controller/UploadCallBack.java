/*
 * Upload listener whose start, progress, success and error events each carry the url they concern.
 */
package com.weltato.app.controller;

public interface UploadCallBack
{
    void onStart(String url, int fileCount);
    void onUploadProgress(String url, double progress);
    void onSuccess(String url ,String string);
    void onError(String url ,String string);

}

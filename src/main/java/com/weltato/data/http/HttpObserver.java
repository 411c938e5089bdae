package com.weltato.data.http;

import io.reactivex.Observer;

/**
 * The observer that HttpClientApi subscribes to a request.
 */
public interface HttpObserver<T> extends Observer<T> {
}

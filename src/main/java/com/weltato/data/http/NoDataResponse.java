package com.weltato.data.http;

/**
 * Stands for an answer without data, since RxJava does not carry null.
 */
public class NoDataResponse {
}

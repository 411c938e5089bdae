/*
 * Holds global network settings. setDataIsTest picks the sandbox or production base URLs, and
 * HttpClientApi reads isTest and BASE_HTTP_URL when it first builds its shared service, so
 * setDataIsTest must be called before the first request.
 */
package com.weltato.data.http;

import android.app.Application;

public class DataConfig {
    private static int HTTP_MODE = 0;
    public static boolean isTest = false;

    /**
     * Outside test mode, httpMode is ignored and mode 1 (the https hosts) is forced. In test mode,
     * httpMode 0 selects the sandbox hosts and any other value selects the production ones.
     */
    public static void setDataIsTest(boolean isTest, int httpMode) {
        DataConfig.isTest = isTest;
        if (!DataConfig.isTest) {
            HTTP_MODE = 1;
        } else {
            HTTP_MODE = httpMode;
        }
        if (HTTP_MODE == 0) {
            BASE_LOGIN_HTTP_URL = "http://sandbox-login.example/api/";
            BASE_HTTP_URL = "http://sandbox-driver.example/api/";
        } else {
            BASE_LOGIN_HTTP_URL = "https://login.example/api/";
            BASE_HTTP_URL = "https://driver.example/api/";
        }
        // The backend setting (system property weltato.backend) points both hosts at that server.
        String backend = System.getProperty("weltato.backend");
        if (backend != null) {
            BASE_LOGIN_HTTP_URL = backend;
            BASE_HTTP_URL = backend;
        }
    }

    public static final String HTTP_NET_ERROR_MESSAGE = "网络无法连接，请稍后重试";
    public static final String HTTP_PARSE_ERROR_MESSAGE = "服务器数据有误，请稍后重试";
    public static final String HTTP_RESPONSE_ERROR_MESSAGE = "网络无法连接，请稍后重试";
    /**
     * Stays null until setDataIsTest runs.
     */
    public static String BASE_LOGIN_HTTP_URL;
    public static String BASE_HTTP_URL;

    public static Application context = null;
}

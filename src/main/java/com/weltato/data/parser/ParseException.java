package com.weltato.data.parser;

/**
 * A failed request: SERVER_ERROR_CODE is the server's error code, the HTTP status, "local" for an
 * error on this device or "unknow"; the message is the text shown to the user.
 */
public class ParseException extends Exception {

    public String SERVER_ERROR_CODE;

    public ParseException(String code, String message) {
        super(message);
        // The code is text, so server codes, HTTP statuses and "local" share one field.
        SERVER_ERROR_CODE = code;
    }
}

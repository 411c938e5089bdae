package com.weltato.data.parser;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Turns the server's JSON answer into the value handed to the observer.
 */
public interface IParser<R> {

    /**
     * ParseException stands for an application error code, and JSONException for an answer of the
     * wrong shape.
     */
    R parse(JSONObject json) throws ParseException, JSONException;
}

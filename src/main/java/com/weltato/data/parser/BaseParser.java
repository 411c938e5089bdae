package com.weltato.data.parser;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reads the server's envelope {"code": 0, "msg": "...", "result": ...}: a code other than 0 is an
 * application error and becomes a ParseException with that code and msg; otherwise the whole
 * answer goes to parseIType.
 */
public abstract class BaseParser<T extends JSONObject, R> implements IParser<R> {

    public static final String CODE_KEY = "code";

    public static final String MSG_KEY = "msg";

    @Override
    public R parse(JSONObject json) throws ParseException, JSONException {
        // A missing code reads as 0, so an answer without one counts as success.
        int code = json.optInt(CODE_KEY, 0);
        if (code != 0) {
            // A missing msg gives "" through optString.
            throw new ParseException(String.valueOf(code), json.optString(MSG_KEY));
        }
        // The cast is unchecked. With T being a JSONObject subclass, a wrong type only fails where
        // parseIType uses it.
        return parseIType((T) json);
    }

    public abstract R parseIType(T json) throws JSONException;
}

/*
 * Checks how BaseParser reads the server's envelope, using an anonymous subclass whose parseIType
 * simply returns the result field, so only parse's own handling of code and msg is tested. A code
 * of 0, or no code at all, lets the result through; any other code throws a ParseException that
 * carries that code as a string and msg as its message.
 */
package com.weltato.data.parser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import android.app.Application;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The server's envelope {"code":..,"msg":..,"result":..} as BaseParser reads it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BaseParserTest {

    private final BaseParser<JSONObject, Object> parser = new BaseParser<JSONObject, Object>() {
        @Override
        public Object parseIType(JSONObject json) {
            // opt returns null instead of throwing when there is no result key.
            return json.opt("result");
        }
    };

    @Test
    public void codeZeroOrNoCodeGivesParsedResult() throws Exception {
        assertEquals("abc", parser.parse(new JSONObject("{\"code\":0,\"msg\":\"\",\"result\":\"abc\"}")));
        // An envelope with no code key at all is treated the same as code 0.
        assertEquals("abc", parser.parse(new JSONObject("{\"result\":\"abc\"}")));
    }

    @Test
    public void otherCodeGivesParseExceptionWithCodeAndMsg() {
        ParseException e = assertThrows(ParseException.class,
                () -> parser.parse(new JSONObject("{\"code\":40001,\"msg\":\"订单已被抢\",\"result\":\"abc\"}")));
        assertEquals("40001", e.SERVER_ERROR_CODE);
        assertEquals("订单已被抢", e.getMessage());
    }
}

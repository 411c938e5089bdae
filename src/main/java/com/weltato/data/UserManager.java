/*
 * Keeps the logged-in user in a static field, backed by a JSON string under "user" in the "user"
 * preferences of DataConfig.context. getUser loads that JSON on its first call. setUser updates
 * memory and storage together. isLogin is built on getUser. All three reach the preferences, so
 * DataConfig.context must be set before any of them runs.
 */
package com.weltato.data;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.weltato.data.entity.User;
import com.weltato.data.http.DataConfig;

/**
 * The logged-in user, kept in memory and in the preferences of DataConfig.context across starts.
 */
public class UserManager {

    private static final String PREFS_NAME = "user";

    private static final String USER_KEY = "user";

    /**
     * Null until it is loaded or set. While nothing is stored it stays null, so each getUser call
     * reads the preferences again.
     */
    private static User sUser;

    private static SharedPreferences prefs() {
        return DataConfig.context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public static User getUser() {
        if (sUser == null) {
            String json = prefs().getString(USER_KEY, null);
            // An absent key (null) and an empty string both mean no stored user, so nothing is
            // parsed.
            if (!TextUtils.isEmpty(json)) {
                sUser = JSON.parseObject(json, User.class);
            }
        }
        return sUser;
    }

    /**
     * Stores the user; null logs out.
     */
    public static void setUser(User user) {
        sUser = user;
        if (user == null) {
            // commit writes synchronously, so a logout is on disk before this method returns.
            prefs().edit().remove(USER_KEY).commit();
        } else {
            prefs().edit().putString(USER_KEY, JSON.toJSONString(user)).commit();
        }
    }

    public static boolean isLogin() {
        User user = getUser();
        // A user stored without a token (null or "") counts as logged out.
        return user != null && !TextUtils.isEmpty(user.getToken());
    }
}

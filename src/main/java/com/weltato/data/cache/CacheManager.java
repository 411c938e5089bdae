package com.weltato.data.cache;

import android.content.Context;
import android.content.SharedPreferences;

import com.weltato.data.UserManager;
import com.weltato.data.http.DataConfig;

/**
 * Small string cache in the preferences of DataConfig.context. A value put with bindToUser is
 * kept under the logged-in user's id, so another user does not see it.
 */
public class CacheManager {

    private static final String PREFS_NAME = "cache";

    private static CacheManager sInstance;

    /**
     * synchronized so that two threads never create two instances.
     */
    public static synchronized CacheManager getInstance() {
        if (sInstance == null) {
            sInstance = new CacheManager();
        }
        return sInstance;
    }

    private SharedPreferences prefs() {
        return DataConfig.context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    private String key(boolean bindToUser, String key) {
        // bindToUser falls back to the bare key when nobody is logged in or the user has no
        // UserBean. Such a value then shares its key with unbound ones.
        if (bindToUser && UserManager.isLogin() && UserManager.getUser().getUser() != null) {
            // For example, user id "12" and key "home" give "12_home".
            return UserManager.getUser().getUser().getId() + "_" + key;
        }
        return key;
    }

    public String get(boolean bindToUser, String key, String defaultValue) {
        return prefs().getString(key(bindToUser, key), defaultValue);
    }

    public void put(boolean bindToUser, String key, String value) {
        prefs().edit().putString(key(bindToUser, key), value).commit();
    }
}

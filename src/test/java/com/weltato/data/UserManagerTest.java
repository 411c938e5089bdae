/*
 * Checks that UserManager's logged-in user and CacheManager's values persist in the app's
 * preferences under Robolectric with a bare Application. Each "restart" uses reflection to clear
 * the two static holders, so the next read has to come back from storage, as it would after a new
 * process start. Values put with true are tied to the user who is logged in at the time, while
 * values put with false are shared by every user.
 */
package com.weltato.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.weltato.data.cache.CacheManager;
import com.weltato.data.entity.User;
import com.weltato.data.http.DataConfig;

import java.lang.reflect.Field;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The logged-in user and the cache kept in the preferences across starts, per user. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class UserManagerTest {

    @Before
    public void setUp() throws Exception {
        // Must be set before either manager touches preferences, because they reach storage
        // through this static context.
        DataConfig.context = RuntimeEnvironment.getApplication();
        // Static fields can outlive a single test, so every test begins with both holders empty.
        restart();
    }

    /** Forgets what UserManager and CacheManager hold in memory, as a new start of the app does. */
    private static void restart() throws Exception {
        // The private field names must match exactly; if one is renamed, getDeclaredField throws
        // NoSuchFieldException and every test fails in setUp.
        for (Field field : new Field[] {UserManager.class.getDeclaredField("sUser"), CacheManager.class.getDeclaredField("sInstance")}) {
            field.setAccessible(true);
            // The receiver is null because both fields are static.
            field.set(null, null);
        }
    }

    private static User user(String id) {
        User user = new User();
        user.setToken("token" + id);
        user.setUser(new User.UserBean());
        user.getUser().setId(id);
        return user;
    }

    @Test
    public void userSurvivesRestartUntilLoggedOut() throws Exception {
        assertFalse(UserManager.isLogin());
        UserManager.setUser(user("7"));
        // isLogin being true after the memory is wiped shows that setUser wrote the user to
        // storage and did not only keep it in sUser.
        restart();
        assertTrue(UserManager.isLogin());
        assertEquals("token7", UserManager.getUser().getToken());
        assertEquals("7", UserManager.getUser().getUser().getId());

        // Passing null is how logout is done, and the restart after it shows the stored copy is
        // removed as well.
        UserManager.setUser(null);
        restart();
        assertFalse(UserManager.isLogin());
        assertNull(UserManager.getUser());
    }

    @Test
    public void userBoundValuesStayWithTheirUser() throws Exception {
        UserManager.setUser(user("7"));
        // With true, "navType" is stored for user 7 only; with false, the last login phone is
        // stored once for everyone.
        CacheManager.getInstance().put(true, "navType", "百度导航");
        CacheManager.getInstance().put(false, "LAST_LOGIN_KEY", "13800000000");
        restart();
        assertEquals("百度导航", CacheManager.getInstance().get(true, "navType", null));

        UserManager.setUser(user("8"));
        // User 8 gets the default for 7's user-bound key but still sees the shared value.
        assertNull(CacheManager.getInstance().get(true, "navType", null));
        assertEquals("13800000000", CacheManager.getInstance().get(false, "LAST_LOGIN_KEY", ""));
        CacheManager.getInstance().put(true, "navType", "高德导航");

        // Switching back to 7 without a restart returns 7's own value, so 8's put did not
        // overwrite it.
        UserManager.setUser(user("7"));
        assertEquals("百度导航", CacheManager.getInstance().get(true, "navType", null));
    }
}

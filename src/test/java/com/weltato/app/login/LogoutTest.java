/*
 * Checks both ways the session ends. One is the user screen's logout, confirmed in its
 * MaterialDialog. The other is a stored token the backend refuses. Both end in
 * assertOnLoginScreen, which takes the next started activity from the application shadow and
 * requires UserManager to report no login. The @After clears the user so the next test starts
 * logged out.
 */
package com.weltato.app.login;

import static com.weltato.app.login.LoginTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.weltato.app.AppTestSupport;
import com.weltato.app.R;
import com.weltato.app.ui.login.LoginActivity;
import com.weltato.app.ui.main.MainActivity;
import com.weltato.app.ui.user.UserActivity;
import com.weltato.data.UserManager;
import com.weltato.data.entity.User;


import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Sign-out: 注销 on the user screen, and a 401 from the server, both end on the login screen. */
@RunWith(RobolectricTestRunner.class)
public class LogoutTest extends AppTestSupport {

    static void assertOnLoginScreen() {
        // getNextStartedActivity takes the intent off Robolectric's queue, and it gives null when
        // nothing was started; that null would fail here with a NullPointerException.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertFalse(UserManager.isLogin());
    }

    @After
    public void logOut() {
        UserManager.setUser(null);
    }

    @Test
    public void logoutFromUserScreenShowsLogin() throws Exception {
        login();
        MainActivity main = startApp(MainActivity.class);
        tap(main, R.id.banner_right);
        UserActivity user = startNext(UserActivity.class);
        tap(user, R.id.logout);
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertEquals("确定注销？", dialog.getContentView().getText().toString());
        dialog.getActionButton(DialogAction.POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(user.isFinishing());
        // Main finishing too shows the logout closes the whole stack, not only the user screen.
        assertTrue(main.isFinishing());
        assertOnLoginScreen();
    }

    @Test
    public void tokenTheServerRefusesLogsOut() {
        User stale = login();
        // Storing the user again with a changed token leaves it logged in locally, so only the
        // server's refusal can end the session.
        stale.setToken("expired");
        UserManager.setUser(stale);
        MainActivity main = startApp(MainActivity.class);
        waitUntil(() -> !UserManager.isLogin());
        assertTrue(main.isFinishing());
        assertOnLoginScreen();
    }
}

/*
 * Covers RegisterActivity. The first test comes from the login screen, asks for a code, fills the
 * form and submits. The second builds the screen on its own and walks the form's checks from a
 * table. The helpers are LoginTest's, and reset() clears RegisterActivity's static countdown start
 * and the user after each test.
 */
package com.weltato.app.login;

import static com.weltato.app.login.LoginTest.tap;
import static com.weltato.app.login.LoginTest.text;
import static com.weltato.app.login.LoginTest.toast;
import static com.weltato.app.login.LoginTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.weltato.app.AppTestSupport;
import com.weltato.app.R;
import com.weltato.app.ui.login.LoginActivity;
import com.weltato.app.ui.login.RegisterActivity;
import com.weltato.app.ui.main.MainActivity;
import com.weltato.data.UserManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Registration, opened from the login screen: the code button, the checks in their order, and what
 * the register call leads to.
 */
@RunWith(RobolectricTestRunner.class)
public class RegisterTest extends AppTestSupport {

    @After
    public void reset() throws Exception {
        LoginTest.setSendTime(RegisterActivity.class, null);
        UserManager.setUser(null);
    }

    @Test
    public void registerSendsCodeThenFinishesAndLeavesPhoneForLogin() throws Exception {
        UserManager.setUser(null);
        LoginActivity login = startApp(LoginActivity.class);
        tap(login, R.id.register);
        RegisterActivity register = startNext(RegisterActivity.class);
        type(register, R.id.phone, DRIVER_MOBILE);
        tap(register, R.id.getCode);
        assertEquals("短信验证码已发送", toast());
        waitUntil(() -> text(register, R.id.getCode).endsWith("秒后重新获取"));
        assertTrue(LoginTest.left(register) > 45);
        assertFalse(register.findViewById(R.id.getCode).isClickable());

        type(register, R.id.code, "123456");
        type(register, R.id.pwd, "abc#123");
        type(register, R.id.pwdSure, "abc#123");
        tap(register, R.id.next);
        // Registration itself leaves no user logged in; the MainActivity start and the finishing
        // login screen both come from the screen beneath.
        assertTrue(register.isFinishing());
        assertFalse(UserManager.isLogin());
        assertEquals(MainActivity.class.getName(),   // the login screen beneath takes the login event
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
        assertTrue(login.isFinishing());
        LoginActivity next = Robolectric.buildActivity(LoginActivity.class).setup().get();
        assertEquals(DRIVER_MOBILE, text(next, R.id.phone));
    }

    @Test
    public void checksRunInOrderAndStopAtTheFirstFailure() throws Exception {
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        // An empty phone gets the length message, and the button keeps its idle label, so no
        // countdown started.
        tap(register, R.id.getCode);
        assertEquals("请输入11位手机号", toast());
        assertEquals("获取验证码", text(register, R.id.getCode));
        // Each row holds a field's id name, the text typed into it, and the toast expected after
        // tapping next. Fields keep their text between rows, so each row passes the checks before
        // it and fails at the next one. For example, after the "code" row the password is still
        // empty, so the password-length message follows.
        String[][] steps = {
                {"phone", "1380000000", "请输入11位手机号"},
                {"phone", DRIVER_MOBILE, "验证码为空"},
                {"code", "123456", "请输入6~20位的登录密码"},
                {"pwd", "12345", "请输入6~20位的登录密码"},
                {"pwd", "abc 1234", "密码为字母、数字、符号"},
                {"pwd", "abc1234", "再次输入的密码不一致"},
                {"pwdSure", "abc1235", "再次输入的密码不一致"},
        };
        for (String[] step : steps) {
            // Reflection on the generated R.id class turns the name into its id; a name with no
            // such field throws NoSuchFieldException.
            int id = R.id.class.getField(step[0]).getInt(null);
            type(register, id, step[1]);
            tap(register, R.id.next);
            // The typed text is the failure message, naming the row that failed.
            assertEquals(step[1], step[2], toast());
            assertFalse(register.isFinishing());
        }
    }
}

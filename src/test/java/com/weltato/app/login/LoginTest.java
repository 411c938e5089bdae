/*
 * Exercises LoginActivity against the test backend. The helpers type into fields, tap with the
 * click-throttle timestamp zeroed, read the latest toast, and parse the seconds off the code
 * button. The countdown start lives in static sendTime fields of LoginUnregisterFragment and
 * RegisterActivity. That is why it survives recreation and would carry into the next test.
 * setSendTime writes it by reflection, and reset() clears it after each test, together with the
 * user and GlobalConfig.isTest.
 */
package com.weltato.app.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.TextView;

import com.weltato.app.AppTestSupport;
import com.weltato.app.R;
import com.weltato.app.ui.login.LoginActivity;
import com.weltato.app.ui.login.LoginUnregisterFragment;
import com.weltato.app.ui.login.RegisterActivity;
import com.weltato.app.ui.main.MainActivity;
import com.weltato.core.util.UiUtils;
import com.weltato.data.UserManager;

import java.lang.reflect.Field;
import java.util.Calendar;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import weltato.framework.GlobalConfig;

/** Sign-in: from the splash to the login screen, the SMS code and its countdown, the login checks. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest extends AppTestSupport {

    @After
    public void reset() throws Exception {
        // Only the first test turns isTest on; setting it back here keeps it out of later tests.
        GlobalConfig.isTest = false;
        UserManager.setUser(null);
        setSendTime(LoginUnregisterFragment.class, null);
        setSendTime(RegisterActivity.class, null);
    }

    /** The countdown start kept across screens; tests set and clear it. */
    static void setSendTime(Class<?> screen, Calendar time) throws Exception {
        // getDeclaredField sees only fields declared on that exact class, and set(null, …) works
        // only because the field is static.
        Field field = screen.getDeclaredField("sendTime");
        field.setAccessible(true);
        field.set(null, time);
    }

    /** A user's tap: a while after the previous one, then the main looper runs. */
    static void tap(Activity activity, int id) throws Exception {
        Field last = UiUtils.class.getDeclaredField("lastClickTime");
        last.setAccessible(true);
        // With the last click time at 0, every tap counts as long after the previous one, whatever
        // earlier taps in the test did.
        last.setLong(null, 0);
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void signInFromStartOpensMainAndRemembersPhone() throws Exception {
        UserManager.setUser(null);
        GlobalConfig.isTest = true;
        LoginActivity login = startApp(LoginActivity.class);
        assertEquals("", text(login, R.id.phone));
        type(login, R.id.phone, DRIVER_MOBILE);
        tap(login, R.id.getCode);
        // Both the six-digit code in its field and the matching toast are awaited, so the send
        // response and its effect on the form have both arrived.
        waitUntil(() -> text(login, R.id.code).matches("\\d{6}") && "短信验证码已发送".equals(toast()));
        // Above 45 means the countdown began moments ago from its 60 s window; the exact start is
        // not asserted.
        assertTrue(left(login) > 45);
        assertFalse(login.findViewById(R.id.getCode).isClickable());

        tap(login, R.id.login);
        waitUntil(() -> UserManager.isLogin());
        assertEquals("张师傅", UserManager.getUser().getUser().getName());
        assertEquals(MainActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
        assertTrue(login.isFinishing());
        LoginActivity next = Robolectric.buildActivity(LoginActivity.class).setup().get();
        assertEquals(DRIVER_MOBILE, text(next, R.id.phone));
    }

    @Test
    public void loginChecksPhoneAndCodeInOrder() throws Exception {
        UserManager.setUser(null);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // With both fields empty, the phone check must speak first; each later step fixes one
        // field, so the sequence of toasts shows the order of the checks.
        tap(login, R.id.login);
        assertEquals("请输入您的手机号", toast());
        type(login, R.id.phone, "1380000000");
        tap(login, R.id.login);
        assertEquals("请输入11位手机号", toast());
        // The short number also blocks asking for a code, and the button keeps its idle label, so
        // no countdown began.
        tap(login, R.id.getCode);
        assertEquals("请输入11位手机号", toast());
        assertEquals("获取验证码", text(login, R.id.getCode));
        type(login, R.id.phone, DRIVER_MOBILE);
        tap(login, R.id.login);
        assertEquals("请输入验证码", toast());
        type(login, R.id.code, "000000");
        tap(login, R.id.login);
        waitUntil(() -> "验证码错误".equals(toast()));
        assertFalse(UserManager.isLogin());
    }

    @Test
    public void countdownResumesOnRecreateAndFailedSendResetsButton() throws Exception {
        UserManager.setUser(null);
        ActivityController<LoginActivity> controller = Robolectric.buildActivity(LoginActivity.class).setup();
        type(controller.get(), R.id.phone, DRIVER_MOBILE);
        tap(controller.get(), R.id.getCode);
        waitUntil(() -> "短信验证码已发送".equals(toast()));
        assertEquals("", text(controller.get(), R.id.code));
        // recreate() makes a new activity instance; the countdown still shows on it because the
        // start time is static.
        controller.recreate();
        LoginActivity again = controller.get();
        waitUntil(() -> left(again) > 30);
        assertFalse(again.findViewById(R.id.getCode).isClickable());

        // 30 s into the window the countdown goes on from 30; past the 60 s it is over
        setSendTime(LoginUnregisterFragment.class, ago(30));
        LoginActivity half = Robolectric.buildActivity(LoginActivity.class).setup().get();
        waitUntil(() -> left(half) > 0);
        // With the start 30 s back, the count shown is above 0 and at most 30, so it continues
        // instead of restarting at full length.
        assertTrue(left(half) <= 30);
        setSendTime(LoginUnregisterFragment.class, ago(61));
        LoginActivity over = Robolectric.buildActivity(LoginActivity.class).setup().get();
        assertEquals("获取验证码", text(over, R.id.getCode));
        assertTrue(over.findViewById(R.id.getCode).isClickable());

        // the server refuses the number: its message, and the button is free again at once
        setSendTime(LoginUnregisterFragment.class, null);
        // Eleven digits pass the local length check, so the request reaches the server, whose
        // refusal must come back as a toast.
        type(over, R.id.phone, "23800000000");
        tap(over, R.id.getCode);
        waitUntil(() -> "手机号格式不对".equals(toast()));
        assertEquals("获取验证码", text(over, R.id.getCode));
        assertTrue(over.findViewById(R.id.getCode).isClickable());
    }

    /** The seconds the code button counts down from, -1 when it offers a new code. */
    static int left(Activity activity) {
        String shown = text(activity, R.id.getCode);
        // For a label like "45秒后重新获取" the pattern matches, and cutting everything from 秒 on leaves
        // "45", parsed to 45; the idle label has no leading digits and gives -1.
        return shown.matches("\\d+秒.*") ? Integer.parseInt(shown.replaceAll("秒.*", "")) : -1;
    }

    static Calendar ago(int seconds) {
        Calendar time = Calendar.getInstance();
        time.add(Calendar.SECOND, -seconds);
        return time;
    }
}

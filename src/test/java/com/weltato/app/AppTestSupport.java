package com.weltato.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import backend.BackendServer;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.weltato.app.ui.login.GuideActivity;
import com.weltato.app.ui.login.SplashActivity;
import com.weltato.data.UserManager;
import com.weltato.data.entity.User;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.BeforeClass;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * Shared by the job tests: one backend stand-in for the whole run, the app pointed at it through
 * the weltato.backend setting, and the waits that let the app's requests come back.
 */
public abstract class AppTestSupport {

    /**
     * Mobile number of the seed driver that login() signs in with.
     */
    public static final String DRIVER_MOBILE = "13800000000";

    protected static BackendServer backend;

    @BeforeClass
    public static void startBackend() {
        // The static field outlives each test class, so the server starts once for the run and
        // later classes reuse it.
        if (backend == null) {
            backend = BackendServer.start(0);
            // Set once with the server, so every test in the run talks to the same backend.
            System.setProperty("weltato.backend", backend.baseUrl());
        }
    }

    /** Each test starts as a fresh install: no user left from an earlier test's static cache. */
    @Before
    public void freshInstall() {
        // The user is kept in a static, so without this it would carry over from the test before.
        UserManager.setUser(null);
    }

    /** Runs the main looper until the condition holds, letting network threads answer. */
    public static void waitUntil(BooleanSupplier condition) {
        // 500 rounds of 20 ms give about 10 s of real time before the test fails.
        for (int i = 0; i < 500; i++) {
            // Runs queued main-thread work, such as answers posted back from network threads.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                // A real sleep that gives network threads time to answer; simulated time does not
                // move here.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        fail("condition not reached");
    }

    /** Starts the activity that the app asked for last, as Android would. */
    public static <T extends Activity> T startNext(Class<T> expected) {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("no activity started", intent);
        // Compared by class name, so the test fails if the app opened another screen.
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(expected, intent).setup().get();
    }

    /** The app's first start: the splash, its display time, then the guide that it opens once. */
    public static GuideActivity openGuide() {
        Robolectric.buildActivity(SplashActivity.class).setup();
        // Moves simulated time 3 s, past the splash's display time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        return startNext(GuideActivity.class);
    }

    /** Starts the app and leaves its guide by back, onto the screen that the splash chose. */
    public static <T extends Activity> T startApp(Class<T> landing) {
        openGuide().onBackPressed();
        return startNext(landing);
    }

    /** Signs the seed driver in through the backend's own SMS code and stores the user. */
    public static User login() {
        // The backend hands back the code in its "dev" field, so no SMS is read.
        String code = JSON.parseObject(post("sms_code", "mobile=" + DRIVER_MOBILE + "&dev_key=YOUR_DEV_KEY")).getString("dev");
        JSONObject answer = JSON.parseObject(post("auth/login", "mobile=" + DRIVER_MOBILE + "&sms_code=" + code + "&role=driver"));
        // The user, token included, comes in "result" of the login answer.
        User user = JSON.parseObject(answer.getString("result"), User.class);
        // Stored so that post() sends its token from then on.
        UserManager.setUser(user);
        return user;
    }

    /** A form POST straight to the backend, as a second client would send it. */
    public static String post(String path, String form) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(backend.baseUrl() + path).openConnection();
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            // The token is sent only while a user is stored; freshInstall clears it before each
            // test.
            if (UserManager.isLogin()) {
                connection.setRequestProperty("Authorization", "Bearer " + UserManager.getUser().getToken());
            }
            try (OutputStream out = connection.getOutputStream()) {
                out.write(form.getBytes(StandardCharsets.UTF_8));
            }
            // Status 400 and up is read from the error stream, so an error body comes back instead
            // of an IOException.
            try (InputStream in = connection.getResponseCode() < 400 ? connection.getInputStream() : connection.getErrorStream()) {
                return new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    /** The texts of the shown TextViews (buttons included), in layout order. */
    public static String texts(Activity activity) {
        StringBuilder builder = new StringBuilder();
        collect(activity.getWindow().getDecorView(), builder);
        return builder.toString().trim();
    }

    private static void collect(View view, StringBuilder builder) {
        // Views that are hidden or gone are skipped along with all their children.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Empty texts are left out. Each text ends with " | ", so two buttons give "OK | Cancel |"
        // after the trim.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            builder.append(((TextView) view).getText()).append(" | ");
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), builder);
            }
        }
    }
}

/*
 * Drives the app's real start under Robolectric. launch() resolves the launcher activity from the
 * package manager's launch intent, sets it up and advances the main looper three seconds. Each
 * test then checks the activity started next through startNext. The first test shows the guide
 * appears only on the first start and login follows. The second shows that a stored login leads to
 * MainActivity instead.
 */
package com.weltato.app;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.weltato.app.ui.login.GuideActivity;
import com.weltato.app.ui.login.LoginActivity;
import com.weltato.app.ui.main.MainActivity;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The start as Android runs it: the manifest's application, then its launcher, then the splash's choice (the guide on the first start). */
@RunWith(RobolectricTestRunner.class)
public class StartTest extends AppTestSupport {

    /** Launches the manifest's launcher activity and lets its display time pass. */
    static Activity launch() throws ClassNotFoundException {
        // Going through the package manager, rather than naming a class, makes the test follow
        // whatever the manifest declares as launcher.
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Class<? extends Activity> launcherClass = Class.forName(launcher.getComponent().getClassName()).asSubclass(Activity.class);
        Activity splash = Robolectric.buildActivity(launcherClass, launcher).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        return splash;
    }

    @Test
    public void freshInstallShowsTheGuideOnceThenLogin() throws Exception {
        assertEquals(MyApplication.class, RuntimeEnvironment.getApplication().getClass());
        launch();
        // Backing out of the guide lets the start move on to login; the later launch goes straight
        // to login without the guide.
        startNext(GuideActivity.class).onBackPressed();
        startNext(LoginActivity.class);
        launch();
        startNext(LoginActivity.class);
    }

    @Test
    public void storedUserLandsOnMain() throws Exception {
        login();
        launch();
        startNext(GuideActivity.class).onBackPressed();
        startNext(MainActivity.class);
        launch();
        startNext(MainActivity.class);
    }
}

package com.weltato.app;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * README's start command (not part of the test suite): starts the backend stand-in, launches the
 * manifest's launcher in Robolectric, lets time pass and prints each screen the app reaches (a
 * screen that opens nothing by itself is left by back).
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart extends AppTestSupport {

    @Test
    public void start() throws Exception {
        // Printed so the address of the backend in use can be seen.
        System.out.println("backend stand-in: " + backend.baseUrl());
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        // Stops after five screens or when nothing new is started, so screens that open each other
        // can't loop forever.
        for (int screen = 0; intent != null && screen < 5; screen++) {
            Class<? extends Activity> activityClass = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(activityClass, intent).setup().get();
            // With a condition that always holds, this idles the main looper once and returns.
            waitUntil(() -> true);
            // Three seconds of simulated time let timed steps, such as the splash's display time,
            // fire.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
            System.out.println("screen: " + activityClass.getName() + "\n  texts: " + texts(activity));
            // getNextStartedActivity takes the intent off the queue, so each start is seen once.
            intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (intent == null) {
                // A screen that opened nothing is left by back, which may start the next one.
                activity.onBackPressed();
                intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            }
        }
    }
}

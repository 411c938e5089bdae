/*
 * Tests the driver's screen and provides helpers for the other user tests. tap and pick stand in
 * for a user's taps and list choices. get reads the backend directly with the driver's token, so
 * expected values come from the same data the app shows. The static main keeps the MainActivity
 * that openUser started so a test can reopen the screen from it. The tests check the profile and
 * the statistics per tab (including a tab picked while loading), the header's two exits, the kept
 * navigation mode and the keep-alive prompt.
 */
package com.weltato.app.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.weltato.app.AppTestSupport;
import com.weltato.app.R;
import com.weltato.app.ui.main.MainActivity;
import com.weltato.app.ui.pack.PackActivity;
import com.weltato.app.ui.user.UserActivity;
import com.weltato.core.util.UiUtils;
import com.weltato.data.UserManager;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

/** The driver's screen from Main's user button: profile, statistics tabs, header, navigation mode, keep-alive. */
@RunWith(RobolectricTestRunner.class)
public class UserScreenTest extends AppTestSupport {

    /**
     * Set on every openUser, and still usable after UserActivity has finished.
     */
    static MainActivity main;

    @Before
    public void seed() {
        backend.reset();
        login();
    }

    /** A user's tap: a while after the previous one, then the main looper runs. */
    static void tap(View view) throws Exception {
        // Only the UiUtils guard is reset, unlike QrScanTest.click. The click's result is not
        // checked, and the looper is idled afterward so posted work runs.
        Field last = UiUtils.class.getDeclaredField("lastClickTime");
        last.setAccessible(true);
        last.setLong(null, 0);
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static UserActivity openUser() throws Exception {
        main = startApp(MainActivity.class);
        // banner_right on Main opens the driver's screen.
        tap(main.findViewById(R.id.banner_right));
        return startNext(UserActivity.class);
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static String next() {
        // Consumes the next started activity and throws if none has been started.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName();
    }

    /** Waits for the list dialog with this title and picks the item. */
    static void pick(String title, String item) throws Exception {
        // Waits until the newest dialog is a showing MaterialDialog with this title, so an older
        // dialog left on screen is never picked.
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof MaterialDialog && ShadowDialog.getLatestDialog().isShowing()
                && title.equals(((MaterialDialog) ShadowDialog.getLatestDialog()).getTitleView().getText().toString()));
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        // The row is found by the item's index in the dialog's items, which equals the child index
        // while the list is shown from its top.
        tap(dialog.getRecyclerView().getChildAt(dialog.getItems().indexOf(item)));
    }

    /** The backend's answer to a GET by the signed-in driver. */
    static JSONObject get(String path) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(backend.baseUrl() + path).openConnection();
        // Sends the logged-in driver's token as a Bearer header, as the app does.
        connection.setRequestProperty("Authorization", "Bearer " + UserManager.getUser().getToken());
        try (InputStream in = connection.getInputStream()) {
            // Reads the body as UTF-8 JSON and returns only its "result" object.
            return JSON.parseObject(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getJSONObject("result");
        }
    }

    private static String values(UserActivity user) {
        StringBuilder shown = new StringBuilder();
        // Reads value0 to value7 in order, joined by single spaces.
        for (int id : new int[]{R.id.value0, R.id.value1, R.id.value2, R.id.value3, R.id.value4, R.id.value5, R.id.value6, R.id.value7}) {
            shown.append(text(user.getWindow().getDecorView(), id)).append(' ');
        }
        return shown.toString().trim();
    }

    private static String expected(JSONObject period) {
        // The field order mirrors value0 to value7; for example, minutes_avg is shown in value4.
        return String.join(" ", period.getString("express_count_all"), period.getString("outime_count_all"),
                period.getString("pickup_count_all"), period.getString("transport_delivery_count_all"),
                period.getString("minutes_avg"), period.getString("transport_pickup_count_all"),
                period.getString("delivery_count_all"), period.getString("complain_count_all"));
    }

    /** The selected tab: the marker's step and the white tab. */
    private static void assertTab(UserActivity user, int index) {
        View flag = user.findViewById(R.id.mainTabFlag);
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) flag.getLayoutParams();
        // The marker's left margin is its width times the tab index; with a width of 120, tab 2
        // gives 240.
        assertEquals(params.width * index, params.leftMargin);
        int[] tabs = {R.id.mainTab0, R.id.mainTab1, R.id.mainTab2};
        for (int i = 0; i < 3; i++) {
            // The selected tab is white, and the other two are 0xFF333333.
            assertEquals(i == index ? 0xFFFFFFFF : 0xFF333333, ((TextView) user.findViewById(tabs[i])).getCurrentTextColor());
        }
    }

    @Test
    public void driverAndStatisticsPerTabKeepingTheTabPickedWhileLoading() throws Exception {
        JSONObject stats = get("index/statdrivers");
        UserActivity user;
        synchronized (backend) { // the backend answers once the block is left
            user = openUser();
            // The profile is asserted while the backend is held, so it is shown without waiting
            // for the statistics.
            assertEquals("张师傅 13800000000 京A12345", text(user.getWindow().getDecorView(), R.id.name) + " "
                    + text(user.getWindow().getDecorView(), R.id.phone) + " " + text(user.getWindow().getDecorView(), R.id.license));
            assertEquals("- - - - - - - -", values(user));
            assertTab(user, 0);
            tap(user.findViewById(R.id.mainTab2));
        }
        waitUntil(() -> !values(user).startsWith("-"));
        // After release the figures shown are the month's, for tab 2 picked during loading, not
        // the day tab that was selected at first.
        assertEquals(expected(stats.getJSONObject("month")), values(user));
        assertTab(user, 2);
        tap(user.findViewById(R.id.mainTab1));
        // The assertions follow the taps with no wait, so the other periods are shown from the
        // answer already received.
        assertEquals(expected(stats.getJSONObject("week")), values(user));
        assertTab(user, 1);
        tap(user.findViewById(R.id.mainTab0));
        assertEquals(expected(stats.getJSONObject("day")), values(user));
        assertTab(user, 0);
    }

    @Test
    public void headerGoesBackToMainOrToPackages() throws Exception {
        UserActivity user = openUser();
        tap(user.findViewById(R.id.banner_right));
        // The right header button opens the packages screen and finishes this one.
        assertEquals(PackActivity.class.getName(), next());
        assertTrue(user.isFinishing());

        // Reopens the driver's screen from the Main kept in the static field.
        tap(main.findViewById(R.id.banner_right));
        user = startNext(UserActivity.class);
        tap(user.findViewById(R.id.banner_left));
        Intent back = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), back.getComponent().getClassName());
        // Masking checks the CLEAR_TOP bit whatever other flags are set.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, back.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP);
        assertTrue(user.isFinishing());
    }

    @Test
    public void navigationModeIsKeptForTheNextStart() throws Exception {
        UserActivity user = openUser();
        // The navigation mode defaults to "驾车".
        assertEquals("驾车", text(user.getWindow().getDecorView(), R.id.nav));
        tap(user.findViewById(R.id.navItem));
        pick("请选择", "骑行");
        assertEquals("骑行", text(user.getWindow().getDecorView(), R.id.nav));

        tap(main.findViewById(R.id.banner_right));
        // A newly started UserActivity shows the mode chosen earlier.
        assertEquals("骑行", text(startNext(UserActivity.class).getWindow().getDecorView(), R.id.nav));
    }

    @Test
    public void locationSettingAsksToKeepTheServiceRunning() throws Exception {
        UserActivity user = openUser();
        tap(user.findViewById(R.id.setLocation));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        // The prompt is a platform AlertDialog, not a MaterialDialog, so it is read through
        // ShadowAlertDialog.
        assertTrue(shadowOf(dialog).getMessage().toString().startsWith("位置上报服务的持续运行"));
    }
}

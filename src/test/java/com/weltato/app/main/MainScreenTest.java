/*
 * Holds the shared helpers and tests for Main's start-up, map tab, navigation, update check and
 * back key. openMain clears InfoManager's singleton state, launches Main and waits until its four
 * count labels equal the sizes of the server's route/list arrays. Started intents are drained into
 * the static STARTED list, because reading them from the shadow consumes them. startedOf and
 * dialed can then be asked several times. A test that swaps Rx's computation scheduler for a
 * TestScheduler relies on the @After hook to restore the real schedulers.
 */
package com.weltato.app.main;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.DialogFragment;
import android.app.Fragment;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.amap.api.navi.AMapNavi;
import com.baidu.location.BDLocation;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.model.LatLng;
import com.weltato.app.AppTestSupport;
import com.weltato.app.R;
import com.weltato.app.controller.InfoManager;
import com.weltato.app.ui.main.*;
import com.weltato.app.ui.update.CustomVersionDialogActivity;
import com.weltato.data.UserManager;
import com.weltato.data.entity.ShowInfo;
import com.weltato.data.entity.UpdateInfo;
import com.weltato.data.entity.User;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.net.HttpURLConnection;
import java.net.URL;
import java.time.Duration;
import java.util.*;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Main: start, map tab, navigation, update check, back key (issue 10, jobs 1, 2, 8, 9, 10). */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest extends AppTestSupport {
    /**
     * The server's route/list arrays in the order of the labels count0 to count3, the filter tabs
     * flitler0 to flitler3 and the ShowInfo types 0 to 3.
     */
    static final String[] KEYS = {"receive_customer", "receive_dingdong", "send_dingdong", "send_customer"};
    /**
     * Static and shared by every test; openMain clears it right after Main starts.
     */
    static final List<Intent> STARTED = new ArrayList<>();

    @Before
    public void seed() {
        backend.reset();
        // The backend reports the app's own version, so no update is offered unless a test raises
        // it.
        backend.setVersion("1.0.0");
    }

    @After
    public void resetRx() {
        // Undoes any scheduler hook a test installed, so later tests get the real computation
        // scheduler.
        RxJavaPlugins.reset();
    }

    /** Launcher to Main (InfoManager's state of earlier tests cleared); waits for the server's counts. */
    static MainActivity openMain() throws Exception {
        // InfoManager is a singleton whose state outlives a test; isUpdating is private, so
        // reflection forces it off, or a refresh marked as running by an earlier test could block
        // the next one.
        Field busy = InfoManager.class.getDeclaredField("isUpdating");
        busy.setAccessible(true);
        busy.set(InfoManager.getInstance(), false);
        InfoManager.getInstance().onDestory();
        // The cached lists are nulled so Main loads the server's routes, not those left by an
        // earlier test.
        InfoManager.mReceiveCustomer = InfoManager.mReceiveDingdong = InfoManager.mSendDingdong = InfoManager.mSendCustomer = null;
        MainActivity main = startApp(MainActivity.class);
        // Intents from the start-up itself are dropped, so STARTED only holds what Main asks for
        // afterwards.
        STARTED.clear();
        String counts = serverCounts();
        // Both strings use the same format, one value and a space per category, so they match only
        // when all four labels agree with the server.
        waitUntil(() -> counts.equals(counts(main)));
        return main;
    }

    static JSONObject routeList() throws Exception {
        // A direct GET with the current user's bearer token; the "result" object holds one array
        // per key in KEYS.
        HttpURLConnection c = (HttpURLConnection) new URL(backend.baseUrl() + "route/list").openConnection();
        c.setRequestProperty("Authorization", "Bearer " + UserManager.getUser().getToken());
        return JSON.parseObject(new String(c.getInputStream().readAllBytes(), "UTF-8")).getJSONObject("result");
    }

    static String serverCounts() throws Exception {
        JSONObject list = routeList();
        // Sizes 2, 1, 1 and 3 give "2 1 1 3 ", the same format counts(main) builds from the
        // labels.
        return Arrays.stream(KEYS).map(key -> list.getJSONArray(key).size() + " ").reduce("", String::concat);
    }

    static String counts(MainActivity main) {
        return main.mBinding.count0.getText() + " " + main.mBinding.count1.getText() + " "
                + main.mBinding.count2.getText() + " " + main.mBinding.count3.getText() + " ";
    }

    /** A tap once the app's 500 ms double-tap guard (wall clock) has passed. */
    static void tap(View view) throws InterruptedException {
        // The app's guard reads the wall clock, so a real sleep is needed; idling the looper for
        // the same time also advances Robolectric's clock for delayed posts.
        Thread.sleep(520);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(520));
        // Tapping a hidden view fails the test, so taps only reach what the user could see.
        assertTrue(view.isShown());
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static JSONObject first(JSONObject list, String key, boolean batch) {
        // get() throws when no route of that kind exists, so callers need the seed to hold both
        // single and batch parcels in that category.
        return (JSONObject) list.getJSONArray(key).stream()
                .filter(o -> batch == (((JSONObject) o).getJSONObject("express").getString("batch_num") != null)).findFirst().get();
    }

    /** Taps the marker at the route's target; returns the popup. */
    static View popup(MainActivity main, JSONObject route) {
        LatLng spot = new LatLng(route.getDouble("target_lat"), route.getDouble("target_lng"));
        BaiduMap map = main.mMapView.getMap();
        // Markers are matched by exact LatLng equality with the route's target; clickMarker
        // returns true when a listener handled the click.
        assertTrue(map.clickMarker(map.getMarkers().stream().filter(m -> m.getPosition().equals(spot)).findFirst().get()));
        assertTrue(main.mPopupWindow.isShowing());
        return main.mPopupWindow.getContentView();
    }

    static void assertDialog(Activity activity, String tag, Class<?> type) {
        // Idling first commits any pending fragment transaction, so the lookup by tag sees the
        // dialog; dismissing it leaves the screen clear for the next step.
        shadowOf(Looper.getMainLooper()).idle();
        Fragment dialog = activity.getFragmentManager().findFragmentByTag(tag);
        assertEquals(type, dialog.getClass());
        ((DialogFragment) dialog).dismiss();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The activities asked for since Main opened. */
    static List<Intent> started() {
        // The shadow hands each started intent out once, so all of them are moved into STARTED
        // before any search.
        for (Intent next; (next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
            STARTED.add(next);
        }
        return STARTED;
    }

    static Intent startedOf(Class<?> activity) {
        // Implicit intents have no component and are skipped; the result is null when the activity
        // was never started.
        return started().stream().filter(i -> i.getComponent() != null && i.getComponent().getClassName().equals(activity.getName()))
                .findFirst().orElse(null);
    }

    static boolean dialed(String mobile) {
        // Only a dial intent whose data is exactly "tel:" plus the number counts.
        return started().stream().anyMatch(i -> Intent.ACTION_DIAL.equals(i.getAction()) && ("tel:" + mobile).equals(i.getDataString()));
    }

    static void fix(double lat, double lng) {
        BDLocation location = new BDLocation();
        location.setLatitude(lat);
        location.setLongitude(lng);
        // The fix goes through LocationService's client as if the location SDK had reported it.
        LocationService.mLocationClient.receiveLocation(location);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void startRefreshesTokenReloadsProfileAsksPermissionsAndPolls() throws Exception {
        TestScheduler clock = new TestScheduler();
        // Rx's computation scheduler is replaced, so the app's polling timer only moves when the
        // test advances this clock.
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> clock);
        User user = login();
        String loginToken = user.getToken();
        // A stale local name lets the test see the profile reload once the server's name replaces
        // it.
        user.getUser().setName("旧名");
        UserManager.setUser(user);
        MainActivity main = openMain();
        assertTrue(Arrays.asList(shadowOf(main).getLastRequestedPermission().requestedPermissions)
                .containsAll(Arrays.asList(Manifest.permission.CAMERA, Manifest.permission.ACCESS_FINE_LOCATION)));
        waitUntil(() -> "张师傅".equals(UserManager.getUser().getUser().getName()));
        // The start-up exchanges the login token for a new one.
        assertNotEquals(loginToken, UserManager.getUser().getToken());

        InfoManager.mReceiveCustomer = new ArrayList<>();
        // With the cached receive_customer list emptied and refilled, count0 shows "0" until the
        // next poll.
        main.fillData(false);
        clock.advanceTimeBy(14, TimeUnit.SECONDS);
        // After 14 s of scheduler time the poll has not yet run, so the label still shows the
        // local "0".
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals("0", main.mBinding.count0.getText().toString());
        // After the 15th second the poll runs and the labels match the server again.
        clock.advanceTimeBy(1, TimeUnit.SECONDS);
        String counts = serverCounts();
        waitUntil(() -> counts.equals(counts(main)));
        // the backend answers the app's own version
        assertNull(startedOf(CustomVersionDialogActivity.class));
    }

    @Test
    public void mapShowsMarkersFiltersPopupsAndMyLocation() throws Exception {
        login();
        MainActivity main = openMain();
        JSONObject server = routeList();
        BaiduMap map = main.mMapView.getMap();
        // A set, because routes that share a target get only one marker between them.
        Set<LatLng> spots = new HashSet<>();
        for (String key : KEYS) {
            server.getJSONArray(key).forEach(o -> spots.add(new LatLng(((JSONObject) o).getDouble("target_lat"), ((JSONObject) o).getDouble("target_lng"))));
        }
        assertEquals(spots.size(), map.getMarkers().size());

        View[] tabs = {main.mBinding.flitler0, main.mBinding.flitler1, main.mBinding.flitler2, main.mBinding.flitler3};
        for (int i = 3; i >= 0; i--) {
            tap(tabs[i]);
            // Each tab i lists exactly the server's array for KEYS[i], and every entry has type i.
            assertEquals(server.getJSONArray(KEYS[i]).size(), main.mList.size());
            for (ShowInfo info : main.mList) {
                assertEquals(i, info.getType());
            }
            // Highlighted markers use the select_location icon; there is at least one, and no more
            // than the listed routes, since routes can share a marker.
            long highlighted = map.getMarkers().stream().filter(m -> m.getIcon().getResId() == R.drawable.select_location).count();
            assertTrue(highlighted > 0 && highlighted <= main.mList.size());
        }

        JSONObject pickup = first(server, "receive_customer", false);
        View pop = popup(main, pickup);
        JSONObject express = pickup.getJSONObject("express");
        assertEquals(express.getString("est_rec_area") + "-" + express.getString("ddid"), text(pop, R.id.info0));
        assertEquals(pickup.getString("target_name"), text(pop, R.id.info2));
        assertEquals("取件完成 待取件", text(pop, R.id.action1) + " " + text(pop, R.id.info5));
        // The batch action, action5, is hidden for a single parcel.
        assertEquals(View.GONE, pop.findViewById(R.id.action5).getVisibility());
        tap(pop.findViewById(R.id.action2));
        assertTrue(dialed(pickup.getString("target_mobile")));
        tap(pop.findViewById(R.id.action1));
        assertDialog(main, "CompleteDialog", CompleteDialog.class);

        JSONObject batch = first(server, "receive_customer", true);
        tap(popup(main, batch).findViewById(R.id.action1));
        assertDialog(main, "CompleteDialog", BigCompleteDialog.class);
        tap(popup(main, batch).findViewById(R.id.action5));
        assertNotNull(startedOf(BatchActivity.class));
        // The batch action fills the static mBatchList with more than one route, all at the
        // marker's target latitude.
        assertTrue(MainActivity.mBatchList.size() > 1);
        for (ShowInfo info : MainActivity.mBatchList) {
            assertEquals(batch.getString("target_lat"), info.getTarget_lat());
        }

        // The label of action1 depends on the category, as these checks show.
        assertEquals("接管", text(popup(main, first(server, "receive_dingdong", false)), R.id.action1));
        assertEquals("中转完成", text(popup(main, first(server, "send_dingdong", false)), R.id.action1));
        pop = popup(main, first(server, "send_customer", false));
        assertEquals("派送完成 待派送", text(pop, R.id.action1) + " " + text(pop, R.id.info5));
        tap(pop.findViewById(R.id.action1));
        assertDialog(main, "CompleteAllDialog", CompleteAllDialog.class);

        // the first fix leaves the map on the routes; the button goes to the last fix, and follows the next
        fix(39.95, 116.40);
        assertNotEquals(new LatLng(39.95, 116.40), map.getMapStatus().target);
        tap(main.findViewById(R.id.myLocation));
        assertEquals(new LatLng(39.95, 116.40), map.getMapStatus().target);
        fix(39.96, 116.41);
        assertEquals(new LatLng(39.96, 116.41), map.getMapStatus().target);
    }

    @Test
    public void routeNavigatesAndBackHidesNavigationThenExitsOnSecondPress() throws Exception {
        login();
        MainActivity main = openMain();
        // This fix becomes the start point of the navigation checked below.
        fix(39.95, 116.40);
        JSONObject target = first(routeList(), "receive_customer", false);
        tap(popup(main, target).findViewById(R.id.action3));
        Fragment nav = main.getFragmentManager().findFragmentByTag("NavListFragment");
        AMapNavi navi = AMapNavi.getInstance(main);
        assertFalse(nav.isHidden());
        assertTrue(navi.isNavigating());
        // The route runs from the last fix to the route's target.
        assertEquals(39.95, navi.getFrom().get(0).getLatitude(), 1e-9);
        assertEquals(target.getDouble("target_lat"), navi.getTo().get(0).getLatitude(), 1e-9);
        // The nav button toggles the navigation panel's visibility.
        tap(main.mBinding.nav);
        assertTrue(nav.isHidden());
        tap(main.mBinding.nav);
        assertFalse(nav.isHidden());
        main.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(nav.isHidden());
        // A back press that hides the navigation does not count toward exiting, so no toast is
        // shown.
        assertNull(ShadowToast.getTextOfLatestToast());
        tap(main.mBinding.nav);
        navi.arrive();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(nav.isHidden());
        // Arriving ends the navigation: the panel is hidden and the nav button is removed.
        assertEquals(View.GONE, main.mBinding.nav.getVisibility());

        main.onBackPressed();
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        // Moving the last press 2.5 s into the past puts it outside the exit window, so the next
        // press counts as a first press again and does not finish.
        main.mLastCloseTime = new Date(System.currentTimeMillis() - 2500);
        main.onBackPressed();
        assertFalse(main.isFinishing());
        // This press comes right after the one before it, inside the window, so Main finishes.
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    @Test
    public void newerVersionOpensTheUpdateDialogByItsSegments() throws Exception {
        // A newer server version than the app's 1.0.0 makes Main offer an update.
        backend.setVersion("1.0.1");
        login();
        MainActivity main = openMain();
        waitUntil(() -> startedOf(CustomVersionDialogActivity.class) != null);
        // Robolectric only records the started intent, so the dialog activity is built from it by
        // hand.
        Robolectric.buildActivity(CustomVersionDialogActivity.class, startedOf(CustomVersionDialogActivity.class)).setup();
        assertEquals("检测到新版本", ((MaterialDialog) ShadowDialog.getLatestDialog()).getTitleView().getText().toString());
        // 立即更新: the release downloads with its progress shown, then goes to the package installer.
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        waitUntil(() -> started().stream().anyMatch(i -> Intent.ACTION_VIEW.equals(i.getAction())));
        Intent install = started().stream().filter(i -> Intent.ACTION_VIEW.equals(i.getAction())).findFirst().get();
        assertEquals("application/vnd.android.package-archive", install.getType());
        byte[] sent = new URL(backend.baseUrl() + "download/weltato-1.0.1.apk").openStream().readAllBytes();
        // The installed file holds exactly the bytes the server serves for that release.
        assertArrayEquals(sent, java.nio.file.Files.readAllBytes(new java.io.File(install.getData().getPath()).toPath()));
        MaterialDialog progress = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertEquals("正在下载", progress.getTitleView().getText().toString());
        assertEquals(100, progress.getCurrentProgress());

        Method judge = MainActivity.class.getDeclaredMethod("judgeUpdate", UpdateInfo.class);
        judge.setAccessible(true);
        for (String version : new String[]{"1.0.1", "1.0.10", "1.1", "2", "1.0.0.1", "1.0.0", "1.00.0", "0.9.9", "0.10.0", "1.0", "1"}) {
            UpdateInfo info = new UpdateInfo();
            info.setVersion(version);
            assertEquals(version, Arrays.asList("1.0.1", "1.0.10", "1.1", "2", "1.0.0.1").contains(version), judge.invoke(main, info));
        }
    }
}

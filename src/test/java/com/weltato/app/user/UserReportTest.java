/*
 * Drives the reports made from the driver's screen and checks what the backend recorded.
 * Customer-state reports gain lng and lat once a location has been received, and station-state
 * reports offer only the stations the backend marks active. Sign-in shows the time and restricted
 * plate digits before going online with the push id, and sign-off sends its remark. Each test
 * starts from a reset backend and a fresh login, and the static last location is cleared afterward
 * so one test's location cannot reach the next.
 */
package com.weltato.app.user;

import static com.weltato.app.user.UserScreenTest.get;
import static com.weltato.app.user.UserScreenTest.openUser;
import static com.weltato.app.user.UserScreenTest.pick;
import static com.weltato.app.user.UserScreenTest.tap;
import static com.weltato.app.user.UserScreenTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.baidu.location.BDLocation;
import com.weltato.app.AppTestSupport;
import com.weltato.app.R;
import com.weltato.app.ui.main.LocationService;
import com.weltato.app.ui.main.MainActivity;
import com.weltato.app.ui.user.OffworkDialog;
import com.weltato.app.ui.user.UserActivity;
import com.weltato.app.ui.user.WorkDialog;
import com.weltato.data.UserManager;
import com.weltato.data.entity.User;

import cn.jpush.android.api.JPushInterface;

import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.Date;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** State reports, sign-in and sign-off from the driver's screen. */
@RunWith(RobolectricTestRunner.class)
public class UserReportTest extends AppTestSupport {

    @Before
    public void seed() {
        backend.reset();
        login();
    }

    @After
    public void forgetLocation() {
        MainActivity.mLastLocation = null;
    }

    /** The reports the server holds: operation, station, lng, lat. */
    private static String reports() {
        StringBuilder held = new StringBuilder();
        // Lists reports in the order the backend stored them; a missing value prints as "null".
        for (JSONObject r : backend.driverStates()) {
            held.append(r.get("operation")).append(' ').append(r.get("station_id")).append(' ')
                    .append(r.get("lng")).append(' ').append(r.get("lat")).append("; ");
        }
        return held.toString();
    }

    private static void waitForToasts(int count, String last) {
        // Waiting on the total count is what tells a new toast apart from an earlier one with the
        // same text.
        waitUntil(() -> ShadowToast.shownToastCount() == count);
        assertEquals(last, ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void customerStatesCarryTheLocationOnceOneIsKnown() throws Exception {
        UserActivity user = openUser();
        tap(user.findViewById(R.id.uploadState));
        // Picked before any location is known, so this report carries no coordinates.
        pick("请选择", "离客户");
        waitForToasts(1, "上报成功");

        BDLocation fix = new BDLocation();
        fix.setLongitude(116.4);
        fix.setLatitude(39.9);
        // Feeds a location through the client as the location SDK would, so the next report
        // carries its longitude and latitude.
        LocationService.mLocationClient.receiveLocation(fix);
        tap(user.findViewById(R.id.uploadState));
        pick("请选择", "到客户");
        waitForToasts(2, "上报成功");
        // The first report is operation 4 with no location, and the second is operation 3 with the
        // received coordinates. Neither report has a station.
        assertEquals("4 null null null; 3 null 116.4 39.9; ", reports());
    }

    @Test
    public void stationStatesOfferTheOpenStations() throws Exception {
        UserActivity user = openUser();
        tap(user.findViewById(R.id.uploadState0));
        pick("请选择站点", "海淀站");
        waitForToasts(1, "上报成功");
        tap(user.findViewById(R.id.uploadState1));
        pick("请选择站点", "朝阳站");
        waitForToasts(2, "上报成功");
        // Each picker reports its own operation number with the chosen station's id: 1 with
        // station 2, then 2 with station 1.
        assertEquals("1 2 null null; 2 1 null null; ", reports());

        // With no station active the picker never appears. A toast is shown instead, and the
        // unchanged report count shows nothing was sent.
        backend.setStationActive(1, false);
        backend.setStationActive(2, false);
        tap(user.findViewById(R.id.uploadState0));
        waitForToasts(3, "没有可选的站点");
        assertEquals(2, backend.driverStates().size());
    }

    /** Beijing's plate rotation from 2018-07-09: every 91 days each weekday's digits move one day on. */
    private static String restricted(LocalDate day) {
        // getValue gives 1 for Monday through 7 for Sunday, so values above 5 are the weekend.
        int weekday = day.getDayOfWeek().getValue();
        // The number of whole 91-day periods since the start date, reduced mod 3, gives 0, 1 or 2.
        long turn = ChronoUnit.DAYS.between(LocalDate.of(2018, 7, 9), day) / 91 % 3;
        // The index is never negative, since the weekday is at least 1 and turn at most 2. For
        // example, Monday 2018-07-09 gives turn 0 and index 2, "3和8". The Monday 91 days later
        // gives turn 1 and index 1, "2和7".
        return weekday > 5 ? "不限行" : new String[]{"1和6", "2和7", "3和8", "4和9", "5和0"}[(int) ((weekday + 1 - turn) % 5)];
    }

    @Test
    public void signInShowsTimeAndRestrictedDigitsThenGoesOnlineWithThePushId() throws Exception {
        UserActivity user = openUser();
        // The clock is read before the tap, and either that minute or the current one is accepted,
        // so a minute change in between does not fail the test.
        String before = new SimpleDateFormat("HH:mm").format(new Date());
        tap(user.findViewById(R.id.action0));
        WorkDialog dialog = (WorkDialog) user.getFragmentManager().findFragmentByTag("WorkDialog");
        String time = text(dialog.getView(), R.id.value1);
        assertTrue(time.equals(before) || time.equals(new SimpleDateFormat("HH:mm").format(new Date())));
        assertEquals(restricted(LocalDate.now()), text(dialog.getView(), R.id.value0));

        tap(dialog.getView().findViewById(R.id.submit));
        // The dialog removes itself after a successful submit.
        waitUntil(() -> !dialog.isAdded());
        assertEquals("签到成功", ShadowToast.getTextOfLatestToast());
        JSONObject held = backend.driverOnline(1);
        assertTrue(held.getBooleanValue("online"));
        // The stored push_id is the JPush registration id reported for this application.
        assertEquals(JPushInterface.getRegistrationID(RuntimeEnvironment.getApplication()), held.getString("push_id"));
    }

    @Test
    public void signInDialogStaysOpenWhenRefusedAndClosesByItsButton() throws Exception {
        UserActivity user = openUser();
        tap(user.findViewById(R.id.action0));
        WorkDialog dialog = (WorkDialog) user.getFragmentManager().findFragmentByTag("WorkDialog");
        // Replacing the token with "expired" makes the backend refuse the submit.
        User stale = UserManager.getUser();
        stale.setToken("expired");
        UserManager.setUser(stale);
        tap(dialog.getView().findViewById(R.id.submit));
        waitUntil(() -> "请重新登录".equals(ShadowToast.getTextOfLatestToast()));
        // After the refusal the dialog is still added and showing, and the driver is not online.
        assertTrue(dialog.isAdded() && dialog.getDialog().isShowing());
        assertFalse(backend.driverOnline(1).getBooleanValue("online"));

        // The close button removes the dialog without submitting.
        tap(dialog.getView().findViewById(R.id.closeDialog));
        assertFalse(dialog.isAdded());
    }

    @Test
    public void signOffSendsTheRemark() throws Exception {
        UserActivity user = openUser();
        tap(user.findViewById(R.id.action2));
        OffworkDialog dialog = (OffworkDialog) user.getFragmentManager().findFragmentByTag("OffworkDialog");
        ((TextView) dialog.getView().findViewById(R.id.input)).setText("车辆保养");
        View submit = dialog.getView().findViewById(R.id.submit);
        tap(submit);
        waitUntil(() -> !dialog.isAdded());
        assertEquals("下班提交成功", ShadowToast.getTextOfLatestToast());
        // Today's score record on the backend now holds the remark.
        assertEquals("车辆保养", get("score?day=" + LocalDate.now()).getString("remark"));
    }
}

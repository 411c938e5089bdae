/*
 * Tests the completion dialogs opened from MainActivity's list and holds the helpers the job 5-7
 * tests import. seed() resets the backend and InfoManager's static lists and polling flag.
 * openMain logs in and waits for the first route data. tapRow picks the list tab, a filter and a
 * row's action, and the remaining helpers read back what the app shows. pending searches all four
 * InfoManager lists and route searches Main's filtered list, so a test can wait until a completion
 * has reached both.
 */
package com.weltato.app.main;

import static org.junit.Assert.*;

import android.app.Activity;
import android.app.Dialog;
import android.app.DialogFragment;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.model.LatLng;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.weltato.app.AppTestSupport;
import com.weltato.app.R;
import com.weltato.app.controller.InfoManager;
import com.weltato.app.ui.main.MainActivity;
import com.weltato.data.entity.ShowInfo;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Job 4: the completion dialogs from Main's list; its helpers serve the tests of jobs 5-7 too. */
@RunWith(RobolectricTestRunner.class)
public class CompleteDialogTest extends AppTestSupport {

    /** Back to the seed: the backend's data and InfoManager's polling state of earlier tests. */
    @Before
    @After
    public void seed() throws Exception {
        backend.reset();
        // isUpdating is private, so it is forced back to false by reflection, and nothing of the
        // previous test's polling carries over.
        Field busy = InfoManager.class.getDeclaredField("isUpdating");
        busy.setAccessible(true);
        busy.set(InfoManager.getInstance(), false);
        InfoManager.getInstance().onDestory();
        // The lists are nulled after onDestory, so openMain's wait on mSendCustomer sees only data
        // fetched in this test.
        InfoManager.mReceiveCustomer = InfoManager.mReceiveDingdong = InfoManager.mSendDingdong = InfoManager.mSendCustomer = null;
    }

    /** Logs in, starts the app from its launcher and waits on Main for the route list. */
    static MainActivity openMain() throws Exception {
        login();
        MainActivity main = startApp(MainActivity.class);
        waitUntil(() -> InfoManager.mSendCustomer != null);
        return main;
    }

    static boolean pending(int routeId) {
        // A route counts as pending while any of the four lists holds its id; a list still null
        // throws NullPointerException here.
        for (List<ShowInfo> l : new List[]{InfoManager.mReceiveCustomer, InfoManager.mReceiveDingdong, InfoManager.mSendDingdong, InfoManager.mSendCustomer}) {
            for (ShowInfo s : l) if (s.getId() == routeId) return true;
        }
        return false;
    }

    /** The route as Main's list (the selected filter's routes) holds it, or null. */
    static ShowInfo route(MainActivity main, int routeId) {
        for (ShowInfo s : main.mList) if (s.getId() == routeId) return s;
        return null;
    }

    /** A tap after the app's 500 ms double-tap guard (wall clock). */
    static void tap(View v) {
        try {
            // The guard reads the wall clock, not Robolectric's looper clock, so a real 520 ms
            // sleep is needed, 20 ms beyond the 500 ms guard.
            Thread.sleep(520);
        } catch (InterruptedException e) {
            throw new RuntimeException(e);
        }
        // performClick returns false when the view has no click listener, so a tap on a view that
        // would do nothing fails here.
        assertTrue(v.performClick());
        waitUntil(() -> true);
    }

    /** Shows the list tab with the filter (0-3) and taps the action of the route's row. */
    static void tapRow(MainActivity main, int filter, int routeId, int action) {
        tap(main.findViewById(R.id.mainTab1));
        // The filter indexes four button ids, so filter 2 taps flitler2; a value outside 0-3
        // throws ArrayIndexOutOfBoundsException.
        tap(main.findViewById(new int[]{R.id.flitler0, R.id.flitler1, R.id.flitler2, R.id.flitler3}[filter]));
        RecyclerView recycler = (RecyclerView) main.findViewById(R.id.fragmentWrap).findViewById(R.id.recycler);
        // A route missing from Main's list yields null here and indexOf(null) gives -1, a position
        // with no view holder.
        int index = main.mList.indexOf(route(main, routeId));
        // findViewHolderForAdapterPosition finds only bound rows, so the row is scrolled into view
        // first.
        recycler.scrollToPosition(index);
        waitUntil(() -> recycler.findViewHolderForAdapterPosition(index) != null);
        tap(recycler.findViewHolderForAdapterPosition(index).itemView.findViewById(action));
    }

    static View dialog(Activity main, String tag) {
        DialogFragment f = (DialogFragment) main.getFragmentManager().findFragmentByTag(tag);
        // Null when no fragment has the tag, dismissed or never shown; tests wait on this to see a
        // dialog close.
        return f == null ? null : f.getDialog().getWindow().getDecorView();
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The MaterialDialog shown last and still showing, or null. */
    static MaterialDialog md() {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        // Walking from the end makes the newest MaterialDialog still showing win over older ones.
        for (int i = shown.size() - 1; i >= 0; i--) {
            if (shown.get(i) instanceof MaterialDialog && shown.get(i).isShowing()) return (MaterialDialog) shown.get(i);
        }
        return null;
    }

    static void confirm() {
        tap(md().getActionButton(DialogAction.POSITIVE));
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** The text of the QR code an image view shows. */
    static String qr(View image) throws Exception {
        Bitmap b = ((BitmapDrawable) ((ImageView) image).getDrawable()).getBitmap();
        // getPixels fills px row by row with a stride of the width, so a 200×200 bitmap yields
        // 40000 ARGB ints.
        int[] px = new int[b.getWidth() * b.getHeight()];
        b.getPixels(px, 0, b.getWidth(), 0, 0, b.getWidth(), b.getHeight());
        // PURE_BARCODE: the finder-pattern search misses about one generated URL in seventy.
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(b.getWidth(), b.getHeight(), px))),
                Map.of(DecodeHintType.PURE_BARCODE, true)).getText();
    }

    static List<Marker> markersAt(MainActivity main, ShowInfo s) {
        // Coordinates are kept as strings; markers match only when their position equals the
        // parsed values exactly.
        LatLng at = new LatLng(Double.parseDouble(s.getTarget_lat()), Double.parseDouble(s.getTarget_lng()));
        List<Marker> found = new ArrayList<>();
        for (Marker m : main.mMapView.getMap().getMarkers()) if (m.getPosition().equals(at)) found.add(m);
        return found;
    }

    @Test
    public void pickupFromListLeavesMapAndList() throws Exception {
        MainActivity main = openMain();
        ShowInfo pickup = route(main, 1);
        assertEquals(1, markersAt(main, pickup).size());
        tapRow(main, 0, 1, R.id.action1);
        View d = dialog(main, "CompleteDialog");
        assertEquals("取件完成", text(d, R.id.submit));
        assertEquals("王女士", text(d, R.id.send));
        tap(d.findViewById(R.id.submit));
        waitUntil(() -> !pending(1) && route(main, 1) == null);
        assertNull(dialog(main, "CompleteDialog"));
        assertTrue(markersAt(main, pickup).isEmpty());
    }

    /** The backend takes POST only for picking up and taking over, PATCH only for handing over and delivering. */
    @Test
    public void takeoverPostsAndTransferPatches() throws Exception {
        MainActivity main = openMain();
        tapRow(main, 1, 3, R.id.action1);
        assertEquals("接管", text(dialog(main, "CompleteDialog"), R.id.submit));
        tap(dialog(main, "CompleteDialog").findViewById(R.id.submit));
        waitUntil(() -> !pending(3));
        tapRow(main, 2, 5, R.id.action1);
        View d = dialog(main, "CompleteDialog");
        assertEquals("中转完成", text(d, R.id.submit));
        assertEquals("收件", text(d, R.id.senedTitle));
        tap(d.findViewById(R.id.submit));
        waitUntil(() -> !pending(5) && dialog(main, "CompleteDialog") == null);
    }

    @Test
    public void batchDialogCompletesWholeBatch() throws Exception {
        MainActivity main = openMain();
        tapRow(main, 0, 8, R.id.action1);
        View d = dialog(main, "CompleteDialog");
        assertEquals("PC0001", text(d, R.id.title));
        tap(d.findViewById(R.id.submit));
        waitUntil(() -> !pending(8) && !pending(9) && !pending(10));
        // Routes 8-10 all clear while route 1 stays pending, so only the batch was completed.
        assertTrue(pending(1));
    }

    @Test
    public void deliveryRecordsDamageAndRemarkThenCompletes() throws Exception {
        MainActivity main = openMain();
        tapRow(main, 3, 7, R.id.action1);
        View d = dialog(main, "CompleteAllDialog");
        assertEquals("派送完成", text(d, R.id.submit));
        waitUntil(() -> "无损坏".equals(text(d, R.id.value0)) && "拍照".equals(text(d, R.id.title2)));
        tap(d.findViewById(R.id.action0));
        tap(md().getRecyclerView().getChildAt(1));
        confirm();
        waitUntil(() -> "有损坏".equals(text(d, R.id.value0)));
        tap(d.findViewById(R.id.action1));
        md().getInputEditText().setText("放门卫室");
        confirm();
        // Each confirm acts on the newest MaterialDialog still showing, so the second one answers
        // the dialog the first left on screen.
        confirm();
        waitUntil(() -> "放门卫室".equals(text(d, R.id.value1)));
        tap(d.findViewById(R.id.submit));
        confirm();
        waitUntil(() -> !pending(7) && route(main, 7) == null && dialog(main, "CompleteAllDialog") == null);
    }

    @Test
    public void payQrShowsPayUrlAndConfirmRefreshesPaidState() throws Exception {
        MainActivity main = openMain();
        tapRow(main, 3, 6, R.id.action1);
        View d = dialog(main, "CompleteAllDialog");
        waitUntil(() -> "未支付".equals(text(d, R.id.paid)));
        tap(d.findViewById(R.id.pay));
        // The completion dialog closes before the QR appears in a MaterialDialog's custom view.
        waitUntil(() -> dialog(main, "CompleteAllDialog") == null);
        String url = qr(md().getCustomView().findViewById(R.id.image));
        assertTrue(url, url.startsWith(backend.baseUrl() + "pay/"));
        backend.markPaid(url.substring(url.lastIndexOf('/') + 1));
        confirm();
        waitUntil(() -> route(main, 6).getExpress().getPay_state() == 1);
        assertEquals("30.00", route(main, 6).getExpress().getPaid());
    }
}

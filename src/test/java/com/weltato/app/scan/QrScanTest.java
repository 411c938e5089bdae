/*
 * Tests the scan screen and provides the shared helpers that the other scan tests import.
 * Robolectric's main looper only moves when pass or spoken advance it, so delayed work such as the
 * scanner resuming runs only when a test lets time pass. click gets past both the app's and
 * Butterknife's double-tap guards so consecutive taps all land. dialog and confirm act on the
 * newest MaterialDialog, and row lays out the list so its rows exist. The tests cover camera and
 * typed codes, repeated codes, input dropped during a request, the server's refusal cases and the
 * torch.
 */
package com.weltato.app.scan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.speech.tts.TextToSpeech;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.uuzuche.lib_zxing.activity.CodeUtils;
import com.weltato.app.AppTestSupport;
import com.weltato.app.MyApplication;
import com.weltato.app.R;
import com.weltato.app.ui.main.MainActivity;
import com.weltato.app.ui.pack.DetailActivity1;
import com.weltato.app.ui.scan.QrActivity;
import com.weltato.app.ui.scan.QrBindOrderActivity;
import com.weltato.core.util.UiUtils;
import com.weltato.data.entity.PackExpress1;
import com.weltato.data.entity.ShowInfo;

import butterknife.internal.DebouncingOnClickListener;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.ShadowToast;

/** Scanning on QrActivity, reached from Main's scan button; the helpers serve the other scan tests. */
@RunWith(RobolectricTestRunner.class)
public class QrScanTest extends AppTestSupport {

    /**
     * Advances the main looper's clock by millis and runs the tasks that fall due within that
     * span. The tests show that 800 ms after a scan is enough for the scanner to resume.
     */
    static void pass(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Logged in, splash → guide → Main, voice engine ready, then Main's scan button. */
    static ActivityController<QrActivity> openScan() throws Exception {
        login();
        MainActivity main = startApp(MainActivity.class);
        MyApplication.getInstance().getTtsManager().onInit(TextToSpeech.SUCCESS);
        click(main.findViewById(R.id.scan));
        // The QrActivity is built from the intent that Main's scan tap started, so its extras
        // match a real launch.
        return Robolectric.buildActivity(QrActivity.class, nextIntent(QrActivity.class)).setup();
    }

    /** Waits for the app to start an activity of this class and takes its intent. */
    static Intent nextIntent(Class<? extends Activity> type) {
        // Peeks without consuming, so the intent stays queued until it matches. Only the head of
        // the queue is checked, so another activity started earlier would keep this waiting.
        waitUntil(() -> {
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
            return next != null && next.getComponent() != null && next.getComponent().getClassName().equals(type.getName());
        });
        // Now removes that same matched intent from the queue.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** A user's tap, after the double-tap guards (statics on the wall clock) have passed. */
    static void click(View view) throws Exception {
        // Runs posted work first, including Butterknife's own re-enable task, before forcing the
        // guards open.
        pass(600);
        Field last = UiUtils.class.getDeclaredField("lastClickTime");
        last.setAccessible(true);
        // Zero makes the UiUtils guard treat the previous click as long past.
        last.setLong(null, 0);
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        // Butterknife's debouncer switches itself off on a click and turns back on through a
        // posted task. Forcing it on makes this tap count even if that task has not run yet.
        enabled.setBoolean(null, true);
        // performClick returns true only when a click listener is attached, so tapping a view with
        // no handler fails the test.
        assertTrue(view.performClick());
    }

    /** The last MaterialDialog shown (the waiting dialog is another kind). */
    static MaterialDialog dialog() {
        MaterialDialog last = null;
        // Keeps overwriting on each match, so the newest MaterialDialog wins; returns null when
        // none has been shown.
        for (Dialog shown : ShadowDialog.getShownDialogs()) if (shown instanceof MaterialDialog) last = (MaterialDialog) shown;
        return last;
    }

    static void confirm() {
        // Throws a NullPointerException when no MaterialDialog has been shown.
        dialog().getActionButton(DialogAction.POSITIVE).performClick();
    }

    static List<String> spoken() {
        // Idles the main looper first so that queued speech has happened before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        // The list accumulates over the whole test, so indexes count from the first phrase spoken.
        return shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).getSpokenTextList();
    }

    static List<String> expressIds() {
        List<String> ids = new ArrayList<>();
        // QrActivity.mList is static, so this reads the entries whichever scan screen added them,
        // in the order they were added.
        for (ShowInfo info : QrActivity.mList) ids.add(info.getExpress_id());
        return ids;
    }

    /** Row i of the activity's list, laid out. */
    static View row(Activity activity, int i) {
        RecyclerView list = (RecyclerView) activity.findViewById(R.id.recycler);
        // Measuring and laying out at a fixed 1000 by 4000 pixels makes the RecyclerView create
        // its rows. getChildAt(i) counts from the first row on screen, which matches adapter
        // position i while the list is unscrolled.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 4000);
        return list.getChildAt(i);
    }

    /** Opens "手动输入" and types the code, leaving the dialog to be confirmed. */
    static void type(QrActivity qr, String code) throws Exception {
        click(qr.findViewById(R.id.item0));
        // The title check confirms that item0 opened the input dialog and not some other
        // MaterialDialog.
        assertEquals("请输入", dialog().getTitleView().getText().toString());
        dialog().getInputEditText().setText(code);
    }

    @Test
    public void cameraAndTypedCodesAddRoutesAndRepeatsAreRefused() throws Exception {
        QrActivity qr = openScan().recreate().get();   // e.g. a rotation: the restored scanner still reads
        // onCodeScanned returns true here, so the restored scanner took the code.
        assertTrue(qr.mFragment.onCodeScanned("QR1001"));
        waitUntil(() -> QrActivity.mList.size() == 1);
        assertEquals(1, QrActivity.mList.get(0).getId());
        assertEquals(List.of("扫码成功"), spoken());
        // The scanner stops after a read and is only scanning again once the delay has passed.
        assertFalse(qr.mFragment.isScanning());
        pass(800);
        assertTrue(qr.mFragment.isScanning());

        // A repeat of a code already in the list is refused, with both a spoken phrase and a
        // toast.
        qr.mFragment.onCodeScanned("QR1001");
        waitUntil(() -> spoken().size() == 2);
        assertEquals("您已扫过此快件了", spoken().get(1));
        assertEquals("您已扫过此快件了", ShadowToast.getTextOfLatestToast());

        type(qr, "QR1003");
        confirm();
        waitUntil(() -> QrActivity.mList.size() == 2);
        assertEquals(List.of("1001", "1003"), expressIds());
        assertEquals("扫码成功", spoken().get(2));
    }

    @Test
    public void emptyInputAndResultsDuringARequestAreDropped() throws Exception {
        QrActivity qr = openScan().get();
        // An empty typed code is confirmed but adds nothing, and the final assertions show it
        // neither speaks nor toasts.
        type(qr, "");
        confirm();
        type(qr, "QR1003");
        MaterialDialog typed = dialog();
        // A camera read arrives while the typed dialog is still open. Confirming QR1003 right
        // afterward, while the QR1001 request runs, is dropped, so only 1001 joins.
        qr.mFragment.onCodeScanned("QR1001");
        typed.getActionButton(DialogAction.POSITIVE).performClick();
        waitUntil(() -> QrActivity.mList.size() == 1);
        pass(800);
        qr.mFragment.onCodeScanned("QR1005");
        waitUntil(() -> QrActivity.mList.size() == 2);
        assertEquals(List.of("1001", "1005"), expressIds());
        assertEquals(List.of("扫码成功", "扫码成功"), spoken());
        // No toast at all in this test, which covers both the empty input and the dropped code.
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void serverRefusalsBindOfferTheOrderOrToast() throws Exception {
        QrActivity qr = openScan().get();
        qr.mFragment.onCodeScanned("QR8001");
        // The scanned code is passed on to the bind screen in its "code" extra.
        assertEquals("QR8001", nextIntent(QrBindOrderActivity.class).getStringExtra("code"));
        assertEquals("扫码成功，订单需要绑定", spoken().get(0));
        pass(800);

        qr.mFragment.onCodeScanned("QR1010");
        // Waits for the dialog because it only appears once the backend has answered.
        waitUntil(() -> dialog() != null && dialog().isShowing());
        assertEquals("此订单你无权接管", dialog().getContentView().getText().toString());
        assertEquals("查看订单", dialog().getActionButton(DialogAction.POSITIVE).getText().toString());
        confirm();
        // Confirming opens the order's detail screen, which carries the PackExpress1 under "data".
        PackExpress1 order = (PackExpress1) nextIntent(DetailActivity1.class).getSerializableExtra("data");
        assertEquals(1010, order.getId());
        pass(800);

        // A blank code still goes to the backend. Its error message becomes the toast, and the
        // failure phrase is spoken.
        qr.mFragment.onCodeScanned(" ");
        waitUntil(() -> spoken().contains("扫码失败"));
        assertEquals("缺少参数 code", ShadowToast.getTextOfLatestToast());
        pass(800);
        // After the failure the scanner resumes, and nothing has been added to the list.
        assertTrue(qr.mFragment.isScanning());
        assertTrue(QrActivity.mList.isEmpty());
    }

    @Test
    public void torchTogglesAndGoesOffOnPause() throws Exception {
        ActivityController<QrActivity> controller = openScan();
        TextView label = (TextView) controller.get().findViewById(R.id.value1);
        // item1 toggles the torch, and the value1 label follows its state.
        click(controller.get().findViewById(R.id.item1));
        assertTrue(CodeUtils.isLightOn());
        assertEquals("关闭手电筒", label.getText().toString());
        click(controller.get().findViewById(R.id.item1));
        assertFalse(CodeUtils.isLightOn());
        assertEquals("打开手电筒", label.getText().toString());
        // Turned on a third time so that the pause can be seen switching it off and resetting the
        // label.
        click(controller.get().findViewById(R.id.item1));
        controller.pause();
        assertFalse(CodeUtils.isLightOn());
        assertEquals("打开手电筒", label.getText().toString());
    }
}

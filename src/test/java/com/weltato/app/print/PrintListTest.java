/*
 * Tests the print list opened from Main's print button: selecting one row or all, a route's detail
 * dialog, and printing the selected routes to HPRTPrinterHelper, whose printed labels getPrinted
 * returns. The state is static and shared across tests: the bonded Bluetooth devices, the helper's
 * port and status, PrintListActivity.printData and its private last-print time. resetPrinter puts
 * all of these back before each test. settle runs 100 ms of main looper time, while pause sleeps
 * real time past the double-tap guard before every click the app must accept. PrintingTest reuses
 * these helpers.
 */
package com.weltato.app.print;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import HPRTAndroidSDKA300.HPRTPrinterHelper;

import android.app.DialogFragment;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.weltato.app.AppTestSupport;
import com.weltato.app.R;
import com.weltato.app.controller.InfoManager;
import com.weltato.app.ui.main.MainActivity;
import com.weltato.app.ui.print.PrintListActivity;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.HashSet;
import java.util.Set;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowBluetoothDevice;
import org.robolectric.shadows.ShadowToast;

/** The print list: Main's print button, selecting routes, a route's detail, printing the selected. */
@RunWith(RobolectricTestRunner.class)
public class PrintListTest extends AppTestSupport {

    /**
     * PRINTER is the port string passed to PortOpen: the "Bluetooth," prefix followed by the
     * device address.
     */
    static final String PRINTER_ADDRESS = "00:19:5D:25:A3:00";
    static final String PRINTER = "Bluetooth," + PRINTER_ADDRESS;

    /** The label printer paired in the system's Bluetooth settings, or nothing paired. */
    static void pair(boolean printer) {
        // Passing false leaves this set empty, so nothing is bonded.
        Set<BluetoothDevice> bonded = new HashSet<>();
        if (printer) {
            BluetoothDevice device = ShadowBluetoothDevice.newInstance(PRINTER_ADDRESS);
            // This name is what the device list shows above the address.
            shadowOf(device).setName("HPRT A300");
            bonded.add(device);
        }
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setBondedDevices(bonded);
    }

    /** Printer paired, closed and ready, nothing printed or queued, the 10-second gate open. */
    @Before
    public void resetPrinter() throws Exception {
        pair(true);
        HPRTPrinterHelper.PortClose();
        HPRTPrinterHelper.setStatus(0);
        HPRTPrinterHelper.clearPrinted();
        PrintListActivity.printData = null;
        openGate();
    }

    /** As if the user waited out the 10 seconds since the last accepted print. */
    static void openGate() throws Exception {
        // The field is static, so set(null, ...) changes it for the whole class, and a null time
        // counts as no earlier print.
        Field last = PrintListActivity.class.getDeclaredField("last");
        last.setAccessible(true);
        last.set(null, null);
    }

    static MainActivity openMain() throws Exception {
        login();
        MainActivity main = startApp(MainActivity.class);
        // The print list is built from what Main has loaded, so the wait ensures the list is not
        // empty when it opens.
        waitUntil(() -> !main.mList.isEmpty());
        return main;
    }

    static PrintListActivity openPrintList() throws Exception {
        MainActivity main = openMain();
        // Main was just opened, so a real pause is needed before the click counts.
        pause();
        main.findViewById(R.id.print).performClick();
        PrintListActivity list = startNext(PrintListActivity.class);
        settle();
        return list;
    }

    /**
     * getChildAt returns a laid-out child, so position matches the adapter position only while the
     * list is not scrolled.
     */
    static View row(View root, int position) {
        return ((RecyclerView) root.findViewById(R.id.recycler)).getChildAt(position);
    }

    /** A finger's press and release, so the view sees itself pressed as on a device. */
    static void tap(View view) {
        // Both events fall at (1,1) inside the view, so the press is followed by a release on the
        // view and the view sees a click.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 1, 1, 0));
        settle();
    }

    static void settle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /** Waits past the app's 500 ms double-tap guard. */
    static void pause() throws InterruptedException {
        Thread.sleep(510);
    }

    static String label(int index) {
        // Each printed label is a list of lines, joined here with newlines so that contains can
        // match text from any line.
        return String.join("\n", HPRTPrinterHelper.getPrinted().get(index));
    }

    @Test
    public void selectOneOrAllAndPrintTheSelected() throws Exception {
        PrintListActivity activity = openPrintList();
        View root = activity.getWindow().getDecorView();
        // The list has one row for each entry in the four InfoManager lists.
        int count = InfoManager.mReceiveCustomer.size() + InfoManager.mReceiveDingdong.size()
                + InfoManager.mSendCustomer.size() + InfoManager.mSendDingdong.size();
        assertEquals(count, ((RecyclerView) root.findViewById(R.id.recycler)).getAdapter().getItemCount());
        CheckBox all = (CheckBox) root.findViewById(R.id.all);
        TextView submit = (TextView) root.findViewById(R.id.submit);
        assertEquals("打印选中(0)", submit.getText().toString());

        tap(all);
        // The select-all box checks every row, and the button shows the full count.
        assertEquals("打印选中(" + count + ")", submit.getText().toString());
        assertTrue(((CheckBox) row(root, 1).findViewById(R.id.check)).isChecked());
        row(root, 0).findViewById(R.id.checkWrap).performClick();
        settle();
        // Unchecking one row clears the select-all box, and checking that row again sets it back.
        assertFalse(all.isChecked());
        assertFalse(((CheckBox) row(root, 0).findViewById(R.id.check)).isChecked());
        assertEquals("打印选中(" + (count - 1) + ")", submit.getText().toString());
        row(root, 0).findViewById(R.id.checkWrap).performClick();
        settle();
        assertTrue(all.isChecked());
        tap(all);
        assertEquals("打印选中(0)", submit.getText().toString());
        assertFalse(((CheckBox) row(root, 1).findViewById(R.id.check)).isChecked());

        row(root, 1).findViewById(R.id.checkWrap).performClick();
        // Opening the port before the click makes the printer count as connected, so the label
        // prints straight away.
        HPRTPrinterHelper.PortOpen(PRINTER);
        pause();
        submit.performClick();
        settle();
        assertEquals(1, HPRTPrinterHelper.getPrinted().size());
        String secondRow = ((TextView) row(root, 1).findViewById(R.id.info0)).getText().toString();
        // Only row 1 was selected, so the single label must hold that row's text.
        assertTrue(label(0).contains(secondRow));
        assertEquals("打印完成", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void tappingARouteShowsItsExpress() throws Exception {
        PrintListActivity activity = openPrintList();
        View first = row(activity.getWindow().getDecorView(), 0);
        first.performClick();
        waitUntil(() -> activity.getFragmentManager().findFragmentByTag("DetailDialog") != null);
        // The fragment exists before its dialog views do, so the looper is run once more before
        // reading the title.
        settle();
        DialogFragment dialog = (DialogFragment) activity.getFragmentManager().findFragmentByTag("DetailDialog");
        assertEquals(((TextView) first.findViewById(R.id.info0)).getText().toString(),
                ((TextView) dialog.getDialog().findViewById(R.id.title)).getText().toString());
    }
}

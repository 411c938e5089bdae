/*
 * Tests printing when it cannot or must not go ahead: with no port open the label waits in
 * PrintListActivity.printData until a device is picked, the printer's status codes stop a print
 * with their own toasts, and a second print within the 10-second gate is dropped. It shares
 * PrintListTest's static helpers and its reset of the printer state, the paired device, the queue
 * and the gate. connect walks the Bluetooth device list and hands its result back to the caller by
 * hand, since the test must deliver activity results itself.
 */
package com.weltato.app.print;

import static com.weltato.app.print.PrintListTest.label;
import static com.weltato.app.print.PrintListTest.openMain;
import static com.weltato.app.print.PrintListTest.openPrintList;
import static com.weltato.app.print.PrintListTest.pause;
import static com.weltato.app.print.PrintListTest.row;
import static com.weltato.app.print.PrintListTest.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import HPRTAndroidSDKA300.HPRTPrinterHelper;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.weltato.app.AppTestSupport;
import com.weltato.app.R;
import com.weltato.app.ui.main.MainActivity;
import com.weltato.app.ui.print.Activity_DeviceList;
import com.weltato.app.ui.print.PrintListActivity;
import com.weltato.data.entity.ShowInfoExpress;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Printing a label: the device list when no printer is open, the printer's states, the gate. */
@RunWith(RobolectricTestRunner.class)
public class PrintingTest extends AppTestSupport {

    @Before
    public void resetPrinter() throws Exception {
        // resetPrinter touches only static state, so a throwaway instance resets everything this
        // class uses.
        new PrintListTest().resetPrinter();
    }

    /** Picks the paired printer in the device list and hands its answer back to the caller, as Android does. */
    static void connect(Activity caller) {
        Activity_DeviceList devices = startNext(Activity_DeviceList.class);
        ListView list = (ListView) devices.findViewById(R.id.device_list);
        assertEquals(1, list.getCount());
        // A row in the device list shows the device name and its address on two lines.
        assertEquals("HPRT A300\n" + PrintListTest.PRINTER_ADDRESS, list.getItemAtPosition(0));
        // Picking the row sets the device list's result and finishes it.
        shadowOf(list).performItemClick(0);
        assertTrue(devices.isFinishing());
        // The result is delivered by hand, with the device list's own intent, result code and
        // result data, to the caller's result handler.
        shadowOf(caller).receiveResult(devices.getIntent(), shadowOf(devices).getResultCode(), shadowOf(devices).getResultIntent());
        settle();
    }

    @Test
    public void mainListItemPrintsItsLabelOnceAPrinterIsConnected() throws Exception {
        MainActivity main = openMain();
        pause();
        main.findViewById(R.id.mainTab1).performClick();
        settle();
        View rowView = row(main.getFragmentManager().findFragmentByTag("MainActivity").getView(), 0);
        ShowInfoExpress e = main.mList.get(0).getExpress();
        pause();
        // action0 is clicked and settled first, and each click is preceded by a pause so the guard
        // lets it through.
        rowView.findViewById(R.id.action0).performClick();
        settle();
        pause();
        rowView.findViewById(R.id.action4).performClick();
        assertEquals("未连接打印机，请先连接打印机", ShadowToast.getTextOfLatestToast());
        // With no port open the label is queued rather than printed.
        assertEquals(1, PrintListActivity.printData.size());
        assertTrue(HPRTPrinterHelper.getPrinted().isEmpty());

        // Connecting prints the queued label at once.
        connect(main);
        assertEquals("打印机已连接", ShadowToast.getTextOfLatestToast());
        assertEquals(1, HPRTPrinterHelper.getPrinted().size());
        String label = label(0);
        // Each expected piece is taken from the express record; the creation time is cut to its
        // first 10 characters, and the two command lines are matched as literal text.
        for (String part : new String[]{"QR 434 98 M 1 U 6 " + e.getNumber(), e.getEst_rec_area() + "-" + e.getDdid(),
                e.getProduct_name(), e.getCreated_at().substring(0, 10), e.getRec_name() + "    " + e.getRec_mobile(),
                e.getRec_address(), e.getSend_name() + "    " + e.getSend_mobile(), e.getSend_address(), e.getRemark(), "EG 8 4 "}) {
            // The message names the missing piece and shows the whole label.
            assertTrue(part + " in " + label, label.contains(part));
        }
    }

    @Test
    public void printListKeepsItsQueueUntilConnected() throws Exception {
        PrintListActivity activity = openPrintList();
        View root = activity.getWindow().getDecorView();
        row(root, 0).findViewById(R.id.checkWrap).performClick();
        row(root, 1).findViewById(R.id.checkWrap).performClick();
        pause();
        root.findViewById(R.id.submit).performClick();
        settle();
        assertEquals("未连接打印机，请先连接打印机", ShadowToast.getTextOfLatestToast());
        // Both selected routes are queued.
        assertEquals(2, PrintListActivity.printData.size());
        // With nothing paired the device list is empty; back leaves the queue as it is.
        PrintListTest.pair(false);
        // The device list is built from the bonded devices, so with nothing paired it shows no
        // rows.
        Activity_DeviceList none = startNext(Activity_DeviceList.class);
        assertEquals(0, ((ListView) none.findViewById(R.id.device_list)).getCount());
        none.onBackPressed();
        PrintListTest.pair(true);
        pause();
        root.findViewById(R.id.submit).performClick();
        settle();

        Intent failed = new Intent().putExtra("is_connected", -1);
        // A failed connect, with -1 in is_connected, shows that code in a toast and prints
        // nothing.
        shadowOf(activity).receiveResult(new Intent(activity, Activity_DeviceList.class), 3, failed);
        assertEquals("打印机连接失败：-1", ShadowToast.getTextOfLatestToast());
        assertTrue(HPRTPrinterHelper.getPrinted().isEmpty());

        connect(activity);
        assertEquals("打印机已连接", ShadowToast.getTextOfLatestToast());
        assertEquals(1, HPRTPrinterHelper.getPrinted().size());
        // One label has printed and one route is still queued.
        assertEquals(1, PrintListActivity.printData.size());
        // The rest of the batch follows 4 s later, each label from its own route.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertEquals(2, HPRTPrinterHelper.getPrinted().size());
        for (int i = 0; i < 2; i++) {
            // Label i matches row i, so the labels print in row order.
            assertTrue(label(i).contains(((TextView) row(root, i).findViewById(R.id.info0)).getText().toString()));
        }
        assertTrue(PrintListActivity.printData.isEmpty());
        assertEquals("打印完成", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void printerStatusAndTheGateStopALabel() throws Exception {
        PrintListActivity activity = openPrintList();
        View root = activity.getWindow().getDecorView();
        row(root, 0).findViewById(R.id.checkWrap).performClick();
        HPRTPrinterHelper.PortOpen(PrintListTest.PRINTER);
        // Each status code is paired with the toast the app shows for it; printing happens only at
        // status 0.
        Object[][] cases = {{2, "打印机缺纸"}, {6, "打印机开盖"}, {9, "打印机出错"}};
        for (Object[] c : cases) {
            HPRTPrinterHelper.setStatus((Integer) c[0]);
            pause();
            root.findViewById(R.id.submit).performClick();
            settle();
            assertEquals(c[1], ShadowToast.getTextOfLatestToast());
        }
        assertTrue(HPRTPrinterHelper.getPrinted().isEmpty());
        // A failed check starts no wait: the retry with a ready printer prints at once.
        HPRTPrinterHelper.setStatus(0);
        pause();
        root.findViewById(R.id.submit).performClick();
        settle();
        // The earlier failed checks did not close the gate, so this print goes through at once.
        assertEquals(1, HPRTPrinterHelper.getPrinted().size());
        // A second tap within 10 s of that print is dropped.
        int toasts = ShadowToast.shownToastCount();
        pause();
        root.findViewById(R.id.submit).performClick();
        settle();
        assertEquals(toasts, ShadowToast.shownToastCount());
        assertEquals(1, HPRTPrinterHelper.getPrinted().size());
    }
}

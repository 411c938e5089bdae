/*
 * Drives the batch screen end to end in Robolectric. A camera scan on the scan screen fills the
 * static QrActivity.mList, and a tap on its batch action opens QrBatchActivity, which reads and
 * edits that same list. Codes are added by button or by the Enter key, and rows are deleted and
 * the batch submitted through confirmation dialogs. The spoken phrases, toasts and the backend's
 * later answers are then checked. The helpers come from QrScanTest, and the backend is reset after
 * each test because a submission changes what it answers.
 */
package com.weltato.app.scan;

import static com.weltato.app.scan.QrScanTest.click;
import static com.weltato.app.scan.QrScanTest.confirm;
import static com.weltato.app.scan.QrScanTest.dialog;
import static com.weltato.app.scan.QrScanTest.expressIds;
import static com.weltato.app.scan.QrScanTest.openScan;
import static com.weltato.app.scan.QrScanTest.pass;
import static com.weltato.app.scan.QrScanTest.row;
import static com.weltato.app.scan.QrScanTest.spoken;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DialogFragment;
import android.view.KeyEvent;
import android.widget.EditText;

import com.weltato.app.AppTestSupport;
import com.weltato.app.R;
import com.weltato.app.controller.InfoManager;
import com.weltato.app.ui.scan.QrActivity;
import com.weltato.app.ui.scan.QrBatchActivity;
import com.weltato.data.entity.PackExpress;
import com.weltato.data.entity.ShowInfo;

import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The scanned batch: QrActivity's "批量处理" → QrBatchActivity → QrBatchListFragment. */
@RunWith(RobolectricTestRunner.class)
public class QrBatchTest extends AppTestSupport {

    @After
    public void restoreSeed() {
        backend.reset();
    }

    /**
     * Scans one code on a fresh scan screen and waits for it to land in QrActivity.mList before
     * tapping item2, so the batch screen opens with exactly that one entry. It returns the
     * QrBatchActivity that the tap started, obtained through startNext.
     */
    static QrBatchActivity openBatch(String scanned) throws Exception {
        QrActivity qr = openScan().get();
        qr.mFragment.onCodeScanned(scanned);
        waitUntil(() -> QrActivity.mList.size() == 1);
        click(qr.findViewById(R.id.item2));
        return startNext(QrBatchActivity.class);
    }

    @Test
    public void listDeleteAddAndSubmit() throws Exception {
        QrBatchActivity batch = openBatch("QR1001");
        assertTrue(texts(batch).contains("A1-1001"));
        EditText input = (EditText) batch.findViewById(R.id.input);
        input.setText("QR1003");
        click(batch.findViewById(R.id.sure));
        // The count is 2, not 1, because the opening scan is already the first entry.
        waitUntil(() -> QrActivity.mList.size() == 2);
        input.setText("QR1005");
        // Both the down and the up event are sent, as a real Enter press sends them. The wait and
        // assertions that follow show the code is added and the field cleared.
        input.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        input.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        waitUntil(() -> QrActivity.mList.size() == 3);
        assertEquals("", input.getText().toString());
        // Three success phrases: one for the opening scan and one for each of the two typed codes.
        assertEquals(List.of("扫码成功", "扫码成功", "扫码成功"), spoken());

        // Row 1 is the QR1003 entry, between 1001 and 1005. Its action0 button deletes the entry,
        // but only after a confirmation dialog.
        click(row(batch, 1).findViewById(R.id.action0));
        assertEquals("确认删除", dialog().getContentView().getText().toString());
        confirm();
        assertEquals(List.of("1001", "1005"), expressIds());

        // Clearing the cached customer list means the later wait on mReceiveCustomer can only pass
        // once the list has been loaded again after the submit, not left over from before.
        InfoManager.getInstance().onDestory();
        InfoManager.mReceiveCustomer = null;
        click(batch.findViewById(R.id.action1));
        assertEquals("确认提交", dialog().getContentView().getText().toString());
        confirm();
        waitUntil(batch::isFinishing);
        // -1 is Activity.RESULT_OK, so the batch screen reports success to its caller as it
        // finishes.
        assertEquals(-1, shadowOf(batch).getResultCode());
        assertTrue(QrActivity.mList.isEmpty());
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        // Index 3 because the spoken list accumulates and the three scan phrases come first.
        assertEquals("提交成功", spoken().get(3));
        waitUntil(() -> InfoManager.mReceiveCustomer != null);
        // The customer list loaded after the submit no longer holds an entry with id 1.
        for (ShowInfo info : InfoManager.mReceiveCustomer) assertFalse(info.getId() == 1);
        // Asks the backend directly: its answer to a scan of the submitted QR1005 now contains
        // 40002.
        assertTrue(post("scan/index", "code=QR1005").contains("40002"));
    }

    @Test
    public void itemDetailAndInputRules() throws Exception {
        QrBatchActivity batch = openBatch("QR1001");
        click(row(batch, 0));
        waitUntil(() -> batch.getFragmentManager().findFragmentByTag("DetailDialog") != null);
        DialogFragment detail = (DialogFragment) batch.getFragmentManager().findFragmentByTag("DetailDialog");
        // The dialog fragment carries the tapped row's package under "data"; row 0 is the opening
        // scan's 1001.
        assertEquals(1001, ((PackExpress) detail.getArguments().getSerializable("data")).getId());
        detail.dismiss();

        // The input is still empty here, so sure only shows the toast and adds nothing.
        click(batch.findViewById(R.id.sure));
        assertEquals("条码值不能为空！", ShadowToast.getTextOfLatestToast());
        ((EditText) batch.findViewById(R.id.input)).setText("QR1001");
        click(batch.findViewById(R.id.sure));
        // Waits for a second phrase because the first one came from the opening scan; the size
        // check after it shows the repeat was refused.
        waitUntil(() -> spoken().size() == 2);
        assertEquals("您已扫过此快件了", spoken().get(1));
        assertEquals(1, QrActivity.mList.size());

        click(row(batch, 0).findViewById(R.id.action0));
        confirm();
        assertTrue(QrActivity.mList.isEmpty());
        // Once the list is empty, tapping submit must show no new dialog. Keeping the delete
        // dialog and comparing it with the latest dialog afterward proves that nothing else was
        // shown.
        Object deleteDialog = ShadowDialog.getLatestDialog();
        click(batch.findViewById(R.id.action1));
        assertSame(deleteDialog, ShadowDialog.getLatestDialog());
    }
}

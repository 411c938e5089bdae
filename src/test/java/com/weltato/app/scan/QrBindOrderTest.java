/*
 * Covers the bind-order screen that certain scans open. The screen loads the candidate packages
 * for the scanned code, and a row's bind button asks for confirmation and then binds. The same
 * code then scans on the scan screen as an ordinary entry. A tap on a row opens that package's
 * detail dialog. The backend is reset after each test because binding changes its data.
 */
package com.weltato.app.scan;

import static com.weltato.app.scan.QrScanTest.click;
import static com.weltato.app.scan.QrScanTest.confirm;
import static com.weltato.app.scan.QrScanTest.dialog;
import static com.weltato.app.scan.QrScanTest.expressIds;
import static com.weltato.app.scan.QrScanTest.nextIntent;
import static com.weltato.app.scan.QrScanTest.openScan;
import static com.weltato.app.scan.QrScanTest.pass;
import static com.weltato.app.scan.QrScanTest.row;
import static com.weltato.app.scan.QrScanTest.spoken;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.DialogFragment;

import com.weltato.app.AppTestSupport;
import com.weltato.app.R;
import com.weltato.app.ui.scan.QrActivity;
import com.weltato.app.ui.scan.QrBindOrderActivity;
import com.weltato.app.ui.scan.QrBindOrderListFragment;
import com.weltato.data.entity.PackExpress;

import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Binding a new code to an order: a 40001 scan → QrBindOrderActivity → QrBindOrderListFragment. */
@RunWith(RobolectricTestRunner.class)
public class QrBindOrderTest extends AppTestSupport {

    @After
    public void restoreSeed() {
        backend.reset();
    }

    /**
     * Scans on the given scan screen and builds QrBindOrderActivity from the intent that scan
     * started, so the launch extras are the app's own. It waits for the fragment's list to load
     * before returning. Taking the QrActivity lets a test scan on it again afterward.
     */
    static QrBindOrderActivity openBind(QrActivity qr, String code) {
        qr.mFragment.onCodeScanned(code);
        QrBindOrderActivity bind = Robolectric.buildActivity(QrBindOrderActivity.class, nextIntent(QrBindOrderActivity.class)).setup().get();
        waitUntil(() -> !((QrBindOrderListFragment) bind.mFragment).mList.isEmpty());
        return bind;
    }

    @Test
    public void bindsTheCodeWhichThenScansAsTheRoute() throws Exception {
        QrActivity qr = openScan().get();
        QrBindOrderActivity bind = openBind(qr, "QR8002");
        // Both candidate packages for QR8002 are listed, each code followed by " | ".
        assertTrue(texts(bind).contains("A2-1002 | "));
        assertTrue(texts(bind).contains("B2-1004 | "));
        click(row(bind, 0).findViewById(R.id.action0));
        assertEquals("确认二维码与叮咚码为A2-1002的包裹完成绑定？", dialog().getContentView().getText().toString());
        confirm();
        waitUntil(bind::isFinishing);
        assertEquals("绑定成功", ShadowToast.getTextOfLatestToast());
        // The first phrase comes from the scan that opened the screen, the second from the bind.
        assertEquals(List.of("扫码成功，订单需要绑定", "绑定成功"), spoken());

        // Lets the scanner on the scan screen resume. The same code now adds package 1002 to the
        // list instead of opening the bind screen again.
        pass(800);
        qr.mFragment.onCodeScanned("QR8002");
        waitUntil(() -> QrActivity.mList.size() == 1);
        assertEquals(List.of("1002"), expressIds());
    }

    @Test
    public void itemTapShowsItsDetail() throws Exception {
        QrBindOrderActivity bind = openBind(openScan().get(), "QR8003");
        // Row 1 is the second candidate, so its detail carries package 1004.
        click(row(bind, 1));
        waitUntil(() -> bind.getFragmentManager().findFragmentByTag("DetailDialog") != null);
        DialogFragment detail = (DialogFragment) bind.getFragmentManager().findFragmentByTag("DetailDialog");
        assertEquals(1004, ((PackExpress) detail.getArguments().getSerializable("data")).getId());
    }
}

/*
 * Tests the weight top-up dialog opened from a pickup row, using CompleteDialogTest's helpers and
 * its seed before and after each test. The first test submits a weight and reads the payment URL
 * from the QR. It checks the dialog stays open until the backend marks that URL's id paid, and
 * that the route then shows the new weight. The second test checks that empty or malformed input
 * only raises a toast and keeps the input step.
 */
package com.weltato.app.main;

import static com.weltato.app.main.CompleteDialogTest.*;
import static org.junit.Assert.*;

import android.view.View;
import android.widget.EditText;

import com.weltato.app.AppTestSupport;
import com.weltato.app.R;
import com.weltato.app.ui.main.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 5: the weight top-up from a pickup row of Main's list, paid through a QR. */
@RunWith(RobolectricTestRunner.class)
public class AddWeightDialogTest extends AppTestSupport {

    @Before
    @After
    public void seed() throws Exception {
        new CompleteDialogTest().seed();
    }

    static View open(MainActivity main) {
        // Filter 0 lists route 2, whose flag1 button opens the top-up.
        tapRow(main, 0, 2, R.id.flag1);
        return dialog(main, "AddWeightDialog");
    }

    @Test
    public void topUpQrStaysUntilPaid() throws Exception {
        MainActivity main = openMain();
        View d = open(main);
        ((EditText) d.findViewById(R.id.input)).setText("3.5");
        tap(d.findViewById(R.id.submit));
        waitUntil(() -> "确认已支付".equals(text(d, R.id.submit)));
        assertEquals("￥3.00", text(d, R.id.price));
        String url = qr(d.findViewById(R.id.qr));
        assertTrue(url, url.startsWith(backend.baseUrl() + "pay/"));
        tap(d.findViewById(R.id.submit));
        waitUntil(() -> "未支付成功，请确认".equals(toast()));
        assertNotNull(dialog(main, "AddWeightDialog"));
        // The payment id is whatever follows the last slash, so ".../pay/abc" gives "abc".
        backend.markPaid(url.substring(url.lastIndexOf('/') + 1));
        tap(d.findViewById(R.id.submit));
        waitUntil(() -> dialog(main, "AddWeightDialog") == null);
        assertEquals("支付成功", toast());
        waitUntil(() -> "3.5".equals(route(main, 2).getExpress().getCargo_weight()));
    }

    @Test
    public void emptyOrNonNumericWeightSendsNothing() throws Exception {
        View d = open(openMain());
        tap(d.findViewById(R.id.submit));
        assertEquals("请输入货物实际重量", toast());
        ((EditText) d.findViewById(R.id.input)).setText("1..5");
        tap(d.findViewById(R.id.submit));
        assertEquals("请正确输入货物实际重量", toast());
        // wrap0 still showing and the button keeping its first label mean the dialog never left
        // its input step.
        assertEquals(View.VISIBLE, d.findViewById(R.id.wrap0).getVisibility());
        assertEquals("提交", text(d, R.id.submit));
    }
}

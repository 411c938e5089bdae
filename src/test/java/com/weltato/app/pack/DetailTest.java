/*
 * Tests the parcel detail dialog opened from the pack list, the two detail screens, the error page
 * and the batch detail reached from Main's list. The tap, wait, text and intent helpers come from
 * PackSupport. Calls are checked by taking the next started intent and reading the number from its
 * dial Uri. Navigation is checked by the parameters AMap's route page received last, or by
 * AMapNavi's in-app route when the dialog was opened from Main.
 */
package com.weltato.app.pack;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ViewAnimator;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.amap.api.navi.AMapNavi;
import com.amap.api.navi.AmapNaviPage;
import com.amap.api.navi.AmapNaviParams;
import com.weltato.app.R;
import com.weltato.app.ui.main.MainActivity;
import com.weltato.app.ui.pack.BigDetailActivity;
import com.weltato.app.ui.pack.DetailActivity;
import com.weltato.app.ui.pack.DetailActivity1;
import com.weltato.app.ui.pack.DetailDialog;
import com.weltato.app.ui.pack.PackActivity;
import com.weltato.app.ui.scan.QrActivity;
import com.weltato.data.entity.PackExpress;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The parcel dialog, the detail screens and the batch detail. */
@RunWith(RobolectricTestRunner.class)
public class DetailTest extends PackSupport {

    private static String dialed() {
        Intent dial = nextIntent();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // Consumes the next started intent, so each call to this helper checks exactly one dial.
        return dial.getData().getSchemeSpecificPart();
    }

    private static DetailDialog openRow(PackActivity pack, int row) {
        // The list of the view pager's first page.
        RecyclerView list = (RecyclerView) ((ViewPager) pack.findViewById(R.id.view_pager)).getChildAt(0).findViewById(R.id.recycler);
        // Rows load asynchronously, so the wait runs until the requested row index exists.
        waitUntil(() -> list.getAdapter().getItemCount() > row);
        tapRow(list, row);
        return dialog(pack, "DetailDialog");
    }

    private static int page(android.app.Activity a) {
        return ((ViewAnimator) a.findViewById(R.id.pageViewAnimator)).getDisplayedChild();
    }

    @Test
    public void dialogShowsParcelAndStageAndItsButtonsWork() {
        PackActivity pack = openPack();
        DetailDialog dialog = openRow(pack, 0);
        View v = dialog.getView();
        PackExpress e = (PackExpress) dialog.getArguments().getSerializable("data");
        // The texts are compared only up to "查看详情"; characters 11 to 15 of each timestamp are the
        // part the dialog shows.
        assertEquals("A1-1001 | 寄 | 王女士 | " + e.getPickup_before().substring(11, 16) + " | 导航 | 电话 | 收 | 赵先生 | "
                + e.getDelivery_after().substring(11, 16) + "~" + e.getDelivery_before().substring(11, 16) + "派件 | 导航 | 电话 | "
                + "当前 | 张师傅 | 取件 | 电话 | 限时达 | 限时达 | 保价 | 寄付 | ￥25.00 | 文件  2.0kg | 备注：易碎，轻拿轻放 | 查看详情 | ",
                texts(v).substring(0, texts(v).indexOf("查看详情")) + "查看详情 | ");
        tap(v.findViewById(R.id.call1));
        assertEquals("13511110001", dialed());
        tap(v.findViewById(R.id.call2));
        assertEquals("13511110002", dialed());
        tap(v.findViewById(R.id.call3));
        assertEquals("13800000000", dialed());   // the pick-up driver
        tap(v.findViewById(R.id.goDetail));
        assertEquals("1001", nextIntent().getStringExtra("id"));
        AmapNaviParams before = AmapNaviPage.getInstance().getLastParams();
        tap(v.findViewById(R.id.dao2));   // outside Main: AMap's route page, to the receiver
        // A new params object shows this tap started a fresh route page, and the dialog is
        // dismissed as it opens.
        assertNotSame(before, AmapNaviPage.getInstance().getLastParams());
        assertEquals("北京市东城区王府井大街255号", AmapNaviPage.getInstance().getLastParams().getEnd().getName());
        assertNull(pack.getFragmentManager().findFragmentByTag("DetailDialog"));

        dialog = openRow(pack, 3);   // 1004, handed over at a station
        assertEquals("B2-1004", text(dialog.getView(), R.id.title));
        assertEquals("中转", text(dialog.getView(), R.id.value3));
        tap(dialog.getView().findViewById(R.id.call3));
        MaterialDialog choose = (MaterialDialog) ShadowDialog.getLatestDialog();
        // With a station handover, call3 offers a choice of numbers instead of dialing at once.
        assertEquals("接件司机电话", choose.getItems().get(1).toString());
        waitUntil(() -> choose.getRecyclerView().findViewHolderForAdapterPosition(0) != null);
        // The list's row views are bound later, so the wait runs until row 0 exists before it is
        // tapped.
        tap(choose.getRecyclerView().findViewHolderForAdapterPosition(0).itemView);
        assertEquals("13800000000", dialed());   // the driver who hands it over
        tap(dialog.getView().findViewById(R.id.closeDialog));

        dialog = openRow(pack, 4);   // 1005, out for delivery, no insurance
        assertEquals("派送", text(dialog.getView(), R.id.value3));
        // flag1 is hidden for a parcel without insurance.
        assertEquals(View.GONE, dialog.getView().findViewById(R.id.flag1).getVisibility());
    }

    @Test
    public void detailScreenLoadsParcelAndCallsAndNavigates() {
        PackActivity pack = openPack();
        tap(openRow(pack, 0).getView().findViewById(R.id.goDetail));
        DetailActivity detail = startNext(DetailActivity.class);
        // Page 0 is the content page; the driver's name shows that the load has completed.
        waitUntil(() -> page(detail) == 0 && texts(detail).contains("张师傅"));
        String t = texts(detail);
        assertTrue(t, t.startsWith("A1-1001 | 基本信息 | 限时达 | 限时达 | 保价 | A1-1001 | 25.00 | 寄付-已支付 | 文件  2.0kg | 易碎，轻拿轻放 | "
                + "寄件人 | 王女士 | 13511110001 | 电话 | 北京市朝阳区建国路88号SOHO现代城 | 导航 | "
                + "收件人 | 赵先生 | 13511110002 | 电话 | 北京市东城区王府井大街255号 | 导航 | 途经司机 | 张师傅 | 13800000000 | "));
        tap(detail.findViewById(R.id.sendCall));
        assertEquals("13511110001", dialed());
        tap(detail.findViewById(R.id.revLocation));
        AmapNaviParams route = AmapNaviPage.getInstance().getLastParams();
        assertEquals("北京市东城区王府井大街255号", route.getEnd().getName());
        assertEquals(39.9147, route.getEnd().getCoordinate().latitude, 1e-6);
    }

    @Test
    public void detailScreenShowsErrorPageAndRetriesOnTap() {
        login();
        Intent intent = new Intent().putExtra("id", "999999");
        DetailActivity detail = Robolectric.buildActivity(DetailActivity.class, intent).setup().get();
        // An unknown id ends on page 2, the error page.
        waitUntil(() -> page(detail) == 2);
        assertEquals("包裹详情", text(detail.getWindow().getDecorView(), R.id.banner_title));
        tap(detail.findViewById(R.id.sendCall));   // no parcel loaded: nothing to dial
        tap(detail.findViewById(R.id.revCall));
        // With no parcel loaded, neither call button starts an intent.
        assertNull(nextIntent());
        ((ViewAnimator) detail.findViewById(R.id.pageViewAnimator)).getChildAt(2).performClick();
        // Tapping the error page reloads: page 1 shows at once, and the same unknown id leads back
        // to page 2.
        assertEquals(1, page(detail));
        waitUntil(() -> page(detail) == 2);
    }

    @Test
    public void scannedParcelOfAnotherDriverOpensDetail1() {
        login();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        tap(main.findViewById(R.id.scan));
        QrActivity qr = startNext(QrActivity.class);
        while (nextIntent() != null) ;   // the camera permission request
        // The scanned code is accepted, and a confirm dialog follows.
        assertTrue(qr.mFragment.onCodeScanned("QR1010"));
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof MaterialDialog && ShadowDialog.getLatestDialog().isShowing());
        tap(((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE));
        waitUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        DetailActivity1 detail = startNext(DetailActivity1.class);
        String t = texts(detail);
        assertTrue(t, t.startsWith("E1-1010 | 基本信息 | 限时达 | 限时达 | E1-1010 | 20.00 | 寄付-已支付 | 文件  2.0 | 寄件人 | 王女士 | "));
        assertTrue(t, t.contains("途经司机 | 李师傅 | 13900000000 | "));
        tap(detail.findViewById(R.id.sendLocation));
        assertEquals("北京市朝阳区建国路88号SOHO现代城", AmapNaviPage.getInstance().getLastParams().getEnd().getName());
        tap(detail.findViewById(R.id.revCall));
        assertEquals("13511110004", dialed());
    }

    @Test
    public void mainListRowsOpenTheDialogThatNavigatesAndTheBatchDetail() {
        login();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        tap(main.findViewById(R.id.mainTab1));
        RecyclerView rows = (RecyclerView) main.getFragmentManager().findFragmentByTag("MainActivity").getView().findViewById(R.id.recycler);
        waitUntil(() -> rows.getAdapter().getItemCount() == 5);   // 1001, the batch PC0001 (1007-1009), 1002
        tapRow(rows, 0);
        DetailDialog dialog = dialog(main, "DetailDialog");
        // Inside Main, the sender's navigation runs in the app through AMapNavi instead of AMap's
        // route page.
        tap(dialog.getView().findViewById(R.id.dao1));
        AMapNavi navi = AMapNavi.getInstance(main);
        waitUntil(navi::isNavigating);
        assertEquals(39.9087, navi.getTo().get(0).getLatitude(), 1e-6);   // to the sender
        assertEquals(View.VISIBLE, main.findViewById(R.id.nav).getVisibility());
        assertNull(main.getFragmentManager().findFragmentByTag("DetailDialog"));

        tapRow(rows, 1);
        // The batch row opens the batch detail, which lists its three parcels.
        BigDetailActivity big = startNext(BigDetailActivity.class);
        RecyclerView list = (RecyclerView) big.findViewById(R.id.recycler);
        waitUntil(() -> list.getAdapter().getItemCount() == 3);
        String t = texts(big);
        assertTrue(t, t.startsWith("大单详情 | D1-1007 | [王女士]北京市朝阳区建国路88号SOHO现代城 | 准时达 | 派送时间："));
        assertTrue(t, t.contains(" | 1 | D2-1008 | [赵先生]北京市东城区王府井大街255号 | 准时达 | "));
        tapRow(list, 1);
        assertEquals("D2-1008", text(dialog(big, "DetailDialog").getView(), R.id.title));
        // AMapNavi is a shared instance, so the route is stopped and later tests do not start
        // mid-navigation.
        navi.stopNavi();
    }
}

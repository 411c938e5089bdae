/*
 * Tests Main's list tab under Robolectric against a test backend that is reset before each test.
 * The helpers find a shown row by whether its parcel belongs to a batch, then map that row back to
 * its entry in main.mList through its adapter position. The first test checks the row texts, opens
 * and closes the action panel, and taps each action, which leads to the complete dialogs, a dial
 * intent, the printer list, navigation, the detail dialog or the batch detail. The second test
 * logs in as another driver to reach a category that has no routes.
 */
package com.weltato.app.main;

import static com.weltato.app.main.MainScreenTest.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.weltato.app.AppTestSupport;
import com.weltato.app.R;
import com.weltato.app.ui.main.*;
import com.weltato.app.ui.pack.BigDetailActivity;
import com.weltato.app.ui.pack.DetailDialog;
import com.weltato.app.ui.print.Activity_DeviceList;
import com.weltato.data.UserManager;
import com.weltato.data.entity.ShowInfo;
import com.weltato.data.entity.User;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Main's list tab (issue 10, job 3). */
@RunWith(RobolectricTestRunner.class)
public class MainListTest extends AppTestSupport {

    @Before
    public void seed() {
        // Each test starts from the backend's seeded routes, whatever earlier tests changed.
        backend.reset();
    }

    /** The shown row of the first listed route whose parcel is (or is not) in a batch. */
    static View row(MainActivity main, boolean batch) {
        RecyclerView list = (RecyclerView) main.findViewById(R.id.recycler);
        // Updates the adapter posted to the main looper are run first, so the children match the
        // current mList.
        shadowOf(Looper.getMainLooper()).idle();
        // A forced measure and layout at a fixed 480 by 4000 px gives the list attached children
        // to search; only rows that fit in that height exist, so a matching row further down is
        // not found.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 4000);
        for (int i = 0; i < list.getChildCount(); i++) {
            // A row counts as a batch row when its express has a non-null batch number; the first
            // match in layout order wins.
            if (batch == (route(main, list.getChildAt(i)).getExpress().getBatch_num() != null)) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no such row");
    }

    static ShowInfo route(MainActivity main, View row) {
        // getChildAdapterPosition turns the view into an index into main.mList, which the adapter
        // shows one to one (as the first test asserts).
        return main.mList.get(((RecyclerView) main.findViewById(R.id.recycler)).getChildAdapterPosition(row));
    }

    /** Opens the row's action panel. */
    static View expand(MainActivity main, boolean batch) throws InterruptedException {
        // The row is looked up again after the tap, because the tap can rebind the list and the
        // old view may no longer be the shown row.
        tap(row(main, batch).findViewById(R.id.action0));
        return row(main, batch);
    }

    @Test
    public void listShowsTheFilteredRoutesAndTheirActions() throws Exception {
        login();
        MainActivity main = openMain();
        tap(main.findViewById(R.id.mainTab1));
        // Child 1 of the view animator is the list page.
        assertEquals(1, main.mBinding.viewAnimator.getDisplayedChild());
        assertEquals(main.mList.size(), ((RecyclerView) main.findViewById(R.id.recycler)).getAdapter().getItemCount());
        View single = row(main, false);
        ShowInfo route = route(main, single);
        // Type 0 is the first category, receive_customer, which is the order MainScreenTest.KEYS
        // uses.
        assertEquals(0, route.getType());
        assertEquals(route.getExpress().getEst_rec_area() + "-" + route.getExpress().getDdid(), text(single, R.id.info0));
        assertEquals("待取件 取件完成", text(single, R.id.info5) + " " + text(single, R.id.action1));
        assertEquals("大单", text(row(main, true), R.id.flag0));

        // The action panel stays hidden until action0 expands it.
        assertFalse(single.findViewById(R.id.actionWrap).isShown());
        single = expand(main, false);
        assertEquals("收起", text(single, R.id.action0));
        assertTrue(single.findViewById(R.id.actionWrap).isShown());
        tap(single.findViewById(R.id.action0));
        assertEquals("操作", text(row(main, false), R.id.action0));
        assertFalse(row(main, false).findViewById(R.id.actionWrap).isShown());

        tap(expand(main, false).findViewById(R.id.action1));
        assertDialog(main, "CompleteDialog", CompleteDialog.class);
        tap(row(main, false).findViewById(R.id.flag1));
        assertDialog(main, "AddWeightDialog", AddWeightDialog.class);
        tap(row(main, false).findViewById(R.id.action2));
        assertTrue(dialed(route.getTarget_mobile()));
        tap(row(main, false).findViewById(R.id.action4));
        assertNotNull(startedOf(Activity_DeviceList.class));
        tap(row(main, false).findViewById(R.id.action3));
        // The navigation panel opened by action3 would cover the list, so the back press hides it
        // before the batch row is tapped, since tap asserts the view is shown.
        assertFalse(main.getFragmentManager().findFragmentByTag("NavListFragment").isHidden());
        main.onBackPressed();
        tap(expand(main, true).findViewById(R.id.action1));
        // A batch parcel's complete action opens BigCompleteDialog under the same tag as the
        // single one.
        assertDialog(main, "CompleteDialog", BigCompleteDialog.class);

        tap(row(main, false));
        // The detail dialog is shown asynchronously, so the assertion waits for the fragment to
        // exist.
        waitUntil(() -> main.getFragmentManager().findFragmentByTag("DetailDialog") != null);
        assertDialog(main, "DetailDialog", DetailDialog.class);
        View group = row(main, true);
        tap(group);
        // A batch row opens the batch detail with the batch number as its "id" extra.
        assertEquals(route(main, group).getExpress().getBatch_num(), startedOf(BigDetailActivity.class).getStringExtra("id"));
    }

    @Test
    public void aCategoryWithoutRoutesShowsTheEmptyPage() throws Exception {
        // The backend returns the SMS code in its "dev" field, which lets the test log in as a
        // second driver without the shared login helper.
        String code = JSON.parseObject(post("sms_code", "mobile=13900000000&dev_key=YOUR_DEV_KEY")).getString("dev");
        String answer = post("auth/login", "mobile=13900000000&sms_code=" + code + "&role=driver");
        UserManager.setUser(JSON.parseObject(JSON.parseObject(answer).getString("result"), User.class));
        MainActivity main = openMain();
        tap(main.findViewById(R.id.mainTab1));
        // The default category has routes for this driver, so the empty page is not shown.
        assertFalse(texts(main).contains("暂无数据"));
        tap(main.mBinding.flitler1);
        // The flitler1 category is empty for this driver, so the list is empty and the empty page
        // text appears; going back to flitler0 removes it again.
        assertTrue(main.mList.isEmpty());
        assertTrue(texts(main).contains("暂无数据"));
        tap(main.mBinding.flitler0);
        assertFalse(texts(main).contains("暂无数据"));
    }
}

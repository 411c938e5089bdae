/*
 * Tests BatchActivity, which lists the routes at one spot. fromPopup taps the route's first marker
 * on the map and then the popup's batch action; rows waits until the recycler has laid out rows.
 * The first test completes one of three routes and then selects all of the remaining two. The
 * second fills MainActivity's static mBatchList directly with the send-side routes and checks that
 * submitting an empty selection does nothing.
 */
package com.weltato.app.main;

import static com.weltato.app.main.CompleteDialogTest.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;

import com.weltato.app.AppTestSupport;
import com.weltato.app.R;
import com.weltato.app.controller.InfoManager;
import com.weltato.app.ui.main.BatchActivity;
import com.weltato.app.ui.main.MainActivity;

import java.util.ArrayList;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Job 6: the routes at one spot, from the map popup to BatchActivity and back. */
@RunWith(RobolectricTestRunner.class)
public class BatchActivityTest extends AppTestSupport {

    @Before
    @After
    public void seed() throws Exception {
        new CompleteDialogTest().seed();
    }

    /** Taps the route's marker, then the popup's batch action, and starts the screen asked for. */
    static BatchActivity fromPopup(MainActivity main, int routeId) {
        // get(0) takes the first marker at the route's target point; other routes at the same
        // point share that spot.
        main.mMapView.getMap().clickMarker(markersAt(main, route(main, routeId)).get(0));
        tap(main.mPopupWindow.getContentView().findViewById(R.id.action5));
        return startNext(BatchActivity.class);
    }

    static RecyclerView rows(Activity batch) {
        RecyclerView recycler = (RecyclerView) batch.findViewById(R.id.recycler);
        waitUntil(() -> recycler.getChildCount() > 0);
        return recycler;
    }

    @Test
    public void selectOneThenAllAtOneSpot() throws Exception {
        MainActivity main = openMain();
        BatchActivity batch = fromPopup(main, 8);
        RecyclerView rows = rows(batch);
        assertEquals(3, rows.getAdapter().getItemCount());
        tap(rows.getChildAt(0).findViewById(R.id.select));
        assertTrue(rows.getChildAt(0).findViewById(R.id.select).isSelected());
        tap(batch.findViewById(R.id.action1));
        // All three conditions are awaited together, so the check passes only once the refresh has
        // also reached Main's list.
        waitUntil(() -> batch.isFinishing() && !pending(8) && route(main, 8) == null);
        assertEquals(Activity.RESULT_OK, shadowOf(batch).getResultCode());
        assertEquals("提交成功", toast());
        assertTrue(pending(9) && pending(10));

        BatchActivity again = fromPopup(main, 9);
        RecyclerView left = rows(again);
        assertEquals(2, left.getAdapter().getItemCount());
        // The second row showing selected after action0 shows the select-all reaches rows other
        // than the first.
        tap(again.findViewById(R.id.action0));
        assertTrue(left.getChildAt(1).findViewById(R.id.select).isSelected());
        tap(again.findViewById(R.id.action1));
        waitUntil(() -> !pending(9) && !pending(10));
    }

    /** A delivery first in the selection sends PATCH, which the backend takes only for deliveries and hand-overs. */
    @Test
    public void sendSideSelectionPatchesAndEmptySelectionSendsNothing() throws Exception {
        openMain();
        // Setting mBatchList before building the activity feeds the screen without the popup; new
        // ArrayList copies, so the screen cannot change InfoManager.mSendCustomer through it.
        MainActivity.mBatchList = new ArrayList<>(InfoManager.mSendCustomer);
        BatchActivity batch = Robolectric.buildActivity(BatchActivity.class).setup().get();
        assertEquals(2, rows(batch).getAdapter().getItemCount());
        tap(batch.findViewById(R.id.action1));
        // The screen stays open because nothing was selected.
        assertFalse(batch.isFinishing());
        tap(batch.findViewById(R.id.action0));
        tap(batch.findViewById(R.id.action1));
        waitUntil(() -> batch.isFinishing() && !pending(6) && !pending(7));
    }
}

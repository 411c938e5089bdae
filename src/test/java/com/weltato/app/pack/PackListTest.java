/*
 * Tests the packages screen: the open and done tabs with their counts, a row's call buttons and
 * detail dialog, pull-to-refresh and the next page, the header buttons, and searching. Each test
 * reaches PackActivity through openPack, which signs in and taps Main's header button. The backend
 * is reset before and after every test, so the parcel numbers and counts asserted here come from
 * its reset data. Requests come back asynchronously, so the tests wait on the views with waitUntil
 * rather than asserting at once.
 */
package com.weltato.app.pack;

import static org.junit.Assert.*;

import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.weltato.app.R;
import com.weltato.app.ui.main.MainActivity;
import com.weltato.app.ui.pack.PackActivity;
import com.weltato.app.ui.pack.SearchActivity;
import com.weltato.app.ui.pack.SearchPackListFragment;
import com.weltato.app.ui.user.UserActivity;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Packages (two tabs) and search. */
@RunWith(RobolectricTestRunner.class)
public class PackListTest extends PackSupport {

    /**
     * The third child (index 2) of a tab's header group is its selection marker, and the tab
     * counts as marked only while that child is VISIBLE; tab 0 reads flitler0 and any other value
     * reads flitler1.
     */
    private static boolean marked(PackActivity pack, int tab) {
        return ((ViewGroup) pack.findViewById(tab == 0 ? R.id.flitler0 : R.id.flitler1)).getChildAt(2).getVisibility() == View.VISIBLE;
    }

    @Test
    public void tabsShowOpenAndDoneParcelsWithTheirCounts() {
        PackActivity pack = openPack();
        // Both counts arrive with the list responses, so the test waits for 9 open and 2 done
        // before it reads either page.
        waitUntil(() -> text(pack.getWindow().getDecorView(), R.id.count1).equals("2")
                && text(pack.getWindow().getDecorView(), R.id.count0).equals("9"));
        ViewPager pager = (ViewPager) pack.findViewById(R.id.view_pager);
        // Pager children 0 and 1 are the open and done pages. texts joins every visible non-empty
        // text with " | ", so startsWith checks the first text of the first row.
        String open = texts(pager.getChildAt(0)), done = texts(pager.getChildAt(1));
        // The page text is the assertion message, so a failure shows what the page held.
        assertTrue(open, open.startsWith("A1-1001 | ") && !open.contains("F1-1012"));
        assertTrue(done, done.startsWith("F1-1012 | ") && done.contains("F2-1013") && done.contains("KM"));
        assertTrue(marked(pack, 0) && !marked(pack, 1));

        // The header tap changes the pager at once, so the next two checks need no wait.
        tap(pack.findViewById(R.id.flitler1));
        assertEquals(1, pager.getCurrentItem());
        assertTrue(marked(pack, 1) && !marked(pack, 0));
        pager.setCurrentItem(0, true);   // a swipe back
        // The marker moves only after the pager has moved, so this check waits instead of
        // asserting at once.
        waitUntil(() -> marked(pack, 0) && !marked(pack, 1));
        assertTrue(pack.findViewById(R.id.flitler0).isSelected());
    }

    @Test
    public void aRowsPhoneIconsDialItsSenderAndReceiverAndTheRowOpensItsDetail() {
        PackActivity pack = openPack();
        RecyclerView list = (RecyclerView) ((ViewPager) pack.findViewById(R.id.view_pager)).getChildAt(0).findViewById(R.id.recycler);
        // More than one item means the first page of rows has loaded.
        waitUntil(() -> list.getAdapter().getItemCount() > 1);
        tapRow(list, 0);
        View row = list.findViewHolderForAdapterPosition(0).itemView;
        assertTrue(texts(dialog(pack, "DetailDialog").getView()).startsWith("A1-1001 | "));
        String[] dialed = new String[2];
        // Each tap records one started intent, and nextIntent takes them in order, so call0 must
        // be checked before call1.
        for (int i = 0; i < 2; i++) {
            tap(row.findViewById(i == 0 ? R.id.call0 : R.id.call1));
            Intent dial = nextIntent();
            assertEquals(Intent.ACTION_DIAL, dial.getAction());
            dialed[i] = dial.getDataString();
        }
        // The sender's number comes first and the receiver's second, matching call0 and call1.
        assertArrayEquals(new String[]{"tel:13511110001", "tel:13511110002"}, dialed);
    }

    @Test
    public void pullToRefreshShowsTheServersChangeAndTheNextPageLoadsAtTheEnd() throws Exception {
        PackActivity pack = openPack();
        View page = ((ViewPager) pack.findViewById(R.id.view_pager)).getChildAt(0);
        waitUntil(() -> text(pack.getWindow().getDecorView(), R.id.count0).equals("9"));
        post("scan/achive", "route_ids=12");   // the take-over of 1011 becomes this driver's
        SwipeRefreshLayout pull = (SwipeRefreshLayout) page.findViewById(R.id.swipeRefreshLayout);
        // Every event shares the same down and event time t; only the y position changes.
        long t = SystemClock.uptimeMillis();
        pull.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 10, 0));
        // Seven moves, from y 60 to 660 in steps of 100, drag well past the point where a release
        // starts a refresh.
        for (int y = 60; y <= 660; y += 100) pull.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 100, y, 0));
        pull.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 100, 660, 0));
        assertTrue(pull.isRefreshing());
        // The spinner hands the pull on when its settle animation ends, which only a drawn frame runs.
        Field settled = SwipeRefreshLayout.class.getDeclaredField("mRefreshListener");
        settled.setAccessible(true);
        ((Animation.AnimationListener) settled.get(pull)).onAnimationEnd(null);
        waitUntil(() -> text(pack.getWindow().getDecorView(), R.id.count0).equals("10"));
        RecyclerView list = (RecyclerView) page.findViewById(R.id.recycler);
        // 11 items means 10 rows fill the first page.
        assertEquals(11, list.getAdapter().getItemCount());   // a full page and the load-more row
        // Position 10 is the load-more row, and scrolling to it asks for page 2.
        list.scrollToPosition(10);
        waitUntil(() -> texts(page).contains("没有更多数据了"));   // page 2 came back empty
        // E2-1011 is the parcel taken over by the scan posted before the pull, and the spinner has
        // stopped.
        assertTrue(texts(page).contains("E2-1011") && !pull.isRefreshing());
    }

    @Test
    public void headerButtonsLeadToMainUserAndSearch() {
        PackActivity pack = openPack();
        tap(pack.findViewById(R.id.search));
        assertEquals(SearchActivity.class.getName(), nextIntent().getComponent().getClassName());
        tap(pack.findViewById(R.id.banner_right));
        assertEquals(UserActivity.class.getName(), nextIntent().getComponent().getClassName());
        // Opening the user screen finishes the packages screen, but opening search does not.
        assertTrue(pack.isFinishing());
        // A fresh PackActivity is needed because the first one is finishing.
        pack = openPack();
        tap(pack.findViewById(R.id.banner_left));
        Intent main = nextIntent();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        // CLEAR_TOP is tested with a bit mask, so other flags on the intent do not matter.
        assertTrue((main.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0 && pack.isFinishing());
    }

    @Test
    public void searchRunsOnKeyImeEnterAndButton() {
        PackActivity pack = openPack();
        tap(pack.findViewById(R.id.search));
        SearchActivity search = startNext(SearchActivity.class);
        SearchPackListFragment list = (SearchPackListFragment) search.getFragmentManager().findFragmentByTag("SearchActivity");
        View page = list.getView();
        // The half-second wait lets any request the search page might start come back, so the
        // empty checks below mean nothing was loaded before a key was given.
        settle();
        assertFalse(list.isLoadedData);
        assertEquals(0, list.mAdapter.getItemCount());

        EditText key = (EditText) search.findViewById(R.id.search);
        key.setText("王府井");
        // The three searches use the IME search action, a hardware Enter key and the search
        // button, one trigger each.
        key.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitUntil(() -> list.mList.size() == 4);   // 1001, 1006, 1008, 1013 go to or from 王府井
        assertTrue(texts(page), texts(page).startsWith("A1-1001 | ") && texts(page).contains("C2-1006"));

        key.setText("QR1005");
        key.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        waitUntil(() -> list.mList.size() == 1);
        assertTrue(texts(page).startsWith("C1-1005 | "));

        key.setText("没有这个包裹");
        tap(search.findViewById(R.id.sureSearch));
        // A key with no match empties the list and shows the empty-state text.
        waitUntil(() -> list.mList.isEmpty() && texts(page).contains("暂无数据"));

        key.setText("1004");
        tap(search.findViewById(R.id.sureSearch));
        waitUntil(() -> list.mList.size() == 1);
        tapRow(list.mRecyclerView, 0);
        // The detail dialog is looked up in SearchActivity's fragment manager, not PackActivity's.
        assertTrue(texts(dialog(search, "DetailDialog").getView()).startsWith("B2-1004 | "));
    }
}

/*
 * Drives the notice list fragment inside MessageListActivity over the test backend. With twelve
 * notices there is a first page of ten and a short second page of two, after which paging stops
 * and refresh starts again from page one. Zero notices give the empty page; an expired token on
 * the first load gives the error page, but on a refresh over rows already shown it only raises a
 * toast. Which page is shown is read from the fragment ViewAnimator's child index, and the rows
 * come from mList.
 */
package weltato.framework;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.ViewAnimator;

import com.weltato.app.AppTestSupport;
import com.weltato.app.R;
import com.weltato.app.ui.user.MessageListActivity;
import com.weltato.app.ui.user.MessageListFragment;
import com.weltato.data.UserManager;
import com.weltato.data.entity.Message;
import com.weltato.data.entity.User;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** BaseRecyclerFragment's paging, refresh, empty and error pages, through the notice list over the backend. */
@RunWith(RobolectricTestRunner.class)
public class RecyclerEngineTest extends AppTestSupport {

    /**
     * Set by open so that texts(activity) can read the whole screen.
     */
    private MessageListActivity activity;

    @After
    public void restoreNotices() {
        backend.setNoticeCount(3);
    }

    private MessageListFragment open() {
        activity = Robolectric.buildActivity(MessageListActivity.class).setup().get();
        return (MessageListFragment) activity.mFragment;
    }

    /** The shown child of the fragment's ViewAnimator: 0 content, 1 loading, 2 error, 3 empty. */
    private static int page(MessageListFragment list) {
        return ((ViewAnimator) list.getView().findViewById(R.id.fragmentViewAnimator)).getDisplayedChild();
    }

    private static String ids(MessageListFragment list) {
        List<String> ids = new ArrayList<>();
        // Each row's id in list order, so one string comparison checks both the count and the
        // order.
        for (Object item : list.mList) ids.add(((Message) item).getId());
        return ids.toString();
    }

    private static void scrollToEnd(MessageListFragment list) {
        // Scrolling to the last row is what makes the fragment ask for the next page.
        list.mRecyclerView.scrollToPosition(list.mAdapter.getItemCount() - 1);
        waitUntil(() -> true);
    }

    private static void expireToken() {
        // A token the backend does not accept, so requests fail until login() is called again.
        User stale = new User();
        stale.setToken("expired");
        UserManager.setUser(stale);
    }

    @Test
    public void pagesUntilShortPageAndRefreshGoesBackToPageOne() {
        login();
        backend.setNoticeCount(12);
        MessageListFragment list = open();
        waitUntil(() -> list.mList.size() == 10 && page(list) == 0);
        // Ten of the twelve notices arrive on the first page.
        assertEquals("[3, 2, 1, 4, 5, 6, 7, 8, 9, 10]", ids(list));

        scrollToEnd(list);
        waitUntil(() -> list.mList.size() == 12);
        // The second page adds only two rows, fewer than ten, which marks it as the last page.
        assertEquals("[3, 2, 1, 4, 5, 6, 7, 8, 9, 10, 11, 12]", ids(list));
        scrollToEnd(list); // the short page was the last: no page 3 is asked for
        // mPage stays at 2, which confirms no further request was made.
        assertEquals(2, list.mPage);
        // The list ends with the no-more-data footer text.
        assertTrue(texts(activity).endsWith("没有更多数据了 |"));

        list.mRecyclerView.scrollToPosition(0); // pull to refresh happens at the top
        waitUntil(() -> true);
        // Refresh replaces the rows with page one, so the list goes back to ten rows and mPage to
        // 1.
        list.onRefresh();
        waitUntil(() -> list.mPage == 1);
        assertEquals("[3, 2, 1, 4, 5, 6, 7, 8, 9, 10]", ids(list));
    }

    @Test
    public void noRowsShowTheEmptyPage() {
        login();
        backend.setNoticeCount(0);
        MessageListFragment list = open();
        waitUntil(() -> page(list) == 3);
        assertTrue(texts(activity).endsWith("暂无数据 |"));
    }

    @Test
    public void failedFirstPageShowsErrorPageUntilRetryButOnlyToastsOverRows() {
        expireToken();
        MessageListFragment list = open();
        waitUntil(() -> page(list) == 2);
        assertTrue(texts(activity).endsWith("加载失败，点击重试 |"));

        login();
        ((ViewAnimator) list.getView().findViewById(R.id.fragmentViewAnimator)).getCurrentView().performClick();
        // After logging in, the retry loads the three default notices onto the content page.
        waitUntil(() -> page(list) == 0 && list.mList.size() == 3);

        expireToken();
        list.onRefresh();
        waitUntil(() -> "请重新登录".equals(ShadowToast.getTextOfLatestToast()));
        // The failed refresh leaves the earlier rows and the content page as they were.
        assertEquals(0, page(list));
        assertEquals("[3, 2, 1]", ids(list));
    }
}

/*
 * Opens MessageDetailActivity for notice 4 against AppTestSupport's backend, which holds three
 * notices, so the first load fails onto the error page. The backend is then raised to four notices
 * and a tap on the error page retries: the loading page shows at once, and the content page
 * appears only after the answer has run on the main looper. After each test the count is put back
 * to three so the next test starts from it.
 */
package weltato.framework;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.ViewAnimator;

import com.weltato.app.AppTestSupport;
import com.weltato.app.R;
import com.weltato.app.ui.user.MessageDetailActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** BaseActivity's pages (0 content, 1 loading, 2 error, 3 empty) as ActivityStateHttpObserver drives them. */
@RunWith(RobolectricTestRunner.class)
public class PageStateTest extends AppTestSupport {

    @After
    public void restoreNotices() {
        backend.setNoticeCount(3);
    }

    @Test
    public void errorPageRetriesThroughLoadingToContent() {
        login();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MessageDetailActivity.class).putExtra("id", "4");
        MessageDetailActivity activity = Robolectric.buildActivity(MessageDetailActivity.class, intent).setup().get();
        ViewAnimator pages = (ViewAnimator) activity.findViewById(R.id.pageViewAnimator);
        waitUntil(() -> pages.getDisplayedChild() == 2); // notice 4 does not exist yet: 404
        assertTrue(texts(activity).contains("加载失败，点击重试"));

        backend.setNoticeCount(4);
        // The click goes to the view that is currently shown, which is the error page, and that
        // starts the reload.
        pages.getCurrentView().performClick();
        assertEquals(1, pages.getDisplayedChild()); // the answer waits for the main looper
        assertTrue(texts(activity).contains("加载中"));
        waitUntil(() -> pages.getDisplayedChild() == 0);
        // The content text holds notice 4, which proves the retry fetched it again and did not
        // reuse the failed result.
        assertTrue(texts(activity).contains("通知 4 |"));
    }
}

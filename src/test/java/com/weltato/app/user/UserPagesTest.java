/*
 * Checks two pages reached from the driver's screen against the backend's own answers. Today's pay
 * page must show a header and ticket rows that match the score endpoint, and a tapped ticket must
 * open a detail that matches score/detail. On the notices page, opening a notice hides its unread
 * dot, and the list still shows it as read after it is rebuilt from scratch. Expected values are
 * fetched with UserScreenTest.get rather than written out, so they follow whatever the reset
 * backend holds.
 */
package com.weltato.app.user;

import static com.weltato.app.user.UserScreenTest.get;
import static com.weltato.app.user.UserScreenTest.openUser;
import static com.weltato.app.user.UserScreenTest.tap;
import static com.weltato.app.user.UserScreenTest.text;
import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.weltato.app.AppTestSupport;
import com.weltato.app.R;
import com.weltato.app.ui.user.CountTodayActivity;
import com.weltato.app.ui.user.CountTodayDetailActivity;
import com.weltato.app.ui.user.CountTodayDetailFragment;
import com.weltato.app.ui.user.CountTodayFragment;
import com.weltato.app.ui.user.MessageDetailActivity;
import com.weltato.app.ui.user.MessageListActivity;
import com.weltato.app.ui.user.MessageListFragment;
import com.weltato.data.entity.Message;

import java.time.LocalDate;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Today's pay with a ticket's detail, and the notices. */
@RunWith(RobolectricTestRunner.class)
public class UserPagesTest extends AppTestSupport {

    /**
     * Each test starts from the seeded backend with a logged-in driver.
     */
    @Before
    public void seed() {
        backend.reset();
        login();
    }

    /** The row views' texts of these ids, one row after another. */
    private static String row(View row, int... ids) {
        // Appends each view's text and a space, then trims. An empty text in the middle still
        // leaves a double space, and a row whose texts are all empty gives "". For example, "A"
        // followed by "" gives "A".
        StringBuilder shown = new StringBuilder();
        for (int id : ids) shown.append(text(row, id)).append(' ');
        return shown.toString().trim();
    }

    @Test
    public void todaysPayAndATicketsDetail() throws Exception {
        // The ISO yyyy-MM-dd form of today, which is both the query value and the header's
        // expected time text.
        String day = LocalDate.now().toString();
        JSONObject pay = get("score?day=" + day);
        // The first ticket of today's data array is the one shown in the first list row.
        JSONObject ticket = pay.getJSONObject("piao").getJSONArray("data").getJSONObject(0);

        tap(openUser().findViewById(R.id.countToday));
        CountTodayFragment list = (CountTodayFragment) startNext(CountTodayActivity.class).mFragment;
        // Waits for both the header and the full piao.total count of tickets, so nothing is
        // asserted mid-load.
        waitUntil(() -> list.mHeaderView != null && list.mList.size() == pay.getJSONObject("piao").getIntValue("total"));
        assertEquals(String.join(" ", day, pay.getString("score"), pay.getString("month_score"), pay.getString("piao_count"),
                pay.getString("piao_express_count")), row(list.mHeaderView, R.id.time, R.id.score, R.id.monthScore, R.id.count0, R.id.count1));
        View first = list.mRecyclerView.getChildAt(1); // after the header
        assertEquals(String.join(" ", ticket.getString("optype"), ticket.getString("express_ddids"), ticket.getString("created_at"),
                ticket.getString("score")), row(first, R.id.info0, R.id.info1, R.id.info2, R.id.info3));

        tap(first);
        // Fetched directly so the expected values come from the same record the detail screen
        // loads for itself.
        JSONObject detail = get("score/detail?id=" + ticket.getIntValue("id"));
        CountTodayDetailFragment details = (CountTodayDetailFragment) startNext(CountTodayDetailActivity.class).mFragment;
        waitUntil(() -> details.mHeaderView != null && details.mList.size() == 1);
        // The distance and time figures appear inside the header's label text.
        assertEquals(String.join(" ", detail.getString("base_score"), detail.getString("duration_score"),
                detail.getString("distance_score"), detail.getString("time_score"), "距离" + detail.getString("distance") + "公里",
                "耗时" + detail.getString("time") + "分钟"),
                row(details.mHeaderView, R.id.score0, R.id.score1, R.id.score2, R.id.score3, R.id.title2, R.id.title3));
        // Child 1 again, because child 0 is the header.
        assertEquals("快件：" + detail.getJSONArray("list").getJSONObject(0).getString("express_id") + " 取件",
                row(details.mRecyclerView.getChildAt(1), R.id.info0, R.id.info1));
    }

    @Test
    public void noticeOpensItsDetailAndCountsAsRead() throws Exception {
        tap(openUser().findViewById(R.id.action1));
        MessageListFragment list = (MessageListFragment) startNext(MessageListActivity.class).mFragment;
        // Three notices are seeded.
        waitUntil(() -> list.mList.size() == 3);
        assertEquals("安全驾驶提醒 雨天路滑，请注意行车安全，勿边开车边看手机。",
                row(list.mRecyclerView.getChildAt(0), R.id.tv_title, R.id.tv_content));
        // A visible dot marks a notice that has not been read.
        assertEquals(View.VISIBLE, list.mRecyclerView.getChildAt(0).findViewById(R.id.dot).getVisibility());

        tap(list.mRecyclerView.getChildAt(0));
        // Checked straight after the tap, before the detail screen is taken, so the dot is hidden
        // as soon as the row is opened.
        assertEquals(View.INVISIBLE, list.mRecyclerView.getChildAt(0).findViewById(R.id.dot).getVisibility());
        MessageDetailActivity detail = startNext(MessageDetailActivity.class);
        // The detail's content loads asynchronously, so the test waits for its text.
        waitUntil(() -> text(detail.getWindow().getDecorView(), R.id.content).startsWith("雨天路滑"));
        assertEquals("安全驾驶提醒", text(detail.getWindow().getDecorView(), R.id.title));

        // A brand-new activity loads the list again from the backend. The first dot staying hidden
        // shows the read state was kept, while the unopened second notice still shows its dot.
        MessageListFragment again = (MessageListFragment) Robolectric.buildActivity(MessageListActivity.class).setup().get().mFragment;
        waitUntil(() -> again.mList.size() == 3);
        assertEquals(View.INVISIBLE, again.mRecyclerView.getChildAt(0).findViewById(R.id.dot).getVisibility());
        assertEquals(View.VISIBLE, again.mRecyclerView.getChildAt(1).findViewById(R.id.dot).getVisibility());

        // A row bound anew to a notice with no title or content keeps none of the text it held.
        Message blank = (Message) again.mList.get(0);
        // An empty title and a null content cover both forms of a missing text.
        blank.setTitle("");
        blank.setContent(null);
        RecyclerView.ViewHolder held = again.mRecyclerView.findViewHolderForAdapterPosition(0);
        // Binding the same holder again reuses its views, so an empty result proves the previous
        // text was cleared.
        again.mRecyclerView.getAdapter().bindViewHolder(held, 0);
        assertEquals("", row(held.itemView, R.id.tv_title, R.id.tv_content));
    }
}

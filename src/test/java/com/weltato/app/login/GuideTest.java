/*
 * Checks the guide's pager. tapPage advances the looper, finds the laid-out page whose first child
 * shows the given text, and clicks it. selectedDot reports which Pointer dot was inflated from the
 * selected drawable. One test walks all three pages on the start route and expects login to
 * follow. The other builds the guide on its own, jumps to the last page, and expects it to finish
 * without starting anything.
 */
package com.weltato.app.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.weltato.app.AppTestSupport;
import com.weltato.app.R;
import com.weltato.app.ui.login.GuideActivity;
import com.weltato.app.ui.login.LoginActivity;
import com.weltato.core.widget.Pointer;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The guide: three pages, the dots follow the page, a tap goes on, the end routes onward from the splash and only closes elsewhere. */
@RunWith(RobolectricTestRunner.class)
public class GuideTest extends AppTestSupport {

    /** Taps the shown page, found by its text, once the pager has laid its pages out. */
    static void tapPage(ViewPager pager, String text) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        for (int i = 0; i < pager.getChildCount(); i++) {
            View page = pager.getChildAt(i);
            // Each page is taken to be a ViewGroup with a TextView first; a page of another shape
            // throws ClassCastException instead of being skipped.
            if (((TextView) ((ViewGroup) page).getChildAt(0)).getText().toString().equals(text)) {
                page.performClick();
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        // Reached when no laid-out child carries the text, such as a page the pager has not laid
        // out yet.
        fail("page not shown: " + text);
    }

    /**
     * Returns the index of the one dot drawn from the selected resource, or -1 if none is; a
     * second selected dot fails at once, so a result also proves exactly one dot is lit.
     */
    static int selectedDot(Pointer pointer) {
        int selected = -1;
        for (int i = 0; i < pointer.getChildCount(); i++) {
            ImageView dot = (ImageView) pointer.getChildAt(i);
            if (shadowOf(dot.getDrawable()).getCreatedFromResId() == R.drawable.event_advert_dot_p) {
                assertEquals("one dot selected", -1, selected);
                selected = i;
            }
        }
        return selected;
    }

    @Test
    public void tapsWalkThePagesAndTheLastOpensLogin() {
        GuideActivity guide = openGuide();
        ViewPager pager = (ViewPager) guide.findViewById(R.id.guide);
        Pointer pointer = (Pointer) guide.findViewById(R.id.pointer_layout);
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals(3, pointer.getChildCount());
        assertEquals(0, selectedDot(pointer));
        tapPage(pager, "轻松接单");
        assertEquals(1, pager.getCurrentItem());
        assertEquals(1, selectedDot(pointer));
        tapPage(pager, "实时导航");
        assertEquals(2, selectedDot(pointer));
        assertFalse(guide.isFinishing());
        tapPage(pager, "点击开始使用");
        assertTrue(guide.isFinishing());
        startNext(LoginActivity.class);
    }

    @Test
    public void openedElsewhereTheLastPageOnlyCloses() {
        GuideActivity elsewhere = Robolectric.buildActivity(GuideActivity.class).setup().get();
        ViewPager pager = (ViewPager) elsewhere.findViewById(R.id.guide);
        // Jumping straight to index 2 and idling settles the pager on the last page, so the tap
        // below reaches it without walking the first two.
        pager.setCurrentItem(2);
        shadowOf(Looper.getMainLooper()).idle();
        tapPage(pager, "点击开始使用");
        assertTrue(elsewhere.isFinishing());
        // A null next intent means the closing tap started no activity at all.
        assertEquals(null, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}

/*
 * Builds a LinearLayout of three plain views, hands it to SelectHelper.quickAddItem, and then
 * changes the selection both by clicking children and by calling setSelect. The constructor's flag
 * picks the mode: with true, exactly one child is selected at a time; with false, each child
 * toggles, and selections beyond setMaxCount are ignored. getSelectIndex returns indexes in the
 * order they were selected, not in index order.
 */
package weltato.framework;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.view.View;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import weltato.framework.util.SelectHelper;

/** SelectHelper: single keeps exactly one view selected, multi toggles up to the max count. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SelectHelperTest {

    private static LinearLayout threeItems(SelectHelper helper) {
        LinearLayout root = new LinearLayout(RuntimeEnvironment.getApplication());
        for (int i = 0; i < 3; i++) root.addView(new View(RuntimeEnvironment.getApplication()));
        // Called once all three children exist, so each of them gets the helper's click handling.
        helper.quickAddItem(root);
        return root;
    }

    private static List<Boolean> selected(LinearLayout root) {
        List<Boolean> states = new ArrayList<>();
        // Reads each view's own isSelected, so the tests check the views themselves and not only
        // the helper's list.
        for (int i = 0; i < root.getChildCount(); i++) states.add(root.getChildAt(i).isSelected());
        return states;
    }

    @Test
    public void singleMovesTheOneSelection() {
        SelectHelper helper = new SelectHelper(true);
        LinearLayout root = threeItems(helper);
        root.getChildAt(0).performClick();
        root.getChildAt(2).performClick();
        root.getChildAt(2).performClick(); // tapping the selected one keeps it
        assertEquals(Arrays.asList(false, false, true), selected(root));
        // In single mode setSelect moves the selection just as a click does, clearing index 2.
        helper.setSelect(1);
        assertEquals(Arrays.asList(false, true, false), selected(root));
    }

    @Test
    public void multiTogglesUpToMaxCount() {
        SelectHelper helper = new SelectHelper(false);
        LinearLayout root = threeItems(helper);
        helper.setMaxCount(2);
        // The third click is ignored because two items are already selected.
        for (int i = 0; i < 3; i++) root.getChildAt(i).performClick();
        assertEquals(Arrays.asList(0, 1), helper.getSelectIndex());
        assertEquals(Arrays.asList(true, true, false), selected(root));

        helper.setSelect(0); // off again, which frees a place
        helper.setSelect(2);
        assertEquals(Arrays.asList(1, 2), helper.getSelectIndex());
        assertEquals(Arrays.asList(false, true, true), selected(root));

        helper.setMaxCount(-1); // no limit
        helper.setSelect(0);
        // The newly selected index 0 goes at the end, after 1 and 2.
        assertEquals(Arrays.asList(1, 2, 0), helper.getSelectIndex());
    }
}

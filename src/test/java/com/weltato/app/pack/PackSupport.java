package com.weltato.app.pack;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DialogFragment;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.weltato.app.AppTestSupport;
import com.weltato.app.R;
import com.weltato.app.ui.main.MainActivity;
import com.weltato.app.ui.pack.PackActivity;
import com.weltato.core.util.UiUtils;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** What the package tests share: the way in, taps, and the texts of a view or a dialog. */
abstract class PackSupport extends AppTestSupport {

    /**
     * Runs both before and after each test, so no test sees backend changes from another, the last
     * test included.
     */
    @Before
    @After
    public void seed() {
        backend.reset();
    }

    /** Signs in, opens Main as the app does after login, and takes its header button to the packages. */
    static PackActivity openPack() {
        login();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        tap(main.findViewById(R.id.banner_left));
        return startNext(PackActivity.class);
    }

    /** A user's tap, past the app's double-tap guard. */
    static void tap(View view) {
        // With lastClickTime at 0 the guard sees the last click as long past; without this, taps
        // in quick succession in one test would be dropped.
        try {
            java.lang.reflect.Field last = UiUtils.class.getDeclaredField("lastClickTime");
            last.setAccessible(true);
            last.setLong(null, 0);
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
        // performClick returns false when the view has no click listener, so a tap on a dead view
        // fails here.
        assertTrue(view.performClick());
        waitUntil(() -> true);
    }

    /** Taps row i of a list once it is laid out. */
    static void tapRow(RecyclerView list, int i) {
        list.scrollToPosition(i);
        // The holder stays null until the scrolled-to row has been laid out.
        waitUntil(() -> list.findViewHolderForAdapterPosition(i) != null);
        tap(list.findViewHolderForAdapterPosition(i).itemView);
    }

    /** Lets half a second pass, enough for any request under way to come back. */
    static void settle() {
        long until = System.currentTimeMillis() + 500;
        waitUntil(() -> System.currentTimeMillis() > until);
    }

    static String texts(View view) {
        // A hidden view adds nothing, its children included, so hidden text never matches.
        if (view.getVisibility() != View.VISIBLE) return "";
        StringBuilder b = new StringBuilder();
        // Depth-first in child order, each non-empty text followed by " | "; texts "A" then "B"
        // give "A | B | ".
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) b.append(((TextView) view).getText()).append(" | ");
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) b.append(texts(((ViewGroup) view).getChildAt(i)));
        }
        return b.toString();
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The dialog fragment shown under the tag, once its view is up. */
    static <T extends DialogFragment> T dialog(Activity activity, String tag) {
        waitUntil(() -> activity.getFragmentManager().findFragmentByTag(tag) != null
                && activity.getFragmentManager().findFragmentByTag(tag).getView() != null);
        // Unchecked cast: the caller's type must match the fragment under the tag.
        return (T) activity.getFragmentManager().findFragmentByTag(tag);
    }

    /** The activity the app asked for last, without starting it. */
    static Intent nextIntent() {
        // Robolectric removes the intent it returns; each call gives the next one, or null when
        // none is left.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }
}

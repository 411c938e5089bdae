package com.weltato.core.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * Root of the framework page layouts (activity_framework, activity_framework_search): the banner
 * above the page animator, stacked as a vertical LinearLayout.
 */
public class RootLayout extends LinearLayout {

    public RootLayout(Context context) {
        this(context, null);
    }

    public RootLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RootLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Set after super, so it overrides any orientation the XML gives. The banner always stacks
        // above the animator.
        setOrientation(VERTICAL);
    }
}

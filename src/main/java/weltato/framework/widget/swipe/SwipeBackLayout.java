/*
 * Drags are handled by a ViewDragHelper, which gets touch events only while the gesture is
 * enabled; its callback moves and clamps the content, records the offset that onLayout reuses, and
 * finishes the activity at full width. computeScroll steps each settle animation frame by frame.
 * Until attachToActivity runs, content and activity are unset, so neither a drag nor
 * scrollToFinishActivity does anything.
 */
package weltato.framework.widget.swipe;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.support.v4.view.ViewCompat;
import android.support.v4.widget.ViewDragHelper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * 侧滑关闭布局: holds the page's views; a drag from the left edge moves them right, and a drag let
 * go past a third of the width (or flung right) slides them out and finishes the activity.
 */
public class SwipeBackLayout extends FrameLayout {

    /**
     * Fraction of the width past which a release with no horizontal speed slides the page out: on
     * a 1080 px page, letting go at 400 px gives 0.37 and the page leaves; at 300 px it gives 0.28
     * and the page comes back.
     */
    private static final float SCROLL_THRESHOLD = 0.3f;

    private final ViewDragHelper mDragHelper;

    private Activity mActivity;

    private View mContentView;

    private boolean mEnable = true;

    private int mContentLeft;

    private float mScrollPercent;

    /**
     * True only inside onLayout, so requestLayout calls made while the content is placed are
     * dropped instead of queuing another pass.
     */
    private boolean mInLayout;

    public SwipeBackLayout(Context context) {
        super(context);
        mDragHelper = ViewDragHelper.create(this, new ViewDragCallback());
        mDragHelper.setEdgeTrackingEnabled(ViewDragHelper.EDGE_LEFT);
    }

    public void setEnableGesture(boolean enable) {
        mEnable = enable;
    }

    /**
     * Moves the window's content into this layout, and the window background onto that content.
     */
    public void attachToActivity(Activity activity) {
        mActivity = activity;
        TypedArray a = activity.getTheme().obtainStyledAttributes(new int[]{android.R.attr.windowBackground});
        int background = a.getResourceId(0, 0);
        a.recycle();

        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        View decorChild = decor.getChildAt(0);
        decorChild.setBackgroundResource(background);
        // The view has to leave the decor before addView, which rejects a view that still has a
        // parent.
        decor.removeView(decorChild);
        addView(decorChild);
        mContentView = decorChild;
        decor.addView(this);
    }

    /**
     * Slides the content out to the right, then finishes the activity.
     */
    public void scrollToFinishActivity() {
        int width = mContentView == null ? 0 : mContentView.getWidth();
        // A zero width, or a slide that does not start, finishes at once; otherwise computeScroll
        // runs the slide and onViewPositionChanged finishes at full width.
        if (width > 0 && mDragHelper.smoothSlideViewTo(mContentView, width, 0)) {
            invalidate();
        } else {
            finishActivity();
        }
    }

    private void finishActivity() {
        if (mActivity != null && !mActivity.isFinishing()) {
            mActivity.finish();
            // No closing animation, since the page has already slid off.
            mActivity.overridePendingTransition(0, 0);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (!mEnable) {
            return false;
        }
        return mDragHelper.shouldInterceptTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!mEnable) {
            return super.onTouchEvent(event);
        }
        mDragHelper.processTouchEvent(event);
        // Claims the whole gesture so the helper sees its later moves.
        return true;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // The content keeps the place it was dragged to when a layout pass comes.
        mInLayout = true;
        if (mContentView != null) {
            // After a drag to 300 px, the content stays from 300 to 300 plus its width.
            mContentView.layout(mContentLeft, 0, mContentLeft + mContentView.getMeasuredWidth(), mContentView.getMeasuredHeight());
        }
        mInLayout = false;
    }

    @Override
    public void requestLayout() {
        if (!mInLayout) {
            super.requestLayout();
        }
    }

    @Override
    public void computeScroll() {
        if (mDragHelper.continueSettling(true)) {
            ViewCompat.postInvalidateOnAnimation(this);
        }
    }

    private class ViewDragCallback extends ViewDragHelper.Callback {

        @Override
        public boolean tryCaptureView(View child, int pointerId) {
            boolean edgeTouched = mDragHelper.isEdgeTouched(ViewDragHelper.EDGE_LEFT, pointerId);
            if (child == mContentView && edgeTouched) {
                // Translucency is switched on when a drag starts, so the page below shows as this
                // one moves.
                Utils.convertActivityToTranslucent(mActivity);
                return true;
            }
            return false;
        }

        @Override
        public int getViewHorizontalDragRange(View child) {
            return child.getWidth();
        }

        @Override
        public int clampViewPositionHorizontal(View child, int left, int dx) {
            // Keeps the content between 0 and its width: on 1080 px, -20 becomes 0 and 1200
            // becomes 1080.
            return Math.min(child.getWidth(), Math.max(left, 0));
        }

        @Override
        public void onViewPositionChanged(View changedView, int left, int top, int dx, int dy) {
            mContentLeft = left;
            mScrollPercent = changedView.getWidth() == 0 ? 0 : Math.abs((float) left / changedView.getWidth());
            invalidate();
            if (mScrollPercent >= 1) {
                finishActivity();
            }
        }

        @Override
        public void onViewReleased(View releasedChild, float xvel, float yvel) {
            // Any rightward fling leaves, any leftward fling returns even past the threshold, and
            // only a release at zero speed is judged by SCROLL_THRESHOLD.
            int left = xvel > 0 || (xvel == 0 && mScrollPercent > SCROLL_THRESHOLD) ? releasedChild.getWidth() : 0;
            mDragHelper.settleCapturedViewAt(left, 0);
            invalidate();
        }
    }
}

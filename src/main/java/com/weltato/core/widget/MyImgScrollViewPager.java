package com.weltato.core.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.ArrayList;

/**
 * 自动轮播的图片页: one ImageView per item, turning to the next page every interval and back to
 * the first after the last, with a Pointer following the current page. The page owner draws
 * each item's picture and handles taps through OnImageCallBack. Turning pauses while a finger is
 * down and while the pager is off the window.
 */
public class MyImgScrollViewPager extends ViewPager {

    public interface OnImageCallBack {
        /** Shows item's picture in imageView. */
        void onImageLoad(ImageView imageView, Object item);

        void onImageClick(int position, Object item);
    }

    private OnImageCallBack mCallBack;
    /**
     * A copy of the list given to start, so later changes to the caller's list do not reach the
     * adapter.
     */
    private final ArrayList<Object> mItems = new ArrayList<>();
    private Pointer mPointer;
    private int mInterval;

    /**
     * Bound to the main looper so page turns run on the UI thread.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    private final Runnable mScrollTask = new Runnable() {
        @Override
        public void run() {
            int count = mItems.size();
            if (count > 1) {
                // Wraps from the last page to the first with animation. With 3 items, page 2 goes
                // to page 0.
                setCurrentItem((getCurrentItem() + 1) % count, true);
                // The task reposts itself. The chain ends only when it is removed or fewer than
                // two items remain.
                mHandler.postDelayed(this, mInterval);
            }
        }
    };

    public MyImgScrollViewPager(Context context) {
        this(context, null);
    }

    public MyImgScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The pointer follows both automatic turns and user swipes.
        addOnPageChangeListener(new SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                if (mPointer != null) {
                    mPointer.setCurrentIndex(position);
                }
            }
        });
    }

    public void setOnImageCallBack(OnImageCallBack callBack) {
        mCallBack = callBack;
    }

    /**
     * Shows list from its first page, sets pointer to one dot per item, and turns pages every
     * interval ms when there are two or more. A new call replaces the previous list.
     */
    public void start(Context context, ArrayList list, int interval, Pointer pointer) {
        // Stopping first ensures only one chain of turns runs after the list is replaced.
        stopScroll();
        mItems.clear();
        mItems.addAll(list);
        mInterval = interval;
        mPointer = pointer;
        // A fresh adapter makes the pager start again at page 0.
        setAdapter(new ImageAdapter(context));
        // pointer must be non-null here, even though the page listener tolerates a null pointer.
        pointer.initUI(context, mItems.size());
        startScroll();
    }

    private void startScroll() {
        // Removing first keeps at most one turn pending. startScroll is reached from start, touch
        // release and attach.
        mHandler.removeCallbacks(mScrollTask);
        if (mItems.size() > 1) {
            mHandler.postDelayed(mScrollTask, mInterval);
        }
    }

    private void stopScroll() {
        mHandler.removeCallbacks(mScrollTask);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Any finger down pauses turning until the last finger lifts or the gesture is
                // cancelled.
                stopScroll();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // After release, the next turn waits a full interval.
                startScroll();
                break;
            default:
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        startScroll();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Removing the pending turn stops the handler from keeping the detached view reachable.
        stopScroll();
        super.onDetachedFromWindow();
    }

    private class ImageAdapter extends PagerAdapter {
        private final Context mContext;

        ImageAdapter(Context context) {
            mContext = context;
        }

        @Override
        public int getCount() {
            return mItems.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // The pages are the ImageViews themselves.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            ImageView imageView = new ImageView(mContext);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            final Object item = mItems.get(position);
            if (mCallBack != null) {
                mCallBack.onImageLoad(imageView, item);
            }
            // position and item are captured when the page is built. start installs a new adapter,
            // so they stay matched to this list.
            imageView.setOnClickListener(v -> {
                if (mCallBack != null) {
                    mCallBack.onImageClick(position, item);
                }
            });
            container.addView(imageView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            return imageView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }
}

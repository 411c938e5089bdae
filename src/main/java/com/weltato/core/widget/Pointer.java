package com.weltato.core.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.weltato.app.R;

import java.util.ArrayList;

/**
 * 圆点指示器: one dot per page in a row, the current page's dot drawn selected.
 */
public class Pointer extends LinearLayout {

    /** Layout of one dot and the ImageView in it; 0 makes a plain ImageView per dot. */
    private int mItemLayout;
    /**
     * Id of the ImageView inside mItemLayout that becomes the dot. It is read only when
     * mItemLayout is not 0.
     */
    private int mImageId;
    /**
     * These default drawables stay in use until setResource replaces them.
     */
    private int mNormalRes = R.drawable.event_advert_dot_d;
    private int mSelectedRes = R.drawable.event_advert_dot_p;

    /**
     * Dots in page order, so a dot's list index is the page index that setCurrentIndex takes.
     */
    private final ArrayList<ImageView> mDots = new ArrayList<>();

    public Pointer(Context context) {
        super(context);
    }

    public Pointer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Pointer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Dots are inflated from itemLayout, drawn in its ImageView imageId with normalRes, and with
     * selectedRes for the current page. Call before initUI.
     */
    public void setResource(int itemLayout, int imageId, int normalRes, int selectedRes) {
        mItemLayout = itemLayout;
        mImageId = imageId;
        mNormalRes = normalRes;
        mSelectedRes = selectedRes;
    }

    /**
     * Replaces the dots with count new ones, the first selected.
     */
    public void initUI(Context context, int count) {
        removeAllViews();
        mDots.clear();
        LayoutInflater inflater = LayoutInflater.from(context);
        for (int i = 0; i < count; i++) {
            ImageView dot;
            if (mItemLayout != 0) {
                // Passing this as the parent lets the item's layout params resolve against this
                // LinearLayout. attachToRoot is false because addView below attaches it.
                View item = inflater.inflate(mItemLayout, this, false);
                // The dot is the ImageView found inside the item, not the item's root view.
                dot = (ImageView) item.findViewById(mImageId);
                addView(item);
            } else {
                dot = new ImageView(context);
                // This is 4dp rounded to whole pixels. At density 2.0, 4 * 2 + 0.5 = 8.5, which
                // truncates to 8px.
                int margin = (int) (4 * getResources().getDisplayMetrics().density + 0.5f);
                LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                params.setMargins(margin, 0, margin, 0);
                addView(dot, params);
            }
            mDots.add(dot);
        }
        // With count 0 there are no dots, and this call changes nothing.
        setCurrentIndex(0);
    }

    /**
     * An index outside 0..size-1 leaves every dot in the normal drawable.
     */
    public void setCurrentIndex(int index) {
        for (int i = 0; i < mDots.size(); i++) {
            mDots.get(i).setImageResource(i == index ? mSelectedRes : mNormalRes);
        }
    }
}

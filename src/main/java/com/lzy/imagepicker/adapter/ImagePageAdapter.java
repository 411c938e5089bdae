/*
 * Builds one full-size page per ImageItem for a ViewPager, each an ImageView into which Glide
 * loads the item's path, scaled to fit whole. The page view itself is the object handed back to
 * the pager, which is why isViewFromObject compares by identity and destroyItem removes that
 * object. Each page records where a finger went down, so that the click that follows can be
 * reported to the single shared listener as a spot on the picture and as a spot on the page. The
 * listener field is read at click time, so setting it later also affects pages already built.
 */
package com.lzy.imagepicker.adapter;

import android.app.Activity;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.support.v4.view.PagerAdapter;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.lzy.imagepicker.bean.ImageItem;

import java.util.ArrayList;

/**
 * One page per picture: an ImageView that shows it whole, loaded with Glide.
 */
public class ImagePageAdapter extends PagerAdapter {

    /**
     * OnPhotoTapListener: a tap on the picture itself, with the spot as fractions of its width and
     * height. OnViewTapListener: any tap on the page, with the spot in pixels. onLongClick: a long
     * press on the page.
     */
    public interface PhotoViewClickListener {
        void OnPhotoTapListener(View view, float x, float y);

        void OnViewTapListener(View view, float x, float y);

        void onLongClick(View view);
    }

    private final Activity mActivity;
    private final ArrayList<ImageItem> images;
    /**
     * Null until setPhotoViewClickListener is called; clicks are then ignored and long presses are
     * still consumed.
     */
    private PhotoViewClickListener listener;

    public ImagePageAdapter(Activity activity, ArrayList<ImageItem> images) {
        this.mActivity = activity;
        this.images = images;
    }

    public void setPhotoViewClickListener(PhotoViewClickListener listener) {
        this.listener = listener;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        final ImageView imageView = new ImageView(mActivity);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        // Glide ties the load to the activity's lifecycle; the view shows nothing until the
        // picture arrives, and taps in that time reach only OnViewTapListener.
        Glide.with(mActivity).load(images.get(position).path).into(imageView);
        // The spot of the last touch, for the tap callbacks.
        final float[] spot = new float[2];
        // Returning false leaves the event to the view, so the click and long-click listeners
        // below still fire; this listener only keeps the down position.
        imageView.setOnTouchListener((v, event) -> {
            if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
                spot[0] = event.getX();
                spot[1] = event.getY();
            }
            return false;
        });
        imageView.setOnClickListener(v -> {
            if (listener == null) return;
            Drawable drawable = imageView.getDrawable();
            if (drawable != null) {
                // Maps the drawable's own bounds through the matrix FIT_CENTER set, giving where
                // the picture sits inside the view. Example: a 100x50 drawable in a 300x300 view
                // is scaled by 3 to 300x150, so rect is (0,75)-(300,225), and a tap at (150,150)
                // is reported as (0.5, 0.5).
                RectF rect = new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                imageView.getImageMatrix().mapRect(rect);
                rect.offset(imageView.getPaddingLeft(), imageView.getPaddingTop());
                // The size check keeps the division safe for an empty drawable; taps on the bars
                // outside the picture skip OnPhotoTapListener.
                if (rect.width() > 0 && rect.height() > 0 && rect.contains(spot[0], spot[1])) {
                    listener.OnPhotoTapListener(v, (spot[0] - rect.left) / rect.width(), (spot[1] - rect.top) / rect.height());
                }
            }
            // Reported on every click, after the photo tap when there was one, with the raw pixel
            // spot.
            listener.OnViewTapListener(v, spot[0], spot[1]);
        });
        imageView.setOnLongClickListener(v -> {
            if (listener != null) {
                listener.onLongClick(v);
            }
            // Consuming the long press keeps the view from also firing a click when the finger
            // lifts.
            return true;
        });
        container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        return imageView;
    }

    @Override
    public int getCount() {
        // One page per item; the list passed in must not be null.
        return images.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Pairs with the addView above, since the object is the ImageView that was added.
        container.removeView((View) object);
    }
}

// Stand-in for the ninegridview library's com.lwk.ninegridview.NineGirdImageContainer (not
// served): one cell of a NineGridView, the picture and, in edit mode, its "删除" button in the
// top right corner.
package com.lwk.ninegridview;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

public class NineGirdImageContainer extends FrameLayout {
    private final ImageView mImageView;
    private final TextView mDeleteView;

    public NineGirdImageContainer(Context context) {
        super(context);
        mImageView = new ImageView(context);
        mImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        mImageView.setBackgroundColor(0xFFEEEEEE);
        addView(mImageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mDeleteView = new TextView(context);
        mDeleteView.setText("删除");
        mDeleteView.setTextColor(Color.WHITE);
        mDeleteView.setBackgroundColor(0xFFD0021B);
        // The delete label always shows here; the library's cell shows it only in delete mode.
        addView(mDeleteView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.TOP | Gravity.RIGHT));
    }

    public ImageView getImageView() {
        return mImageView;
    }

    public View getDeleteView() {
        return mDeleteView;
    }
}

// Stand-in for the ninegridview library's com.lwk.ninegridview.NineGridView (not served): a grid
// of pictures, three a row, loaded with Glide. In edit mode each picture has a delete button and,
// while there is room (fewer than maxNum), a last "添加图片" cell asks for more; in display mode
// the pictures can only be tapped. The view keeps its own copy of the data list.
package com.lwk.ninegridview;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

public class NineGridView extends ViewGroup {
    private static final int COLUMNS = 3;

    public interface onItemClickListener {
        /** The add cell was tapped; cha is how many more pictures fit. */
        void onNineGirdAddMoreClick(int cha);

        void onNineGirdItemClick(int position, NineGridBean gridBean, NineGirdImageContainer imageContainer);

        /** The picture at position was deleted from the grid. */
        void onNineGirdItemDeleted(int position, NineGridBean gridBean, NineGirdImageContainer imageContainer);
    }

    private final List<NineGridBean> mDataList = new ArrayList<>();
    private boolean mIsEditMode;
    private int mMaxNum = 9;
    private final int mSpace;
    private onItemClickListener mListener;

    public NineGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mSpace = (int) (4 * context.getResources().getDisplayMetrics().density);
    }

    public void setIsEditMode(boolean isEditMode) {
        mIsEditMode = isEditMode;
        rebuild();
    }

    public void setMaxNum(int maxNum) {
        mMaxNum = maxNum;
        rebuild();
    }

    public void setDataList(List<NineGridBean> list) {
        mDataList.clear();
        if (list != null) {
            mDataList.addAll(list);
        }
        rebuild();
    }

    public void setOnItemClickListener(onItemClickListener listener) {
        mListener = listener;
    }

    private void rebuild() {
        removeAllViews();
        for (int i = 0; i < mDataList.size(); i++) {
            final int position = i;
            final NineGridBean bean = mDataList.get(i);
            final NineGirdImageContainer container = new NineGirdImageContainer(getContext());
            Glide.with(getContext()).load(bean.getThumbUrl()).into(container.getImageView());
            container.getDeleteView().setVisibility(mIsEditMode ? VISIBLE : GONE);
            container.setOnClickListener(v -> {
                if (mListener != null) {
                    mListener.onNineGirdItemClick(position, bean, container);
                }
            });
            container.getDeleteView().setOnClickListener(v -> {
                mDataList.remove(position);
                rebuild();
                if (mListener != null) {
                    mListener.onNineGirdItemDeleted(position, bean, container);
                }
            });
            addView(container);
        }
        if (mIsEditMode && mDataList.size() < mMaxNum) {
            TextView add = new TextView(getContext());
            add.setText("添加图片");
            add.setGravity(Gravity.CENTER);
            add.setTextColor(Color.DKGRAY);
            add.setBackgroundColor(0xFFE0E0E0);
            add.setOnClickListener(v -> {
                if (mListener != null) {
                    mListener.onNineGirdAddMoreClick(mMaxNum - mDataList.size());
                }
            });
            addView(add);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int cell = Math.max(0, (width - getPaddingLeft() - getPaddingRight() - mSpace * (COLUMNS - 1)) / COLUMNS);
        int rows = (getChildCount() + COLUMNS - 1) / COLUMNS;
        int cellSpec = MeasureSpec.makeMeasureSpec(cell, MeasureSpec.EXACTLY);
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).measure(cellSpec, cellSpec);
        }
        int height = rows == 0 ? 0 : rows * cell + (rows - 1) * mSpace;
        setMeasuredDimension(width, height + getPaddingTop() + getPaddingBottom());
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int cell = child.getMeasuredWidth();
            int left = getPaddingLeft() + (i % COLUMNS) * (cell + mSpace);
            int top = getPaddingTop() + (i / COLUMNS) * (cell + mSpace);
            child.layout(left, top, left + cell, top + cell);
        }
    }
}

/*
 * Keeps track of which registered views are selected, in either single-select or multi-select
 * mode. It uses each view's selected state plus its index, which is stored as a tag under
 * R.id.tagId0. User clicks and setSelect both go through onClick.
 */
package weltato.framework.util;

import android.view.View;
import android.view.ViewGroup;

import com.weltato.app.R;

import java.util.ArrayList;

public class SelectHelper implements View.OnClickListener {

    private boolean isSingle;

    private ArrayList<View> mViews = new ArrayList<>();

    /**
     * 单选的条件下记录
     */
    private int mSingleIndex = -1;

    /**
     * 多选的条件下记录
     */
    private ArrayList<Integer> mSelectIndexs = new ArrayList<>();


    /**
     * Used only in multi mode, where -1 means no limit. Its default is 0, and 0 > size is never
     * true, so nothing can be selected until setMaxCount is called.
     */
    private int maxCount;


    public SelectHelper(boolean isSingle) {
        this.isSingle = isSingle;
    }

    public void quickAddItem(ViewGroup root) {
        for (int i = 0; i < root.getChildCount(); i++) {
            addItem(root.getChildAt(i));
        }
    }

    public void addItem(View view) {
        mViews.add(view);
        // The tag index is the view's position in mViews, so registered views must keep their
        // order.
        view.setTag(R.id.tagId0, mViews.size() - 1);
        view.setOnClickListener(this);
    }

    /**
     * Goes through the click path, so in multi mode calling it on an item that is already selected
     * deselects it.
     */
    public void setSelect(int pos) {
        onClick(mViews.get(pos));
    }

    /**
     * @return 返回选择的下标，类型为Integer
     */
    public ArrayList<Integer> getSelectIndex() {
        // Only multi mode fills this list. Single mode records only mSingleIndex, so the list
        // stays empty there.
        return mSelectIndexs;
    }

    @Override
    public void onClick(View v) {
        int index = (int) v.getTag(R.id.tagId0);
        if (isSingle) {
            // Clicking the item that is already selected in single mode does nothing, so an item
            // can't be deselected in that mode.
            if (index == mSingleIndex) {
                return;
            } else {
                if (mSingleIndex != -1) {
                    mViews.get(mSingleIndex).setSelected(false);
                }
                mSingleIndex = index;
                mViews.get(mSingleIndex).setSelected(true);
            }
        } else {
            if (v.isSelected()) {
                // Boxing the value makes remove(Object) run instead of remove(int), so the value
                // is removed rather than the entry at that position.
                mSelectIndexs.remove(new Integer(index));
                v.setSelected(false);
            } else {
                if (maxCount == -1 || maxCount > mSelectIndexs.size()) {
                    mSelectIndexs.add(index);
                    v.setSelected(true);
                }
            }
        }
    }

    public void setMaxCount(int maxCount) {
        this.maxCount = maxCount;
    }
}

/*
 * Adds an optional header and footer, from the overridable getHeaderView and getFooterView, to the
 * adapter. This happens only when the list first reports loaded data or the page is about to show
 * its content page. isAdd makes the addition one-time, so later data changes do not add the views
 * again. When isEmptyHasHeaderAndFooter is set, a request for page 2 becomes page 3, and the
 * adapter shows the header and footer with its empty state.
 */
package weltato.framework.recycler;

import android.view.View;

/**
 * 可在成功获取数据后再添加头和尾
 */
public abstract class FixHeaderFooterRecyclerFragment extends DefaultRecyclerFragment {

    public View mHeaderView;
    public View mFooterView;
    public boolean isEmptyHasHeaderAndFooter = true;
    private boolean isAdd = false;

    @Override
    public void onBeforeAdapter() {
        // The same flag controls both the header and the footer alongside the adapter's empty
        // view.
        mAdapter.setHeaderFooterEmpty(isEmptyHasHeaderAndFooter, isEmptyHasHeaderAndFooter);
    }

    @Override
    public void onDataChanged(boolean isLoaded) {
        super.onDataChanged(isLoaded);
        if (isLoaded) {//要在isLoaded为true
            addHeaderOrFooter();
        }
    }

    private void addHeaderOrFooter() {
        if (!isAdd) {
            isAdd = true;
            mHeaderView = getHeaderView();
            mFooterView = getFooterView();
            // Null from either getter, the default, skips that view.
            if (mHeaderView != null) {
                mAdapter.addHeaderView(mHeaderView, 0);
                mAdapter.notifyDataSetChanged();
            }

            if (mFooterView != null) {
                mAdapter.addFooterView(mFooterView, 0);
                mAdapter.notifyDataSetChanged();
            }
        }
    }

    //---------------------------设置头和尾------------------------
    public void setHeaderFooterEmpty(boolean isHeadAndEmpty, boolean isFootAndEmpty) {
        mAdapter.setHeaderFooterEmpty(isHeadAndEmpty, isFootAndEmpty);
    }

    public View getHeaderView() {
        return null;
    }

    public View getFooterView() {
        return null;
    }
    //-------------------------页面显示共网络错误下3空1错-------------------------

    @Override
    public void setViewAnimatorPage(int index) {
        //空页面时改为显示头和尾部
        if (index == 2 && isEmptyHasHeaderAndFooter) {
            index = 3;
        }
        // Reached directly or through the redirect above, so the views are in the adapter before
        // the page switch shows them.
        if (index == 3) {
            addHeaderOrFooter();
        }
        super.setViewAnimatorPage(index);
    }
}

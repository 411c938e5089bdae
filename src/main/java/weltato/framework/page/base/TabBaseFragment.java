/*
 * Links a row of tab title views to a ViewPager of fragments, with both lists filled by the
 * subclass, so that tapping a title or swiping a page keeps the two in step. initView tags each
 * title with its index and writes each fragment's index into its arguments. When isAutoLoading is
 * set, it also writes a load flag and a staggered delay. It then installs the adapter. onTabCheck
 * is the one path that changes the selection: it moves the selected state from lastView to the new
 * title and switches the page without animation. Titles and pages are matched by position.
 */
package weltato.framework.page.base;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;

import java.util.ArrayList;

import weltato.framework.adapter.MyFragmentPagerAdapter;
import weltato.framework.page.BaseFragment;

public abstract class TabBaseFragment extends BaseFragment {
    protected View lastView;
    public int initSelectIndex = 0;
    public boolean isAutoLoading = false;
    private ViewPager viewPager;
    private ArrayList<View> mCateList = new ArrayList<>();
    private MyFragmentPagerAdapter mAdapter;
    private ArrayList<BaseFragment> mFragments = new ArrayList<>();

    @Override
    public void initView() {
        viewPager = getViewPager();
        getFragment(mFragments);
        getCateViewList(mCateList);
        int i;
        //给每个标题添加点击事件
        for (i = 0; i < mCateList.size(); i++) {
            View view = mCateList.get(i);
            // The Integer tag is the page index that onTabCheck reads back.
            view.setTag(i);
            view.setOnClickListener(v -> onTabCheck(v));
            if (i == initSelectIndex) {
                lastView = view;
                view.setSelected(true);
            }
        }
        //把当前的索引下标传给每个Fragment
        for (i = 0; i < mFragments.size(); i++) {
            BaseFragment item = mFragments.get(i);
            Bundle bundle = item.getArguments();
            if (bundle == null) bundle = new Bundle();
            bundle.putInt("INDEX_KEY", i);
            if (isAutoLoading) {
                bundle.putBoolean("IS_LOAD_KEY", true);
                // The initially selected page loads at once, and every other page waits its index
                // in seconds. For example, with initSelectIndex 2: page 0 waits 0 ms, page 1 waits
                // 1000, page 2 waits 0 and page 3 waits 3000.
                bundle.putInt("LOAD_DELAY", initSelectIndex == i ? 0 : i * 1000);
            }
            item.setArguments(bundle);
        }
        //设置适配器
        mAdapter = new MyFragmentPagerAdapter(getChildFragmentManager(), mFragments, "channel");
        viewPager.setAdapter(mAdapter);
        // Keeps every page attached, not only the neighbours of the current one.
        viewPager.setOffscreenPageLimit(mFragments.size());
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The title is looked up by page position, so mCateList needs an entry for every
                // page.
                onTabCheck(mCateList.get(position));
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        if (initSelectIndex == 0 && !mCateList.isEmpty()) {//因为初始化时setCurrentItem(0)无响应需这样处理
            onTabCheck(mCateList.get(0));
        } else {
            viewPager.setCurrentItem(initSelectIndex);
        }
    }

    //---------------------选中某个标题时调用-----------------------
    public void onTabCheck(View view) {
        // Untagged views and the title that is already selected are ignored, so tapping the
        // current tab does nothing.
        if (view.getTag() != null && !view.isSelected()) {
            if (lastView != null) lastView.setSelected(false);
            view.setSelected(true);
            int index = (int) view.getTag();
            viewPager.setCurrentItem(index, false);
            lastView = view;
        }
    }

    public abstract void getCateViewList(ArrayList<View> cateViewList);

    public abstract void getFragment(ArrayList<BaseFragment> fragments);

    public abstract ViewPager getViewPager();
}

/*
 * Feeds a ViewPager with a list of android.app.Fragment pages. Adds, attaches and detaches are
 * gathered into one transaction, which begins at the first instantiateItem or destroyItem of an
 * update and is committed in finishUpdate. Each page is looked up by a tag built from mTag, the
 * container id and the position, so a page the manager still holds is reattached instead of added
 * twice. setPrimaryItem moves menu visibility and the user-visible hint to the current page.
 */
package weltato.framework.adapter;

import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

/**
 * ViewPager的页面为android.app.Fragment. Pages that leave the pager are detached, not destroyed;
 * only the shown page gets a true user-visible hint, which is when list pages load.
 */
public class MyFragmentPagerAdapter extends PagerAdapter {

    private final FragmentManager mFragmentManager;

    /**
     * The list is used as it was given, and getCount reads its size on each call. If pages are
     * added or removed, the pager must be told through notifyDataSetChanged.
     */
    private final ArrayList<? extends Fragment> mFragments;

    /**
     * Prefix of the fragment tags, so pagers of different kinds in one manager don't share pages.
     */
    private final String mTag;

    /**
     * The transaction of the update in progress; null between updates.
     */
    private FragmentTransaction mCurTransaction;

    /**
     * The page that last received the visible hint; null until the first setPrimaryItem.
     */
    private Fragment mCurrentPrimaryItem;

    public MyFragmentPagerAdapter(FragmentManager fm, ArrayList<? extends Fragment> fragments, String tag) {
        mFragmentManager = fm;
        mFragments = fragments;
        mTag = tag;
    }

    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        if (mCurTransaction == null) {
            mCurTransaction = mFragmentManager.beginTransaction();
        }
        // A page that the manager still holds (after a detach or a recreation) is attached again.
        String name = makeFragmentName(container.getId(), position);
        // After the activity is recreated, the manager can restore pages under these tags. The
        // restored page is then used instead of getItem(position), so the list's object at that
        // position may not be the one on screen.
        Fragment fragment = mFragmentManager.findFragmentByTag(name);
        if (fragment != null) {
            mCurTransaction.attach(fragment);
        } else {
            fragment = getItem(position);
            // Added with its tag, so a later call for this position finds it by name.
            mCurTransaction.add(container.getId(), fragment, name);
        }
        // A page added or reattached here starts hidden, so only setPrimaryItem hands out the hint
        // and two pages never hold it at once.
        if (fragment != mCurrentPrimaryItem) {
            fragment.setMenuVisibility(false);
            fragment.setUserVisibleHint(false);
        }
        return fragment;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        if (mCurTransaction == null) {
            mCurTransaction = mFragmentManager.beginTransaction();
        }
        // Detaching keeps the fragment and its state in the manager and destroys only its view. A
        // later instantiateItem finds it by tag and reattaches it.
        mCurTransaction.detach((Fragment) object);
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        Fragment fragment = (Fragment) object;
        if (fragment != mCurrentPrimaryItem) {
            if (mCurrentPrimaryItem != null) {
                mCurrentPrimaryItem.setMenuVisibility(false);
                mCurrentPrimaryItem.setUserVisibleHint(false);
            }
            if (fragment != null) {
                fragment.setMenuVisibility(true);
                fragment.setUserVisibleHint(true);
            }
            mCurrentPrimaryItem = fragment;
        }
    }

    @Override
    public void finishUpdate(ViewGroup container) {
        if (mCurTransaction != null) {
            // Lets the commit run after the state is saved without throwing; that page change may
            // then be missing if the activity is restored.
            mCurTransaction.commitAllowingStateLoss();
            mCurTransaction = null;
            // Runs the commit at once, so the fragment views exist before the pager calls
            // isViewFromObject.
            mFragmentManager.executePendingTransactions();
        }
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // getView stays null until the fragment's view is created. The immediate
        // executePendingTransactions in finishUpdate is what lets a new page match here.
        return ((Fragment) object).getView() == view;
    }

    private String makeFragmentName(int viewId, int position) {
        // For example, tag "order", container id 7 and position 2 give "order:7:2". The same tag
        // and container therefore find the same page again.
        return mTag + ":" + viewId + ":" + position;
    }
}

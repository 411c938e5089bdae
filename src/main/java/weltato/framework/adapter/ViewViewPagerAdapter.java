/*
 * Shows a list of ready-made views as ViewPager pages, with each view as its own page key.
 * instantiateItem adds the view at that position to the container and destroyItem removes it, so a
 * view must have no other parent when the pager asks for it.
 */
package weltato.framework.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

/**
 * ViewPager的页面为现成的View(如引导页)
 */
public class ViewViewPagerAdapter extends PagerAdapter {

    private final ArrayList<View> mViews;

    public ViewViewPagerAdapter(Context context, ArrayList<View> views) {
        // The list is kept as given; context is not stored.
        mViews = views;
    }

    @Override
    public int getCount() {
        return mViews.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // An identity check, because the page key is the view itself.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = mViews.get(position);
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}

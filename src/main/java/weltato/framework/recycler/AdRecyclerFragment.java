/*
 * Supplies the header for HeaderRecyclerFragment as an auto-scrolling image pager with a dot
 * indicator. getHeaderView inflates the layout, binds the pager and indicator fields, and
 * registers this fragment as the pager's image callback. It then hands the view to the subclass
 * through initHeaderView. fillHeaderView starts the pager with the header list and hides the image
 * area when that list is empty.
 */
package weltato.framework.recycler;

import android.view.LayoutInflater;
import android.view.View;

import com.weltato.app.R;
import com.weltato.core.widget.MyImgScrollViewPager;
import com.weltato.core.widget.Pointer;

import java.util.ArrayList;

/**
 * 添加了广告图
 */

public abstract class AdRecyclerFragment extends HeaderRecyclerFragment implements MyImgScrollViewPager.OnImageCallBack {
    protected MyImgScrollViewPager mMyImgScrollViewPager;
    protected Pointer mPointer;

    @Override
    public View getHeaderView() {
        View view = LayoutInflater.from(mContext).inflate(getHeaderLayout(), null);
        mMyImgScrollViewPager = (MyImgScrollViewPager) view.findViewById(R.id.view_pager);
        mPointer = (Pointer) view.findViewById(R.id.vb);
        mPointer.setResource(R.layout.event_ad_point, R.id.img, R.drawable.event_advert_dot_d, R.drawable.event_advert_dot_p);
        mMyImgScrollViewPager.setOnImageCallBack(this);
        initHeaderView(view);
        return view;
    }

    public int getHeaderLayout() {
        return R.layout.gloab_ad_header;
    }

    public abstract void initHeaderView( View view);

    @Override
    public void fillHeaderView(View headerView, ArrayList headerList) {
        // Depends on getHeaderView having run first, because both fields are assigned only there.
        mMyImgScrollViewPager.start(mContext, headerList, 3000, mPointer);
        if (headerList.isEmpty()) {
            headerView.findViewById(R.id.imageWrap).setVisibility(View.GONE);
        } else {
            headerView.findViewById(R.id.imageWrap).setVisibility(View.VISIBLE);
        }
    }
}

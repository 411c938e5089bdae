/*
 * Extends the recycler page with a header that is fetched from its own URL before the list
 * content. A refresh first posts the header request. On success it replaces the header list,
 * caches it when that is enabled, and sets isLoadedHeaderData; only then does it run the inherited
 * refresh that loads the list. On a header error, the inherited refresh is not called. loadData
 * fills the header list from cache before the inherited load when header caching is on. After each
 * successful list load, onDataChanged adds, fills or removes the header view. clearAndRefresh
 * resets all header state.
 */
package weltato.framework.recycler;

import android.text.TextUtils;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.weltato.data.Group;
import com.weltato.data.cache.CacheManager;
import com.weltato.data.http.HttpClientApi;
import com.weltato.data.parser.BaseParser;
import com.weltato.data.parser.ParseException;

import io.reactivex.annotations.NonNull;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;

import weltato.framework.http.DefaultHttpObserver;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class HeaderRecyclerFragment extends DefaultRecyclerFragment {

    /**
     * Chooses whether the header result is parsed as a list of items or as a single object added
     * to mHeaderList.
     */
    public boolean isHeaderList = true;
    public ArrayList mHeaderList = new ArrayList<>();
    /**
     * When true, the header is shown even with no header items, and the empty page is swapped for
     * page 3.
     */
    public boolean ifEmptyHasHeader = false;
    /**
     * Gate for onDataChanged. It is set after header data comes from cache or the network, and
     * cleared by clearAndRefresh.
     */
    public boolean isLoadedHeaderData = false;
    private View mHeaderView;

    //-----------------------------回调方法---------------------
    public abstract String getHeaderUrl();

    public abstract void getHeaderRequestParams(HashMap params);

    public abstract Class getHeaderClass();

    public abstract View getHeaderView();

    public abstract void fillHeaderView(View headerView, ArrayList headerList);

    @Override
    public void onRefresh() {
        getHeaderInfo();
    }

    public boolean hasHeaderCache() {
        return false;
    }

    //头缓存需调用方法,必须重写
    public String getHeaderCacheKey() {
        // Throws whenever hasCache() is true, so a subclass that caches its list must override
        // this.
        if (hasCache()) {
            throw new RuntimeException("未设置HeaderCacheKey");
        }
        return null;
    }

    //---------------------------------缓存与网络回调协作-----------------------------------
    @Override
    public void loadData() {
        if (hasHeaderCache()) {
            String cache = CacheManager.getInstance().get(isCacheBindUser, getHeaderCacheKey(), null);
            // A cache miss leaves isLoadedHeaderData false, so the header waits for the network
            // result.
            if (cache != null) {
                isLoadedHeaderData = true;
                if (isHeaderList) {
                    mHeaderList.addAll(JSON.parseArray(cache, getHeaderClass()));
                } else {
                    mHeaderList.add(JSON.parseObject(cache, getHeaderClass()));
                }
            }
        }
        super.loadData();
    }

    private void getHeaderInfo() {
        HashMap params = new HashMap<>();
        getHeaderRequestParams(params);
        HttpClientApi.post(getHeaderUrl(), params, getHeaderBaseParser(), new DefaultHttpObserver(mContext) {
            @Override
            public void onSuccess(Object content) {
                // An empty header URL turns on a test path. That path skips caching and fills the
                // list with three default-constructed instances of the header class; an instance
                // that cannot be created is skipped.
                boolean isTest = TextUtils.isEmpty(getHeaderUrl());
                if (hasHeaderCache() && !isTest) {
                    CacheManager.getInstance().put(isCacheBindUser, getHeaderCacheKey(), JSON.toJSONString(content));
                }
                // Cleared on every success, so items loaded from cache are replaced rather than
                // duplicated.
                mHeaderList.clear();
                if (!isTest) {
                    if (isHeaderList) {
                        mHeaderList.addAll((Collection) content);
                    } else {
                        mHeaderList.add(content);
                    }
                } else {//测试
                    Class aClass = getHeaderClass();
                    for (int i = 0; i < 3; i++) {
                        try {
                            mHeaderList.add(aClass.newInstance());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                }
                isLoadedHeaderData = true;
                //头部数据加载完后再加载内容数据
                HeaderRecyclerFragment.super.onRefresh();
            }

            @Override
            public void onError(@NonNull ParseException e, boolean isLocalError) {
                super.onError(e, isLocalError);
                mSwipeRefreshLayout.setRefreshing(false);//头部出错要手动改变刷新动画状态
                // On view animator page 2 or 3, the current page stays and only a toast shows the
                // error; otherwise page 1 is selected.
                if (mViewAnimatorIndex == 2 || mViewAnimatorIndex == 3) {
                    mContext.showToastMsg(e.getMessage());
                } else {
                    setViewAnimatorPage(1);
                }
            }
        }, getLifecycleTransformer());
    }

    //可重写该方式，自己返回Parser，便于扩展，如加密解密
    public BaseParser getHeaderBaseParser() {
        final Class aClass = getHeaderClass();
        return new BaseParser() {

            @Override
            public Object parseIType(JSONObject response) throws JSONException {
                // An empty Group is returned when the result text is the string null. A missing
                // result key makes getString throw JSONException.
                Object t = new Group();
                if (!response.getString("result").equals("null")) {
                    if (isHeaderList) {
                        t = JSON.parseArray(response.getString("result"), aClass);
                    } else {
                        t = JSON.parseObject(response.getString("result"), aClass);
                    }
                }
                return t;
            }
        };
    }

    //-------------------------设置头部和底部---------------------------
    @Override
    public void onDataChanged(boolean isLoaded) {
        super.onDataChanged(isLoaded);
        // The header is left unchanged until both the list data and the header data have arrived.
        if (!isLoaded) return;//没加载到数据就不要显示
        if (!isLoadedHeaderData) return;
        // With no header items and ifEmptyHasHeader off, any existing header view is removed.
        if (mHeaderList.isEmpty() && !ifEmptyHasHeader) {
            if (mHeaderView != null) {
                mAdapter.removeHeaderView(mHeaderView);
                mHeaderView = null;
            }
        } else {
            // The header view is created and inserted at position 0 only once; later loads just
            // refill it.
            if (mHeaderView == null) {
                mHeaderView = getHeaderView();
                mAdapter.addHeaderView(mHeaderView, 0);
            }
            fillHeaderView(mHeaderView, mHeaderList);
        }
    }
    //--------------------------清空和刷新-------------------------------

    @Override
    public void clearAndRefresh() {
        // Clearing the flag first stops onDataChanged from showing an old header before new header
        // data arrives.
        isLoadedHeaderData = false;
        mHeaderList.clear();
        if (mHeaderView != null) {
            mAdapter.removeHeaderView(mHeaderView);
            mHeaderView = null;
        }
        super.clearAndRefresh();
    }
//-------------------------页面显示共网络错误下3空1错
@Override
public void setViewAnimatorPage(int selectIndex) {
    //空页面时若要显示头部则改为显示内容页
    if (ifEmptyHasHeader && selectIndex == 2) {
        // The redirect goes back through setViewAnimatorPage, and there 3 passes straight to the
        // superclass.
        setViewAnimatorPage(3);
    } else {
        super.setViewAnimatorPage(selectIndex);
    }
}
}

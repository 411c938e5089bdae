/*
 * Declares the callbacks a paged, optionally cached recycler list page supplies: where to request
 * its data and how to parse it, how to read cached data, the adapter and item clicks, and the
 * error, empty and loading views selected through setViewAnimatorPage.
 */
package weltato.framework.recycler;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.weltato.data.parser.BaseParser;

import java.util.HashMap;
import java.util.List;

public interface BaseXListInterface {

    String getCacheKey();

    String getUrl();

    void getRequestParams(HashMap params);

    BaseParser getBaseParser();

    Class getMessageClass();

    List parseCacheArray(String str);

    void getMessage();

    BaseQuickAdapter getAdapter();

    void onSetAdapter();

    void onItemClick(View view, int position);

    //如果有缓存就要在类实现这个接口
    boolean hasCache();

    void loadData();

    void onServerSuccess();

    void clearAndRefresh();

    //是否加载更多模式,加载初始数据后自动去掉即可
    void setLoadMorePullLoadEnable(boolean isEnable);

    void setViewAnimatorPage(int index);

    View getErrorView();

    View getEmptyView();

    View getLoadingView();
}

package weltato.framework.recycler;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.weltato.app.R;
import com.weltato.data.Group;
import com.weltato.data.cache.CacheManager;
import com.weltato.data.http.HttpClientApi;
import com.weltato.data.parser.BaseParser;
import com.weltato.data.parser.ParseException;

import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.TreeMap;

import weltato.framework.http.DefaultHttpObserver;
import weltato.framework.page.BaseFragment;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 列表页基类: a RecyclerView (with pull-to-refresh when the layout has a SwipeRefreshLayout) filled
 * page by page from getUrl().
 * <p>
 * Paging: every request sends "page" (from 1) and "page_size" ({@link #PAGE_SIZE}) while load-more
 * is on; a page with fewer than page_size rows is the last. Refresh asks for page 1 again and
 * replaces the rows. With hasCache(), the rows of page 1 are kept in CacheManager and shown at
 * once the next time, before the server answers.
 * <p>
 * Page indexes of setViewAnimatorPage: 0 loading, 1 error, 2 empty, 3 content. The frame's
 * ViewAnimator holds its children as content, loading, error, empty; the index is mapped onto that
 * order.
 */
public abstract class BaseRecyclerFragment extends BaseFragment implements BaseXListInterface,
        SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

    /**
     * 每页条数
     */
    public static final int PAGE_SIZE = 10;

    /**
     * The list is changed in place. The adapter only gets notifyDataSetChanged and never a new
     * list.
     */
    public ArrayList mList = new ArrayList();

    public BaseQuickAdapter mAdapter;

    public RecyclerView mRecyclerView;

    public SwipeRefreshLayout mSwipeRefreshLayout;

    /**
     * The page shown, as a setViewAnimatorPage index (0 loading, 1 error, 2 empty, 3 content).
     */
    public int mViewAnimatorIndex = 3;

    /**
     * True once page 1 has come from the server.
     */
    public boolean isLoadedData = false;

    /**
     * The cache is kept per logged-in user.
     */
    public boolean isCacheBindUser = true;

    /**
     * The last page loaded into mList (0 before the first).
     */
    public int mPage = 0;

    /**
     * The page of the next or running request. getMessage copies it, so a later change can't move
     * where an answer goes.
     */
    private int mRequestPage = 1;

    private boolean isLoadMoreEnable = true;

    /**
     * While this is set, loadData and load-more do nothing. Refresh drops the running request
     * instead.
     */
    private boolean isRequesting = false;

    /**
     * Kept so cancelRequest can dispose a request that a newer one replaces.
     */
    private Disposable mRequestDisposable;

    //-----------------------------------列表初始化-----------------------------------

    /**
     * Finds the RecyclerView (id recycler) and the SwipeRefreshLayout (id swipeRefreshLayout, may be
     * missing) in view, and sets up the adapter from getAdapter().
     *
     * @param isShowLoading 是否先显示加载页
     */
    public void initListView(View view, boolean isShowLoading) {
        mRecyclerView = (RecyclerView) view.findViewById(R.id.recycler);
        mSwipeRefreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.swipeRefreshLayout);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = getAdapter();
        // Runs while the adapter is not yet on the RecyclerView.
        onBeforeAdapter();
        mRecyclerView.setAdapter(mAdapter);
        onSetAdapter();
        if (mSwipeRefreshLayout != null) {
            mSwipeRefreshLayout.setOnRefreshListener(this);
        }
        // A new frame's ViewAnimator starts on its content page.
        mViewAnimatorIndex = 3;
        if (isShowLoading) {
            setViewAnimatorPage(0);
        }
    }

    /**
     * Called after getAdapter() and before the adapter is set on the RecyclerView.
     */
    public void onBeforeAdapter() {
    }

    /**
     * Called once the adapter is set: row taps go to onItemClick, and load-more is wired up (it
     * stays off until page 1 has come).
     */
    @Override
    public void onSetAdapter() {
        mAdapter.setOnItemClickListener((adapter, view, position) -> onItemClick(view, position));
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);
        // Off until page 1 has come. With mPage still 0, load-more would ask for page 1 a second
        // time.
        mAdapter.setEnableLoadMore(isLoadMoreEnable && isLoadedData);
    }

    /**
     * 点击列表项, position is the index in mList. Subclasses override it.
     */
    @Override
    public void onItemClick(View view, int position) {
    }

    //-----------------------------------数据加载-----------------------------------

    /**
     * 首次加载: shows the cached page 1 if there is one, else the loading page, then refreshes.
     */
    @Override
    public void loadData() {
        // A load already running is left as it is rather than restarted.
        if (isRequesting) return;
        // The cache only fills an empty list, so rows already shown are not doubled.
        if (hasCache() && mList.isEmpty()) {
            String cache = CacheManager.getInstance().get(isCacheBindUser, getCacheKey(), null);
            if (cache != null) {
                List cached = parseCacheArray(cache);
                if (cached != null && !cached.isEmpty()) {
                    mList.addAll(cached);
                    // Cached rows show before the server answers. isLoadedData stays false, so
                    // load-more stays off for them.
                    onDataChanged(true);
                    setViewAnimatorPage(3);
                }
            }
        }
        // The loading page shows only when no rows, cached or not, are shown.
        if (mList.isEmpty()) {
            setViewAnimatorPage(0);
        }
        onRefresh();
    }

    /**
     * 刷新: asks for page 1 again.
     */
    @Override
    public void onRefresh() {
        // isRequesting is not checked: getMessage drops any running request, a load-more included.
        mRequestPage = 1;
        getMessage();
    }

    /**
     * 加载更多: asks for the page after the last one loaded.
     */
    @Override
    public void onLoadMoreRequested() {
        if (isRequesting) return;
        // With mPage 3 this asks for page 4.
        mRequestPage = mPage + 1;
        getMessage();
    }

    /**
     * Requests the page in mRequestPage; a request still running is dropped first.
     */
    @Override
    public void getMessage() {
        cancelRequest();
        // The callback uses this copy, so it handles the page it asked for even if mRequestPage
        // changes.
        final int page = mRequestPage;
        if (page == 1) {
            // No load-more while page 1 is on its way; it comes back with the answer.
            mAdapter.setEnableLoadMore(false);
        }
        HashMap params = new HashMap<>();
        getRequestParams(params);
        // With paging off no page parameters are sent, and the answer is taken as the whole list.
        if (isLoadMoreEnable) {
            params.put("page", page);
            params.put("page_size", PAGE_SIZE);
        }
        isRequesting = true;
        HttpClientApi.get(getUrl(), params, getBaseParser(), new DefaultHttpObserver(this) {
            @Override
            public void onStart(Disposable d) {
                // Kept for cancelRequest.
                mRequestDisposable = d;
            }

            @Override
            public void onSuccess(Object content) {
                isRequesting = false;
                // A null answer counts as an empty page. For page 1 that shows the empty page; for
                // a later page it ends load-more.
                onPageLoaded(page, content == null ? new Group() : (List) content);
            }

            @Override
            public void onError(@NonNull ParseException e, boolean isLocalError) {
                isRequesting = false;
                onPageError(page, e);
            }
        }, getLifecycleTransformer());
    }

    private void cancelRequest() {
        if (mRequestDisposable != null && !mRequestDisposable.isDisposed()) {
            mRequestDisposable.dispose();
        }
        // Cleared even when nothing ran, so the next request can start.
        isRequesting = false;
    }

    private void onPageLoaded(int page, List list) {
        if (mSwipeRefreshLayout != null) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
        // Rows are cleared only when page 1 answers, so the old rows stay on screen during a
        // refresh.
        if (page == 1) {
            mList.clear();
            isLoadedData = true;
            if (hasCache()) {
                // Only page 1 is cached, as the JSON of its rows.
                CacheManager.getInstance().put(isCacheBindUser, getCacheKey(), JSON.toJSONString(list));
            }
        }
        mList.addAll(list);
        // Set to the page that answered, so a refresh that lands after a load-more sets mPage back
        // to 1.
        mPage = page;
        if (isLoadMoreEnable) {
            // Turned on again after each answer, because getMessage turns it off for page 1.
            mAdapter.setEnableLoadMore(true);
            // PAGE_SIZE 10: a page of 7 rows ends paging. A page of exactly 10 still asks for the
            // next page, which may come back empty.
            if (list.size() < PAGE_SIZE) {
                // A short page 1 needs no "no more" row.
                mAdapter.loadMoreEnd(page == 1);
            } else {
                mAdapter.loadMoreComplete();
            }
        }
        onDataChanged(true);
        // The empty page (2) shows only when mList has no rows at all.
        setViewAnimatorPage(mList.isEmpty() ? 2 : 3);
        onServerSuccess();
    }

    /**
     * A failed next page offers a retry in the load-more row. A failed page 1 shows the error page,
     * or only a toast while rows or the empty page are already shown (load-more then stays off
     * until a refresh succeeds).
     */
    private void onPageError(int page, ParseException e) {
        if (mSwipeRefreshLayout != null) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
        // Existing rows stay; only the load-more row shows the failure.
        if (page > 1) {
            mAdapter.loadMoreFail();
            showToastMsg(e.getMessage());
        } else if (mViewAnimatorIndex == 2 || mViewAnimatorIndex == 3) {
            showToastMsg(e.getMessage());
        } else {
            setViewAnimatorPage(1);
        }
    }

    /**
     * Called after each page from the server has been put into mList and shown.
     */
    @Override
    public void onServerSuccess() {
    }

    /**
     * Called whenever mList has changed; isLoaded is false when it was only cleared.
     */
    public void onDataChanged(boolean isLoaded) {
        mAdapter.notifyDataSetChanged();
    }

    /**
     * 清空并刷新: drops the rows and the running request, shows the loading page and asks for page 1.
     */
    @Override
    public void clearAndRefresh() {
        // Cancelled first, so the old answer can't add rows after the clear.
        cancelRequest();
        mList.clear();
        mPage = 0;
        isLoadedData = false;
        onDataChanged(false);
        setViewAnimatorPage(0);
        onRefresh();
    }

    @Override
    public void onErrorRetry() {
        setViewAnimatorPage(0);
        onRefresh();
    }

    /**
     * 是否分页加载; off, no page parameters are sent and the first answer is the whole list.
     */
    @Override
    public void setLoadMorePullLoadEnable(boolean isEnable) {
        isLoadMoreEnable = isEnable;
        if (mAdapter != null) {
            // Turns on only once page 1 has come.
            mAdapter.setEnableLoadMore(isEnable && isLoadedData);
        }
    }

    @Override
    public void onDestroyView() {
        // The lifecycle ends the running request here without a callback.
        isRequesting = false;
        super.onDestroyView();
    }

    //-----------------------------------解析与缓存-----------------------------------

    /**
     * 默认解析: "result" is an array of getMessageClass(); the text "null" gives an empty Group.
     */
    @Override
    public BaseParser getBaseParser() {
        // getMessageClass() is read once, when the parser is built.
        final Class aClass = getMessageClass();
        return new BaseParser() {
            @Override
            public Object parseIType(JSONObject json) throws JSONException {
                Group list = new Group();
                // The text "null" means no rows. Anything else must be an array of
                // getMessageClass(). A missing "result" throws JSONException.
                if (!json.getString("result").equals("null")) {
                    list.addAll(JSON.parseArray(json.getString("result"), aClass));
                }
                return list;
            }
        };
    }

    @Override
    public boolean hasCache() {
        // On by default; return false to keep no cache.
        return true;
    }

    /**
     * Class, url and request parameters, so pages of one class with other parameters (tabs) keep
     * their own cache.
     */
    @Override
    public String getCacheKey() {
        HashMap params = new HashMap<>();
        getRequestParams(params);
        // TreeMap sorts the parameters, so the key doesn't depend on HashMap order: {type=1,
        // day=2} always ends in _{day=2, type=1}. Page parameters are not part of the key.
        return getClass().getName() + "_" + getUrl() + "_" + new TreeMap(params);
    }

    @Override
    public List parseCacheArray(String str) {
        // loadData skips a null or empty result.
        return JSON.parseArray(str, getMessageClass());
    }

    //-----------------------------------页面切换-----------------------------------

    /**
     * @param index 0 加载页, 1 错误页, 2 空页面, 3 内容页
     */
    @Override
    public void setViewAnimatorPage(int index) {
        // Stored before the switch, so onPageError can tell whether rows or the empty page are up.
        mViewAnimatorIndex = index;
        switch (index) {
            case 0:
                showLoadingPage();
                break;
            case 1:
                showErrorPage();
                break;
            case 2:
                showEmptyPage();
                break;
            // Any index other than 0 to 2 shows the content page.
            default:
                showContentPage();
                break;
        }
    }

    @Override
    public View getErrorView() {
        return super.getErrorView();
    }

    @Override
    public View getEmptyView() {
        return super.getEmptyView();
    }

    @Override
    public View getLoadingView() {
        return super.getLoadingView();
    }
}

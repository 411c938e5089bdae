/*
 * Search screen: an EditText whose search action, Enter key or sureSearch button passes the text
 * to a SearchPackListFragment and asks it to reload. The fragment is added once under the
 * activity's simple class name and looked up again by that tag. A recreated activity therefore
 * reuses the existing fragment instead of adding a second copy.
 */
package com.weltato.app.ui.pack;

import android.app.FragmentTransaction;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.weltato.app.R;
import com.weltato.core.util.ActivityUtil;
import com.weltato.core.util.UiUtils;

import weltato.framework.page.BaseActivity;

public class SearchActivity extends BaseActivity {

    @BindView(R.id.search)
    EditText mSearch;
    private SearchPackListFragment mFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fragment_container);
        initView();
    }

    private void initView() {
        mFragment = (SearchPackListFragment) getFragmentManager().findFragmentByTag(this.getClass().getSimpleName());
        if (mFragment == null) {
            mFragment = new SearchPackListFragment();
            Bundle bundle = getIntent().getExtras();
            if (bundle == null) {
                bundle = new Bundle();
            }
            // The intent's extras bundle itself becomes the arguments, with IS_LOAD_KEY set to
            // false; a new Bundle is used when there are no extras.
            bundle.putBoolean("IS_LOAD_KEY", false);
            mFragment.setArguments(bundle);
            FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
            fragmentTransaction.add(R.id.fragmentWrap, mFragment, this.getClass().getSimpleName());
            fragmentTransaction.commit();
        }

        mSearch.setOnEditorActionListener((v, actionId, event) -> {
            switch (actionId) {
                case EditorInfo.IME_ACTION_SEARCH:
                case EditorInfo.IME_ACTION_DONE:
                    doSearch(mSearch.getText().toString());
                    break;
            }
            // Returning true consumes every editor action, not only search and done.
            return true;
        });
        mSearch.setOnKeyListener((v, keyCode, event) -> {
            // Only the key-down half of Enter searches, so one press runs one search; returning
            // false lets the key event continue.
            if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                doSearch(mSearch.getText().toString());
            }
            return false;
        });
    }

    private void doSearch(String string) {
        // The query must be set before clearAndRefresh so the new request carries it; an empty
        // string drops the keyword filter.
        mFragment.setQueryString(string);
        mFragment.clearAndRefresh();
        hideSoftInput();
    }

    @Override
    public int getActivityFrameWorkLayout() {
        return R.layout.activity_framework_search;
    }

    @Override
    @OnClick({R.id.banner_back, R.id.sureSearch})
    public void onClick(View v) {
        if (UiUtils.isFastDoubleClick()) return;
        switch (v.getId()) {
            case R.id.banner_back:
                ActivityUtil.goBack(mContext);
                break;
            case R.id.sureSearch:
                doSearch(mSearch.getText().toString());
                break;
        }
    }
}

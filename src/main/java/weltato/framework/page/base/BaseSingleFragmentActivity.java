/*
 * Hosts one fragment, supplied by the subclass through getFragment, in the fragmentWrap container,
 * and passes the launching intent's extras to it as arguments. The fragment is tagged with the
 * activity's simple class name, so on recreation the existing instance is found and reused instead
 * of being added a second time. init sets the header and content layout, and it has to run before
 * the transaction because the container comes from that layout. A click on the back banner acts as
 * a back press, and fast double clicks are ignored.
 */
package weltato.framework.page.base;

import android.app.Fragment;
import android.os.Bundle;
import android.view.View;

import com.weltato.app.R;
import com.weltato.core.util.UiUtils;

import weltato.framework.page.BaseActivity;
import weltato.framework.page.BaseFragment;

/**
 * 不允许使用子View重写该类的方法{@link #onClick(View)}
 */
public abstract class BaseSingleFragmentActivity extends BaseActivity {
    public Fragment mFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init(savedInstanceState);
        String tag = getClass().getSimpleName();
        mFragment = getFragmentManager().findFragmentByTag(tag);
        if (mFragment == null) {
            mFragment = getFragment();
            Bundle args = getIntent().getExtras();
            // With no extras the fragment still gets an empty Bundle, so its getArguments is not
            // null.
            if (args == null) {
                args = new Bundle();
            }
            mFragment.setArguments(args);
            getFragmentManager()
                    .beginTransaction()
                    .add(R.id.fragmentWrap, mFragment, tag)
                    .commitAllowingStateLoss();
        }
    }

    public void init(Bundle savedInstanceState){
        setHeader(0, "", null, this);
        setContentView(R.layout.activity_fragment_container);
    }

    public abstract BaseFragment getFragment();

    @Override
    public void onClick(View view) {
        if (!UiUtils.isFastDoubleClick()) {
            switch (view.getId()) {
                case R.id.banner_back:
                    onBackPressed();
                    break;
            }
        }
    }
}

/*
 * Shows either a remote page or a local HTML string in a WebView managed by AgentWeb, under a
 * header whose back button walks the web history before closing. start and startLocal pack a URL
 * or content, plus a title, into the launch bundle. onCreate picks remote or local mode by whether
 * the URL extra is present. When no title was passed, the page's own title fills the header, and
 * pause, resume and destroy reach AgentWeb before the superclass handles them.
 */
package weltato.framework.page;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.just.library.AgentWeb;
import com.weltato.app.R;
import com.weltato.app.databinding.ActivityWebViewBinding;
import com.weltato.core.util.ActivityUtil;
import com.weltato.core.util.LogTool;
import com.weltato.core.util.UiUtils;

public class WebViewActivity extends BaseActivity {
    private ActivityWebViewBinding mBinding;
    private AgentWeb mAgentWeb;
    /** 在启动WebViewActivity的时候要传入的参数 */
    private static final String URL_KEY = "URL_KEY", TITLE_KEY = "TITLE_KEY", CONTENT_KEY = "CONTENT_KEY";
    private String mTitleText;
    private String mUrl;
    /**
     * True only when launched through start, since startLocal never puts URL_KEY. A null URL extra
     * still counts as remote mode.
     */
    private boolean isURLloading;

    /**
     * The WebView AgentWeb created, taken after setup so onBackPressed and the local-content path
     * can use it.
     */
    WebView mWebView;
    /** 加载链接 */
    public static void start(Activity activity, String url, String title) {
        Bundle bundle = new Bundle();
        bundle.putString(URL_KEY, url);
        bundle.putString(TITLE_KEY, title);
        ActivityUtil.next(activity, WebViewActivity.class, bundle, -1);
    }
    /** 加载本地内容 */
    public static void startLocal(Activity activity, String title, String content) {
        Bundle bundle = new Bundle();
        bundle.putString(CONTENT_KEY, content);
        bundle.putString(TITLE_KEY, title);
        ActivityUtil.next(activity, WebViewActivity.class, bundle, -1);
    }
    @Override public void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        mBinding = setContentViewBinding(R.layout.activity_web_view);

        mTitleText = getIntent().getStringExtra(TITLE_KEY);
        // The header gets the default back icon and this activity as listener; an empty title
        // stays hidden until the page reports its own.
        setHeader(0, TextUtils.isEmpty(mTitleText) ? "" : mTitleText, null, this);

        isURLloading = getIntent().hasExtra(URL_KEY);
        mUrl = getIntent().getStringExtra(URL_KEY);
        LogTool.i("初始链接地址：" + mUrl);
        // In local mode an empty URL is passed to go, and that load is stopped just below before
        // the HTML string is loaded.
        mAgentWeb = AgentWeb.with(this)
            .setAgentWebParent(mBinding.webWrap, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT))
            .useDefaultIndicator()
            .defaultProgressBarColor()
            .setReceivedTitleCallback((view, title) -> {
                // Fills the header only when no title was passed in, so a caller's title is never
                // replaced by the page's.
                if (TextUtils.isEmpty(mTitleText)) {
                    findViewById(R.id.banner_title).setVisibility(View.VISIBLE);
                    ((TextView)findViewById(R.id.banner_title)).setText(title);
                }
            })
            .setWebViewClient(new WebViewClient() {
                // Each link loads inside this same WebView, and returning true suppresses the
                // default handling.
                @Override public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    view.loadUrl(url);
                    return true;
                }
            })
            .createAgentWeb()
            .ready()
            .go(isURLloading ? mUrl : "");

        mWebView = mAgentWeb.getWebCreator().get();

        // After loading the local content, history is cleared a second later so earlier entries
        // are dropped and canGoBack starts from the loaded content.
        if (!isURLloading) {
            mWebView.stopLoading();
            UiUtils.loadLocalHtml(mWebView, getIntent().getStringExtra(CONTENT_KEY));
            mWebView.postDelayed(() -> mWebView.clearHistory(), 1000);
        }
    }
    /**
     * Handles only the back button and runs this class's onBackPressed, which checks web history
     * first.
     */
    @Override public void onClick(View v) {
        switch (v.getId()) {
            case R.id.banner_back: onBackPressed(); break;
        }
    }

    @Override protected void onPause() {
        // AgentWeb is told about each lifecycle step before the activity's own handling runs.
        mAgentWeb.getWebLifeCycle().onPause();
        super.onPause();
    }
    @Override protected void onResume() {
        mAgentWeb.getWebLifeCycle().onResume();
        super.onResume();
    }
    @Override protected void onDestroy() {
        mAgentWeb.getWebLifeCycle().onDestroy();
        super.onDestroy();
    }
    @Override public void onBackPressed() {
        // Steps back through pages the user followed; the activity closes only when there is no
        // history left.
        if (mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            super.onBackPressed();
        }
    }
}

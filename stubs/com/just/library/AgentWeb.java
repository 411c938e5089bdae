// Stand-in for the old AgentWeb (com.just.library), which is not served: the builder chain that
// WebViewActivity calls. It puts a real android.webkit.WebView (with a thin top progress bar as
// the default indicator) into the given parent, hands page titles to the title callback and
// forwards the activity's pause, resume and destroy to the WebView.
package com.just.library;

import android.app.Activity;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

public class AgentWeb {

    public interface ReceivedTitleCallback {
        void onReceivedTitle(WebView view, String title);
    }

    public interface WebCreator {
        WebView get();
    }

    public interface WebLifeCycle {
        void onResume();

        void onPause();

        void onDestroy();
    }

    private final Activity mActivity;
    private ViewGroup mParent;
    private ViewGroup.LayoutParams mLayoutParams;
    private boolean mUseIndicator;
    private ReceivedTitleCallback mReceivedTitleCallback;
    private WebViewClient mWebViewClient;

    private WebView mWebView;
    private ProgressBar mProgressBar;

    private AgentWeb(Activity activity) {
        mActivity = activity;
    }

    public static AgentBuilder with(Activity activity) {
        return new AgentBuilder(new AgentWeb(activity));
    }

    public WebCreator getWebCreator() {
        return () -> mWebView;
    }

    public WebLifeCycle getWebLifeCycle() {
        return new WebLifeCycle() {
            @Override
            public void onResume() {
                mWebView.onResume();
            }

            @Override
            public void onPause() {
                // Only this WebView is paused. The library's lifecycle also calls pauseTimers
                // here, and resumeTimers on resume, which in Android act on every WebView of the
                // process.
                mWebView.onPause();
            }

            @Override
            public void onDestroy() {
                mWebView.stopLoading();
                if (mWebView.getParent() instanceof ViewGroup) {
                    ((ViewGroup) mWebView.getParent()).removeView(mWebView);
                }
                mWebView.destroy();
            }
        };
    }

    private void create() {
        FrameLayout frame = new FrameLayout(mActivity);
        mWebView = new WebView(mActivity);
        // Only JavaScript and DOM storage are turned on here, while the library's default web
        // settings turn on more than these two.
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.getSettings().setDomStorageEnabled(true);
        frame.addView(mWebView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (mUseIndicator) {
            mProgressBar = new ProgressBar(mActivity, null, android.R.attr.progressBarStyleHorizontal);
            mProgressBar.setMax(100);
            int height = (int) (3 * mActivity.getResources().getDisplayMetrics().density);
            frame.addView(mProgressBar, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height, Gravity.TOP));
        }
        mWebView.setWebViewClient(mWebViewClient != null ? mWebViewClient : new WebViewClient());
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                if (mProgressBar != null) {
                    mProgressBar.setProgress(newProgress);
                    mProgressBar.setVisibility(newProgress >= 100 ? View.GONE : View.VISIBLE);
                }
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                if (mReceivedTitleCallback != null) {
                    mReceivedTitleCallback.onReceivedTitle(view, title);
                }
            }
        });
        if (mLayoutParams != null) {
            mParent.addView(frame, mLayoutParams);
        } else {
            mParent.addView(frame);
        }
    }

    public static class AgentBuilder {
        private final AgentWeb mAgentWeb;

        AgentBuilder(AgentWeb agentWeb) {
            mAgentWeb = agentWeb;
        }

        public IndicatorBuilder setAgentWebParent(ViewGroup parent, ViewGroup.LayoutParams layoutParams) {
            mAgentWeb.mParent = parent;
            mAgentWeb.mLayoutParams = layoutParams;
            return new IndicatorBuilder(mAgentWeb);
        }
    }

    public static class IndicatorBuilder {
        private final AgentWeb mAgentWeb;

        IndicatorBuilder(AgentWeb agentWeb) {
            mAgentWeb = agentWeb;
        }

        public IndicatorSetting useDefaultIndicator() {
            mAgentWeb.mUseIndicator = true;
            return new IndicatorSetting(mAgentWeb);
        }
    }

    public static class IndicatorSetting {
        private final AgentWeb mAgentWeb;

        IndicatorSetting(AgentWeb agentWeb) {
            mAgentWeb = agentWeb;
        }

        /**
         * The progress bar keeps the theme's colour.
         */
        public CommonBuilder defaultProgressBarColor() {
            return new CommonBuilder(mAgentWeb);
        }
    }

    public static class CommonBuilder {
        private final AgentWeb mAgentWeb;

        CommonBuilder(AgentWeb agentWeb) {
            mAgentWeb = agentWeb;
        }

        public CommonBuilder setReceivedTitleCallback(ReceivedTitleCallback callback) {
            mAgentWeb.mReceivedTitleCallback = callback;
            return this;
        }

        public CommonBuilder setWebViewClient(WebViewClient webViewClient) {
            mAgentWeb.mWebViewClient = webViewClient;
            return this;
        }

        public PreAgentWeb createAgentWeb() {
            mAgentWeb.create();
            return new PreAgentWeb(mAgentWeb);
        }
    }

    public static class PreAgentWeb {
        private final AgentWeb mAgentWeb;

        PreAgentWeb(AgentWeb agentWeb) {
            mAgentWeb = agentWeb;
        }

        public PreAgentWeb ready() {
            return this;
        }

        /**
         * Loads the url; an empty one loads nothing.
         */
        public AgentWeb go(String url) {
            if (!TextUtils.isEmpty(url)) {
                mAgentWeb.mWebView.loadUrl(url);
            }
            return mAgentWeb;
        }
    }
}

/*
 * Tests the in-app web page for a remote URL and for local HTML. Each test starts WebViewActivity
 * from a plain host activity and finds its WebView two levels down inside webWrap. The WebView's
 * Robolectric shadow records the loads, history and goBack calls, while the test calls the page's
 * WebChromeClient and WebViewClient itself to play the renderer's title and link events.
 */
package com.weltato.app.pack;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.weltato.app.R;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

import weltato.framework.page.WebViewActivity;

/** The in-app web page; the WebView's renderer is played by its Robolectric shadow. */
@RunWith(RobolectricTestRunner.class)
public class WebViewTest extends PackSupport {

    /** The WebView that the AgentWeb stand-in put into the page's frame. */
    private static WebView web(Activity page) {
        // The WebView is the first child of the first child of webWrap.
        return (WebView) ((ViewGroup) ((ViewGroup) page.findViewById(R.id.webWrap)).getChildAt(0)).getChildAt(0);
    }

    @Test
    public void pageLoadsTakesItsTitleAndBackWalksHistory() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        String url = backend.baseUrl() + "help", link = backend.baseUrl() + "help/2";
        WebViewActivity.start(host, url, null);
        WebViewActivity page = startNext(WebViewActivity.class);
        WebView view = web(page);
        ShadowWebView renderer = shadowOf(view);
        // The start URL is loaded as soon as the page opens.
        assertEquals(url, renderer.getLastLoadedUrl());
        TextView title = (TextView) page.findViewById(R.id.banner_title);
        // The banner title stays GONE until a title arrives.
        assertEquals(View.GONE, title.getVisibility());
        renderer.getWebChromeClient().onReceivedTitle(view, "帮助中心");
        assertEquals(View.VISIBLE, title.getVisibility());
        assertEquals("帮助中心", title.getText().toString());

        // Returning true means the page loads the link into the same WebView, which the next line
        // confirms.
        assertTrue(renderer.getWebViewClient().shouldOverrideUrlLoading(view, link));   // a link stays in the page
        assertEquals(link, renderer.getLastLoadedUrl());
        // With three history entries the WebView can go back, so the banner back button and the
        // first back press each call goBack and leave the page open; the press after that finishes
        // the page.
        renderer.pushEntryToHistory(url);
        renderer.pushEntryToHistory(link);
        renderer.pushEntryToHistory(link + "/3");
        tap(page.findViewById(R.id.banner_back));
        assertEquals(1, renderer.getGoBackInvocations());
        page.onBackPressed();
        assertEquals(2, renderer.getGoBackInvocations());
        assertFalse(page.isFinishing());
        page.onBackPressed();
        assertTrue(page.isFinishing());
    }

    @Test
    public void localContentShowsUnderTheGivenTitle() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        WebViewActivity.startLocal(host, "用户协议", "<p>协议内容</p>");
        WebViewActivity page = startNext(WebViewActivity.class);
        WebView view = web(page);
        ShadowWebView renderer = shadowOf(view);
        // Local content goes through loadDataWithBaseURL and not loadUrl.
        assertEquals("<p>协议内容</p>", renderer.getLastLoadDataWithBaseURL().data);
        // A blank-page title does not replace the title given to startLocal.
        renderer.getWebChromeClient().onReceivedTitle(view, "about:blank");
        assertEquals("用户协议", ((TextView) page.findViewById(R.id.banner_title)).getText().toString());
        // History is cleared on a delayed post, so a second of idle main looper time is needed
        // before the check.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(renderer.wasClearHistoryCalled());
        page.onBackPressed();
        assertTrue(page.isFinishing());
    }
}

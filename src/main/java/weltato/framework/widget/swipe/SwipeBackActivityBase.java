/*
 * Lets callers reach a page's SwipeBackLayout, switch the gesture, or close the page.
 */
package weltato.framework.widget.swipe;

/**
 * 支持右划关闭的页面
 */
public interface SwipeBackActivityBase {

    SwipeBackLayout getSwipeBackLayout();

    void setSwipeBackEnable(boolean enable);

    /**
     * 滑出屏幕并关闭页面
     */
    void scrollToFinishActivity();
}

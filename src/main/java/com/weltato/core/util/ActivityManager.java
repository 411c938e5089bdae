/*
 * Keeps one process-wide list of live activities in the order they were added, so code without a
 * context can reach the newest one or close them all. This works only if every activity adds and
 * removes itself.
 */
package com.weltato.core.util;

import android.app.Activity;

import java.util.ArrayList;
import java.util.Stack;

/**
 * 管理所有打开的Activity: 页面在onCreate时加入, onDestroy时移除, 栈顶为当前页面
 */
public class ActivityManager {

    private static ActivityManager instance;

    /**
     * Only getInstance is synchronized; the methods reading and changing this stack are not.
     */
    private final Stack<Activity> mActivities = new Stack<>();

    private ActivityManager() {
    }

    public static synchronized ActivityManager getInstance() {
        if (instance == null) {
            instance = new ActivityManager();
        }
        return instance;
    }

    public void addActivity(Activity activity) {
        mActivities.add(activity);
    }

    public void removeActivity(Activity activity) {
        // Removes the first matching entry; an activity that was never added is ignored.
        mActivities.remove(activity);
    }

    /**
     * 最后加入且未销毁的页面, 没有时为null
     */
    public Activity getCurrentActivity() {
        return mActivities.isEmpty() ? null : mActivities.lastElement();
    }

    /**
     * 关闭所有页面(退出应用时调用)
     */
    public void finishAll() {
        // A copy is walked because each finished page removes itself in onDestroy.
        for (Activity activity : new ArrayList<>(mActivities)) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
        // Empties the stack even for pages whose onDestroy has not run yet, so getCurrentActivity
        // returns null at once.
        mActivities.clear();
    }
}

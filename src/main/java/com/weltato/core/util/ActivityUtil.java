package com.weltato.core.util;

import android.app.Activity;
import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;

import com.weltato.app.R;

/**
 * 页面跳转工具. The bundle goes into the intent's extras (read with getIntent().getXxxExtra or
 * getIntent().getExtras()); a request code below 0 starts without waiting for a result.
 */
public class ActivityUtil {

    public static void next(Activity activity, Class<?> cls) {
        // A request code of -1 starts the page without waiting for a result.
        next(activity, cls, null, -1);
    }

    public static void next(Activity activity, Class<?> cls, Bundle bundle, int requestCode) {
        start(activity, buildIntent(activity, cls, bundle), requestCode);
    }

    public static void next(Activity activity, Class<?> cls, int enterAnim, int exitAnim) {
        next(activity, cls, null, -1, enterAnim, exitAnim, false);
    }

    public static void next(Activity activity, Class<?> cls, int enterAnim, int exitAnim, boolean isFinish) {
        next(activity, cls, null, -1, enterAnim, exitAnim, isFinish);
    }

    /**
     * @param isFinish true closes the current page after starting the next one
     */
    public static void next(Activity activity, Class<?> cls, Bundle bundle, int requestCode,
                            int enterAnim, int exitAnim, boolean isFinish) {
        start(activity, buildIntent(activity, cls, bundle), requestCode);
        if (isFinish) {
            activity.finish();
        }
        // overridePendingTransition takes effect only right after startActivity or finish, so it
        // comes last.
        activity.overridePendingTransition(enterAnim, exitAnim);
    }

    /**
     * Starts from the fragment, so the result comes back to the fragment's onActivityResult.
     */
    public static void nextFromFragment(Fragment fragment, Class<?> cls, Bundle bundle, int requestCode) {
        // getActivity() is null for a detached fragment, and building the intent then throws. The
        // fragment must be attached.
        Intent intent = buildIntent(fragment.getActivity(), cls, bundle);
        if (requestCode >= 0) {
            fragment.startActivityForResult(intent, requestCode);
        } else {
            fragment.startActivity(intent);
        }
    }

    /**
     * 关闭当前页面, with the same slide as a back press
     */
    public static void goBack(Activity activity) {
        activity.finish();
        activity.overridePendingTransition(R.anim.in_from_left, R.anim.out_to_right);
    }

    /**
     * 带结果关闭当前页面; a non-null bundle goes into the result intent's extras
     */
    public static void goBackWithResult(Activity activity, int resultCode, Bundle bundle) {
        if (bundle == null) {
            // Without a bundle no data intent is set, so the caller's onActivityResult receives
            // null data.
            activity.setResult(resultCode);
        } else {
            Intent intent = new Intent();
            intent.putExtras(bundle);
            activity.setResult(resultCode, intent);
        }
        // setResult has to come before finish, since finish is what delivers the result.
        goBack(activity);
    }

    /**
     * Returns to the running instance of cls (it gets onNewIntent) and closes every page above it;
     * when none runs, a new one is started. The current page is closed either way.
     */
    public static void backActivityWithClearTop(Activity activity, Class<?> cls, Bundle bundle, int enterAnim, int exitAnim) {
        Intent intent = buildIntent(activity, cls, bundle);
        // CLEAR_TOP alone would recreate the target page. Adding SINGLE_TOP keeps the running
        // instance and hands it the intent through onNewIntent.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        activity.startActivity(intent);
        activity.finish();
        activity.overridePendingTransition(enterAnim, exitAnim);
    }

    private static Intent buildIntent(Activity activity, Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(activity, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        return intent;
    }

    private static void start(Activity activity, Intent intent, int requestCode) {
        if (requestCode >= 0) {
            activity.startActivityForResult(intent, requestCode);
        } else {
            activity.startActivity(intent);
        }
    }
}

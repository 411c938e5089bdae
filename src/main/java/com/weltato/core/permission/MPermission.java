package com.weltato.core.permission;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;

/**
 * 运行时权限请求:
 * MPermission.with(activity).addRequestCode(code).permissions(...).request(); the activity passes
 * its onRequestPermissionsResult to MPermission.onRequestPermissionsResult, and its method marked
 * {@code @OnMPermissionGranted(code)} runs once all of them are granted.
 */
public class MPermission {

    private final Activity mActivity;
    private int mRequestCode;
    /**
     * An empty array by default, so calling request() without permissions(...) runs the marked
     * method at once.
     */
    private String[] mPermissions = new String[0];

    private MPermission(Activity activity) {
        mActivity = activity;
    }

    public static MPermission with(Activity activity) {
        return new MPermission(activity);
    }

    public MPermission addRequestCode(int requestCode) {
        mRequestCode = requestCode;
        return this;
    }

    public MPermission permissions(String... permissions) {
        mPermissions = permissions;
        return this;
    }

    /**
     * Asks the system for the permissions not granted yet; when all are granted already, the
     * marked method runs at once.
     */
    public void request() {
        ArrayList<String> denied = new ArrayList<>();
        for (String permission : mPermissions) {
            // Only the permissions not yet held are asked for, so the system does not prompt again
            // for ones already granted.
            if (ContextCompat.checkSelfPermission(mActivity, permission) != PackageManager.PERMISSION_GRANTED) {
                denied.add(permission);
            }
        }
        if (denied.isEmpty()) {
            // This runs synchronously, before request() returns.
            callGranted(mActivity, mRequestCode);
        } else {
            // The answer arrives later in the activity's onRequestPermissionsResult with this
            // code. The activity must forward it to the static method below.
            ActivityCompat.requestPermissions(mActivity, denied.toArray(new String[denied.size()]), mRequestCode);
        }
    }

    /**
     * Runs the target's method marked with requestCode when every result is a grant.
     */
    public static void onRequestPermissionsResult(Activity target, int requestCode, String[] permissions, int[] grantResults) {
        // The permissions array is not read. A code with no marked method on target ends with
        // nothing called.
        if (grantResults == null || grantResults.length == 0) {
            // An empty result means the request was interrupted.
            return;
        }
        for (int result : grantResults) {
            // A single denial means the marked method is not called, and nothing else runs in its
            // place.
            if (result != PackageManager.PERMISSION_GRANTED) {
                return;
            }
        }
        callGranted(target, requestCode);
    }

    private static void callGranted(Object target, int requestCode) {
        // Superclasses are searched too, so a marked method in a base activity counts. The
        // concrete class is searched first, and only the first match runs.
        for (Class<?> c = target.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
            for (Method method : c.getDeclaredMethods()) {
                OnMPermissionGranted granted = method.getAnnotation(OnMPermissionGranted.class);
                if (granted != null && granted.value() == requestCode) {
                    try {
                        // This lets private marked methods be called.
                        method.setAccessible(true);
                        // The method is called with no arguments. A marked method that declares
                        // parameters makes invoke throw IllegalArgumentException.
                        method.invoke(target);
                    } catch (IllegalAccessException e) {
                        throw new IllegalStateException(e);
                    } catch (InvocationTargetException e) {
                        // An exception thrown by the marked method is rethrown unchecked, wrapping
                        // the original cause.
                        throw new RuntimeException(e.getCause());
                    }
                    return;
                }
            }
        }
    }
}

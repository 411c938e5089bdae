package com.weltato.core.permission;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks the method MPermission calls once every permission asked under the request code value
 * is granted. The method takes no arguments.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface OnMPermissionGranted {
    /**
     * The request code this method answers. Runtime retention is what lets MPermission find it by
     * reflection.
     */
    int value();
}

/*
 * Adds a boolean is_warn flag to ExpressBase, read through the getter isIs_warn.
 */
package com.weltato.data.entity;

import java.io.Serializable;

public class ShowInfoExpress extends ExpressBase implements Serializable {
    private boolean is_warn;

    public boolean isIs_warn() {
        return is_warn;
    }

    public void setIs_warn(boolean is_warn) {
        this.is_warn = is_warn;
    }
}

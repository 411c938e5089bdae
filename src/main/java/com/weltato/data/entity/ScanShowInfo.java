/*
 * Adds an int is_my value to the fields inherited from ShowInfo.
 */
package com.weltato.data.entity;

import java.io.Serializable;

public class ScanShowInfo extends ShowInfo implements Serializable {

    private int is_my;

    public int getIs_my() {
        return is_my;
    }

    public void setIs_my(int is_my) {
        this.is_my = is_my;
    }
}

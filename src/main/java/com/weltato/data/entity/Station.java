/*
 * Holds a station's id and name with plain accessors. toString returns name as it is, so changing
 * toString changes the label the picker shows, and a station without a name yields null.
 */
package com.weltato.data.entity;

/**
 * 站点；选站点对话框列出的文字是 toString()，即站点名称。
 */
public class Station {
    private int id;
    private String name;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}

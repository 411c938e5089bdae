/*
 * One home-screen task row, Serializable, and a MultiItemEntity so that a multi-type adapter from
 * the BaseRecyclerViewAdapterHelper library can pick the row layout through getItemType. The
 * server fields have plain accessors, and getItemType is the only computed value, derived from the
 * nested express's batch number. iconType and select are set only by local code. Like every other
 * field they are not transient, so a serialized copy carries them too.
 */
package com.weltato.data.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;

/**
 * 首页任务（一条路由）：target_* 是这一步要去的地方和要找的人，express 是所属包裹。
 * type 0 待取件、1 待接管、2 待中转、3 待派送；iconType 和 select 只在本地使用。
 */
public class ShowInfo implements Serializable, MultiItemEntity {

    private int id;
    private String express_id;
    /**
     * An int that reads 0 when the key is absent, which is the same value as the first defined
     * task kind.
     */
    private int type;
    private String target_name;
    private String target_address;
    private String target_mobile;
    /**
     * The coordinates are strings; parse them before using them for distance or map placement.
     */
    private String target_lng;
    private String target_lat;
    private String target_lasttime;
    private String time_pressure;
    /**
     * Kept as text. Nothing here ticks it down, so it reflects the moment the task was fetched.
     */
    private String count_down;
    /**
     * May be null; getItemType guards against that.
     */
    private ShowInfoExpress express;
    private int iconType;
    /**
     * A local selection flag, false by default and never filled by the server.
     */
    private boolean select;

    /**
     * 列表行的样式：属于大单（有批次号）的用 1，其余用 0。
     */
    @Override
    public int getItemType() {
        // The null checks come before isEmpty so that a missing express or batch number gives 0
        // instead of throwing. For example, a null express gives 0, a batch_num of "" gives 0, and
        // "B01" gives 1.
        return express != null && express.getBatch_num() != null && !express.getBatch_num().isEmpty() ? 1 : 0;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getExpress_id() {
        return express_id;
    }

    public void setExpress_id(String express_id) {
        this.express_id = express_id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getTarget_name() {
        return target_name;
    }

    public void setTarget_name(String target_name) {
        this.target_name = target_name;
    }

    public String getTarget_address() {
        return target_address;
    }

    public void setTarget_address(String target_address) {
        this.target_address = target_address;
    }

    public String getTarget_mobile() {
        return target_mobile;
    }

    public void setTarget_mobile(String target_mobile) {
        this.target_mobile = target_mobile;
    }

    public String getTarget_lng() {
        return target_lng;
    }

    public void setTarget_lng(String target_lng) {
        this.target_lng = target_lng;
    }

    public String getTarget_lat() {
        return target_lat;
    }

    public void setTarget_lat(String target_lat) {
        this.target_lat = target_lat;
    }

    public String getTarget_lasttime() {
        return target_lasttime;
    }

    public void setTarget_lasttime(String target_lasttime) {
        this.target_lasttime = target_lasttime;
    }

    public String getTime_pressure() {
        return time_pressure;
    }

    public void setTime_pressure(String time_pressure) {
        this.time_pressure = time_pressure;
    }

    public String getCount_down() {
        return count_down;
    }

    public void setCount_down(String count_down) {
        this.count_down = count_down;
    }

    public ShowInfoExpress getExpress() {
        return express;
    }

    public void setExpress(ShowInfoExpress express) {
        this.express = express;
    }

    public int getIconType() {
        return iconType;
    }

    public void setIconType(int iconType) {
        this.iconType = iconType;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}

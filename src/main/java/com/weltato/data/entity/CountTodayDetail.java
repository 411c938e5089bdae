/*
 * Carries the scoring detail for one entry: a total score, a base score, and raw duration,
 * distance and time values each with its own score. It also holds a list of ListBean items, each
 * pairing an express id with an operation type. All values are plain fields with get/set pairs,
 * and nothing here computes score from its parts, so callers must keep them consistent themselves.
 */
package com.weltato.data.entity;

import java.io.Serializable;
import java.util.List;

/**
 * This class and its nested ListBean are Serializable so it can be passed between screens.
 */
public class CountTodayDetail implements Serializable {

    private String express_ddids;
    private String duration_score;
    private String duration;
    private String distance_score;
    private String distance;
    private String time_score;
    private String time;
    private String base_score;
    private String score;
    /**
     * op_type is an int, while optype and ListBean.op_type are Strings, so comparing them needs a
     * conversion; none is done here.
     */
    private int op_type;
    /**
     * Declared as Object, so Java serialization of this class succeeds only if the value stored
     * here is Serializable or null; otherwise writing the object throws NotSerializableException.
     */
    private Object remark;
    private String optype;
    /**
     * The list reference is stored as given and is serialized with this object, so the list
     * implementation and each element must be Serializable; ListBean is declared so.
     */
    private List<ListBean> list;

    public String getExpress_ddids() {
        return express_ddids;
    }

    public void setExpress_ddids(String express_ddids) {
        this.express_ddids = express_ddids;
    }

    public String getDuration_score() {
        return duration_score;
    }

    public void setDuration_score(String duration_score) {
        this.duration_score = duration_score;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public String getDistance_score() {
        return distance_score;
    }

    public void setDistance_score(String distance_score) {
        this.distance_score = distance_score;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public String getTime_score() {
        return time_score;
    }

    public void setTime_score(String time_score) {
        this.time_score = time_score;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getBase_score() {
        return base_score;
    }

    public void setBase_score(String base_score) {
        this.base_score = base_score;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public int getOp_type() {
        return op_type;
    }

    public void setOp_type(int op_type) {
        this.op_type = op_type;
    }

    public Object getRemark() {
        return remark;
    }

    public void setRemark(Object remark) {
        this.remark = remark;
    }

    public String getOptype() {
        return optype;
    }

    public void setOptype(String optype) {
        this.optype = optype;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean implements Serializable {

        private String express_id;
        private String op_type;

        public String getExpress_id() {
            return express_id;
        }

        public void setExpress_id(String express_id) {
            this.express_id = express_id;
        }

        public String getOp_type() {
            return op_type;
        }

        public void setOp_type(String op_type) {
            this.op_type = op_type;
        }
    }
}

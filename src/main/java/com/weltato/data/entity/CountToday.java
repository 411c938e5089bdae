/*
 * Holds one day's score summary as plain accessors, with the day's tickets nested as piao.data, a
 * list of DataBean. Nothing is computed or checked here: each getter returns what was set or
 * parsed. An unset object field reads as null, so callers must check both piao and piao.getData()
 * before walking the tickets.
 */
package com.weltato.data.entity;

import java.util.List;

/**
 * 某天的积分汇总：score 当天得分，month_score 当月累计，piao_count 计分票数，
 * piao_express_count 这些票涉及的包裹数，remark 当天下班时填的备注；piao.data 是当天的计分票。
 * 数值都按接口给的文字保存。
 */
public class CountToday {
    /**
     * Kept as the server's text; nothing here parses or checks the date.
     */
    private String day;
    private String remark;
    private String score;
    private String month_score;
    private String piao_count;
    private String piao_express_count;
    /**
     * A wrapper object rather than a direct list, matching a nested {"data": [...]} shape. It is
     * null when the answer has no such key.
     */
    private PiaoBean piao;

    public String getDay() {
        return day;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public String getMonth_score() {
        return month_score;
    }

    public void setMonth_score(String month_score) {
        this.month_score = month_score;
    }

    public String getPiao_count() {
        return piao_count;
    }

    public void setPiao_count(String piao_count) {
        this.piao_count = piao_count;
    }

    public String getPiao_express_count() {
        return piao_express_count;
    }

    public void setPiao_express_count(String piao_express_count) {
        this.piao_express_count = piao_express_count;
    }

    public PiaoBean getPiao() {
        return piao;
    }

    public void setPiao(PiaoBean piao) {
        this.piao = piao;
    }

    /**
     * Static nested, so a DataBean or PiaoBean can be built without a CountToday instance, which a
     * reflective mapper needs.
     */
    public static class PiaoBean {
        /**
         * Null, not empty, when the key is absent.
         */
        private List<DataBean> data;

        public List<DataBean> getData() {
            return data;
        }

        public void setData(List<DataBean> data) {
            this.data = data;
        }

        /**
         * 一张计分票：id 用来查 score/detail；optype 是操作的文字（取件、中转、派送），
         * express_ddids 是涉及的叮咚码，created_at 是计分时间。
         */
        public static class DataBean {
            /**
             * An int, so a missing id reads as 0 rather than null.
             */
            private int id;
            private String score;
            private String optype;
            /**
             * One string even when several codes are involved; nothing here splits it.
             */
            private String express_ddids;
            private String created_at;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getScore() {
                return score;
            }

            public void setScore(String score) {
                this.score = score;
            }

            public String getOptype() {
                return optype;
            }

            public void setOptype(String optype) {
                this.optype = optype;
            }

            public String getExpress_ddids() {
                return express_ddids;
            }

            public void setExpress_ddids(String express_ddids) {
                this.express_ddids = express_ddids;
            }

            public String getCreated_at() {
                return created_at;
            }

            public void setCreated_at(String created_at) {
                this.created_at = created_at;
            }
        }
    }
}

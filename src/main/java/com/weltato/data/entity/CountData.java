/*
 * Groups three sets of the same counters, one each for day, week and month, each a CountData.Data
 * holding every value as a String. The outer object only stores references to these three. A
 * caller reads a period with getDay, getWeek or getMonth and then the counter it needs, and any
 * period never set stays null.
 */
package com.weltato.data.entity;

public class CountData {
    /**
     * Null until setDay is called, so a caller must check it before reading a counter from it; the
     * same holds for week and month.
     */
    private Data day;

    private Data week;

    private Data month;

    public Data getDay() {
        return day;
    }

    public void setDay(Data day) {
        this.day = day;
    }

    public Data getWeek() {
        return week;
    }

    public void setWeek(Data week) {
        this.week = week;
    }

    public Data getMonth() {
        return month;
    }

    public void setMonth(Data month) {
        this.month = month;
    }

    /**
     * Static nested, so an instance can be built and filled on its own before being passed to
     * setDay, setWeek or setMonth. Because those setters store the reference, one instance passed
     * to several of them is shared by those periods.
     */
    public static class Data {

        /**
         * Every counter and average is a String, so arithmetic or comparison needs parsing first,
         * and the caller must handle a value that is null or not a number.
         */
        private String pickup_count_all;
        private String delivery_count_all;
        private String express_count_all;
        private String minutes_avg;
        private String outime_count_all;
        private String complain_count_all;
        private String score_avg;
        private String transport_delivery_count_all;
        private String transport_pickup_count_all;

        public String getTransport_delivery_count_all() {
            return transport_delivery_count_all;
        }

        public void setTransport_delivery_count_all(String transport_delivery_count_all) {
            this.transport_delivery_count_all = transport_delivery_count_all;
        }

        public String getTransport_pickup_count_all() {
            return transport_pickup_count_all;
        }

        public void setTransport_pickup_count_all(String transport_pickup_count_all) {
            this.transport_pickup_count_all = transport_pickup_count_all;
        }

        public String getPickup_count_all() {
            return pickup_count_all;
        }

        public void setPickup_count_all(String pickup_count_all) {
            this.pickup_count_all = pickup_count_all;
        }

        public String getDelivery_count_all() {
            return delivery_count_all;
        }

        public void setDelivery_count_all(String delivery_count_all) {
            this.delivery_count_all = delivery_count_all;
        }

        public String getExpress_count_all() {
            return express_count_all;
        }

        public void setExpress_count_all(String express_count_all) {
            this.express_count_all = express_count_all;
        }

        public String getMinutes_avg() {
            return minutes_avg;
        }

        public void setMinutes_avg(String minutes_avg) {
            this.minutes_avg = minutes_avg;
        }

        public String getOutime_count_all() {
            return outime_count_all;
        }

        public void setOutime_count_all(String outime_count_all) {
            this.outime_count_all = outime_count_all;
        }

        public String getComplain_count_all() {
            return complain_count_all;
        }

        public void setComplain_count_all(String complain_count_all) {
            this.complain_count_all = complain_count_all;
        }

        public String getScore_avg() {
            return score_avg;
        }

        public void setScore_avg(String score_avg) {
            this.score_avg = score_avg;
        }
    }
}

/*
 * Adds product_name to everything PackExpress1 carries and nests the class for one route step.
 * Both are Serializable. A step holds its drivers as User.UserBean, the same type as the logged-in
 * user, so each driver carries id, name, mobile and license plate.
 */
package com.weltato.data.entity;

import java.io.Serializable;

/**
 * 包裹详情：PackExpress1 的全部字段，再加产品名称；经手记录 express_routes_with_driver 的元素是
 * 下面的 ExpressRoutesWithDriverBean。
 */
public class PackExpress extends PackExpress1 implements Serializable {

    private String product_name;

    public String getProduct_name() {
        return product_name;
    }

    public void setProduct_name(String product_name) {
        this.product_name = product_name;
    }

    /**
     * 包裹的一段路由：op_type 1 取件、2 中转、3 派送；name 是负责这一段的司机，from_driver 交出、
     * to_driver 接手（取件没有 from_driver，派送没有 to_driver）。
     */
    public static class ExpressRoutesWithDriverBean implements Serializable {
        private int id;
        private String name;
        /**
         * An int that reads 0 when absent, which is none of the three defined step kinds, so
         * switches on it need a default branch.
         */
        private int op_type;
        /**
         * Kept as the server's text; nothing here parses it.
         */
        private String start_at;
        /**
         * Either driver can be null, so check it before calling getName or getMobile on it.
         */
        private User.UserBean from_driver;
        private User.UserBean to_driver;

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

        public int getOp_type() {
            return op_type;
        }

        public void setOp_type(int op_type) {
            this.op_type = op_type;
        }

        public String getStart_at() {
            return start_at;
        }

        public void setStart_at(String start_at) {
            this.start_at = start_at;
        }

        public User.UserBean getFrom_driver() {
            return from_driver;
        }

        public void setFrom_driver(User.UserBean from_driver) {
            this.from_driver = from_driver;
        }

        public User.UserBean getTo_driver() {
            return to_driver;
        }

        public void setTo_driver(User.UserBean to_driver) {
            this.to_driver = to_driver;
        }
    }
}

/*
 * Carries one parcel's data with a plain getter and setter per field and nothing validated or
 * derived. Times, money, weight and distance all stay strings, so callers parse them before
 * comparing or doing arithmetic. It is Serializable and declares no serialVersionUID, so the JVM
 * computes one from the class shape: adding, removing or retyping a field makes copies serialized
 * before the change fail to read back.
 */
package com.weltato.data.entity;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;

/**
 * 任务里带的包裹信息：编号、时间窗、收发件人、货物和付款。字段名与接口的键相同。
 */
public class ExpressBase implements Serializable {
    /**
     * An int, while number and ddid are strings. It reads 0 when the key is absent.
     */
    private int id;
    private String number;
    private String ddid;
    private String est_rec_area;
    private String est_distance;
    private String batch_num;
    /**
     * An int flag that reads 0 when the key is absent, so a missing key and an explicit 0 look the
     * same.
     */
    private int is_fixed;
    private String product_id;
    private String product_name;
    private String pay_method;
    /**
     * Like is_fixed, this reads 0 when absent.
     */
    private int pay_state;
    /**
     * amount and paid are text. Compare them as numbers only after parsing, because as strings
     * "9.00" sorts after "10.00".
     */
    private String amount;
    private String paid;
    private String cargo;
    private String cargo_weight;
    private String cargo_unit;
    /**
     * Each insurance entry is an untyped map of its keys. Java serialization of this object also
     * writes the list and every map, so their contents must be serializable too.
     */
    private List<HashMap> insures;
    private String remark;
    /**
     * The time-window bounds are kept as the server's text. Nothing here checks that
     * delivery_after comes before delivery_before.
     */
    private String pickup_before;
    private String delivery_after;
    private String delivery_before;
    private String created_at;
    /**
     * The send_* fields describe the sender and the rec_* fields the receiver. All are plain
     * strings with no format check on the mobile numbers.
     */
    private String send_name;
    private String send_mobile;
    private String send_address;
    private String rec_name;
    private String rec_mobile;
    private String rec_address;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getDdid() {
        return ddid;
    }

    public void setDdid(String ddid) {
        this.ddid = ddid;
    }

    public String getEst_rec_area() {
        return est_rec_area;
    }

    public void setEst_rec_area(String est_rec_area) {
        this.est_rec_area = est_rec_area;
    }

    public String getEst_distance() {
        return est_distance;
    }

    public void setEst_distance(String est_distance) {
        this.est_distance = est_distance;
    }

    public String getBatch_num() {
        return batch_num;
    }

    public void setBatch_num(String batch_num) {
        this.batch_num = batch_num;
    }

    public int getIs_fixed() {
        return is_fixed;
    }

    public void setIs_fixed(int is_fixed) {
        this.is_fixed = is_fixed;
    }

    public String getProduct_id() {
        return product_id;
    }

    public void setProduct_id(String product_id) {
        this.product_id = product_id;
    }

    public String getProduct_name() {
        return product_name;
    }

    public void setProduct_name(String product_name) {
        this.product_name = product_name;
    }

    public String getPay_method() {
        return pay_method;
    }

    public void setPay_method(String pay_method) {
        this.pay_method = pay_method;
    }

    public int getPay_state() {
        return pay_state;
    }

    public void setPay_state(int pay_state) {
        this.pay_state = pay_state;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getPaid() {
        return paid;
    }

    public void setPaid(String paid) {
        this.paid = paid;
    }

    public String getCargo() {
        return cargo;
    }

    public void setCargo(String cargo) {
        this.cargo = cargo;
    }

    public String getCargo_weight() {
        return cargo_weight;
    }

    public void setCargo_weight(String cargo_weight) {
        this.cargo_weight = cargo_weight;
    }

    public String getCargo_unit() {
        return cargo_unit;
    }

    public void setCargo_unit(String cargo_unit) {
        this.cargo_unit = cargo_unit;
    }

    public List<HashMap> getInsures() {
        return insures;
    }

    public void setInsures(List<HashMap> insures) {
        this.insures = insures;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getPickup_before() {
        return pickup_before;
    }

    public void setPickup_before(String pickup_before) {
        this.pickup_before = pickup_before;
    }

    public String getDelivery_after() {
        return delivery_after;
    }

    public void setDelivery_after(String delivery_after) {
        this.delivery_after = delivery_after;
    }

    public String getDelivery_before() {
        return delivery_before;
    }

    public void setDelivery_before(String delivery_before) {
        this.delivery_before = delivery_before;
    }

    public String getCreated_at() {
        return created_at;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public String getSend_name() {
        return send_name;
    }

    public void setSend_name(String send_name) {
        this.send_name = send_name;
    }

    public String getSend_mobile() {
        return send_mobile;
    }

    public void setSend_mobile(String send_mobile) {
        this.send_mobile = send_mobile;
    }

    public String getSend_address() {
        return send_address;
    }

    public void setSend_address(String send_address) {
        this.send_address = send_address;
    }

    public String getRec_name() {
        return rec_name;
    }

    public void setRec_name(String rec_name) {
        this.rec_name = rec_name;
    }

    public String getRec_mobile() {
        return rec_mobile;
    }

    public void setRec_mobile(String rec_mobile) {
        this.rec_mobile = rec_mobile;
    }

    public String getRec_address() {
        return rec_address;
    }

    public void setRec_address(String rec_address) {
        this.rec_address = rec_address;
    }
}

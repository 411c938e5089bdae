/*
 * Holds a flat set of values in one serializable bean, with field groups under prefixes such as
 * send_, rec_, est_, cargo_ and pay_, plus a nested ProductBean, a list of raw maps and a list of
 * route entries whose type is declared inside PackExpress. No method computes anything: each
 * getter returns its field as stored and each setter overwrites it, so state changes only through
 * setters and calls may come in any order. No constructor is declared, so the implicit no-argument
 * one leaves ints at 0 and references at null. Values are kept in mixed int, String and Object
 * types and none are converted or checked, leaving parsing and type tests to whoever reads them.
 */
package com.weltato.data.entity;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;

/**
 * No serialVersionUID is declared, so the JVM derives one from the class shape. Adding, removing
 * or retyping any field changes that value, and instances serialized before the change then fail
 * to deserialize with InvalidClassException. Neither equals nor hashCode is overridden, so two
 * instances holding identical values are still unequal and hash apart in sets and map keys.
 */
public class PackExpress1 implements Serializable {
    /**
     * Fields typed Object accept any value. When the instance is serialized, each non-null value
     * here must itself be Serializable, or writeObject throws NotSerializableException for the
     * whole graph.
     */
    private Object cid;
    private Object mt_delivery_id;
    private Object mt_peisong_id;
    private Object barcode;
    /**
     * String fields start as null, so readers must handle null before calling methods such as
     * length or equals on them.
     */
    private String layer_id;
    private String ddid;
    private String number;
    /**
     * Int fields start at 0 and no setter rejects any value, so a stored 0 looks the same as a
     * value that was never set.
     */
    private int state;
    private int abnormal_state;
    private int user_id;
    private int account_id;
    private String send_name;
    private String send_mobile;
    /**
     * Typed Object while rec_district is a String, so code that treats the send_ and rec_ groups
     * alike has to handle the two district fields differently.
     */
    private Object send_district;
    private String send_address;
    private String send_address_add;
    private int ab_check_rec_state;
    private int ab_check_send_state;
    private Object refunded;
    /**
     * Coordinates and distances are held as text with no validation. Any conversion to a number is
     * left to the reader, who must handle null and malformed text, since for example
     * Double.parseDouble(null) throws NullPointerException.
     */
    private String send_lng;
    private String send_lat;
    private String send_ab_distance;
    /**
     * The _b coordinate pair is stored independently of send_lng and send_lat; setting one pair
     * never updates the other, so callers that need both must set both.
     */
    private String send_lng_b;
    private String send_lat_b;
    /**
     * The rec_ fields mirror the send_ fields one for one, with the district type as the only
     * difference in type.
     */
    private String rec_name;
    private String rec_mobile;
    private String rec_district;
    private String rec_address;
    private String rec_address_add;
    private String rec_lng;
    private String rec_lat;
    private String rec_ab_distance;
    private String rec_lng_b;
    private String rec_lat_b;
    private String remark;
    /**
     * The before and after window fields are Strings while pickup_at and delivery_at are Object,
     * so comparing a window with an actual time needs a type check and a conversion first.
     */
    private String pickup_before;
    private String delivery_before;
    private String delivery_after;
    private Object pickup_at;
    private Object delivery_at;
    private String product_id;
    private Object category_id;
    private String cargo;
    /**
     * Count, unit, amount and info are Object while cargo and cargo_weight are String, so each
     * needs its own instanceof check before a cast.
     */
    private Object cargo_count;
    private Object cargo_unit;
    private Object cargo_amount;
    private String cargo_weight;
    private Object cargo_info;
    /**
     * These flags are ints, not booleans, so the class imposes no 0 or 1 range and keeps whatever
     * int it is given.
     */
    private int is_sms;
    private int is_pickup_sms;
    private int is_send_sms;
    private int is_dingdong;
    private int route_delay_check;
    private int is_calculate;
    private int is_damage;
    private String pay_method;
    private int pay_state;
    /**
     * Amount, discount and paid values are Strings, so no arithmetic happens here; numeric parsing
     * and any rounding are left to the caller.
     */
    private String amount;
    private String discount_amount;
    private String paid;
    private String est_distance;
    private int est_minutes;
    private int est_send_ring;
    private int est_rec_ring;
    private String est_send_area;
    private Object est_send_area_b;
    private String est_rec_area;
    private Object est_rec_area_b;
    private Object e_print;
    private Object e_map;
    private Object driver_remark;
    private Object e_receipt;
    /**
     * The name from is a legal Java identifier, which gives the accessor pair getFrom and setFrom.
     */
    private String from;
    private Object mini2_formid;
    private Object time_pressure;
    private String created_at;
    private String updated_at;
    private Object deleted_at;
    private String pickup_after;
    private String send_address_ori;
    private String rec_address_ori;
    private Object add_delivery;
    private Object add_pickup;
    /**
     * Holds a nested ProductBean whose own city_code is stored separately from the outer
     * city_code; setting either leaves the other unchanged.
     */
    private ProductBean product;

    private int id;
    private String city_code;

    /**
     * Raw HashMap elements carry no key or value types, so reading an entry needs a cast that is
     * checked only at run time and can throw ClassCastException.
     */
    private List<HashMap> insures;
    /**
     * The element type is declared inside PackExpress. Serializing a non-empty list succeeds only
     * if that type is Serializable.
     */
    private List<PackExpress.ExpressRoutesWithDriverBean> express_routes_with_driver;

    /**
     * Accessor names follow the JavaBeans pattern built from the field name: city_code gives
     * getCity_code and setCity_code, which bean introspection exposes as the property city_code.
     */
    public String getCity_code() {
        return city_code;
    }

    public void setCity_code(String city_code) {
        this.city_code = city_code;
    }

    /**
     * Returns 0 when no id has been set.
     */
    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    /**
     * Returns an Object, so callers need an instanceof check before casting to any concrete type.
     */
    public Object getCid() {
        return cid;
    }

    public void setCid(Object cid) {
        this.cid = cid;
    }

    public Object getMt_delivery_id() {
        return mt_delivery_id;
    }

    public void setMt_delivery_id(Object mt_delivery_id) {
        this.mt_delivery_id = mt_delivery_id;
    }

    public Object getMt_peisong_id() {
        return mt_peisong_id;
    }

    public void setMt_peisong_id(Object mt_peisong_id) {
        this.mt_peisong_id = mt_peisong_id;
    }

    public Object getBarcode() {
        return barcode;
    }

    public void setBarcode(Object barcode) {
        this.barcode = barcode;
    }

    public String getLayer_id() {
        return layer_id;
    }

    public void setLayer_id(String layer_id) {
        this.layer_id = layer_id;
    }

    public String getDdid() {
        return ddid;
    }

    public void setDdid(String ddid) {
        this.ddid = ddid;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public int getAbnormal_state() {
        return abnormal_state;
    }

    public void setAbnormal_state(int abnormal_state) {
        this.abnormal_state = abnormal_state;
    }

    public int getUser_id() {
        return user_id;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public int getAccount_id() {
        return account_id;
    }

    public void setAccount_id(int account_id) {
        this.account_id = account_id;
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

    public Object getSend_district() {
        return send_district;
    }

    public void setSend_district(Object send_district) {
        this.send_district = send_district;
    }

    public String getSend_address() {
        return send_address;
    }

    public void setSend_address(String send_address) {
        this.send_address = send_address;
    }

    public String getSend_address_add() {
        return send_address_add;
    }

    public void setSend_address_add(String send_address_add) {
        this.send_address_add = send_address_add;
    }

    public int getAb_check_rec_state() {
        return ab_check_rec_state;
    }

    public void setAb_check_rec_state(int ab_check_rec_state) {
        this.ab_check_rec_state = ab_check_rec_state;
    }

    public int getAb_check_send_state() {
        return ab_check_send_state;
    }

    public void setAb_check_send_state(int ab_check_send_state) {
        this.ab_check_send_state = ab_check_send_state;
    }

    public Object getRefunded() {
        return refunded;
    }

    public void setRefunded(Object refunded) {
        this.refunded = refunded;
    }

    public String getSend_lng() {
        return send_lng;
    }

    public void setSend_lng(String send_lng) {
        this.send_lng = send_lng;
    }

    public String getSend_lat() {
        return send_lat;
    }

    public void setSend_lat(String send_lat) {
        this.send_lat = send_lat;
    }

    public String getSend_ab_distance() {
        return send_ab_distance;
    }

    public void setSend_ab_distance(String send_ab_distance) {
        this.send_ab_distance = send_ab_distance;
    }

    public String getSend_lng_b() {
        return send_lng_b;
    }

    public void setSend_lng_b(String send_lng_b) {
        this.send_lng_b = send_lng_b;
    }

    public String getSend_lat_b() {
        return send_lat_b;
    }

    public void setSend_lat_b(String send_lat_b) {
        this.send_lat_b = send_lat_b;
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

    public String getRec_district() {
        return rec_district;
    }

    public void setRec_district(String rec_district) {
        this.rec_district = rec_district;
    }

    public String getRec_address() {
        return rec_address;
    }

    public void setRec_address(String rec_address) {
        this.rec_address = rec_address;
    }

    public String getRec_address_add() {
        return rec_address_add;
    }

    public void setRec_address_add(String rec_address_add) {
        this.rec_address_add = rec_address_add;
    }

    public String getRec_lng() {
        return rec_lng;
    }

    public void setRec_lng(String rec_lng) {
        this.rec_lng = rec_lng;
    }

    public String getRec_lat() {
        return rec_lat;
    }

    public void setRec_lat(String rec_lat) {
        this.rec_lat = rec_lat;
    }

    public String getRec_ab_distance() {
        return rec_ab_distance;
    }

    public void setRec_ab_distance(String rec_ab_distance) {
        this.rec_ab_distance = rec_ab_distance;
    }

    public String getRec_lng_b() {
        return rec_lng_b;
    }

    public void setRec_lng_b(String rec_lng_b) {
        this.rec_lng_b = rec_lng_b;
    }

    public String getRec_lat_b() {
        return rec_lat_b;
    }

    public void setRec_lat_b(String rec_lat_b) {
        this.rec_lat_b = rec_lat_b;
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

    public String getDelivery_before() {
        return delivery_before;
    }

    public void setDelivery_before(String delivery_before) {
        this.delivery_before = delivery_before;
    }

    public String getDelivery_after() {
        return delivery_after;
    }

    public void setDelivery_after(String delivery_after) {
        this.delivery_after = delivery_after;
    }

    public Object getPickup_at() {
        return pickup_at;
    }

    public void setPickup_at(Object pickup_at) {
        this.pickup_at = pickup_at;
    }

    public Object getDelivery_at() {
        return delivery_at;
    }

    public void setDelivery_at(Object delivery_at) {
        this.delivery_at = delivery_at;
    }

    public String getProduct_id() {
        return product_id;
    }

    public void setProduct_id(String product_id) {
        this.product_id = product_id;
    }

    public Object getCategory_id() {
        return category_id;
    }

    public void setCategory_id(Object category_id) {
        this.category_id = category_id;
    }

    public String getCargo() {
        return cargo;
    }

    public void setCargo(String cargo) {
        this.cargo = cargo;
    }

    public Object getCargo_count() {
        return cargo_count;
    }

    public void setCargo_count(Object cargo_count) {
        this.cargo_count = cargo_count;
    }

    public Object getCargo_unit() {
        return cargo_unit;
    }

    public void setCargo_unit(Object cargo_unit) {
        this.cargo_unit = cargo_unit;
    }

    public Object getCargo_amount() {
        return cargo_amount;
    }

    public void setCargo_amount(Object cargo_amount) {
        this.cargo_amount = cargo_amount;
    }

    public String getCargo_weight() {
        return cargo_weight;
    }

    public void setCargo_weight(String cargo_weight) {
        this.cargo_weight = cargo_weight;
    }

    public Object getCargo_info() {
        return cargo_info;
    }

    public void setCargo_info(Object cargo_info) {
        this.cargo_info = cargo_info;
    }

    public int getIs_sms() {
        return is_sms;
    }

    public void setIs_sms(int is_sms) {
        this.is_sms = is_sms;
    }

    public int getIs_pickup_sms() {
        return is_pickup_sms;
    }

    public void setIs_pickup_sms(int is_pickup_sms) {
        this.is_pickup_sms = is_pickup_sms;
    }

    public int getIs_send_sms() {
        return is_send_sms;
    }

    public void setIs_send_sms(int is_send_sms) {
        this.is_send_sms = is_send_sms;
    }

    public int getIs_dingdong() {
        return is_dingdong;
    }

    public void setIs_dingdong(int is_dingdong) {
        this.is_dingdong = is_dingdong;
    }

    public int getRoute_delay_check() {
        return route_delay_check;
    }

    public void setRoute_delay_check(int route_delay_check) {
        this.route_delay_check = route_delay_check;
    }

    public int getIs_calculate() {
        return is_calculate;
    }

    public void setIs_calculate(int is_calculate) {
        this.is_calculate = is_calculate;
    }

    public int getIs_damage() {
        return is_damage;
    }

    public void setIs_damage(int is_damage) {
        this.is_damage = is_damage;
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

    public String getDiscount_amount() {
        return discount_amount;
    }

    public void setDiscount_amount(String discount_amount) {
        this.discount_amount = discount_amount;
    }

    public String getPaid() {
        return paid;
    }

    public void setPaid(String paid) {
        this.paid = paid;
    }

    public String getEst_distance() {
        return est_distance;
    }

    public void setEst_distance(String est_distance) {
        this.est_distance = est_distance;
    }

    public int getEst_minutes() {
        return est_minutes;
    }

    public void setEst_minutes(int est_minutes) {
        this.est_minutes = est_minutes;
    }

    public int getEst_send_ring() {
        return est_send_ring;
    }

    public void setEst_send_ring(int est_send_ring) {
        this.est_send_ring = est_send_ring;
    }

    public int getEst_rec_ring() {
        return est_rec_ring;
    }

    public void setEst_rec_ring(int est_rec_ring) {
        this.est_rec_ring = est_rec_ring;
    }

    public String getEst_send_area() {
        return est_send_area;
    }

    public void setEst_send_area(String est_send_area) {
        this.est_send_area = est_send_area;
    }

    public Object getEst_send_area_b() {
        return est_send_area_b;
    }

    public void setEst_send_area_b(Object est_send_area_b) {
        this.est_send_area_b = est_send_area_b;
    }

    public String getEst_rec_area() {
        return est_rec_area;
    }

    public void setEst_rec_area(String est_rec_area) {
        this.est_rec_area = est_rec_area;
    }

    public Object getEst_rec_area_b() {
        return est_rec_area_b;
    }

    public void setEst_rec_area_b(Object est_rec_area_b) {
        this.est_rec_area_b = est_rec_area_b;
    }

    public Object getE_print() {
        return e_print;
    }

    public void setE_print(Object e_print) {
        this.e_print = e_print;
    }

    public Object getE_map() {
        return e_map;
    }

    public void setE_map(Object e_map) {
        this.e_map = e_map;
    }

    public Object getDriver_remark() {
        return driver_remark;
    }

    public void setDriver_remark(Object driver_remark) {
        this.driver_remark = driver_remark;
    }

    public Object getE_receipt() {
        return e_receipt;
    }

    public void setE_receipt(Object e_receipt) {
        this.e_receipt = e_receipt;
    }

    public String getFrom() {
        return from;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public Object getMini2_formid() {
        return mini2_formid;
    }

    public void setMini2_formid(Object mini2_formid) {
        this.mini2_formid = mini2_formid;
    }

    public Object getTime_pressure() {
        return time_pressure;
    }

    public void setTime_pressure(Object time_pressure) {
        this.time_pressure = time_pressure;
    }

    public String getCreated_at() {
        return created_at;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public String getUpdated_at() {
        return updated_at;
    }

    public void setUpdated_at(String updated_at) {
        this.updated_at = updated_at;
    }

    public Object getDeleted_at() {
        return deleted_at;
    }

    public void setDeleted_at(Object deleted_at) {
        this.deleted_at = deleted_at;
    }

    public String getPickup_after() {
        return pickup_after;
    }

    public void setPickup_after(String pickup_after) {
        this.pickup_after = pickup_after;
    }

    public String getSend_address_ori() {
        return send_address_ori;
    }

    public void setSend_address_ori(String send_address_ori) {
        this.send_address_ori = send_address_ori;
    }

    public String getRec_address_ori() {
        return rec_address_ori;
    }

    public void setRec_address_ori(String rec_address_ori) {
        this.rec_address_ori = rec_address_ori;
    }

    /**
     * Returns the same ProductBean reference held by this object, so changes made through it show
     * up here.
     */
    public ProductBean getProduct() {
        return product;
    }

    public void setProduct(ProductBean product) {
        this.product = product;
    }

    public Object getAdd_delivery() {
        return add_delivery;
    }

    public void setAdd_delivery(Object add_delivery) {
        this.add_delivery = add_delivery;
    }

    public Object getAdd_pickup() {
        return add_pickup;
    }

    public void setAdd_pickup(Object add_pickup) {
        this.add_pickup = add_pickup;
    }

    /**
     * Returns the stored list itself, not a copy, and null if none was set. Adding or removing
     * elements through the returned list changes this object.
     */
    public List<HashMap> getInsures() {
        return insures;
    }

    /**
     * Stores the caller's list reference as it is, so later changes the caller makes to that list
     * show through this object.
     */
    public void setInsures(List<HashMap> insures) {
        this.insures = insures;
    }

    /**
     * Returns the stored list reference, not a copy, so changes made through it modify this
     * object's route entries.
     */
    public List<PackExpress.ExpressRoutesWithDriverBean> getExpress_routes_with_driver() {
        return express_routes_with_driver;
    }

    public void setExpress_routes_with_driver(List<PackExpress.ExpressRoutesWithDriverBean> express_routes_with_driver) {
        this.express_routes_with_driver = express_routes_with_driver;
    }

    /**
     * Static nested class, so it holds no reference to an outer instance and can be built and
     * serialized on its own. It must be Serializable because the outer class serializes its
     * product field, which would otherwise throw NotSerializableException whenever product is
     * non-null.
     */
    public static class ProductBean implements Serializable {
        private int id;
        private String name;
        private String city_code;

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

        public String getCity_code() {
            return city_code;
        }

        public void setCity_code(String city_code) {
            this.city_code = city_code;
        }
    }
}

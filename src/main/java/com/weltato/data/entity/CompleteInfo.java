/*
 * Holds one order-completion record as plain get/set pairs with no logic between them, so each
 * setter only stores its argument and each getter returns it unchanged. Numeric codes and their
 * display text sit in separate fields that nothing here keeps in step.
 */
package com.weltato.data.entity;

//订单信息完善
public class CompleteInfo {
    private int id;
    private String driver_remark;
    private int is_damage;
    private String e_receipt;
    /**
     * Setting this int does not update pay_state_txt; a caller that changes one must set the other
     * itself if both are shown.
     */
    private int pay_state;
    /**
     * Typed as Object, so a caller must check or cast the runtime value before using it;
     * pay_method_txt is a separate text field that is not derived from it.
     */
    private Object pay_method;
    private String cargo;
    private String pay_method_txt;
    private String pay_state_txt;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getDriver_remark() {
        return driver_remark;
    }

    public void setDriver_remark(String driver_remark) {
        this.driver_remark = driver_remark;
    }

    public int getIs_damage() {
        return is_damage;
    }

    public void setIs_damage(int is_damage) {
        this.is_damage = is_damage;
    }

    public String getE_receipt() {
        return e_receipt;
    }

    public void setE_receipt(String e_receipt) {
        this.e_receipt = e_receipt;
    }

    public int getPay_state() {
        return pay_state;
    }

    public void setPay_state(int pay_state) {
        this.pay_state = pay_state;
    }

    public Object getPay_method() {
        return pay_method;
    }

    public void setPay_method(Object pay_method) {
        this.pay_method = pay_method;
    }

    public String getCargo() {
        return cargo;
    }

    public void setCargo(String cargo) {
        this.cargo = cargo;
    }

    public String getPay_method_txt() {
        return pay_method_txt;
    }

    public void setPay_method_txt(String pay_method_txt) {
        this.pay_method_txt = pay_method_txt;
    }

    public String getPay_state_txt() {
        return pay_state_txt;
    }

    public void setPay_state_txt(String pay_state_txt) {
        this.pay_state_txt = pay_state_txt;
    }
}

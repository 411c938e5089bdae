/*
 * Models the full detail of one order: goods, customer identity and bank data, merchant name,
 * address and phone, status codes, amounts, manual-audit data and a list of GoodsNewListBean
 * entries. It is Serializable for Java serialization. Nearly every member is a plain get/set pair;
 * setGoodsPhoto is the exception, taking JSON text and storing the list that fastjson parses from
 * it. Several fields share names with Order but differ in type, so values moved between the two
 * classes must be converted.
 */
package com.weltato.data.entity;

import com.alibaba.fastjson.JSON;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 交车资料上传
 */
public class OrderDetail implements Serializable {

    /**
     * A String id, while createdAt and updatedAt are longs; nothing here links them or checks that
     * updatedAt is not earlier than createdAt.
     */
    private String id;
    /**
     * action, orderStatus, creditStatus, fromType and isManualAuditAction are raw int codes. Their
     * setters store any value, including 0, which is also what an unset field holds, so the two
     * cases cannot be told apart.
     */
    private int action;
    private long createdAt;
    private long updatedAt;
    /**
     * goodsId is an int here but a long in Order, so an Order id above Integer.MAX_VALUE loses its
     * value when cast to fit here.
     */
    private int goodsId;
    private String goodsName;
    private String customName;
    private String customIDCardNum;
    private String customIDCardPhoto;
    private String customMobile;
    private String customBankNum;
    private String customBankPhoto;
    private int commercialId;
    private String commercialName;
    private String commercialAddress;
    private String commercialPhone;
    private int orderStatus;
    private int creditStatus;
    /**
     * goodsNewId is a String here and a long in Order. Turning it into a number needs
     * Long.parseLong, which throws NumberFormatException on null or non-numeric text.
     */
    private String goodsNewId;
    private int fromType;
    private String remark;
    private int salePrice;
    /**
     * All amounts except downpayments are ints; downpayments is a String, so adding it to the
     * others needs parsing first.
     */
    private int finalpayment;
    private int paymentSecond;
    private String downpayments;
    private int fee;
    private int downAmount;
    private int paymentFirst;
    /**
     * The audit time and the two outTime values are kept as text, unlike the long createdAt and
     * updatedAt, so comparing them with those longs needs parsing in an agreed format.
     */
    private String manualAuditTime;
    private String outTimeManualAudit;
    private String outTimePutCar;
    private int isManualAuditAction;
    private String manualAuditUserName;
    /**
     * Set only through setGoodsPhoto, which parses JSON text, while getGoodsPhoto returns the
     * parsed list.
     */
    private ArrayList<String> goodsPhoto;
    private String customBankPhoto1;
    private String customIDCardPhoto1;
    private String mobilePassword;
    private String driversLicensePhoto1;
    private String driversLicensePhoto2;
    /**
     * Serialized along with the rest of the object, so Java serialization requires this list and
     * its elements to be Serializable.
     */
    private List<GoodsNewListBean> goodsNewList;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getAction() {
        return action;
    }

    public void setAction(int action) {
        this.action = action;
    }

    public long getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(long createdAt) {
        this.createdAt = createdAt;
    }

    public long getUpdatedAt() {
        return updatedAt;
    }

    public void setUpdatedAt(long updatedAt) {
        this.updatedAt = updatedAt;
    }

    public int getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(int goodsId) {
        this.goodsId = goodsId;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    /**
     * Returns the stored list itself, so edits by the caller change this object; returns null if
     * setGoodsPhoto has not been called.
     */
    public ArrayList<String> getGoodsPhoto() {
        return goodsPhoto;
    }

    /**
     * Parses the text the same way as Order.setGoodsPhoto; for example, ["x","y"] yields a
     * two-element list. The cast throws ClassCastException if the parser returns a List that is
     * not an ArrayList. Malformed text makes the parse throw before the field changes.
     */
    public void setGoodsPhoto(String goodsPhoto) {
        this.goodsPhoto = (ArrayList<String>) JSON.parseArray(goodsPhoto, String.class);
    }

    public String getCustomName() {
        return customName;
    }

    public void setCustomName(String customName) {
        this.customName = customName;
    }

    public String getCustomIDCardNum() {
        return customIDCardNum;
    }

    public void setCustomIDCardNum(String customIDCardNum) {
        this.customIDCardNum = customIDCardNum;
    }

    public String getCustomIDCardPhoto() {
        return customIDCardPhoto;
    }

    public void setCustomIDCardPhoto(String customIDCardPhoto) {
        this.customIDCardPhoto = customIDCardPhoto;
    }

    public String getCustomIDCardPhoto1() {
        return customIDCardPhoto1;
    }

    public void setCustomIDCardPhoto1(String customIDCardPhoto1) {
        this.customIDCardPhoto1 = customIDCardPhoto1;
    }

    public String getCustomMobile() {
        return customMobile;
    }

    public void setCustomMobile(String customMobile) {
        this.customMobile = customMobile;
    }

    public String getCustomBankNum() {
        return customBankNum;
    }

    public void setCustomBankNum(String customBankNum) {
        this.customBankNum = customBankNum;
    }

    public String getCustomBankPhoto() {
        return customBankPhoto;
    }

    public void setCustomBankPhoto(String customBankPhoto) {
        this.customBankPhoto = customBankPhoto;
    }

    public String getCustomBankPhoto1() {
        return customBankPhoto1;
    }

    public void setCustomBankPhoto1(String customBankPhoto1) {
        this.customBankPhoto1 = customBankPhoto1;
    }

    public int getCommercialId() {
        return commercialId;
    }

    public void setCommercialId(int commercialId) {
        this.commercialId = commercialId;
    }

    public String getCommercialName() {
        return commercialName;
    }

    public void setCommercialName(String commercialName) {
        this.commercialName = commercialName;
    }

    public String getCommercialAddress() {
        return commercialAddress;
    }

    public void setCommercialAddress(String commercialAddress) {
        this.commercialAddress = commercialAddress;
    }

    public String getCommercialPhone() {
        return commercialPhone;
    }

    public void setCommercialPhone(String commercialPhone) {
        this.commercialPhone = commercialPhone;
    }

    public int getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(int orderStatus) {
        this.orderStatus = orderStatus;
    }

    public int getCreditStatus() {
        return creditStatus;
    }

    public void setCreditStatus(int creditStatus) {
        this.creditStatus = creditStatus;
    }

    public String getGoodsNewId() {
        return goodsNewId;
    }

    public void setGoodsNewId(String goodsNewId) {
        this.goodsNewId = goodsNewId;
    }

    public String getMobilePassword() {
        return mobilePassword;
    }

    public void setMobilePassword(String mobilePassword) {
        this.mobilePassword = mobilePassword;
    }

    public int getFromType() {
        return fromType;
    }

    public void setFromType(int fromType) {
        this.fromType = fromType;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getDriversLicensePhoto1() {
        return driversLicensePhoto1;
    }

    public void setDriversLicensePhoto1(String driversLicensePhoto1) {
        this.driversLicensePhoto1 = driversLicensePhoto1;
    }

    public String getDriversLicensePhoto2() {
        return driversLicensePhoto2;
    }

    public void setDriversLicensePhoto2(String driversLicensePhoto2) {
        this.driversLicensePhoto2 = driversLicensePhoto2;
    }

    public int getSalePrice() {
        return salePrice;
    }

    public void setSalePrice(int salePrice) {
        this.salePrice = salePrice;
    }

    public String getDownpayments() {
        return downpayments;
    }

    public void setDownpayments(String downpayments) {
        this.downpayments = downpayments;
    }

    public int getDownAmount() {
        return downAmount;
    }

    public void setDownAmount(int downAmount) {
        this.downAmount = downAmount;
    }

    public int getPaymentFirst() {
        return paymentFirst;
    }

    public void setPaymentFirst(int paymentFirst) {
        this.paymentFirst = paymentFirst;
    }

    public int getFinalpayment() {
        return finalpayment;
    }

    public void setFinalpayment(int finalpayment) {
        this.finalpayment = finalpayment;
    }

    public int getPaymentSecond() {
        return paymentSecond;
    }

    public void setPaymentSecond(int paymentSecond) {
        this.paymentSecond = paymentSecond;
    }

    public int getFee() {
        return fee;
    }

    public void setFee(int fee) {
        this.fee = fee;
    }

    public int getIsManualAuditAction() {
        return isManualAuditAction;
    }

    public void setIsManualAuditAction(int isManualAuditAction) {
        this.isManualAuditAction = isManualAuditAction;
    }

    public String getOutTimeManualAudit() {
        return outTimeManualAudit;
    }

    public void setOutTimeManualAudit(String outTimeManualAudit) {
        this.outTimeManualAudit = outTimeManualAudit;
    }

    public String getOutTimePutCar() {
        return outTimePutCar;
    }

    public void setOutTimePutCar(String outTimePutCar) {
        this.outTimePutCar = outTimePutCar;
    }

    public String getManualAuditUserName() {
        return manualAuditUserName;
    }

    public void setManualAuditUserName(String manualAuditUserName) {
        this.manualAuditUserName = manualAuditUserName;
    }

    public String getManualAuditTime() {
        return manualAuditTime;
    }

    public void setManualAuditTime(String manualAuditTime) {
        this.manualAuditTime = manualAuditTime;
    }

    public List<GoodsNewListBean> getGoodsNewList() {
        return goodsNewList;
    }

    /**
     * Stores the reference passed in, so later changes the caller makes to that list are seen
     * through getGoodsNewList.
     */
    public void setGoodsNewList(List<GoodsNewListBean> goodsNewList) {
        this.goodsNewList = goodsNewList;
    }

}

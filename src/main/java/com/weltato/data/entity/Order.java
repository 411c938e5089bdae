/*
 * Models one order with its goods, customer identity and bank details, merchant name, status codes
 * and price amounts, and is Serializable so the whole object can be written with Java
 * serialization. Most members are plain get/set pairs. The exception is goodsPhoto, whose setter
 * takes JSON text and parses it into a list with fastjson, while its getter returns that parsed
 * list. Amounts are whole ints, and goodsId, goodsNewId and createdAt are longs, while id is a
 * String.
 */
package com.weltato.data.entity;

import com.alibaba.fastjson.JSON;

import java.io.Serializable;
import java.util.ArrayList;

public class Order implements Serializable {

    private long goodsId;
    private String goodsName;
    private String customName;
    private String customIDCardNum;
    /**
     * Filled only by setGoodsPhoto from JSON text; no setter here accepts a list directly.
     */
    private ArrayList<String> goodsPhoto;
    private String customIDCardPhoto;
    private String customIDCardPhoto1;
    private String customMobile;
    private String customBankNum;
    private String customBankPhoto;
    private String commercialName;
    /**
     * Status codes are stored as raw ints with no range check, so the setter keeps any value; 0 is
     * also what an unset field holds, so unset and a real 0 look the same.
     */
    private int orderStatus;
    private int creditStatus;
    private long goodsNewId;
    /**
     * Prices and fees are ints, so fractional amounts cannot be held, and a caller must agree with
     * the data source on the unit used.
     */
    private int salePrice;
    private int downAmount;
    private int fee;
    private int isManualAuditAction;
    private String customBankPhoto1;
    private String driversLicensePhoto1;
    private String driversLicensePhoto2;
    private int finalpayment;//商家结算价格
    private int paymentSecond;//用户支付价格
    private int downpayments;//用户定金
    private int paymentFirst;//全款人赚佣金
    /**
     * A long with no unit conversion here; whatever number the source provides is stored and
     * returned as is.
     */
    private long createdAt;
    private String id;

    public long getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(long goodsId) {
        this.goodsId = goodsId;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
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

    /**
     * Returns the list built by the last setGoodsPhoto call, or null if it was never called. The
     * stored list itself is returned, so changes made by the caller show up in this object.
     */
    public ArrayList<String> getGoodsPhoto() {
        return goodsPhoto;
    }

    /**
     * Parses the argument as a JSON array of strings; for example, the text ["a.jpg","b.jpg"]
     * becomes a two-element list. The cast needs fastjson to return an ArrayList, or a
     * ClassCastException is thrown here. Text that is not valid JSON makes the parse throw before
     * the field is assigned.
     */
    public void setGoodsPhoto(String goodsPhoto) {
        this.goodsPhoto = (ArrayList<String>) JSON.parseArray(goodsPhoto, String.class);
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

    public String getCommercialName() {
        return commercialName;
    }

    public void setCommercialName(String commercialName) {
        this.commercialName = commercialName;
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

    public long getGoodsNewId() {
        return goodsNewId;
    }

    public void setGoodsNewId(long goodsNewId) {
        this.goodsNewId = goodsNewId;
    }

    public int getSalePrice() {
        return salePrice;
    }

    public void setSalePrice(int salePrice) {
        this.salePrice = salePrice;
    }

    /**
     * downpayments is an int here, while OrderDetail holds the same name as a String, so copying
     * between the two classes needs a conversion.
     */
    public int getDownpayments() {
        return downpayments;
    }

    public void setDownpayments(int downpayments) {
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

    public long getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(long createdAt) {
        this.createdAt = createdAt;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCustomBankPhoto1() {
        return customBankPhoto1;
    }

    public void setCustomBankPhoto1(String customBankPhoto1) {
        this.customBankPhoto1 = customBankPhoto1;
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
}

/*
 * Holds a payment order as three strings with plain accessors. price and out_trade_no stay null
 * when the answer carries only url, so callers must check them before showing a price or polling
 * for the result.
 */
package com.weltato.data.entity;

/**
 * 支付单：url 生成收款二维码；补差价时还带 price（元）和查询支付结果用的 out_trade_no。
 */
public class PayRet {
    private String url;
    private String price;
    private String out_trade_no;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getOut_trade_no() {
        return out_trade_no;
    }

    public void setOut_trade_no(String out_trade_no) {
        this.out_trade_no = out_trade_no;
    }
}

/*
 * Carries an order to the Alipay step: PayRunnable puts each getter's value in quotes in the order
 * string, so a null field appears there as the text null.
 */
package com.evvezo.goldenCity.model;

/**
 * The order handed to the payment service.
 */
public class PayParam {
    private String outTradeNo;
    private String subject;
    private String body;
    /**
     * Kept as text and passed on unchanged: "12.5" goes out as total_fee="12.5".
     */
    private String total_fee;
    private String notify_url;

    public String getOutTradeNo() {
        return outTradeNo;
    }

    public void setOutTradeNo(String outTradeNo) {
        this.outTradeNo = outTradeNo;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public String getTotal_fee() {
        return total_fee;
    }

    public void setTotal_fee(String total_fee) {
        this.total_fee = total_fee;
    }

    public String getNotify_url() {
        return notify_url;
    }

    public void setNotify_url(String notify_url) {
        this.notify_url = notify_url;
    }
}

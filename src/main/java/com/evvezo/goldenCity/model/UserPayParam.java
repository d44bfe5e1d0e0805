/*
 * Holds the fields of a bill paid to a merchant, with a getter and a setter for each. When
 * RequestParamUtils reads it, the field names become the form keys. The ints and floats are always
 * sent, while null Strings are left out.
 */
package com.evvezo.goldenCity.model;

/**
 * A bill paid to a merchant, posted to merchant/pay_fee.
 */
public class UserPayParam {
    private int user_id;
    private int mid;
    private int fee_type;
    /**
     * A float, so 12.5f is posted as "12.5".
     */
    private float fee_price;
    /**
     * Even 0f is posted, as "0.0", because a primitive value is never skipped.
     */
    private float use_gold;
    private String subject;
    private String body;

    public int getUser_id() {
        return user_id;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public int getMid() {
        return mid;
    }

    public void setMid(int mid) {
        this.mid = mid;
    }

    public int getFee_type() {
        return fee_type;
    }

    public void setFee_type(int fee_type) {
        this.fee_type = fee_type;
    }

    public float getFee_price() {
        return fee_price;
    }

    public void setFee_price(float fee_price) {
        this.fee_price = fee_price;
    }

    public float getUse_gold() {
        return use_gold;
    }

    public void setUse_gold(float use_gold) {
        this.use_gold = use_gold;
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
}

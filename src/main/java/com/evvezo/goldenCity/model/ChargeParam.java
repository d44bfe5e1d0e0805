/*
 * Holds the fields of a charge order, with a getter and a setter for each. When RequestParamUtils
 * reads it, each field name becomes a form key as written, so renaming a field or its getter
 * changes or breaks the posted field. The numeric fields are primitives and are always included,
 * even when unset (as 0 or 0.0); a String field left null is left out.
 */
package com.evvezo.goldenCity.model;

/**
 * A charge of the user's gold, posted to merchant/charge_fee.
 */
public class ChargeParam {
    private int user_id;
    /**
     * As text, a float keeps its decimal point: 2f is sent as "2.0".
     */
    private float charge_count;
    private int charge_type;
    private int receipt;
    private String name;
    private String phone;
    private String address;
    private String subject;
    private String body;

    public int getUser_id() {
        return user_id;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public float getCharge_count() {
        return charge_count;
    }

    public void setCharge_count(float charge_count) {
        this.charge_count = charge_count;
    }

    public int getCharge_type() {
        return charge_type;
    }

    public void setCharge_type(int charge_type) {
        this.charge_type = charge_type;
    }

    public int getReceipt() {
        return receipt;
    }

    public void setReceipt(int receipt) {
        this.receipt = receipt;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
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

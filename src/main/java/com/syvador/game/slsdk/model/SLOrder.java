/*
 * Holds a payment order's fields as plain Strings, with no checks and null defaults.
 * SLHttpManager.createOrder reads every getter and posts each value under a literal key that
 * matches the field name. Because of this, renaming a field here leaves the sent key unchanged,
 * while a new field is only sent once it is added to that key list. Any value left null is sent as
 * an empty string.
 */
package com.syvador.game.slsdk.model;

public class SLOrder {

    /**
     * userid and access_token are sent exactly as set; nothing in this class fills them from
     * SLSDKConfig.
     */
    private String userid;
    private String access_token;
    private String paytype;
    private String cp_platform;
    private String openkey;
    private String ch_pf;
    private String ch_pfkey;
    private String cp_order_id;
    /**
     * Kept as text, for example "6.00" in the tests. No number parsing or rounding happens on the
     * way to the request body.
     */
    private String amount;
    private String goods_name;

    public String getUserid() {
        return userid;
    }
    public void setUserid(String userid) {
        this.userid = userid;
    }

    public String getAccess_token() {
        return access_token;
    }
    public void setAccess_token(String access_token) {
        this.access_token = access_token;
    }

    public String getPaytype() {
        return paytype;
    }
    public void setPaytype(String paytype) {
        this.paytype = paytype;
    }

    public String getCp_platform() {
        return cp_platform;
    }
    public void setCp_platform(String cp_platform) {
        this.cp_platform = cp_platform;
    }

    public String getOpenkey() {
        return openkey;
    }
    public void setOpenkey(String openkey) {
        this.openkey = openkey;
    }

    public String getCh_pf() {
        return ch_pf;
    }
    public void setCh_pf(String ch_pf) {
        this.ch_pf = ch_pf;
    }

    public String getCh_pfkey() {
        return ch_pfkey;
    }
    public void setCh_pfkey(String ch_pfkey) {
        this.ch_pfkey = ch_pfkey;
    }

    public String getCp_order_id() {
        return cp_order_id;
    }
    public void setCp_order_id(String cp_order_id) {
        this.cp_order_id = cp_order_id;
    }

    public String getAmount() {
        return amount;
    }
    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getGoods_name() {
        return goods_name;
    }
    public void setGoods_name(String goods_name) {
        this.goods_name = goods_name;
    }
}

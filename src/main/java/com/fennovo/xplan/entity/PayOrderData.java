/*
 * Holds the payment parameters the backend returns, all as strings: one prepared order-info
 * string, then partner, prepay, package, nonce, timestamp and sign fields, which are the
 * parameters of a WeChat Pay request.
 */
package com.fennovo.xplan.entity;

/**
 * What a payment provider needs to take the payment.
 */
public class PayOrderData extends BaseEntity {

    private String type;
    private String stringOrderInfo;
    private String partnerid;
    private String prepayid;
    /**
     * Named package_w because package is a Java keyword.
     */
    private String package_w;
    private String noncestr;
    private String timestamp;
    private String sign;

    public String getType() {
        return type;
    }

    public String getStringOrderInfo() {
        return stringOrderInfo;
    }

    public String getPartnerid() {
        return partnerid;
    }

    public String getPrepayid() {
        return prepayid;
    }

    public String getPackage_w() {
        return package_w;
    }

    public String getNoncestr() {
        return noncestr;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public String getSign() {
        return sign;
    }
}

/*
 * Holds one order as the backend sends it: shop and service text, visit details, identifiers and
 * several amounts, all read-only. The is_ fields are ints, not booleans, so code that enables
 * actions must compare their values itself.
 */
package com.fennovo.xplan.entity;

/**
 * An order; the is_ flags say which actions it offers.
 */
public class OrderData extends BaseEntity {

    private String shop_thumb;
    private String shop_name;
    private String shop_addr;
    private String status_str;
    private String service_name;
    /**
     * These money values are strings, while residue_price, voucher_fee and refund_price below are
     * ints, so combining them needs parsing.
     */
    private String order_price;
    private String need_pay;
    private String order_code;
    private String order_sn;
    private String addtime;
    /**
     * The visit date and address stay strings; nothing is parsed here.
     */
    private String visit_date;
    private String visit_addr;
    private int order_id;
    private int shop_id;
    /**
     * When a number is missing from the reply, Gson leaves its int at 0, so 0 can't be told apart
     * from a missing value.
     */
    private int order_type;
    private int is_confirm;
    private int is_cancel;
    private int is_comment;
    private int is_delete;
    private int residue_price;
    private int voucher_fee;
    private int refund_price;

    public String getShop_thumb() {
        return shop_thumb;
    }

    public String getShop_name() {
        return shop_name;
    }

    public String getShop_addr() {
        return shop_addr;
    }

    public String getStatus_str() {
        return status_str;
    }

    public String getService_name() {
        return service_name;
    }

    public String getOrder_price() {
        return order_price;
    }

    public String getNeed_pay() {
        return need_pay;
    }

    public String getOrder_code() {
        return order_code;
    }

    public String getOrder_sn() {
        return order_sn;
    }

    public String getAddtime() {
        return addtime;
    }

    public String getVisit_date() {
        return visit_date;
    }

    public String getVisit_addr() {
        return visit_addr;
    }

    public int getOrder_id() {
        return order_id;
    }

    public int getShop_id() {
        return shop_id;
    }

    public int getOrder_type() {
        return order_type;
    }

    public int getIs_confirm() {
        return is_confirm;
    }

    public int getIs_cancel() {
        return is_cancel;
    }

    public int getIs_comment() {
        return is_comment;
    }

    public int getIs_delete() {
        return is_delete;
    }

    public int getResidue_price() {
        return residue_price;
    }

    public int getVoucher_fee() {
        return voucher_fee;
    }

    public int getRefund_price() {
        return refund_price;
    }
}

package com.fennovo.xplan.entity;

import java.io.Serializable;
import java.util.List;

/**
 * A made order, with what is left to pay and the ways to pay.
 */
public class CommitOrderData extends BaseEntity {

    private int order_id;
    private String need_pay;
    private PayList payList;

    public int getOrder_id() {
        return order_id;
    }

    public String getNeed_pay() {
        return need_pay;
    }

    public PayList getPayList() {
        return payList;
    }

    /**
     * Labels of the two ways to pay.
     */
    public static class PayList implements Serializable {
        private String pay1;
        private String pay2;

        public String getPay1() {
            return pay1;
        }

        public String getPay2() {
            return pay2;
        }
    }
}

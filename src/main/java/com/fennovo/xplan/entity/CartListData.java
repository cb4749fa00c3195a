/*
 * Holds a list of CardData entries, each with money, money_meet, voucher_type and voucher_time
 * strings, and extends BaseListData.
 */
package com.fennovo.xplan.entity;

import java.util.List;

/**
 * 购物车列表
 */
public class CartListData extends BaseListData {

    /**
     * Named list here, not lists as in the other list holders, and no toString is defined, so
     * printing shows Object's default form.
     */
    private List<CardData> list;

    public List<CardData> getList() {
        return list;
    }

    public void setList(List<CardData> list) {
        this.list = list;
    }

    /**
     * An inner, non-static class, so an instance needs an enclosing CartListData.
     */
    public class CardData {
        private String money;
        private String money_meet;
        private String voucher_type;
        private String voucher_time;

        public String getMoney() {
            return money;
        }

        public void setMoney(String money) {
            this.money = money;
        }

        public String getMoney_meet() {
            return money_meet;
        }

        public void setMoney_meet(String money_meet) {
            this.money_meet = money_meet;
        }

        public String getVoucher_type() {
            return voucher_type;
        }

        public void setVoucher_type(String voucher_type) {
            this.voucher_type = voucher_type;
        }

        public String getVoucher_time() {
            return voucher_time;
        }

        public void setVoucher_time(String voucher_time) {
            this.voucher_time = voucher_time;
        }
    }
}

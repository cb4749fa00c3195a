/*
 * Holds one page of commission records plus a total, extending BaseListData. Each CommissionData
 * carries an action name, an amount, and an add time as both text and a long timestamp. Getters
 * and setters store and return values without checks, and toString prints them for logging.
 */
package com.fennovo.xplan.entity;

import java.util.List;

/**
 * 佣金列表
 */
public class CommissionListData extends BaseListData {
    /**
     * Kept as text; no parsing or summing of the listed amounts is done here.
     */
    private String total_commission;
    private List<CommissionData> lists;

    public String getTotal_commission() {
        return total_commission;
    }

    public void setTotal_commission(String total_commission) {
        this.total_commission = total_commission;
    }

    public List<CommissionData> getLists() {
        return lists;
    }

    public void setLists(List<CommissionData> lists) {
        this.lists = lists;
    }

    @Override
    public String toString() {
        return "CommissionListData{" +
                "total_commission='" + total_commission + '\'' +
                ", lists=" + lists +
                '}';
    }


    /**
     * Not static, so each instance belongs to an enclosing CommissionListData and cannot be
     * created without one.
     */
    public class CommissionData {
        private String action_name;
        /**
         * The amount is a string, so any arithmetic on it must parse it first.
         */
        private String money;
        private String add_time;
        private long add_timestamp;

        public String getAction_name() {
            return action_name;
        }

        public void setAction_name(String action_name) {
            this.action_name = action_name;
        }

        public String getMoney() {
            return money;
        }

        public void setMoney(String money) {
            this.money = money;
        }

        public String getAdd_time() {
            return add_time;
        }

        public void setAdd_time(String add_time) {
            this.add_time = add_time;
        }

        public long getAdd_timestamp() {
            return add_timestamp;
        }

        public void setAdd_timestamp(long add_timestamp) {
            this.add_timestamp = add_timestamp;
        }

        @Override
        public String toString() {
            return "CommissionData{" +
                    "action_name='" + action_name + '\'' +
                    ", money='" + money + '\'' +
                    ", add_time='" + add_time + '\'' +
                    ", add_timestamp=" + add_timestamp +
                    '}';
        }
    }
}

/*
 * Holds one page of balance records plus a total, extending BaseListData. Each BalanceData carries
 * an action name, an amount, and an add time as both text and a long timestamp. Getters and
 * setters store and return values without checks, and toString prints them for logging.
 */
package com.fennovo.xplan.entity;

import java.util.List;

/**
 * 余额列表
 */
public class BalanceListData extends BaseListData {
    /**
     * Kept as text; no parsing or arithmetic is done on it here.
     */
    private String total_balance;
    private List<BalanceData> lists;

    public String getTotal_balance() {
        return total_balance;
    }

    public void setTotal_balance(String total_balance) {
        this.total_balance = total_balance;
    }

    public List<BalanceData> getLists() {
        return lists;
    }

    public void setLists(List<BalanceData> lists) {
        this.lists = lists;
    }

    @Override
    public String toString() {
        return "BalanceListData{" +
                "total_balance='" + total_balance + '\'' +
                ", lists=" + lists +
                '}';
    }


    /**
     * Not static, so each instance belongs to an enclosing BalanceListData and cannot be created
     * without one.
     */
    public class BalanceData {
        private String action_name;
        private String balance;
        private String add_time;
        /**
         * Stored beside add_time; nothing in this class keeps the two in step.
         */
        private long add_timestamp;

        public String getAction_name() {
            return action_name;
        }

        public void setAction_name(String action_name) {
            this.action_name = action_name;
        }

        public String getBalance() {
            return balance;
        }

        public void setBalance(String balance) {
            this.balance = balance;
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
            return "BalanceData{" +
                    "action_name='" + action_name + '\'' +
                    ", balance='" + balance + '\'' +
                    ", add_time='" + add_time + '\'' +
                    ", add_timestamp=" + add_timestamp +
                    '}';
        }
    }
}

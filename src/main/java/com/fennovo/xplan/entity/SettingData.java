/*
 * Holds avatar and name strings, a tag name, a float balance, an OrderInfo with three order
 * counters, and a key-account flag. toString prints every field and nests OrderInfo's own
 * toString, printing order_info=null when it was never set.
 */
package com.fennovo.xplan.entity;

public class SettingData extends BaseEntity {

    private String avatar;
    private String name;
    private String tag_name;
    /**
     * balance is a float, so amounts with many digits are rounded: 1234567.89f is stored as
     * 1234567.875.
     */
    private float balance;
    private OrderInfo order_info;
    /**
     * Stays false until it is set, since boolean fields default to false.
     */
    private boolean is_key_account;

    /**
     * Follows the JavaBean rule for boolean getters, which puts "is" before the capitalised
     * property name, and that yields isIs_key_account here.
     */
    public boolean isIs_key_account() {
        return is_key_account;
    }

    public void setIs_key_account(boolean is_key_account) {
        this.is_key_account = is_key_account;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTag_name() {
        return tag_name;
    }

    public void setTag_name(String tag_name) {
        this.tag_name = tag_name;
    }

    public float getBalance() {
        return balance;
    }

    public void setBalance(float balance) {
        this.balance = balance;
    }

    public OrderInfo getOrder_info() {
        return order_info;
    }

    public void setOrder_info(OrderInfo order_info) {
        this.order_info = order_info;
    }

    /**
     * OrderInfo is a non-static inner class, so it is built through a SettingData instance, as in
     * settings.new OrderInfo(), and its three counts default to 0.
     */
    public class OrderInfo {
        private int shipping_count;//待发货
        private int receiving_count;//待收货
        private int comment_count;//待评价

        public int getShipping_count() {
            return shipping_count;
        }

        public void setShipping_count(int shipping_count) {
            this.shipping_count = shipping_count;
        }

        public int getReceiving_count() {
            return receiving_count;
        }

        public void setReceiving_count(int receiving_count) {
            this.receiving_count = receiving_count;
        }

        public int getComment_count() {
            return comment_count;
        }

        public void setComment_count(int comment_count) {
            this.comment_count = comment_count;
        }

        @Override
        public String toString() {
            // With counts 1, 2 and 0 this yields OrderInfo{shipping_count=1, receiving_count=2,
            // comment_count=0}.
            return "OrderInfo{" +
                    "shipping_count=" + shipping_count +
                    ", receiving_count=" + receiving_count +
                    ", comment_count=" + comment_count +
                    '}';
        }
    }

    @Override
    public String toString() {
        return "SettingData{" +
                "avatar='" + avatar + '\'' +
                ", name='" + name + '\'' +
                ", tag_name='" + tag_name + '\'' +
                ", balance=" + balance +
                ", order_info=" + order_info +
                ", is_key_account=" + is_key_account +
                '}';
    }
}

/*
 * Groups a discount string, an address, a goods list, a GoodCount summary and a list of OrderType
 * entries. Each part is set on its own and nothing here checks them against one another, so the
 * GoodCount totals are not recomputed from goods_list. toString prints all five fields and calls
 * each nested object's own toString.
 */
package com.fennovo.xplan.entity;

import java.util.List;

public class PreCommitOrderData extends BaseEntity {

    /**
     * discount is kept as text, so any arithmetic on it means the caller has to parse it first.
     */
    private String discount;
    private AddressData address;
    private List<GoodsData> goods_list;
    private GoodCount goods_count;
    private List<OrderType> order_type;

    public String getDiscount() {
        return discount;
    }

    public void setDiscount(String discount) {
        this.discount = discount;
    }

    public AddressData getAddress() {
        return address;
    }

    public void setAddress(AddressData address) {
        this.address = address;
    }

    public List<GoodsData> getGoods_list() {
        return goods_list;
    }

    public void setGoods_list(List<GoodsData> goods_list) {
        this.goods_list = goods_list;
    }

    public GoodCount getGoods_count() {
        return goods_count;
    }

    public void setGoods_count(GoodCount goods_count) {
        this.goods_count = goods_count;
    }

    public List<OrderType> getOrder_type() {
        return order_type;
    }

    public void setOrder_type(List<OrderType> order_type) {
        this.order_type = order_type;
    }

    @Override
    public String toString() {
        // Prints discount last and in quotes, so a null discount shows as discount='null', while a
        // null list prints as null rather than [].
        return "PreCommitOrderData{" +
                "address=" + address +
                ", goods_list=" + goods_list +
                ", goods_count=" + goods_count +
                ", order_type=" + order_type +
                ", discount='" + discount + '\'' +
                '}';
    }

    /**
     * OrderType and GoodCount are non-static inner classes, so each instance needs an enclosing
     * PreCommitOrderData, as in data.new OrderType().
     */
    public class OrderType {
        private int id;
        private String name;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        @Override
        public String toString() {
            // For id 2 and name "A" this yields OrderType{id=2, name='A'}.
            return "OrderType{" +
                    "id=" + id +
                    ", name='" + name + '\'' +
                    '}';
        }
    }

    /**
     * Holds each price both as a float and as a preformatted string. The setters do not link the
     * two, so updating price_count leaves price_count_formatted unchanged.
     */
    public class GoodCount {
        private int number;
        /**
         * float keeps about seven significant digits, so 123456.78f is actually stored as
         * 123456.78125.
         */
        private float price_count;
        private String price_count_formatted;
        private float price_total_count;
        private String price_total_count_formatted;

        public int getNumber() {
            return number;
        }

        public void setNumber(int number) {
            this.number = number;
        }

        public float getPrice_count() {
            return price_count;
        }

        public void setPrice_count(float price_count) {
            this.price_count = price_count;
        }

        public String getPrice_count_formatted() {
            return price_count_formatted;
        }

        public void setPrice_count_formatted(String price_count_formatted) {
            this.price_count_formatted = price_count_formatted;
        }

        public float getPrice_total_count() {
            return price_total_count;
        }

        public void setPrice_total_count(float price_total_count) {
            this.price_total_count = price_total_count;
        }

        public String getPrice_total_count_formatted() {
            return price_total_count_formatted;
        }

        public void setPrice_total_count_formatted(String price_total_count_formatted) {
            this.price_total_count_formatted = price_total_count_formatted;
        }

        @Override
        public String toString() {
            // The numbers print with Java's float formatting, so 20 shows as 20.0, while the
            // formatted strings appear in quotes exactly as they were set.
            return "GoodCount{" +
                    "number=" + number +
                    ", price_count=" + price_count +
                    ", price_count_formatted='" + price_count_formatted + '\'' +
                    ", price_total_count=" + price_total_count +
                    ", price_total_count_formatted='" + price_total_count_formatted + '\'' +
                    '}';
        }
    }
}

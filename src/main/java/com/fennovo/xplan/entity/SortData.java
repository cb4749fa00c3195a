/*
 * Holds the sort headers as strings and one Order list for each header, in three fixed fields
 * order_1 to order_3; a fourth header would have no options here.
 */
package com.fennovo.xplan.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Sort headers and the two options of each.
 */
public class SortData extends BaseEntity {

    private List<String> orderList;
    private List<Order> order_1;
    private List<Order> order_2;
    private List<Order> order_3;

    public List<String> getOrderList() {
        return orderList;
    }

    public List<Order> getOrder_1() {
        return order_1;
    }

    public List<Order> getOrder_2() {
        return order_2;
    }

    public List<Order> getOrder_3() {
        return order_3;
    }

    /**
     * A sort option.
     */
    public static class Order implements Serializable {
        /**
         * Only the option's display name is kept.
         */
        private String name;

        public String getName() {
            return name;
        }
    }
}

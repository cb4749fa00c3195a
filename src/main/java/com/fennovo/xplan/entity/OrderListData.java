/*
 * Adds one page of orders to the paging fields inherited from BaseListData.
 */
package com.fennovo.xplan.entity;

import java.util.List;

/**
 * A page of orders.
 */
public class OrderListData extends BaseListData {

    private List<OrderData> list;

    public List<OrderData> getList() {
        return list;
    }
}

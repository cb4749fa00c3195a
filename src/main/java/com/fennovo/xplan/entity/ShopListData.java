/*
 * Adds a list of ShopData to BaseListData, and the list is null until setList runs.
 */
package com.fennovo.xplan.entity;

import java.util.List;

public class ShopListData extends BaseListData {

    private List<ShopData> list;

    public List<ShopData> getList() {
        return list;
    }

    public void setList(List<ShopData> list) {
        this.list = list;
    }
}

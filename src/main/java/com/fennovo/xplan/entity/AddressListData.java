/*
 * Holds a list of AddressData items; the list is null until set and is handed back as the same
 * reference that was stored.
 */
package com.fennovo.xplan.entity;

import java.util.List;

/**
 * 地址列表
 */
public class AddressListData {
    private List<AddressData> lists;

    public List<AddressData> getLists() {
        return lists;
    }

    public void setLists(List<AddressData> lists) {
        this.lists = lists;
    }

    @Override
    public String toString() {
        return "AddressListData{" +
                "lists=" + lists +
                '}';
    }
}

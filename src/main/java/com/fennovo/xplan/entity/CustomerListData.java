/*
 * Holds a list of CustomerData items; the list is null until set and is handed back as the same
 * reference that was stored.
 */
package com.fennovo.xplan.entity;

import java.util.List;

/**
 * 下级用户列表
 */
public class CustomerListData {
    private List<CustomerData> lists;

    public List<CustomerData> getLists() {
        return lists;
    }

    public void setLists(List<CustomerData> lists) {
        this.lists = lists;
    }

    @Override
    public String toString() {
        return "CustomerListData{" +
                "lists=" + lists +
                '}';
    }
}

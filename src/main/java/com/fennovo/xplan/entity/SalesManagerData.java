/*
 * Pairs a countPrice string with a list of GoodsData on top of BaseListData. It is Serializable,
 * so Java serialization writes both fields, and it throws NotSerializableException if an element
 * of lists is not Serializable.
 */
package com.fennovo.xplan.entity;

import java.io.Serializable;
import java.util.List;

public class SalesManagerData extends BaseListData implements Serializable{

    private String countPrice;
    private List<GoodsData> lists;

    public String getCountPrice() {
        return countPrice;
    }

    public void setCountPrice(String countPrice) {
        this.countPrice = countPrice;
    }

    public List<GoodsData> getLists() {
        return lists;
    }

    public void setLists(List<GoodsData> lists) {
        this.lists = lists;
    }

    /**
     * Prints only this class's two fields, so nothing from BaseListData appears.
     */
    @Override
    public String toString() {
        return "SalesManagerData{" +
                "countPrice='" + countPrice + '\'' +
                ", lists=" + lists +
                '}';
    }
}

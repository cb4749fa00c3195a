/*
 * Holds one page of goods, extending BaseListData for its paging fields.
 */
package com.fennovo.xplan.entity;

import java.util.List;

/**
 * 爱心基金：项目列表
 */
public class FoundationProductData extends BaseListData {
    private List<GoodsData> goods;

    public List<GoodsData> getGoods() {
        return goods;
    }

    public void setGoods(List<GoodsData> goods) {
        this.goods = goods;
    }

    @Override
    public String toString() {
        // Also prints hasNext, pageSize, page and recordCount, which are inherited from
        // BaseListData.
        return "FoundationProductData{" +
                "hasNext=" + hasNext +
                ", pageSize=" + pageSize +
                ", page=" + page +
                ", recordCount=" + recordCount +
                ", goods=" + goods +
                '}';
    }
}

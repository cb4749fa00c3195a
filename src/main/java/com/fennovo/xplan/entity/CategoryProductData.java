/*
 * Groups a category listing: the categories, the Condition in force, and a GoodsList page of
 * goods. Condition is a static nested class, while GoodsList is an inner one, so a GoodsList
 * instance needs an enclosing CategoryProductData. GoodsList keeps its own paging fields rather
 * than extending BaseListData. Accessors store and return values as given, and toString at each
 * level prints the nested values.
 */
package com.fennovo.xplan.entity;

import java.util.List;

/**
 * 分类
 */
public class CategoryProductData extends BaseEntity {
    private List<CategoryData> categories;
    /**
     * The filter and sort state the listing was built with, held as a Condition.
     */
    private Condition current_conditions;
    private GoodsList lists;

    public List<CategoryData> getCategories() {
        return categories;
    }

    public void setCategories(List<CategoryData> categories) {
        this.categories = categories;
    }

    public Condition getCurrent_conditions() {
        return current_conditions;
    }

    public void setCurrent_conditions(Condition current_conditions) {
        this.current_conditions = current_conditions;
    }

    public GoodsList getLists() {
        return lists;
    }

    public void setLists(GoodsList lists) {
        this.lists = lists;
    }

    @Override
    public String toString() {
        return "CategoryProductData{" +
                "categories=" + categories +
                ", current_conditions=" + current_conditions +
                ", lists=" + lists +
                '}';
    }

    public static class Condition {
        /**
         * The int fields are package-private and are 0 when never set; what each sort value means
         * is not decided in this class.
         */
        int cate_id;
        int price_sort;
        int sales_volume_sort;

        public int getCate_id() {
            return cate_id;
        }

        public void setCate_id(int cate_id) {
            this.cate_id = cate_id;
        }

        public int getPrice_sort() {
            return price_sort;
        }

        public void setPrice_sort(int price_sort) {
            this.price_sort = price_sort;
        }

        public int getSales_volume_sort() {
            return sales_volume_sort;
        }

        public void setSales_volume_sort(int sales_volume_sort) {
            this.sales_volume_sort = sales_volume_sort;
        }

        @Override
        public String toString() {
            return "Condition{" +
                    "cate_id=" + cate_id +
                    ", price_sort=" + price_sort +
                    ", sales_volume_sort=" + sales_volume_sort +
                    '}';
        }
    }

    /**
     * hasNext, recordCount, page and pageSize are read straight from the fields; nothing checks
     * them against the size of goods.
     */
    public class GoodsList {
        boolean hasNext;
        int    recordCount;
        int    page;
        int    pageSize;
        private List<GoodsData> goods;

        public boolean isHasNext() {
            return hasNext;
        }

        public void setHasNext(boolean hasNext) {
            this.hasNext = hasNext;
        }

        public int getPageSize() {
            return pageSize;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        public int getPage() {
            return page;
        }

        public void setPage(int page) {
            this.page = page;
        }

        public int getRecordCount() {
            return recordCount;
        }

        public void setRecordCount(int recordCount) {
            this.recordCount = recordCount;
        }

        public List<GoodsData> getGoods() {
            return goods;
        }

        public void setGoods(List<GoodsData> goods) {
            this.goods = goods;
        }

        @Override
        public String toString() {
            // Prints pageSize and page before recordCount, not in the order the fields are
            // declared.
            return "GoodsList{" +
                    "hasNext=" + hasNext +
                    ", pageSize=" + pageSize +
                    ", page=" + page +
                    ", recordCount=" + recordCount +
                    ", goods=" + goods +
                    '}';
        }
    }
}

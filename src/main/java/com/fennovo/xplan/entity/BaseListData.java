package com.fennovo.xplan.entity;

/**
 * Paging state of a list page: more pages follow while hasNext, or while currentpage + 1 < maxpage (currentpage counts from 0).
 */
public class BaseListData extends BaseEntity {

    boolean hasNext;
    int pageSize;
    int page;
    int recordCount;
    private int currentpage;
    private int maxpage;

    public boolean isHasNext() {
        return hasNext;
    }

    public int getPageSize() {
        return pageSize;
    }

    public int getPage() {
        return page;
    }

    public int getRecordCount() {
        return recordCount;
    }

    public int getCurrentpage() {
        return currentpage;
    }

    public int getMaxpage() {
        return maxpage;
    }
}

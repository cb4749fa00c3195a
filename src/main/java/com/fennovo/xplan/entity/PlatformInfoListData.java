/*
 * Adds one page of NewsData items to the paging fields of BaseListData.
 */
package com.fennovo.xplan.entity;

import java.util.List;

/**
 * A page of news.
 */
public class PlatformInfoListData extends BaseListData {

    private List<NewsData> list;

    public List<NewsData> getList() {
        return list;
    }
}

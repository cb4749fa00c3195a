/*
 * Holds one news item's id, thumbnail, title, description and view count, read-only; HomeData and
 * PlatformInfoListData use it for their news lists.
 */
package com.fennovo.xplan.entity;

/**
 * A news item of a list.
 */
public class NewsData extends BaseEntity {

    private int news_id;
    private String news_thumb;
    private String news_title;
    private String news_description;
    private int view;

    public int getNews_id() {
        return news_id;
    }

    public String getNews_thumb() {
        return news_thumb;
    }

    public String getNews_title() {
        return news_title;
    }

    public String getNews_description() {
        return news_description;
    }

    public int getView() {
        return view;
    }
}

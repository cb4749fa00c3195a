/*
 * Wraps a single PlatformInfo record with a title, content, update time, view count and share
 * link. The outer getter and setter, and those of the nested record, are plain accessors with no
 * checks or conversions.
 */
package com.fennovo.xplan.entity;

public class PlatformInfoDetailData extends BaseEntity {

    private PlatformInfo info;

    public PlatformInfo getInfo() {
        return info;
    }

    public void setInfo(PlatformInfo info) {
        this.info = info;
    }

    /**
     * PlatformInfo is a non-static inner class, so code outside this class needs an outer instance
     * to create one, as in outer.new PlatformInfo(). Its fields have no access modifier, so code
     * in the same package can read and write them without the accessors.
     */
    public class PlatformInfo{
        String news_title;
        String news_content;
        String updatetime;
        int view;
        String share_url;

        public String getNews_title() {
            return news_title;
        }

        public void setNews_title(String news_title) {
            this.news_title = news_title;
        }

        public String getNews_content() {
            return news_content;
        }

        public void setNews_content(String news_content) {
            this.news_content = news_content;
        }

        public String getUpdatetime() {
            return updatetime;
        }

        public void setUpdatetime(String updatetime) {
            this.updatetime = updatetime;
        }

        public int getView() {
            return view;
        }

        public void setView(int view) {
            this.view = view;
        }

        public String getShare_url() {
            return share_url;
        }

        public void setShare_url(String share_url) {
            this.share_url = share_url;
        }
    }
}

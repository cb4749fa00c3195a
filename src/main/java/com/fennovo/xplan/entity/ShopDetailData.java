/*
 * Bundles a ShopData with a list of ServicesData and a list of CommentData. Each field is null
 * until it is set, so callers must check before iterating the lists.
 */
package com.fennovo.xplan.entity;

import java.util.List;

public class ShopDetailData extends BaseEntity {

    private ShopData info;
    /**
     * The list setters store the references they are given without copying them.
     */
    private List<ServicesData> serviceList;
    private List<CommentData> commentList;

    public ShopData getInfo() {
        return info;
    }

    public void setInfo(ShopData info) {
        this.info = info;
    }

    public List<ServicesData> getServiceList() {
        return serviceList;
    }

    public void setServiceList(List<ServicesData> serviceList) {
        this.serviceList = serviceList;
    }

    public List<CommentData> getCommentList() {
        return commentList;
    }

    public void setCommentList(List<CommentData> commentList) {
        this.commentList = commentList;
    }
}

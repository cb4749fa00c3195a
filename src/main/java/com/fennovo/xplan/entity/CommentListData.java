/*
 * Adds one page of comments to the paging fields inherited from BaseListData.
 */
package com.fennovo.xplan.entity;

import java.util.List;

/**
 * A page of comments.
 */
public class CommentListData extends BaseListData {

    private List<CommentData> list;

    public List<CommentData> getList() {
        return list;
    }
}

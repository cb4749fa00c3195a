/*
 * Holds one comment's author avatar and name, its text, the time it was added and its appraise
 * rating, all read-only.
 */
package com.fennovo.xplan.entity;

/**
 * A comment on a shop; appraise 1 bad, 2 middling, 3 good.
 */
public class CommentData extends BaseEntity {

    private String avatar;
    private String name;
    private String comment;
    private String addtime;
    private int appraise;

    public String getAvatar() {
        return avatar;
    }

    public String getName() {
        return name;
    }

    public String getComment() {
        return comment;
    }

    public String getAddtime() {
        return addtime;
    }

    public int getAppraise() {
        return appraise;
    }
}

/*
 * Holds a banner's image and a flag for whether it links anywhere, both read-only.
 */
package com.fennovo.xplan.entity;

/**
 * A home banner.
 */
public class Banner extends BaseEntity {

    private String image;
    private boolean is_link;

    public String getImage() {
        return image;
    }

    public boolean isIs_link() {
        return is_link;
    }
}

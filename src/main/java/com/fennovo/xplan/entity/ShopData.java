/*
 * Holds one shop's id, name, thumbnail, address, appraisal text, a distance string, phone,
 * description, collect count and flag, an image list, and longitude and latitude. Each field has a
 * plain getter and setter with no validation. There is no toString or equals override, so
 * instances compare by identity.
 */
package com.fennovo.xplan.entity;

import java.util.List;

public class ShopData extends BaseEntity {

    private int shop_id;
    private String shop_name;
    private String shop_thumb;
    private String shop_addr;
    private String appraise;
    /**
     * distance is stored as text and is not computed from lng and lat here, so changing the
     * coordinates leaves it as it was.
     */
    private String distance;
    private String shop_mobile;
    private String shop_content;

    private int collectNum;
    /**
     * is_collect and collectNum are independent ints, and changing one does not adjust the other.
     */
    private int is_collect;

    /**
     * The setter keeps the caller's list reference, so later edits to that list are visible
     * through getShop_image.
     */
    private List<String> shop_image;

    /**
     * Coordinates default to 0.0 when they are never set, and that cannot be told apart from a
     * real point at 0,0.
     */
    private double lng;
    private double lat;

    public int getShop_id() {
        return shop_id;
    }

    public void setShop_id(int shop_id) {
        this.shop_id = shop_id;
    }

    public String getShop_name() {
        return shop_name;
    }

    public void setShop_name(String shop_name) {
        this.shop_name = shop_name;
    }

    public String getShop_thumb() {
        return shop_thumb;
    }

    public void setShop_thumb(String shop_thumb) {
        this.shop_thumb = shop_thumb;
    }

    public String getShop_addr() {
        return shop_addr;
    }

    public void setShop_addr(String shop_addr) {
        this.shop_addr = shop_addr;
    }

    public String getAppraise() {
        return appraise;
    }

    public void setAppraise(String appraise) {
        this.appraise = appraise;
    }

    public String getShop_mobile() {
        return shop_mobile;
    }

    public void setShop_mobile(String shop_mobile) {
        this.shop_mobile = shop_mobile;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public String getShop_content() {
        return shop_content;
    }

    public void setShop_content(String shop_content) {
        this.shop_content = shop_content;
    }

    public List<String> getShop_image() {
        return shop_image;
    }

    public void setShop_image(List<String> shop_image) {
        this.shop_image = shop_image;
    }

    public int getCollectNum() {
        return collectNum;
    }

    public void setCollectNum(int collectNum) {
        this.collectNum = collectNum;
    }

    public int getIs_collect() {
        return is_collect;
    }

    public void setIs_collect(int is_collect) {
        this.is_collect = is_collect;
    }

    public double getLng() {
        return lng;
    }

    public void setLng(double lng) {
        this.lng = lng;
    }

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }
}

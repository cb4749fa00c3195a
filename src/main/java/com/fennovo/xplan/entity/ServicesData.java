/*
 * Describes one service: a name and id, shop and visit prices each paired with an original-price
 * string, a service_time string, a type, visit and collect flags, a collect count, text content
 * and an image list. Every member is a plain field with a getter and a setter. Nothing validates
 * or converts the values, and there is no toString override.
 */
package com.fennovo.xplan.entity;

import java.util.List;

public class ServicesData extends BaseEntity {

    private String service_name;
    private int service_id;
    /**
     * The prices are Strings, so comparing or summing them needs parsing, and a setter accepts any
     * text, including null.
     */
    private String shop_price;
    private String shop_price_original;//原价
    private String visit_price;
    private String visit_price_original;//原价
    private String service_time;
    /**
     * service_type, is_visit and is_collect are plain ints with no range check, so any value a
     * caller sets is kept.
     */
    private int service_type;
    private int is_visit;
    private int is_collect;
    /**
     * collectNum is stored separately from is_collect, and setting one never updates the other.
     */
    private int collectNum;
    private String service_content;
    /**
     * The setter stores the given list reference itself, so later changes to that list show
     * through getService_image.
     */
    private List<String>  service_image;

    public String getShop_price_original() {
        return shop_price_original;
    }

    public void setShop_price_original(String shop_price_original) {
        this.shop_price_original = shop_price_original;
    }

    public String getVisit_price_original() {
        return visit_price_original;
    }

    public void setVisit_price_original(String visit_price_original) {
        this.visit_price_original = visit_price_original;
    }

    /**
     * Until a setter runs, the getters return the defaults: 0 for the ints and null for the
     * strings and the list.
     */
    public int getService_id() {
        return service_id;
    }

    public void setService_id(int service_id) {
        this.service_id = service_id;
    }

    public String getService_name() {
        return service_name;
    }

    public void setService_name(String service_name) {
        this.service_name = service_name;
    }

    public int getService_type() {
        return service_type;
    }

    public void setService_type(int service_type) {
        this.service_type = service_type;
    }

    public String getShop_price() {
        return shop_price;
    }

    public void setShop_price(String shop_price) {
        this.shop_price = shop_price;
    }

    public String getVisit_price() {
        return visit_price;
    }

    public void setVisit_price(String visit_price) {
        this.visit_price = visit_price;
    }

    public int getIs_visit() {
        return is_visit;
    }

    public void setIs_visit(int is_visit) {
        this.is_visit = is_visit;
    }

    public String getService_content() {
        return service_content;
    }

    public void setService_content(String service_content) {
        this.service_content = service_content;
    }

    public String getService_time() {
        return service_time;
    }

    public void setService_time(String service_time) {
        this.service_time = service_time;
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

    public List<String> getService_image() {
        return service_image;
    }

    public void setService_image(List<String> service_image) {
        this.service_image = service_image;
    }
}

/*
 * Holds the data for one foundation home page: a name, banners, a donation list, and two separate
 * goods lists, special and hot. Values are stored and returned as given, each list is null until
 * set, and toString prints all five fields.
 */
package com.fennovo.xplan.entity;

import java.util.List;

/**
 * 爱心基金主页
 */
public class FoundationHomeData extends BaseEntity {
    private String foundation_name;
    private List<Banner> banners;
    private List<DonationData> donation_list;
    /**
     * Both goods lists hold GoodsData and are kept apart; nothing stops one item from appearing in
     * both.
     */
    private List<GoodsData> special_goods;
    private List<GoodsData> hot_goods;

    public String getFoundation_name() {
        return foundation_name;
    }

    public void setFoundation_name(String foundation_name) {
        this.foundation_name = foundation_name;
    }

    public List<Banner> getBanners() {
        return banners;
    }

    public void setBanners(List<Banner> banners) {
        this.banners = banners;
    }

    public List<DonationData> getDonation_list() {
        return donation_list;
    }

    public void setDonation_list(List<DonationData> donation_list) {
        this.donation_list = donation_list;
    }

    public List<GoodsData> getSpecial_goods() {
        return special_goods;
    }

    public void setSpecial_goods(List<GoodsData> special_goods) {
        this.special_goods = special_goods;
    }

    public List<GoodsData> getHot_goods() {
        return hot_goods;
    }

    public void setHot_goods(List<GoodsData> hot_goods) {
        this.hot_goods = hot_goods;
    }

    @Override
    public String toString() {
        return "FoundationHomeData{" +
                "foundation_name='" + foundation_name + '\'' +
                ", banners=" + banners +
                ", donation_list=" + donation_list +
                ", special_goods=" + special_goods +
                ", hot_goods=" + hot_goods +
                '}';
    }
}

/*
 * Bundles everything the home page shows into one reply: banners, shops, news, categories and a
 * voucher offer, together with an int flag isShowVoucher. Gson leaves a field it does not find in
 * the reply unset, so any of these lists may be null.
 */
package com.fennovo.xplan.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Home page data.
 */
public class HomeData extends BaseEntity {

    private List<Banner> bannerList;
    private List<ShopData> shopList;
    private List<NewsData> newsList;
    private List<Cat> catList;
    private VoucherInfo voucherInfo;
    /**
     * Kept as an int rather than a boolean, so callers compare its value themselves.
     */
    private int isShowVoucher;

    public List<Banner> getBannerList() {
        return bannerList;
    }

    public List<ShopData> getShopList() {
        return shopList;
    }

    public List<NewsData> getNewsList() {
        return newsList;
    }

    public List<Cat> getCatList() {
        return catList;
    }

    public VoucherInfo getVoucherInfo() {
        return voucherInfo;
    }

    public int getIsShowVoucher() {
        return isShowVoucher;
    }

    /**
     * A service category with its image.
     */
    public static class Cat implements Serializable {
        private String image;

        public String getImage() {
            return image;
        }
    }

    /**
     * The voucher offered on the home page.
     */
    public static class VoucherInfo implements Serializable {
        /**
         * Both amounts stay strings, exactly as received.
         */
        private String money;
        private String money_meet;

        public String getMoney() {
            return money;
        }

        public String getMoney_meet() {
            return money_meet;
        }
    }
}

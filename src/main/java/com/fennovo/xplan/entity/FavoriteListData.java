/*
 * Adds one page of FavData rows to the paging fields inherited from BaseListData. The nested
 * FavData is Serializable and read-only.
 */
package com.fennovo.xplan.entity;

import java.io.Serializable;
import java.util.List;

/**
 * A page of favourite shops or services.
 */
public class FavoriteListData extends BaseListData {

    private List<FavData> list;

    public List<FavData> getList() {
        return list;
    }

    /**
     * A favourite: shop fields for shops, service fields for services.
     */
    public static class FavData implements Serializable {
        /**
         * The favourite's own id, held apart from the shop_id and service_id it points to.
         */
        private int collect_id;
        private int shop_id;
        private String shop_name;
        private String shop_thumb;
        private int service_id;
        private String service_name;
        /**
         * The prices are strings, so they are shown as they arrive, and any arithmetic needs
         * parsing first.
         */
        private String shop_price;
        private String visit_price;

        public int getCollect_id() {
            return collect_id;
        }

        public int getShop_id() {
            return shop_id;
        }

        public String getShop_name() {
            return shop_name;
        }

        public String getShop_thumb() {
            return shop_thumb;
        }

        public int getService_id() {
            return service_id;
        }

        public String getService_name() {
            return service_name;
        }

        public String getShop_price() {
            return shop_price;
        }

        public String getVisit_price() {
            return visit_price;
        }
    }
}

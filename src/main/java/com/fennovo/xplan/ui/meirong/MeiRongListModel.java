/*
 * Builds the requests behind the shop list and its sort headers, and returns a Disposable for
 * each. getData sends the three sort values, the paging, a fixed service_id of 1, and the city and
 * coordinates held on ApplicationDelegate. getSortData takes no parameters. Both unwrap the
 * response with Api.HttpResultFunc and pass the result to the given listener through BaseObserver.
 */
package com.fennovo.xplan.ui.meirong;

import com.fennovo.xplan.base.ApplicationDelegate;
import com.fennovo.xplan.entity.ShopListData;
import com.fennovo.xplan.entity.SortData;
import com.fennovo.xplan.network.Api;
import com.fennovo.xplan.network.BaseObserver;
import com.fennovo.xplan.network.SubscriberOnNextListener;
import com.fennovo.xplan.util.CGHashMap;

import io.reactivex.disposables.Disposable;

/**
 * 美容服务列表
 */
public class MeiRongListModel implements MeiRongListContract.Model {

    @Override
    public Disposable getData(SubscriberOnNextListener<ShopListData> subscriberOnNextListener, String order1, String order2, String order3, int start, int size) {
        CGHashMap map = new CGHashMap<>();
        map.add("order_1", String.valueOf(order1))
                .add("order_2", String.valueOf(order2))
                .add("order_3", String.valueOf(order3))
                .add("start", String.valueOf(start))
                .add("size", String.valueOf(size))
                .add("service_id", String.valueOf(1))
                .add("city", ApplicationDelegate.getInstance().mCity)
                .add("lng", ApplicationDelegate.getInstance().lng)
                .add("lat", ApplicationDelegate.getInstance().lat);
        // The returned Disposable is what the presenter adds to its subscriptions.
        return Api.toSubscribe(Api.getInstance().getApiService()
                .getShopList(map).map(new Api.HttpResultFunc<ShopListData>())
                ,new BaseObserver<>(subscriberOnNextListener));
    }

    @Override
    public Disposable getSortData(SubscriberOnNextListener<SortData> subscriberOnNextListener) {
        return Api.toSubscribe(Api.getInstance().getApiService()
                .getSortData().map(new Api.HttpResultFunc<SortData>()), new BaseObserver<>(subscriberOnNextListener));
    }
}

/*
 * Builds the request parameters for the shop-detail screen's two calls and hands each one to
 * Api.toSubscribe, which returns a Disposable for the presenter to track. Both calls unwrap the
 * reply through Api.HttpResultFunc and deliver it to the listener through BaseObserver.
 */
package com.fennovo.xplan.ui.shop;

import com.fennovo.xplan.base.ApplicationDelegate;
import com.fennovo.xplan.entity.NullObjectData;
import com.fennovo.xplan.entity.ShopDetailData;
import com.fennovo.xplan.network.Api;
import com.fennovo.xplan.network.BaseObserver;
import com.fennovo.xplan.network.SubscriberOnNextListener;
import com.fennovo.xplan.util.CGHashMap;

import io.reactivex.disposables.Disposable;

public class ShopDetailModel implements ShopDetailContract.Model {
    @Override
    public Disposable getData(SubscriberOnNextListener<ShopDetailData> listener, int shopId) {
        CGHashMap params = new CGHashMap();
        params.add("shop_id",String.valueOf(shopId))
                .add("lng", ApplicationDelegate.getInstance().lng)
                .add("lat",ApplicationDelegate.getInstance().lat);
        return Api.toSubscribe(Api.getInstance().getApiService()
                        .getShopDetail(params)
                        .map(new Api.HttpResultFunc<>())
                ,new BaseObserver<>(listener));
    }

    @Override
    public Disposable collectShop(SubscriberOnNextListener<NullObjectData> listener, int shopId) {
        CGHashMap params = new CGHashMap();
        params.add("shop_id",String.valueOf(shopId));
        return Api.toSubscribe(Api.getInstance().getApiService()
                        .collectShop(params)
                        .map(new Api.HttpResultFunc<>())
                ,new BaseObserver<>(listener));
    }
}

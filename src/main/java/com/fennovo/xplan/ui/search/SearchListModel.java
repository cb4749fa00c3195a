/*
 * Fetches one page of shop search results from the network API. The request carries the keyword,
 * page start and size, plus the city, longitude and latitude read from the ApplicationDelegate
 * singleton at call time. This means a city picked in SearchListFragment applies to the next
 * request.
 */
package com.fennovo.xplan.ui.search;

import com.fennovo.xplan.base.ApplicationDelegate;
import com.fennovo.xplan.entity.ShopListData;
import com.fennovo.xplan.network.Api;
import com.fennovo.xplan.network.BaseObserver;
import com.fennovo.xplan.network.SubscriberOnNextListener;
import com.fennovo.xplan.util.CGHashMap;

import io.reactivex.disposables.Disposable;

public class SearchListModel implements SearchListContract.Model {


    @Override
    public Disposable getData(SubscriberOnNextListener<ShopListData> listener, String keyword, int pageIndex, int pageSize) {
        CGHashMap<String, String> map = new CGHashMap<>();
        // The start parameter is the page index passed by the caller. Location values are copied
        // as the strings stored in the singleton.
        map.add("keyword", keyword)
                .add("start", String.valueOf(pageIndex))
                .add("size", String.valueOf(pageSize))
                .add("city", ApplicationDelegate.getInstance().mCity)
                .add("lng", ApplicationDelegate.getInstance().lng)
                .add("lat", ApplicationDelegate.getInstance().lat);

        // HttpResultFunc turns the raw response into ShopListData, and BaseObserver hands that
        // data to the listener. The returned Disposable lets the presenter cancel the request.
        return Api.toSubscribe(Api.getInstance().getApiService().searchShopList(map)
                .map(new Api.HttpResultFunc<ShopListData>()), new BaseObserver<ShopListData>(listener));
    }

}

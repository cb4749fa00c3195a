/*
 * Turns home-screen requests into API calls. Each method fills a CGHashMap of parameters, calls
 * the API service, maps the reply through Api.HttpResultFunc, and subscribes a BaseObserver that
 * wraps the caller's listener, returning the Disposable.
 */
package com.fennovo.xplan.ui.home;

import com.fennovo.xplan.entity.HomeData;
import com.fennovo.xplan.entity.RegionData;
import com.fennovo.xplan.network.Api;
import com.fennovo.xplan.network.BaseObserver;
import com.fennovo.xplan.network.SubscriberOnNextListener;
import com.fennovo.xplan.util.CGHashMap;

import io.reactivex.disposables.Disposable;

import java.util.List;

public class HomeModel implements HomeContract.Model {
    @Override
    public Disposable getHomeData(SubscriberOnNextListener<HomeData> mSubscriberOnNextListener, String city, String lng, String lat) {
        // city, lng and lat are sent exactly as the caller gives them; no defaults are filled in
        // here.
        CGHashMap map = new CGHashMap<>();
        map.add("city", city);
        map.add("lng", lng);
        map.add("lat", lat);
        return Api.toSubscribe(Api.getInstance().getApiService()
                .getHomeData(map)
                .map(new Api.HttpResultFunc<>()), new BaseObserver<>(mSubscriberOnNextListener));
    }

    @Override
    public Disposable getRegionData(SubscriberOnNextListener<List<RegionData>> mSubscriberOnNextListener) {
        // The region request sends an empty parameter map.
        CGHashMap map = new CGHashMap<>();
        return Api.toSubscribe(Api.getInstance().getApiService()
                .getRegionData(map)
                .map(new Api.HttpResultFunc<>()), new BaseObserver<>(mSubscriberOnNextListener));
    }
}

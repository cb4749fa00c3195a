/*
 * Requests one page of the news list. start, size and service_id are sent as strings in a
 * CGHashMap, and getNewsList's response is mapped through HttpResultFunc. A BaseObserver passes
 * the result to the listener, and the returned Disposable lets the caller cancel the request.
 */
package com.fennovo.xplan.ui.home;

import com.fennovo.xplan.entity.PlatformInfoListData;
import com.fennovo.xplan.network.Api;
import com.fennovo.xplan.network.BaseObserver;
import com.fennovo.xplan.network.SubscriberOnNextListener;
import com.fennovo.xplan.util.CGHashMap;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

public class PlatformListModel implements PlatformListContract.Model {
    @Override
    public Disposable getData(SubscriberOnNextListener<PlatformInfoListData> onNextListener, int pageIndex, int pageSize, int serviceId) {
        CGHashMap hashMap = new CGHashMap();
        // start carries the page index unchanged, not an item offset: e.g. pageIndex 2 with
        // pageSize 10 sends start=2 and size=10.
        hashMap.add("start", String.valueOf(pageIndex))
                .add("size", String.valueOf(pageSize))
                .add("service_id", String.valueOf(serviceId));
        Observable observable = Api.getInstance().getApiService().getNewsList(hashMap).map(new Api.HttpResultFunc<>());
        BaseObserver baseObserver = new BaseObserver(onNextListener);
        return Api.toSubscribe(observable, baseObserver);
    }
}

/*
 * Sends the two service detail requests. Each builds a parameter map holding only service_id and
 * calls its API endpoint. Api.HttpResultFunc maps the response to the expected type, and a
 * BaseObserver delivers it to the listener. The returned Disposable lets the presenter cancel the
 * call.
 */
package com.fennovo.xplan.ui.shop;

import com.fennovo.xplan.entity.NullObjectData;
import com.fennovo.xplan.entity.ServicesDetailData;
import com.fennovo.xplan.network.Api;
import com.fennovo.xplan.network.BaseObserver;
import com.fennovo.xplan.network.SubscriberOnNextListener;
import com.fennovo.xplan.util.CGHashMap;

import io.reactivex.disposables.Disposable;

public class ShopServicesModel implements ShopServicesContract.Model {

    @Override
    public Disposable getData(SubscriberOnNextListener<ServicesDetailData> onNextListener, int service_id) {
        CGHashMap<String, String> params = new CGHashMap<String, String>();
        // The id is sent as a string, like every parameter in this map.
        params.add("service_id", String.valueOf(service_id));

        return Api.toSubscribe(Api.getInstance().getApiService()
                        .getShopServiceData(params)
                        .map(new Api.HttpResultFunc<ServicesDetailData>()),
                new BaseObserver<ServicesDetailData>(onNextListener));
    }

    @Override
    public Disposable collectShopService(SubscriberOnNextListener<NullObjectData> onNextListener, int service_id) {
        CGHashMap<String, String> params = new CGHashMap<String, String>();
        // The same single parameter as the detail request. Nothing tells the endpoint whether to
        // collect or uncollect.
        params.add("service_id", String.valueOf(service_id));

        // NullObjectData means the caller hears only that the call succeeded.
        return Api.toSubscribe(Api.getInstance().getApiService()
                        .collectShopService(params)
                        .map(new Api.HttpResultFunc<NullObjectData>()),
                new BaseObserver<NullObjectData>(onNextListener));
    }
}

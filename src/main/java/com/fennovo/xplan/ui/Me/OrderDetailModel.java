/*
 * Builds the two order requests for the detail screen. Each method packs its arguments as string
 * parameters, calls the API service and maps the response through Api.HttpResultFunc. It then
 * subscribes the result to an observer that wraps the caller's listener and returns the
 * Disposable, so the presenter can track the call.
 */
package com.fennovo.xplan.ui.Me;

import com.fennovo.xplan.entity.NullObjectData;
import com.fennovo.xplan.entity.OrderDetailData;
import com.fennovo.xplan.network.Api;
import com.fennovo.xplan.network.BaseObserver;
import com.fennovo.xplan.network.ProgressObserver;
import com.fennovo.xplan.network.SubscriberOnNextListener;
import com.fennovo.xplan.util.CGHashMap;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

public class OrderDetailModel implements OrderDetailContract.Model {

    @Override
    public Disposable getData(SubscriberOnNextListener<OrderDetailData> listener, int orderId) {
        CGHashMap<String, String> params = new CGHashMap<>();
        // The int id is sent as its decimal string; for example, 42 becomes "42".
        params.add("order_id", String.valueOf(orderId));
        Observable<OrderDetailData> observable = Api.getInstance().getApiService()
                .getOrderDetail(params)
                .map(new Api.HttpResultFunc<OrderDetailData>());
        // The detail fetch uses ProgressObserver, while the status change below uses BaseObserver.
        return Api.toSubscribe(observable, new ProgressObserver<>(listener));
    }

    @Override
    public Disposable setOrderStatus(SubscriberOnNextListener<NullObjectData> listener, int orderId, int status) {
        CGHashMap<String, String> params = new CGHashMap<>();
        // add returns the map, so both parameters are chained in one statement.
        params.add("order_id", String.valueOf(orderId)).
                add("status", String.valueOf(status));
        Observable<NullObjectData> observable = Api.getInstance().getApiService()
                .setOrderStatus(params)
                .map(new Api.HttpResultFunc<NullObjectData>());
        return Api.toSubscribe(observable, new BaseObserver<>(listener));
    }
}

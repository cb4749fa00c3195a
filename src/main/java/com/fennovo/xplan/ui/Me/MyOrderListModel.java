/*
 * Turns the order-list requests into API calls. Each method puts its parameters in a string map,
 * calls the API service and subscribes with the caller's listener. It returns the Disposable so
 * that the presenter can track it.
 */
package com.fennovo.xplan.ui.Me;

import com.fennovo.xplan.entity.NullObjectData;
import com.fennovo.xplan.entity.OrderListData;
import com.fennovo.xplan.network.Api;
import com.fennovo.xplan.network.BaseObserver;
import com.fennovo.xplan.network.ProgressObserver;
import com.fennovo.xplan.network.SubscriberOnNextListener;
import com.fennovo.xplan.util.CGHashMap;

import io.reactivex.disposables.Disposable;

public class MyOrderListModel implements MyOrderListContract.Model {

    @Override
    public Disposable getData(final SubscriberOnNextListener<OrderListData> listener, int start, int size, int orderType, int status) {
        // All parameters are sent as strings, with the page start and size first, then the status
        // and order type.
        CGHashMap<String, String> map = new CGHashMap<>();
        map.add("start", String.valueOf(start));
        map.add("size", String.valueOf(size));
        map.add("status", String.valueOf(status));
        map.add("order_type", String.valueOf(orderType));

        // HttpResultFunc unwraps the response into OrderListData before BaseObserver passes it to
        // the listener.
        return Api.toSubscribe(Api.getInstance().getApiService().getMyOrderList(map).map(new Api.HttpResultFunc<OrderListData>()), new BaseObserver<OrderListData>(listener));
    }

    @Override
    public Disposable setOrderStatus(final SubscriberOnNextListener<NullObjectData> listener, int order_id, String act) {
        CGHashMap<String, String> map = new CGHashMap<>();
        map.add("order_id", String.valueOf(order_id));
        map.add("act", act);

        // A status change subscribes with ProgressObserver, while the list fetch uses
        // BaseObserver.
        return Api.toSubscribe(Api.getInstance().getApiService().setOrderStatus(map).map(new Api.HttpResultFunc<NullObjectData>()), new ProgressObserver<NullObjectData>(listener));
    }
}

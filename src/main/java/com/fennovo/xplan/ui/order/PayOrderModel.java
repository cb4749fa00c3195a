/*
 * Sends the two payment requests for an order. Each method puts its string arguments into a
 * parameter map and calls the matching API endpoint. It then maps the HTTP result to the payload
 * type and subscribes with a ProgressObserver that wraps the listener. The returned Disposable
 * lets the caller keep hold of the running request.
 */
package com.fennovo.xplan.ui.order;

import com.fennovo.xplan.entity.CommitOrderData;
import com.fennovo.xplan.entity.PayOrderData;
import com.fennovo.xplan.network.Api;
import com.fennovo.xplan.network.ProgressObserver;
import com.fennovo.xplan.network.SubscriberOnNextListener;
import com.fennovo.xplan.util.CGHashMap;

import io.reactivex.disposables.Disposable;

public class PayOrderModel implements PayOrderContract.Model {

    @Override
    public Disposable getPayData(SubscriberOnNextListener<CommitOrderData> listener, String order_id) {
        CGHashMap params = new CGHashMap();
        params.add("order_id", order_id);
        return Api.toSubscribe(Api.getInstance().getApiService().continuePay(params).map(new Api.HttpResultFunc<CommitOrderData>()),
                new ProgressObserver<>(listener));
    }

    @Override
    public Disposable confirmPay(SubscriberOnNextListener<PayOrderData> listener, String pay_id, String order_id) {
        CGHashMap params = new CGHashMap();
        // pay_id is the pay-row id chosen on the screen, 1 or 2 as text.
        params.add("pay_id", pay_id);
        params.add("order_id", order_id);
        return Api.toSubscribe(Api.getInstance().getApiService().confirmPay(params).map(new Api.HttpResultFunc<PayOrderData>()),
                new ProgressObserver<>(listener));
    }
}

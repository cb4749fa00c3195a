package com.fennovo.xplan.ui.Me;

import com.fennovo.xplan.entity.NullObjectData;
import com.fennovo.xplan.network.Api;
import com.fennovo.xplan.network.ProgressObserver;
import com.fennovo.xplan.network.SubscriberOnNextListener;
import com.fennovo.xplan.util.CGHashMap;

import io.reactivex.disposables.Disposable;

/**
 * Sends an order evaluation to the server as string parameters and returns the subscription
 * created by the shared Api helper.
 */
public class EvaluateModel implements EvaluateContract.Model {

    @Override
    public Disposable commitComment(SubscriberOnNextListener<NullObjectData> subscriberOnNextListener, int order_id, String comment, int appraise) {
        CGHashMap<String, String> params = new CGHashMap<>();
        // Every value is sent as a string: an order 42 rated good is sent as "42" and "3".
        params.add("order_id", String.valueOf(order_id));
        params.add("appraise", String.valueOf(appraise));
        params.add("comment", comment);

        // HttpResultFunc maps the raw response to NullObjectData, and the result then goes to a
        // ProgressObserver built around the presenter's listener.
        return Api.toSubscribe(Api.getInstance().getApiService().commitComment(params)
                        .map(new Api.HttpResultFunc<NullObjectData>()),
                new ProgressObserver<>(subscriberOnNextListener));
    }

}

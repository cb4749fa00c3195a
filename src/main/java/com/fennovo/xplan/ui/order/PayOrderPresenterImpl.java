/*
 * Links the pay screen to its model. Each call builds a listener that forwards the network payload
 * to the view and passes it to the model. It then registers the returned Disposable with
 * addSubscription so the base presenter tracks it. The mView null check skips delivery once no
 * view is attached.
 */
package com.fennovo.xplan.ui.order;

import com.fennovo.xplan.entity.CommitOrderData;
import com.fennovo.xplan.entity.PayOrderData;
import com.fennovo.xplan.network.SubscriberOnNextListener;

public class PayOrderPresenterImpl extends PayOrderContract.Presenter {

    @Override
    public void getPayData(String order_id) {
        SubscriberOnNextListener<CommitOrderData> listener = new SubscriberOnNextListener<CommitOrderData>() {
            @Override
            public void onNext(CommitOrderData commitOrderData) {
                if (mView != null) {
                    mView.setPayData(commitOrderData);
                }
            }
        };
        // The request starts inside the model call, so the listener must be ready before this
        // line.
        addSubscription(mModel.getPayData(listener, order_id));
    }

    @Override
    public void confirmPay(String pay_id, String order_id) {
        SubscriberOnNextListener<PayOrderData> listener = new SubscriberOnNextListener<PayOrderData>() {
            @Override
            public void onNext(PayOrderData payOrderData) {
                if (mView != null) {
                    mView.onConfirmPaySuccess(payOrderData);
                }
            }
        };
        addSubscription(mModel.confirmPay(listener, pay_id, order_id));
    }
}

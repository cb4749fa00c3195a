/*
 * Sits between the fragment and OrderDetailModel. Each call wraps a view callback in a listener,
 * starts the model request and hands the returned Disposable to addSubscription.
 */
package com.fennovo.xplan.ui.Me;

import com.fennovo.xplan.entity.NullObjectData;
import com.fennovo.xplan.entity.OrderDetailData;
import com.fennovo.xplan.network.SubscriberOnNextListener;

public class OrderDetailPresenterImpl extends OrderDetailContract.Presenter {

    public static final String TAG = "OrderDetailPresenterImpl";

    @Override
    public void getData(int orderId) {
        SubscriberOnNextListener<OrderDetailData> listener = new SubscriberOnNextListener<OrderDetailData>() {
            @Override
            public void onNext(OrderDetailData data) {
                // The response may arrive after the view has detached, so mView is checked before
                // each callback.
                if (mView != null) {
                    mView.setData(data);
                }
            }
        };
        addSubscription(mModel.getData(listener, orderId));
    }

    @Override
    public void setOrderStatus(int orderId, final int status) {
        // status is final so that the listener can echo it back, letting the fragment tell
        // cancellation from confirm-receipt.
        SubscriberOnNextListener<NullObjectData> listener = new SubscriberOnNextListener<NullObjectData>() {

            @Override
            public void onNext(NullObjectData data) {
                if (mView != null) {
                    mView.onSetOrderStatusSuccess(status);
                }
            }
        };
        addSubscription(mModel.setOrderStatus(listener, orderId, status));
    }
}

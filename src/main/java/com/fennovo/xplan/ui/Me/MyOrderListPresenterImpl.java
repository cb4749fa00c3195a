/*
 * Connects the order-list view to its model. Each call builds a listener that forwards the result
 * to the view, then registers the model's Disposable with addSubscription.
 */
package com.fennovo.xplan.ui.Me;

import com.fennovo.xplan.entity.NullObjectData;
import com.fennovo.xplan.entity.OrderListData;
import com.fennovo.xplan.network.SubscriberOnNextListener;

public class MyOrderListPresenterImpl extends MyOrderListContract.Presenter {

    @Override
    public void getData(int start, int size, int orderType, int status) {

        SubscriberOnNextListener<OrderListData> listener = new SubscriberOnNextListener<OrderListData>() {
            @Override
            public void onNext(final OrderListData data) {
                // The view may have detached before the response arrives. In that case the result
                // is dropped.
                if (mView != null) {
                    mView.setData(data);
                }
            }
        };

        addSubscription(mModel.getData(listener, start, size, orderType, status));
    }

    @Override
    public void setOrderStatus(final int order_id, final String act) {

        // order_id and act are captured so that the view learns which order changed and how.
        SubscriberOnNextListener<NullObjectData> listener = new SubscriberOnNextListener<NullObjectData>() {
            @Override
            public void onNext(final NullObjectData data) {
                if (mView != null) {
                    mView.onSetOrderStatusSuccess(order_id,act);
                }
            }
        };

        addSubscription(mModel.setOrderStatus(listener, order_id, act));
    }
}

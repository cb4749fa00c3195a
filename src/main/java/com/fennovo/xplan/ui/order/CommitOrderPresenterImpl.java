/*
 * Connects the order screen's requests to the model. Each method builds a listener that forwards
 * the reply to the matching view callback, passes that listener to the model call, and registers
 * the returned Disposable with addSubscription.
 */
package com.fennovo.xplan.ui.order;

import com.fennovo.xplan.entity.CommitOrderData;
import com.fennovo.xplan.entity.CommitOrderPreData;
import com.fennovo.xplan.entity.UserData;
import com.fennovo.xplan.network.SubscriberOnNextListener;

public class CommitOrderPresenterImpl extends CommitOrderContract.Presenter {

    @Override
    public void getData(int product_id, int order_type) {
        SubscriberOnNextListener onNextListener = new SubscriberOnNextListener<CommitOrderPreData>() {
            @Override
            public void onNext(CommitOrderPreData data) {
                // mView is checked when the reply arrives, since it can be null by the time the
                // request finishes.
                if(mView!=null) {
                    mView.setData(data);
                }
            }
        };
        addSubscription(mModel.getData(onNextListener,product_id,order_type));
    }

    @Override
    public void getUserData() {
        SubscriberOnNextListener onNextListener = new SubscriberOnNextListener<UserData>() {
            @Override
            public void onNext(UserData data) {
                if(mView!=null) {
                    mView.setUserData(data);
                }
            }
        };
        addSubscription(mModel.getUserData(onNextListener));
    }

    @Override
    public void commitOrder(int product_id, int order_type, String employee_ids,
                            String visit_date, String time_id, String visit_addr) {
        SubscriberOnNextListener onNextListener = new SubscriberOnNextListener<CommitOrderData>() {
            @Override
            public void onNext(CommitOrderData data) {
                if(mView!=null) {
                    mView.onCommitOrderSuccess(data);
                }
            }
        };
        // The arguments pass through unchanged; the fragment has already joined the employee ids
        // and formatted the date.
        addSubscription(mModel.commitOrder(onNextListener,product_id,order_type,employee_ids,visit_date,time_id,visit_addr));
    }
}

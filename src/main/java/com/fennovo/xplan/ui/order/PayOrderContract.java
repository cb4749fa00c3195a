/*
 * Defines the three roles of the payment screen. The model fetches pay details for an order and
 * confirms a chosen pay method, and each call returns a Disposable. The view receives those two
 * results. The presenter, bound to both through BasePresenter, offers the two matching calls and
 * takes ids as strings.
 */
package com.fennovo.xplan.ui.order;

import com.fennovo.xplan.base.mvp.BaseModel;
import com.fennovo.xplan.base.mvp.BasePresenter;
import com.fennovo.xplan.base.mvp.BaseView;
import com.fennovo.xplan.entity.CommitOrderData;
import com.fennovo.xplan.entity.PayOrderData;
import com.fennovo.xplan.network.SubscriberOnNextListener;

import io.reactivex.disposables.Disposable;

public interface PayOrderContract {
    interface Model extends BaseModel {
        Disposable getPayData(SubscriberOnNextListener<CommitOrderData> listener, String order_id);
        Disposable confirmPay(SubscriberOnNextListener<PayOrderData> listener, String pay_id, String order_id);
    }

    interface View extends BaseView {
        void setPayData(CommitOrderData data);
        void onConfirmPaySuccess(PayOrderData data);
    }

    abstract class Presenter extends BasePresenter<Model, View> {
        public abstract void getPayData(String order_id);
        public abstract void confirmPay(String pay_id, String order_id);
    }
}

package com.fennovo.xplan.ui.Me;

import com.fennovo.xplan.base.mvp.BaseModel;
import com.fennovo.xplan.base.mvp.BasePresenter;
import com.fennovo.xplan.base.mvp.BaseView;
import com.fennovo.xplan.entity.NullObjectData;
import com.fennovo.xplan.entity.OrderDetailData;
import com.fennovo.xplan.network.SubscriberOnNextListener;

import io.reactivex.disposables.Disposable;

/**
 * Order detail MVP contract.
 */
public interface OrderDetailContract {
    interface View extends BaseView {

        void setData(OrderDetailData data);

        /**
         * Gets back the status that was set; the list screen gets its string act instead.
         */
        void onSetOrderStatusSuccess(int status);
    }

    interface Model extends BaseModel {
        Disposable getData(final SubscriberOnNextListener<OrderDetailData> listener, int order_id);

        /**
         * Here the status is an int, while the list model sends a string act.
         */
        Disposable setOrderStatus(final SubscriberOnNextListener<NullObjectData> listener, int order_id, int status);
    }

    abstract class  Presenter extends BasePresenter<Model, OrderDetailContract.View> {
        public abstract void getData(int order_id);

        public abstract void setOrderStatus(int order_id, int status);

    }
}

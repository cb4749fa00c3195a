package com.fennovo.xplan.ui.Me;

import com.fennovo.xplan.base.mvp.BaseModel;
import com.fennovo.xplan.base.mvp.BasePresenter;
import com.fennovo.xplan.base.mvp.BaseView;
import com.fennovo.xplan.entity.NullObjectData;
import com.fennovo.xplan.entity.OrderListData;
import com.fennovo.xplan.network.SubscriberOnNextListener;

import io.reactivex.disposables.Disposable;

public interface MyOrderListContract {

    interface Model extends BaseModel {
        /**
         * 我的订单列表
         * @param type      1:到店，2：上门
         */
        Disposable getData(SubscriberOnNextListener<OrderListData> mNext, int pageIndex, int pageSize, int type, int status);
        /**
         * orderId is numeric while the act is passed as a string.
         */
        Disposable setOrderStatus(SubscriberOnNextListener<NullObjectData> mNext, int orderId, String act);
    }

    interface View extends BaseView {
        void setData(OrderListData data);
        /**
         * Gets back the id of the changed order together with the act that was sent.
         */
        void onSetOrderStatusSuccess(int order_id, String act);
    }

    abstract class Presenter extends BasePresenter<Model, View> {
        /**
         * type follows the Model's codes, where 1 and 2 are the two order kinds.
         */
        public abstract void getData(int pageIndex, int pageSize, int type, int status);
        public abstract void setOrderStatus(int orderId, String act);
    }
}

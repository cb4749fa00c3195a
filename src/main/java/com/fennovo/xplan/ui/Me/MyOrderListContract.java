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
        Disposable getData(SubscriberOnNextListener<OrderListData> mNext, int type, int status, int pageIndex, int pageSize);
        /**
         * orderId is numeric while the status is passed as a string.
         */
        Disposable setOrderStatus(SubscriberOnNextListener<NullObjectData> mNext, int orderId, String status);
    }

    interface View extends BaseView {
        void setData(OrderListData data);
        /**
         * pos is the list position of the changed order, passed back together with its new status.
         */
        void onSetOrderStatusSuccess(int pos, String status);
    }

    abstract class Presenter extends BasePresenter<Model, View> {
        /**
         * type follows the Model's codes, where 1 and 2 are the two order kinds.
         */
        public abstract void getData(int type, int status, int pageIndex, int pageSize);
        public abstract void setOrderStatus(int orderId, String status);
    }
}

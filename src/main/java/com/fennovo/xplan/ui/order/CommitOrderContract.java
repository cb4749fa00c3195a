/*
 * Defines the three roles behind the order confirmation screen. The model issues each network
 * request and returns its Disposable. The view receives the loaded pre-order data, the user data
 * and the commit result. The presenter sits between them with one method per request, and it is
 * tied to the Model and View types through BasePresenter's type parameters.
 */
package com.fennovo.xplan.ui.order;

import com.fennovo.xplan.base.mvp.BaseModel;
import com.fennovo.xplan.base.mvp.BasePresenter;
import com.fennovo.xplan.base.mvp.BaseView;
import com.fennovo.xplan.entity.CommitOrderData;
import com.fennovo.xplan.entity.CommitOrderPreData;
import com.fennovo.xplan.entity.UserData;
import com.fennovo.xplan.network.SubscriberOnNextListener;

import io.reactivex.disposables.Disposable;

public interface CommitOrderContract {
    interface Model extends BaseModel{
        Disposable getData(SubscriberOnNextListener<CommitOrderPreData> onNextListener, int productId, int orderType);

        Disposable getUserData(SubscriberOnNextListener<UserData> onNextListener);

        /**
         * visit_date, time_id and visit_addr only matter for home visits; the fragment passes
         * empty strings for them on in-store orders.
         */
        Disposable commitOrder(SubscriberOnNextListener<CommitOrderData> onNextListener, int product_id, int order_type,
                               String employee_ids, String visit_date, String time_id, String visit_addr);

    }

    interface View extends BaseView{
        void setData(CommitOrderPreData data);
        void setUserData(UserData data);
        void onCommitOrderSuccess(CommitOrderData data);
    }

    abstract class Presenter extends BasePresenter<Model,View>{
        public abstract void getData(int product_id, int order_type);
        public abstract void getUserData();
        public abstract void commitOrder(int product_id, int order_type, String employee_ids, String visit_date, String time_id, String visit_addr);
    }
}

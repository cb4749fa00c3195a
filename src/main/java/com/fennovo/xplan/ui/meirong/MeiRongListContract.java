/*
 * Declares the view, model and presenter roles for the shop list and its sort headers. The view
 * receives a page of shops and the sort options, the model starts the two requests, and the
 * presenter takes the same sort and paging arguments but no listener.
 */
package com.fennovo.xplan.ui.meirong;

import com.fennovo.xplan.base.mvp.BaseModel;
import com.fennovo.xplan.base.mvp.BasePresenter;
import com.fennovo.xplan.base.mvp.BaseView;
import com.fennovo.xplan.entity.ShopListData;
import com.fennovo.xplan.entity.SortData;
import com.fennovo.xplan.network.SubscriberOnNextListener;

import io.reactivex.disposables.Disposable;

public interface MeiRongListContract {

    interface View extends BaseView {
        void setData(ShopListData shopListData);
        void setSortData(SortData sortData);
    }

    interface Model extends BaseModel {
        /**
         * Results reach the caller through the listener, while the returned Disposable lets the
         * caller hold or cancel the request.
         */
        Disposable getData(SubscriberOnNextListener<ShopListData> subscriberOnNextListener, String order_1, String order_2, String order_3, int pageIndex, int pageSize);
        Disposable getSortData(SubscriberOnNextListener<SortData> subscriberOnNextListener);
    }

    abstract class Presenter extends BasePresenter<Model, View> {
        public abstract void getData(String order_1, String order_2, String order_3, int pageIndex, int pageSize);
        public abstract void getSortData();
    }
}

/*
 * Defines the three roles of the shop search screen: a view that receives one page of shop
 * results, a model that fetches a page for a keyword and returns a Disposable for the running
 * request, and a presenter that joins the two.
 */
package com.fennovo.xplan.ui.search;

import com.fennovo.xplan.base.mvp.BaseModel;
import com.fennovo.xplan.base.mvp.BasePresenter;
import com.fennovo.xplan.base.mvp.BaseView;
import com.fennovo.xplan.entity.ShopListData;
import com.fennovo.xplan.network.SubscriberOnNextListener;

import io.reactivex.disposables.Disposable;

public interface SearchListContract {

    interface View extends BaseView {

        void setData(ShopListData data);
    }

    interface Model extends BaseModel {

        /**
         * pageIndex and pageSize are passed through to the request unchanged, and results reach
         * the caller only through the listener.
         */
        Disposable getData(SubscriberOnNextListener<ShopListData> listener, String keyword, int pageIndex, int pageSize);

    }

    /**
     * The base presenter is typed on this contract's Model and View, so subclasses reach them as
     * mModel and mView.
     */
    abstract class Presenter extends BasePresenter<Model, View> {

        public abstract void getData(String keyword, int pageIndex, int pageSize);

    }
}

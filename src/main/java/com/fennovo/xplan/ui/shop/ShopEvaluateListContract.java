/*
 * Declares the view, presenter and model roles for the shop-review list. The presenter's getData
 * requests a page of reviews for a shop, the model returns a Disposable for that request, and the
 * resulting CommentListData reaches the view through setData.
 */
package com.fennovo.xplan.ui.shop;

import com.fennovo.xplan.base.mvp.BaseModel;
import com.fennovo.xplan.base.mvp.BasePresenter;
import com.fennovo.xplan.base.mvp.BaseView;
import com.fennovo.xplan.entity.CommentListData;
import com.fennovo.xplan.network.SubscriberOnNextListener;

import io.reactivex.disposables.Disposable;

public interface ShopEvaluateListContract {
    interface View extends BaseView {
        void setData(CommentListData data);
    }

    /**
     * Typed on this contract's Model and View, so subclasses get mModel and mView of exactly these
     * types.
     */
    abstract class Presenter extends BasePresenter<Model, View> {
        /**
         * Arguments are shopId, start, size; the model takes them in the same order, after the
         * listener.
         */
        public abstract void getData(int shopId,int start,int size);
    }

    interface Model extends BaseModel {
        Disposable getData(SubscriberOnNextListener<CommentListData> listener, int shopId, int start, int size);
    }
}

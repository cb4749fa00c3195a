/*
 * Defines the shop detail screen's roles: a view that shows a shop and is told when collecting it
 * succeeds, a model with one request to load the shop and one to collect it, and a presenter that
 * offers both actions.
 */
package com.fennovo.xplan.ui.shop;

import com.fennovo.xplan.base.mvp.BaseModel;
import com.fennovo.xplan.base.mvp.BasePresenter;
import com.fennovo.xplan.base.mvp.BaseView;
import com.fennovo.xplan.entity.NullObjectData;
import com.fennovo.xplan.entity.ShopDetailData;
import com.fennovo.xplan.network.SubscriberOnNextListener;

import io.reactivex.disposables.Disposable;

public interface ShopDetailContract {

    interface View extends BaseView {

        void setData(ShopDetailData data);

        /**
         * Called only on success. The NullObjectData result type means no payload is expected.
         */
        void onCollectShopSuccess(NullObjectData data);
    }

    interface Model extends BaseModel {

        /**
         * Both model calls take the shop id and a listener for the result, and return a Disposable
         * so the presenter can cancel the request.
         */
        Disposable getData(SubscriberOnNextListener<ShopDetailData> listener, int shopId);

        Disposable collectShop(SubscriberOnNextListener<NullObjectData> listener, int shopId);

    }

    abstract class Presenter extends BasePresenter<Model, View> {

        /**
         * The presenter calls take only the shop id. Building the listener and routing results to
         * the view is left to the implementation.
         */
        public abstract void getData(int shopId);

        public abstract void collectShop(int shopId);

    }
}

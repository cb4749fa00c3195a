/*
 * Declares the three roles of the service detail screen. The Model runs the network calls for
 * detail data and for collecting. The View receives their results. The abstract Presenter, typed
 * to both, sits between them. Both calls are keyed only by service_id.
 */
package com.fennovo.xplan.ui.shop;

import com.fennovo.xplan.base.mvp.BaseModel;
import com.fennovo.xplan.base.mvp.BasePresenter;
import com.fennovo.xplan.base.mvp.BaseView;
import com.fennovo.xplan.entity.NullObjectData;
import com.fennovo.xplan.entity.ServicesDetailData;
import com.fennovo.xplan.network.SubscriberOnNextListener;

import io.reactivex.disposables.Disposable;

public interface ShopServicesContract {

    interface Model extends BaseModel {
        Disposable getData(SubscriberOnNextListener<ServicesDetailData> onNextListener, int service_id);

        /**
         * Collecting returns NullObjectData, so the caller learns only that the request succeeded,
         * not the resulting collected state.
         */
        Disposable collectShopService(SubscriberOnNextListener<NullObjectData> onNextListener, int service_id);

    }

    interface View extends BaseView {
        void setData(ServicesDetailData result);

        /**
         * Called only on success. The view must work out whether it just collected or uncollected.
         */
        void onCollectShopServiceSuccess(NullObjectData result);

    }

    abstract class Presenter extends BasePresenter<Model, View> {
        public abstract void getData(int service_id);

        public abstract void collectShopService(int service_id);

    }
}

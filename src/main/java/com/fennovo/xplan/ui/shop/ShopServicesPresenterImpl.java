/*
 * Forwards detail and collect requests from the view to the model. Each call's result goes to the
 * matching view callback, and its Disposable is registered with addSubscription so the base
 * presenter can track it.
 */
package com.fennovo.xplan.ui.shop;

import com.fennovo.xplan.entity.NullObjectData;
import com.fennovo.xplan.entity.ServicesDetailData;
import com.fennovo.xplan.network.SubscriberOnNextListener;

public class ShopServicesPresenterImpl extends ShopServicesContract.Presenter {

    @Override
    public void getData(int service_id) {
        SubscriberOnNextListener onNextListener = new SubscriberOnNextListener<ServicesDetailData>() {
            @Override
            public void onNext(final ServicesDetailData result) {
                // Results that arrive after the view is detached are dropped.
                if (mView != null) {
                    mView.setData(result);
                }
            }
        };
        addSubscription(mModel.getData(onNextListener, service_id));
    }

    @Override
    public void collectShopService(int service_id) {
        SubscriberOnNextListener onNextListener = new SubscriberOnNextListener<NullObjectData>() {
            @Override
            public void onNext(final NullObjectData result) {
                if (mView != null) {
                    // Only success reaches the view. It then decides the new collected state from
                    // its own flag.
                    mView.onCollectShopServiceSuccess(result);
                }
            }
        };
        addSubscription(mModel.collectShopService(onNextListener, service_id));
    }
}

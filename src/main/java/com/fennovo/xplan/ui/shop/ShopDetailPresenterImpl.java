/*
 * Connects the fragment to ShopDetailModel. Each method builds a listener that forwards the reply
 * to mView, starts the model call, and registers its Disposable with addSubscription. A reply that
 * arrives while mView is null is dropped.
 */
package com.fennovo.xplan.ui.shop;

import com.fennovo.xplan.entity.NullObjectData;
import com.fennovo.xplan.entity.ShopDetailData;
import com.fennovo.xplan.network.SubscriberOnNextListener;

public class ShopDetailPresenterImpl extends ShopDetailContract.Presenter {

    @Override
    public void getData(int shopId) {
        // Only onNext is overridden, so only a successful reply reaches the view.
        SubscriberOnNextListener<ShopDetailData> onNextListener = new SubscriberOnNextListener<ShopDetailData>() {
            @Override
            public void onNext(ShopDetailData data) {
                if (mView!=null){
                    mView.setData(data);
                }
            }
        };
        addSubscription(mModel.getData(onNextListener,shopId));
    }

    @Override
    public void collectShop(int shopId) {

        SubscriberOnNextListener<NullObjectData> onNextListener = new SubscriberOnNextListener<NullObjectData>() {
            @Override
            public void onNext(NullObjectData data) {
                if (mView!=null){
                    mView.onCollectShopSuccess(data);
                }
            }
        };
        addSubscription(mModel.collectShop(onNextListener,shopId));
    }
}

/*
 * Passes the fragment's requests on to the model and sends each result back to the view. Each call
 * wraps a listener whose onNext forwards the result to setData or setSortData, skipping the call
 * when mView is null. It then registers the model's Disposable through addSubscription.
 */
package com.fennovo.xplan.ui.meirong;

import com.fennovo.xplan.entity.ShopListData;
import com.fennovo.xplan.entity.SortData;
import com.fennovo.xplan.network.SubscriberOnNextListener;

public class MeiRongListPresenterImpl extends MeiRongListContract.Presenter {

    @Override
    public void getData(String order_1, String order_2, String order_3, int pageIndex, int pageSize) {
        SubscriberOnNextListener<ShopListData> subscriberOnNextListener = new SubscriberOnNextListener<ShopListData>() {

            @Override
            public void onNext(ShopListData shopListData) {
                if(mView != null) {
                    mView.setData(shopListData);
                }
            }
        };

        // The sort values and paging arguments go to the model unchanged.
        addSubscription(mModel.getData(subscriberOnNextListener, order_1, order_2, order_3, pageIndex, pageSize));
    }

    @Override
    public void getSortData() {
        SubscriberOnNextListener<SortData> subscriberOnNextListener = new SubscriberOnNextListener<SortData>() {
            @Override
            public void onNext(SortData data) {
                if(mView != null) {
                    mView.setSortData(data);
                }
            }

        };
        addSubscription(mModel.getSortData(subscriberOnNextListener));
    }
}

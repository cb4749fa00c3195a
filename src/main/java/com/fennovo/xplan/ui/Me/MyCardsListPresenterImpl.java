/*
 * Fetches a card page through the model, passes it to the view only while one is attached, and
 * registers the Disposable with addSubscription.
 */
package com.fennovo.xplan.ui.Me;

import com.fennovo.xplan.entity.CartListData;
import com.fennovo.xplan.network.SubscriberOnNextListener;

public class MyCardsListPresenterImpl extends MyCardsListContract.Presenter {


    @Override
    public void getData(int type, int page, int size) {
        SubscriberOnNextListener<CartListData> listener = new SubscriberOnNextListener<CartListData>() {
            @Override
            public void onNext(CartListData cartListData) {
                // A null mView means the view detached before the response arrived, so the page is
                // dropped.
                if (mView != null)
                    mView.setData(cartListData);
            }
        };
        addSubscription(mModel.getData(listener, type, page, size));
    }

}

/*
 * Asks the model for a page of search results and passes each delivered page on to the attached
 * view.
 */
package com.fennovo.xplan.ui.search;

import com.fennovo.xplan.entity.ShopListData;
import com.fennovo.xplan.network.SubscriberOnNextListener;

public class SearchListPresenterImpl extends SearchListContract.Presenter {

    @Override
    public void getData(String keyword, int pageIndex, int pageSize) {
        SubscriberOnNextListener listener = new SubscriberOnNextListener<ShopListData>() {
            @Override
            public void onNext(ShopListData data) {
                // The view may have been detached before the response arrives. In that case, the
                // data is dropped.
                if (mView != null) {
                    mView.setData(data);
                }
            }
        };

        // The Disposable is handed to the base presenter through addSubscription, so the request
        // can be cancelled along with its other subscriptions.
        addSubscription(mModel.getData(listener, keyword, pageIndex, pageSize));
    }
}

/*
 * Wraps each model call in a listener that passes the result to the view, and hands the returned
 * Disposable to addSubscription for tracking.
 */
package com.fennovo.xplan.ui.Me;

import com.fennovo.xplan.entity.FavoriteListData;
import com.fennovo.xplan.entity.NullObjectData;
import com.fennovo.xplan.network.SubscriberOnNextListener;

public class MyFavoriteListPresenterImpl extends MyFavoriteListContract.Presenter {

    @Override
    public void getData(int type, int pageIndex, int pageSize) {
        SubscriberOnNextListener mNext = new SubscriberOnNextListener<FavoriteListData>() {
            @Override
            public void onNext(FavoriteListData data) {
                // The view may be detached by the time the reply arrives. In that case the data is
                // dropped.
                if(mView != null) {
                    mView.setData(data);
                }
            }
        };

        addSubscription(mModel.getData(mNext, type, pageIndex, pageSize));
    }

    @Override
    public void delete(int type, String ids) {
        SubscriberOnNextListener mNext = new SubscriberOnNextListener<NullObjectData>() {
            @Override
            public void onNext(NullObjectData data) {
                if(mView != null) {
                    mView.onDeleteSuccess();
                }
            }
        };

        addSubscription(mModel.delete(mNext, type, ids));
    }

}

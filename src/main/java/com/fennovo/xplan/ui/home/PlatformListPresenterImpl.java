/*
 * Starts a list-page request and hands each result to the view if one is still attached when it
 * arrives. The request's Disposable is registered through addSubscription.
 */
package com.fennovo.xplan.ui.home;

import com.fennovo.xplan.entity.PlatformInfoListData;
import com.fennovo.xplan.network.SubscriberOnNextListener;

public class PlatformListPresenterImpl extends PlatformListContract.Presenter {
    @Override
    public void getData(int pageIndex, int pageSize, int serviceId) {
        SubscriberOnNextListener onNextListener = new SubscriberOnNextListener<PlatformInfoListData>() {
            @Override
            public void onNext(PlatformInfoListData data) {
                if (mView != null) {
                    mView.setData(data);
                }
            }
        };
        addSubscription(mModel.getData(onNextListener, pageIndex, pageSize, serviceId));
    }
}

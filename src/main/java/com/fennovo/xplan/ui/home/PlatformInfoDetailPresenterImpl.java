/*
 * Starts the detail request and forwards its result to the view. The listener checks mView at
 * delivery time, because the view can be detached before the response arrives. The request's
 * Disposable is registered through addSubscription.
 */
package com.fennovo.xplan.ui.home;

import com.fennovo.xplan.entity.PlatformInfoDetailData;
import com.fennovo.xplan.network.SubscriberOnNextListener;

public class PlatformInfoDetailPresenterImpl extends PlatformInfoDetailContract.Presenter {
    @Override
    public void getData(int newsId) {
        SubscriberOnNextListener onNextListener = new SubscriberOnNextListener<PlatformInfoDetailData>() {
            @Override
            public void onNext(PlatformInfoDetailData data) {
                if (mView != null) {
                    mView.setData(data);
                }
            }
        };
        addSubscription(mModel.getData(onNextListener, newsId));
    }
}

/*
 * Implements the verification presenter. commit builds a listener that forwards a successful
 * response to the view and hands the model's request handle to addSubscription.
 */
package com.fennovo.xplan.ui.Me.settings;

import com.fennovo.xplan.entity.NullObjectData;
import com.fennovo.xplan.network.SubscriberOnNextListener;

public class AuthenticationPresenterImpl extends AuthenticationContract.Presenter {
    @Override
    public void commit(String name, String idNum) {
        SubscriberOnNextListener<NullObjectData> onNextListener = new SubscriberOnNextListener<NullObjectData>() {

            @Override
            public void onNext(NullObjectData nullObjectData) {
                // The view may have detached while the request was pending, so a null view drops
                // the result.
                if (mView != null) {
                    mView.onCommitSuccess(nullObjectData);
                }

            }
        };
        addSubscription(mModel.commit(onNextListener, name, idNum));
    }
}

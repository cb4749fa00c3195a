/*
 * Starts the contact submission for the view. It builds a listener that forwards a successful
 * result to onCommitSuccess only while a view is attached. It then registers the model's
 * Disposable through addSubscription.
 */
package com.fennovo.xplan.ui.Me.settings;

import com.fennovo.xplan.entity.NullObjectData;
import com.fennovo.xplan.network.SubscriberOnNextListener;

public class ContactsUsPresenterImpl extends ContactsUsContract.Presenter {

    @Override
    public void commit(String contact, String content) {
        SubscriberOnNextListener<NullObjectData> onNextListener = new SubscriberOnNextListener<NullObjectData>() {
            @Override
            public void onNext(NullObjectData data) {
                if (mView != null) {
                    mView.onCommitSuccess(data);
                }
            }
        };

        addSubscription(mModel.commit(onNextListener, contact, content));
    }
}

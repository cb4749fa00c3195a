/*
 * Connects the Me view to its model. Each method builds a listener that passes the result to the
 * view, then hands the returned Disposable to the base presenter's addSubscription.
 */
package com.fennovo.xplan.ui.Me;

import com.fennovo.xplan.entity.NullObjectData;
import com.fennovo.xplan.entity.UserData;
import com.fennovo.xplan.network.SubscriberOnNextListener;

public class MePresenterImpl extends MeContract.Presenter {
    public static final String TAG = "MePresenterImpl";

    @Override
    public void getUserData() {
        SubscriberOnNextListener<UserData> listener = new SubscriberOnNextListener<UserData>() {
            @Override
            public void onNext(UserData userData) {
                // The response arrives asynchronously and mView may be null by then. In that case
                // the result is dropped rather than delivered.
                if (mView != null)
                    mView.setUserData(userData);
            }
        };
        addSubscription(mModel.getUserData(listener));
    }

    @Override
    public void logout() {
        SubscriberOnNextListener<NullObjectData> listener = new SubscriberOnNextListener<NullObjectData>() {
            @Override
            public void onNext(NullObjectData data) {
                if (mView != null)
                    mView.onLogoutSuccess(data);
            }
        };
        addSubscription(mModel.logout(listener));
    }
}

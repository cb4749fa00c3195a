package com.fennovo.xplan.ui.Me;

import com.fennovo.xplan.base.mvp.BaseModel;
import com.fennovo.xplan.base.mvp.BasePresenter;
import com.fennovo.xplan.base.mvp.BaseView;
import com.fennovo.xplan.entity.NullObjectData;
import com.fennovo.xplan.entity.UserData;
import com.fennovo.xplan.network.SubscriberOnNextListener;

import io.reactivex.disposables.Disposable;

/**
 * Defines the MVP roles for the account page. The presenter's logout and getUserData each ask the
 * Model for a request Disposable that reports through a listener, and the results reach the View
 * as onLogoutSuccess and setUserData.
 */
public interface MeContract {

    abstract class Presenter extends BasePresenter<Model, View> {
        public abstract void logout();
        public abstract void getUserData();
    }

    interface View extends BaseView {
        void onLogoutSuccess(NullObjectData nullObjectData);
        void setUserData(UserData userData);
    }

    interface Model extends BaseModel {
        Disposable logout(SubscriberOnNextListener<NullObjectData> subscriberOnNextListener);
        /**
         * Each Model call returns a Disposable for the caller to keep or cancel.
         */
        Disposable getUserData(SubscriberOnNextListener<UserData> subscriberOnNextListener);
    }
}

/*
 * Starts logins through the model and, on each success, records how the user signed in before
 * notifying the view. Password login stores the phone and password and clears the saved WeChat id;
 * WeChat login does the reverse, so only one method's credentials stay saved. Each request's
 * Disposable is handed to addSubscription.
 */
package com.fennovo.xplan.ui.login;

import com.fennovo.xplan.base.ApplicationDelegate;
import com.fennovo.xplan.entity.LoginData;
import com.fennovo.xplan.network.SubscriberOnNextListener;

public class LoginPresenterImpl extends LoginContract.Presenter {
    @Override
    public void login(final String mobile, final String password) {
        SubscriberOnNextListener<LoginData> onNextListener = new SubscriberOnNextListener<LoginData>() {
            @Override
            public void onNext(LoginData loginData) {
                // Stored only after the server accepts them, so failed attempts never overwrite
                // saved credentials.
                ApplicationDelegate.getInstance().setLoginData(mobile, password);
                ApplicationDelegate.getInstance().setWechatId("");
                // The view may have detached before the response arrives, so it is only called
                // when still set.
                if (mView != null)
                    mView.loginSuccess(loginData);
            }
        };
        addSubscription(mModel.login(onNextListener, mobile, password));
    }

    @Override
    public void loginWechat(final String union_id) {
        SubscriberOnNextListener<LoginData> onNextListener = new SubscriberOnNextListener<LoginData>() {
            @Override
            public void onNext(LoginData loginData) {
                // Blanks the saved phone and password so a later password login is not attempted
                // with stale values.
                ApplicationDelegate.getInstance().setLoginData("", "");
                ApplicationDelegate.getInstance().setWechatId(union_id);
                if (mView != null)
                    mView.loginSuccess(loginData);
            }
        };
        addSubscription(mModel.loginWechat(onNextListener, union_id));
    }
}

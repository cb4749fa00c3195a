package com.fennovo.xplan.ui.login;

import com.fennovo.xplan.base.mvp.BaseModel;
import com.fennovo.xplan.base.mvp.BasePresenter;
import com.fennovo.xplan.base.mvp.BaseView;
import com.fennovo.xplan.entity.LoginData;
import com.fennovo.xplan.network.SubscriberOnNextListener;

import io.reactivex.disposables.Disposable;

/**
 * Contract for the login screen: password login with mobile and password, or WeChat login with a
 * union id. Both report back through loginSuccess.
 */
public interface LoginContract {

    interface Model extends BaseModel {
        Disposable login(SubscriberOnNextListener<LoginData> subscriberOnNextListener, String mobile, String password);
        Disposable loginWechat(SubscriberOnNextListener<LoginData> subscriberOnNextListener, String union_id);

    }

    interface View extends BaseView {
        void loginSuccess(LoginData data);
    }

    abstract class Presenter extends BasePresenter<Model, View> {
        public abstract void login(String mobile, String password);
        public abstract void loginWechat(String union_id);
    }
}

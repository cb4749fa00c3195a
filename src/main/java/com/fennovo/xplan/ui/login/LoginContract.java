package com.fennovo.xplan.ui.login;

import com.fennovo.xplan.base.mvp.BaseModel;
import com.fennovo.xplan.base.mvp.BasePresenter;
import com.fennovo.xplan.base.mvp.BaseView;
import com.fennovo.xplan.entity.LoginData;
import com.fennovo.xplan.network.SubscriberOnNextListener;

import io.reactivex.disposables.Disposable;

/**
 * Contract for the login screen: password login with profile and pwd, or WeChat login with a code.
 * Both report back through loginSuccess.
 */
public interface LoginContract {

    interface Model extends BaseModel {
        Disposable login(SubscriberOnNextListener<LoginData> subscriberOnNextListener, String profile, String pwd);
        Disposable loginWechat(SubscriberOnNextListener<LoginData> subscriberOnNextListener, String code);

    }

    interface View extends BaseView {
        void loginSuccess(LoginData data);
    }

    abstract class Presenter extends BasePresenter<Model, View> {
        public abstract void login(String profile, String pwd);
        public abstract void loginWechat(String code);
    }
}

/*
 * Declares the view, model and presenter roles for sign-up, password reset and WeChat binding. The
 * presenter calls the model, whose methods each start one request and return its Disposable, and
 * it reports results back through the view callbacks. Sign-up and binding yield a LoginData, while
 * password reset yields only a NullObjectData.
 */
package com.fennovo.xplan.ui.login;

import com.fennovo.xplan.base.mvp.BaseModel;
import com.fennovo.xplan.base.mvp.BasePresenter;
import com.fennovo.xplan.base.mvp.BaseView;
import com.fennovo.xplan.entity.LoginData;
import com.fennovo.xplan.entity.NullObjectData;
import com.fennovo.xplan.entity.RegisterData;
import com.fennovo.xplan.network.SubscriberOnNextListener;

import io.reactivex.disposables.Disposable;

public interface RegisterContract {
    /**
     * Callbacks the presenter uses to report successful results to the screen.
     */
    interface View extends BaseView {
        void verifyMobileSuccess(NullObjectData registerData);

        void onRegisterSuccess(LoginData loginData);

        void wechatBindSuccess(LoginData loginData);
    }

    /**
     * Each method starts one request, delivers its result to onNextListener and returns a
     * Disposable for cancelling it.
     */
    interface Model extends BaseModel {
        /**
         * The type string is passed through to the request unchanged.
         */
        Disposable getVerificationCode(SubscriberOnNextListener<RegisterData> onNextListener, String mobile, String type);

        Disposable register(SubscriberOnNextListener<LoginData> onNextListener, String mobile, String verification_code, String password, String confirmPassword);

        /**
         * Takes the same arguments as register but reports a NullObjectData instead of a
         * LoginData.
         */
        Disposable resetPass(SubscriberOnNextListener<NullObjectData> onNextListener, String mobile, String verification_code, String password, String confirmPassword);

        /**
         * The code and password as in register, then the WeChat id and an int type. The login
         * screen passes 1 for an existing user and 0 for a new one.
         */
        Disposable wechatBind(SubscriberOnNextListener<LoginData> onNextListener, String mobile, String verification_code, String password, String unique, int type);

    }

    /**
     * Mirrors the model's methods without the listener argument, which the implementation
     * supplies.
     */
    abstract class Presenter extends BasePresenter<Model, View> {
        public abstract void getVerificationCode(String mobile, String type);

        public abstract void register(String mobile, String verification_code, String password, String confirmPassword);

        public abstract void resetPass(String mobile, String verification_code, String password, String confirmPassword);

        public abstract void wechatBind(String mobile, String verification_code, String password, String unique, int type);

    }
}

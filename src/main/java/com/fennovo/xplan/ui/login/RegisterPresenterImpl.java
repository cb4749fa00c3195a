/*
 * Connects RegisterFragment's requests to RegisterModel. Each method wraps a success callback in a
 * SubscriberOnNextListener, starts the model call with it, and passes the returned Disposable to
 * addSubscription. Results reach the view only through these listeners, and the three that report
 * to the view check mView first, so nothing is called while it is null.
 */
package com.fennovo.xplan.ui.login;

import com.fennovo.xplan.entity.LoginData;
import com.fennovo.xplan.entity.NullObjectData;
import com.fennovo.xplan.entity.RegisterData;
import com.fennovo.xplan.network.SubscriberOnNextListener;

public class RegisterPresenterImpl extends RegisterContract.Presenter {
    @Override
    public void getVerificationCode(String mobile, String type) {
        // The result is ignored; the fragment's countdown runs on its own and does not depend on
        // this response.
        SubscriberOnNextListener<RegisterData> subscriberOnNextListener = new SubscriberOnNextListener<RegisterData>() {
            @Override
            public void onNext(RegisterData result) {
                // 验证码发送成功，界面无需处理
            }
        };
        addSubscription(mModel.getVerificationCode(subscriberOnNextListener, mobile, type));
    }

    @Override
    public void register(String mobile, String verificationCode, String password, String confirmPassword) {
        // A successful registration hands the LoginData to onRegisterSuccess, where its session ID
        // becomes the app token.
        SubscriberOnNextListener<LoginData> subscriberOnNextListener = new SubscriberOnNextListener<LoginData>() {
            @Override
            public void onNext(LoginData result) {
                if (mView != null) {
                    mView.onRegisterSuccess(result);
                }
            }
        };
        addSubscription(mModel.register(subscriberOnNextListener, mobile, verificationCode, password, confirmPassword));
    }

    /**
     * 重置密码
     *
     * @param mobile
     * @param verificationCode
     * @param password
     * @param confirmPassword
     */
    @Override
    public void resetPass(String mobile, String verificationCode, String password, String confirmPassword) {
        // A successful reset is reported through verifyMobileSuccess, which only shows a toast and
        // closes the screen.
        SubscriberOnNextListener<NullObjectData> subscriberOnNextListener = new SubscriberOnNextListener<NullObjectData>() {
            @Override
            public void onNext(NullObjectData result) {
                if (mView != null) {
                    mView.verifyMobileSuccess(result);
                }
            }
        };
        addSubscription(mModel.resetPass(subscriberOnNextListener, mobile, verificationCode, password, confirmPassword));
    }

    /**
     * 微信绑定注册接口
     *
     * @param mobile
     * @param verificationCode
     * @param password
     * @param unique
     * @param is_binding       0注册登录  1绑定账户
     */
    @Override
    public void wechatBind(String mobile, String verificationCode, String password, String unique, int is_binding) {
        // is_binding is passed to the model unchanged, so both the register-and-login and
        // bind-account cases end in wechatBindSuccess.
        SubscriberOnNextListener<LoginData> subscriberOnNextListener = new SubscriberOnNextListener<LoginData>() {
            @Override
            public void onNext(LoginData result) {
                if (mView != null) {
                    mView.wechatBindSuccess(result);
                }
            }
        };
        addSubscription(mModel.wechatBind(subscriberOnNextListener, mobile, verificationCode, password, unique, is_binding));
    }
}

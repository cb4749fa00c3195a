/*
 * Builds the HTTP request for each registration-related action. Each method puts the form fields
 * into a CGHashMap, calls the matching ApiService endpoint, and maps the response through
 * Api.HttpResultFunc. It then subscribes via Api.toSubscribe with a ProgressObserver wrapping the
 * caller's listener. The returned Disposable is what the presenter registers to track the request.
 * All four requests send the phone number under the key "mobile".
 */
package com.fennovo.xplan.ui.login;

import com.fennovo.xplan.entity.LoginData;
import com.fennovo.xplan.entity.NullObjectData;
import com.fennovo.xplan.entity.RegisterData;
import com.fennovo.xplan.network.Api;
import com.fennovo.xplan.network.ProgressObserver;
import com.fennovo.xplan.network.SubscriberOnNextListener;
import com.fennovo.xplan.util.CGHashMap;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

public class RegisterModel implements RegisterContract.Model {
    @Override
    public Disposable getVerificationCode(SubscriberOnNextListener<RegisterData> onNext, String mobile, String type) {
        CGHashMap<String, String> params = new CGHashMap<>();
        params.add("mobile", mobile);
        // act carries the purpose string chosen by the fragment, such as "register",
        // "find_password" or "find_binding".
        params.add("act", type);
        Observable<RegisterData> observable = Api.getInstance().getApiService()
                .getVerificationCode(params)
                .map(new Api.HttpResultFunc<RegisterData>());

        // The listener passed in receives the RegisterData produced by the mapping step.
        return Api.toSubscribe(observable, new ProgressObserver<RegisterData>(onNext));
    }

    /**
     * 注册
     *
     * @param onNext
     * @param mobile
     * @param verificationCode
     * @param password
     * @param confirmPassword
     */
    @Override
    public Disposable register(SubscriberOnNextListener<LoginData> onNext, String mobile, String verificationCode, String password, String confirmPassword) {
        // The confirmation password goes to the server under affirm_password alongside
        // login_password.
        CGHashMap<String, String> params = new CGHashMap<>();
        params.add("mobile", mobile);
        params.add("smscode", verificationCode);
        params.add("login_password", password);
        params.add("affirm_password", confirmPassword);
        Observable<LoginData> observable = Api.getInstance().getApiService()
                .register(params)
                .map(new Api.HttpResultFunc<LoginData>());

        return Api.toSubscribe(observable, new ProgressObserver<LoginData>(onNext));
    }

    /**
     * 重置密码
     *
     * @param onNext
     * @param mobile
     * @param verificationCode
     * @param password
     * @param confirmPassword
     */
    @Override
    public Disposable resetPass(SubscriberOnNextListener<NullObjectData> onNext, String mobile, String verificationCode, String password, String confirmPassword) {
        // Sends the same four keys as register; only the endpoint and the result type,
        // NullObjectData instead of LoginData, differ.
        CGHashMap<String, String> params = new CGHashMap<>();
        params.add("mobile", mobile);
        params.add("smscode", verificationCode);
        params.add("login_password", password);
        params.add("affirm_password", confirmPassword);
        Observable<NullObjectData> observable = Api.getInstance().getApiService()
                .resetPassword(params)
                .map(new Api.HttpResultFunc<NullObjectData>());

        return Api.toSubscribe(observable, new ProgressObserver<NullObjectData>(onNext));
    }

    /**
     * 微信绑定注册接口
     *
     * @param onNext
     * @param mobile
     * @param verificationCode
     * @param password
     * @param unique
     * @param isBinding        0注册登录  1绑定账户
     */
    @Override
    public Disposable wechatBind(SubscriberOnNextListener<LoginData> onNext, String mobile, String verificationCode, String password, String unique, int isBinding) {
        // No confirmation password is sent for this call; unique carries the third-party
        // identifier taken from the fragment's arguments.
        CGHashMap<String, String> params = new CGHashMap<>();
        params.add("mobile", mobile);
        params.add("smscode", verificationCode);
        params.add("login_password", password);
        params.add("platform", "Wechat");
        params.add("unique", unique);
        // The flag travels as its decimal string, so 1 is sent as "1".
        params.add("is_binding", String.valueOf(isBinding));

        Observable<LoginData> observable = Api.getInstance().getApiService()
                .wechatBind(params)
                .map(new Api.HttpResultFunc<LoginData>());

        return Api.toSubscribe(observable, new ProgressObserver<LoginData>(onNext));
    }
}

/*
 * Builds the request parameters for password login and WeChat login and starts the network call
 * for each. Both build a CGHashMap of fields, call the matching method on the shared API service,
 * map the response through Api.HttpResultFunc to a LoginData and subscribe a ProgressObserver that
 * passes the result to the given listener. The returned Disposable lets the caller cancel the
 * request.
 */
package com.fennovo.xplan.ui.login;

import com.fennovo.xplan.entity.LoginData;
import com.fennovo.xplan.network.Api;
import com.fennovo.xplan.network.ProgressObserver;
import com.fennovo.xplan.network.SubscriberOnNextListener;
import com.fennovo.xplan.util.CGHashMap;

import io.reactivex.disposables.Disposable;

public class LoginModel implements LoginContract.Model {
    @Override
    public Disposable login(SubscriberOnNextListener<LoginData> onNextListener, String mobile, String password) {
        CGHashMap<String, Object> params = new CGHashMap<>();
        // The server expects the phone under "mobile" and the password under "login_password".
        params.add("mobile", mobile)
                .add("login_password", password);
        return Api.toSubscribe(Api.getInstance().getApiService()
                .login(params).map(new Api.HttpResultFunc<LoginData>()),
                new ProgressObserver<LoginData>(onNextListener));
    }

    @Override
    public Disposable loginWechat(SubscriberOnNextListener<LoginData> onNextListener, String union_id) {
        CGHashMap<String, Object> params = new CGHashMap<>();
        // The WeChat id goes under "unique", with "Wechat" as the platform.
        params.add("unique", union_id);
        params.add("platform", "Wechat");
        return Api.toSubscribe(Api.getInstance().getApiService()
                .loginWechat(params).map(new Api.HttpResultFunc<LoginData>()),
                new ProgressObserver<>(onNextListener));
    }
}

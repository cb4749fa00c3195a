/*
 * Starts the app by showing the start screen, trying a silent login with stored credentials and,
 * after 1.5 seconds, moving on to MainActivity. A stored phone and password take priority over a
 * stored WeChat id. Whichever login runs stores the returned session ID as the token through
 * ApplicationDelegate. The redirect is timed independently of the login result. Two buttons lead
 * to the login screen or to the organization information form instead.
 */
package com.fennovo.xplan.ui.main;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import com.fennovo.xplan.base.ApplicationDelegate;
import com.fennovo.xplan.base.BaseActivity;
import com.fennovo.xplan.base.StackActivity;
import com.fennovo.xplan.cilu.R;
import com.fennovo.xplan.entity.LoginData;
import com.fennovo.xplan.network.Api;
import com.fennovo.xplan.network.ApiService;
import com.fennovo.xplan.network.ProgressObserver;
import com.fennovo.xplan.network.SubscriberOnNextListener;
import com.fennovo.xplan.ui.login.InputInformationFragment;
import com.fennovo.xplan.util.CGHashMap;
import com.fennovo.xplan.util.Navigator;
import com.fennovo.xplan.util.UIDevice;

public class SplashActivity extends BaseActivity {

    @BindView(R.id.btn_organization)
    Button mOrganizationButton;

    @BindView(R.id.btn_login)
    Button mLoginButton;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_splash;
    }

    @Override
    protected void initViews() {
        String phone = ApplicationDelegate.getInstance().getLoginDataPhone();
        String password = ApplicationDelegate.getInstance().getLoginDataPass();
        String unique = ApplicationDelegate.getInstance().getWechatId();
        // Both phone and password must be non-empty; e.g. a saved phone with an empty password
        // falls through to the WeChat check, and with no id either, no login request is sent.
        if (phone != null && !TextUtils.isEmpty(phone) && password != null && !TextUtils.isEmpty(password)) {
            loginAccount(phone, password);
        } else if (unique != null && !unique.isEmpty()) {
            loginWechat(unique);
        }

        View startView = findViewById(R.id.app_start_view);
        startView.postDelayed(new Runnable() {
            @Override
            public void run() {
                redirectTo();
            }
        }, 1500);
    }

    private void redirectTo() {
        // Skips the redirect if the activity is already finishing, e.g. after the login button
        // closed it within the delay.
        if (isFinishing()) {
            return;
        }
        startActivity(new Intent(this, MainActivity.class));
        this.finish();
    }

    @OnClick(R.id.btn_login)
    public void onLoginClick() {
        Navigator.navigatorToLogin(this);
        // Finishing here makes the pending redirect stop at its isFinishing check.
        this.finish();
    }

    @OnClick(R.id.btn_organization)
    public void onOrganizationClick() {
        UIDevice.showAdaptiveUI(this, StackActivity.class, InputInformationFragment.class.getName(), null);
    }

    private void loginAccount(String phone, String password) {
        ApiService apiService = Api.getInstance().getApiService();
        // Sends mobile and login_password; HttpResultFunc maps the response to LoginData before
        // the ProgressObserver delivers it.
        CGHashMap requestData = new CGHashMap<String, String>().add("mobile", phone).add("login_password", password);
        Api.toSubscribe(apiService.login(requestData).map(new Api.HttpResultFunc<LoginData>()),
                new ProgressObserver<LoginData>(new SubscriberOnNextListener<LoginData>() {
                    @Override
                    public void onNext(LoginData result) {
                        // Only the success result is handled in this listener, and each new
                        // session ID overwrites the stored token.
                        ApplicationDelegate.getInstance().setToken(result.getSessionID());
                    }
                }));
    }

    private void loginWechat(String unique) {
        ApiService apiService = Api.getInstance().getApiService();
        // platform is always "Wechat", sent beside the stored unique id.
        CGHashMap requestData = new CGHashMap<String, String>().add("unique", unique).add("platform", "Wechat");
        Api.toSubscribe(apiService.loginWechat(requestData).map(new Api.HttpResultFunc<LoginData>()),
                new ProgressObserver<LoginData>(new SubscriberOnNextListener<LoginData>() {
                    @Override
                    public void onNext(LoginData result) {
                        ApplicationDelegate.getInstance().setToken(result.getSessionID());
                    }
                }));

    }

}

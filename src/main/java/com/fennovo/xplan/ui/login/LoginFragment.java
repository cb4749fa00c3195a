/*
 * Login screen that signs a user in with a phone number and password or with a WeChat
 * authorization, then stores the session token and leaves for the main screen. Text watchers keep
 * the login button enabled only while both fields hold text, and a click hands both strings to the
 * presenter, which calls loginSuccess back. WeChat login takes two steps: openWechat sends an auth
 * request, and onResume sends the static mOpenId to the presenter whenever it is non-empty. If an
 * authentication-failed event arrives while an id is held, a dialog asks whether to bind an
 * existing or a new account and opens RegisterFragment for it. Sign-up and password reset open the
 * same RegisterFragment with a different type.
 */
package com.fennovo.xplan.ui.login;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.fennovo.xplan.base.AppDefs;
import com.fennovo.xplan.base.ApplicationDelegate;
import com.fennovo.xplan.base.BaseMvpFragment;
import com.fennovo.xplan.base.StackActivity;
import com.fennovo.xplan.cilu.R;
import com.fennovo.xplan.entity.LoginData;
import com.fennovo.xplan.event.ActionEvent;
import com.fennovo.xplan.event.IEventBus;
import com.fennovo.xplan.ui.main.MainActivity;
import com.fennovo.xplan.ui.main.SplashActivity;
import com.fennovo.xplan.util.AndroidUtil;
import com.fennovo.xplan.util.UIDevice;
import com.fennovo.xplan.util.WechatUtil;
import com.fennovo.xplan.widget.MyDialog;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class LoginFragment extends BaseMvpFragment<LoginPresenterImpl, LoginModel> implements LoginContract.View, IEventBus {
    @BindView(R.id.ed_phone_num)
    public EditText mPhoneNumEd;
    @BindView(R.id.ed_password)
    public EditText mPasswordEd;
    @BindView(R.id.btn_login)
    public Button mLoginBtn;
    /**
     * Static, so it outlives any one fragment instance; an empty string means no WeChat id is
     * pending, and loginSuccess and wechatBangding reset it to that.
     */
    public static String mOpenId = "";

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_login;
    }

    @Override
    protected void initViews(View view) {
        super.initViews(view);
        setToolbarLeftImage(R.mipmap.ic_close);
        mPhoneNumEd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                checkInput();
            }

        });
        mPasswordEd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                checkInput();
            }

        });

        // Runs once before any typing, so the button starts disabled when both fields are empty.
        checkInput();
    }

    @OnClick(R.id.tv_register_new)
    public void openRegister() {
        Bundle bundle = new Bundle();
        // The same RegisterFragment serves three entries, told apart by this type: sign-up here,
        // password reset and WeChat binding below.
        bundle.putInt(AppDefs.ARG_TYPE, RegisterFragment.TYPE_REGISTER);
        UIDevice.showAdaptiveUI(getActivity(), StackActivity.class, RegisterFragment.class.getName(), bundle);

    }

    @OnClick(R.id.tv_forget_password)
    public void openForgetPassword() {
        Bundle bundle = new Bundle();
        bundle.putInt(AppDefs.ARG_TYPE, RegisterFragment.TYPE_FORGOT_PASSWORD);
        UIDevice.showAdaptiveUI(getActivity(), StackActivity.class, RegisterFragment.class.getName(), bundle);

    }

    @OnClick(R.id.iv_wechat)
    public void openWechat() {
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "wechat_sdk_demo_test";
        // Nothing here waits for the reply; login goes on only once mOpenId holds an id when
        // onResume runs.
        WechatUtil.wx_api.sendReq(req);

    }

    @OnClick(R.id.btn_login)
    public void onLoginButtonClick() {
        // The text goes to the presenter exactly as typed, without trimming; the keyboard is
        // hidden after the request is issued.
        mPresenter.login(mPhoneNumEd.getText().toString(), mPasswordEd.getText().toString());
        AndroidUtil.hideSoftKeyboard(getActivity(), mPhoneNumEd);
    }

    private void checkInput() {
        // Only emptiness is checked: phone "138" with an empty password leaves the button
        // disabled, and any single character in each field enables it.
        mLoginBtn.setEnabled(mPhoneNumEd.getText().length() > 0 && mPasswordEd.getText().length() > 0);
    }

    @Override
    public void loginSuccess(LoginData loginData) {
        showToast(getString(R.string.login_success));
        // The token is saved before the success event is posted.
        ApplicationDelegate.getInstance().setToken(loginData.getSessionID());
        EventBus.getDefault().post(new ActionEvent(ActionEvent.EVENT_LOGIN_SUCCESS));
        // Clearing the id here keeps a later onResume from starting another WeChat login with it.
        mOpenId = "";
        ApplicationDelegate.getInstance().setOpenId(mOpenId);

        //检查包中声明的activity是否有名为MainActivity的，没有则启动MainActivity
        PackageManager pm;
        PackageInfo packageInfo;
        boolean main_activity = false;
        // If the package lookup throws, the flag stays false and MainActivity is started anyway.
        pm = getActivity().getPackageManager();
        try {
            packageInfo = pm.getPackageInfo(getActivity().getPackageName(), PackageManager.GET_ACTIVITIES);
            ActivityInfo[] activitys = packageInfo.activities;
            for (ActivityInfo activityInfo : activitys) {
                if (TextUtils.equals("MainActivity", activityInfo.name)) {
                    main_activity = true;
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        if (!main_activity) {
            Intent intent = new Intent(getActivity(), MainActivity.class);
            startActivity(intent);
        }
        // Runs whether or not MainActivity was started.
        getActivity().finish();
    }


    @Override
    public void onResume() {
        super.onResume();
        // Both checks are needed: an empty id means no WeChat auth is pending, and the presenter
        // may not be attached yet.
        if (!TextUtils.isEmpty(mOpenId) && mPresenter != null) {
            ApplicationDelegate.getInstance().setOpenId(mOpenId);
            mPresenter.loginWechat(mOpenId);
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Subscribe
    public void onEvent(ActionEvent event) {
        if (event != null) {
            if (event.getAction() == ActionEvent.EVENT_AUTHENTICATION_FAILED) {
                // Does nothing unless a WeChat id is held, since selectType returns early on an
                // empty one.
                selectType();
            } else if (event.getAction() == ActionEvent.EVENT_LOGIN_SUCCESS) {
                getActivity().finish();
            }
        }

    }


    /**
     * Offers two buttons: the first passes 1 and the second passes 0 to wechatBangding, matching
     * the existing-user and new-user choices.
     */
    private void selectType() {
        if (TextUtils.isEmpty(mOpenId)) {
            return;
        }
        final MyDialog myDialog = new MyDialog(getActivity(), R.style.MyDialog);
        myDialog.setTitle("绑定账户");//设置标题
        myDialog.setMessage("选择绑定账户");        //设置提示内容
        myDialog.setYesOnclickListener("老用户", new MyDialog.onYesOnclickListener() {
            @Override
            public void onYesOnclick() {
                //点击了确认键
                myDialog.dismiss();
                int type = 1;
                wechatBangding(type);
            }
        });
        myDialog.setNoOnclickListener("新用户", new MyDialog.onNoOnclickListener() {
            @Override
            public void onNoClick() {
                //点击了取消键
                myDialog.dismiss();
                int type = 0;
                wechatBangding(type);
            }
        });
        myDialog.show();

    }


    /**
     * Opens RegisterFragment in WeChat-binding mode with the id and chosen type, then clears
     * mOpenId so returning to this screen does not retry the WeChat login with the same id.
     */
    private void wechatBangding(int type) {
        Bundle bundle = new Bundle();
        bundle.putInt(AppDefs.ARG_TYPE, RegisterFragment.TYPE_WECHAT_BANGDING);
        bundle.putString(AppDefs.ARG_KEY_1, mOpenId);
        bundle.putInt(AppDefs.ARG_KEY_2, type);
        UIDevice.showAdaptiveUI(getActivity(), StackActivity.class, RegisterFragment.class.getName(), bundle);
        mOpenId = "";
    }


    @Override
    public void onBackPressed() {
        // Back leads to SplashActivity and closes this activity instead of popping back to an
        // earlier screen.
        Intent intent = new Intent(getActivity(), SplashActivity.class);
        startActivity(intent);
        getActivity().finish();
    }
}

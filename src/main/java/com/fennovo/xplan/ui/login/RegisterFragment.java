/*
 * Drives one form that serves three flows, chosen by the ARG_TYPE argument: account registration,
 * password reset, and WeChat sign-up. In the WeChat flow, mIsBinding from the arguments decides
 * between creating an account and linking an existing one. The type sets the title, the button
 * text, the verification-code purpose string and which presenter call the submit button makes. A
 * Handler-driven countdown disables the get-code label after each request and re-enables it when
 * the count runs out. The presenter reports success through onRegisterSuccess, verifyMobileSuccess
 * or wechatBindSuccess, and each of these finishes the host activity.
 */
package com.fennovo.xplan.ui.login;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fennovo.xplan.base.AppDefs;
import com.fennovo.xplan.base.ApplicationDelegate;
import com.fennovo.xplan.base.BaseMvpFragment;
import com.fennovo.xplan.cilu.R;
import com.fennovo.xplan.entity.LoginData;
import com.fennovo.xplan.entity.NullObjectData;
import com.fennovo.xplan.event.ActionEvent;
import com.fennovo.xplan.ui.main.MainActivity;

import org.greenrobot.eventbus.EventBus;

/**
 * @description：注册页面
 */

public class RegisterFragment extends BaseMvpFragment<RegisterPresenterImpl,
        RegisterModel> implements RegisterContract.View {

    @BindView(R.id.tv_title)
    public TextView mTitleTv;
    @BindView(R.id.ed_phone_num)
    public EditText mPhoneNumEd;
    @BindView(R.id.ed_verification_code)
    public EditText mVerificationCodeEd;
    @BindView(R.id.ed_new_password)
    public EditText mNewPasswordEd;
    @BindView(R.id.ed_repeat_password)
    public EditText mRepeatpasswordEd;
    @BindView(R.id.btn_commit)
    public Button mActionBtn;
    @BindView(R.id.tv_get_verification_code)
    public TextView mVerificationCodeTv;
    /**
     * 传递进来的类型
     */
    private int mType = 1;
    /**
     * 注册
     */
    public static final int TYPE_REGISTER = 1;
    /**
     * 忘记密码
     */
    public static final int TYPE_FORGOT_PASSWORD = 2;
    /**
     * 微信绑定
     */
    public static final int TYPE_WECHAT_BANGDING = 3;
    public static final int TIMER_COUNT = 60;
    /**
     * Reset to TIMER_COUNT by getVerificationCode and decremented once per handled tick; a value
     * below zero means the countdown is over.
     */
    private int mTimerCount = TIMER_COUNT;
    @BindView(R.id.layout_pass)
    public View mPassLayout;
    // 绑定类型 0 注册登录，1 绑定账号
    private int mIsBinding = 0;
    // 微信等第三方identify值
    private String unique = "";

    /**
     * Runs one countdown step per message of what 1. While the count is zero or more, it posts the
     * next step 1000 ms later, so a start at 60 shows 60 down to 0 and re-enables the label on the
     * tick after, about 61 seconds after the tap.
     */
    final Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // isDestroyed exists only from API 17, so older devices skip this check; on newer ones
            // a finishing or destroyed activity ends the countdown because nothing is rescheduled.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                if (getActivity().isFinishing() ||
                        getActivity().isDestroyed()) {
                    return;
                }
            }

            // Negative count: restore the original label and let the user request a new code; no
            // message is posted, so the chain of ticks stops here.
            if (mTimerCount < 0) {
                mVerificationCodeTv.setText(getString(R.string.get_verification_code));
                mVerificationCodeTv.setTextColor(getResources().getColor(R.color.text_color_g));
                mVerificationCodeTv.setEnabled(true);
            } else {
                mVerificationCodeTv.setText(getString(R.string.reget_time_count, mTimerCount));
                mVerificationCodeTv.setTextColor(getResources().getColor(R.color.text_color_7));
                final Message msg1 = mHandler.obtainMessage(1);
                mHandler.sendMessageDelayed(msg1, 1000);
            }
            // Runs on both branches, so after the final restore the count sits at -2 until the
            // next request resets it.
            mTimerCount--;
        }
    };

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_register;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both keys are optional: ARG_KEY_1 carries the third-party unique value sent with WeChat
        // binding, and ARG_KEY_2 the binding flag (0 register and log in, 1 bind an existing
        // account); missing keys keep "" and 0.
        Bundle bundle = getArguments();
        if (bundle != null) {
            if (bundle.containsKey(AppDefs.ARG_KEY_1)) {
                unique = bundle.getString(AppDefs.ARG_KEY_1);
            }

            if (bundle.containsKey(AppDefs.ARG_KEY_2)) {
                mIsBinding = bundle.getInt(AppDefs.ARG_KEY_2);
            }
        }
    }

    @Override
    protected void initViews(View view) {
        super.initViews(view);

        // All four fields re-run checkInput after each edit, so the submit button is enabled only
        // while every field holds at least one character.
        mPhoneNumEd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                checkInput();
            }
        });
        mVerificationCodeEd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                checkInput();
            }
        });
        mNewPasswordEd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                checkInput();
            }
        });
        mRepeatpasswordEd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                checkInput();
            }
        });
    }

    @Override
    protected void initData() {
        // This fragment expects arguments to be set here; Bundle.getInt returns 0 for a missing
        // key, and 0 falls to the final branch below.
        mType = getArguments().getInt(AppDefs.ARG_TYPE);
        if (mType == TYPE_REGISTER) {
            mTitleTv.setText("注册账号");
            mActionBtn.setText("注册");
        } else if (mType == TYPE_FORGOT_PASSWORD) {
            mTitleTv.setText(R.string.forget_password);
            mActionBtn.setText("提交");
        } else {
            // Any type other than register or reset is labelled as the WeChat flow: binding flag 0
            // shows registration text, any other value shows binding text.
            if (mIsBinding == 0) {
                mTitleTv.setText("注册账号");
                mActionBtn.setText("注册");
            } else {
                mTitleTv.setText("绑定账号");
                mActionBtn.setText("绑定");
            }
        }
    }

    /**
     * Checks the four fields in order and stops with a toast at the first empty one; the two
     * passwords are not compared here.
     */
    @OnClick(R.id.btn_commit)
    public void onNextButtonClick() {
        String mobile = mPhoneNumEd.getText().toString();
        if (TextUtils.isEmpty(mobile)) {
            showToast("请输入手机号码");
            return;
        }

        String verificationCode = mVerificationCodeEd.getText().toString();
        if (TextUtils.isEmpty(verificationCode)) {
            showToast("请输入验证码");
            return;
        }

        String password = mNewPasswordEd.getText().toString();
        if (TextUtils.isEmpty(password)) {
            showToast("请输入密码");
            return;
        }

        String confirmPassword = mRepeatpasswordEd.getText().toString();
        if (TextUtils.isEmpty(confirmPassword)) {
            showToast("请输入密码");
            return;
        }

        // Only types 1, 2 and 3 make a request. The WeChat call drops the confirmation and passes
        // unique and the binding flag from the arguments instead.
        if (mType == TYPE_REGISTER) {
            if (mPresenter != null) {
                mPresenter.register(mobile, verificationCode, password, confirmPassword);
            }
        } else if (mType == TYPE_FORGOT_PASSWORD) {
            if (mPresenter != null) {
                mPresenter.resetPass(mobile, verificationCode, password, confirmPassword);
            }
        } else if (mType == TYPE_WECHAT_BANGDING) {
            if (mPresenter != null) {
                mPresenter.wechatBind(mobile, verificationCode, password, unique, mIsBinding);
            }
        }
    }

    /**
     * 注册成功副接口
     */
    @Override
    public void onRegisterSuccess(LoginData data) {
        // The returned session ID becomes the app token before the login event is posted, and then
        // the cached openId is cleared.
        showToast("注册成功");
        // 先把sessionid更新到app之中
        ApplicationDelegate.getInstance().setToken(data.getSessionID());

        // 发送登录成功事件
        EventBus.getDefault().post(new ActionEvent(ActionEvent.EVENT_LOGIN_SUCCESS));
        // 清空openID缓存
        ApplicationDelegate.getInstance().setOpenId("");

        // Looks for a declared activity whose name equals exactly "MainActivity"; MainActivity is
        // started only when none matches, including when the package lookup throws and the flag
        // stays false. The host activity is finished either way.
        boolean isInstallMainActivity = false;
        PackageManager pm = getActivity().getPackageManager();
        try {
            PackageInfo packageInfo = pm.getPackageInfo(getActivity().getPackageName(), PackageManager.GET_ACTIVITIES);
            ActivityInfo activities[] = packageInfo.activities;
            for (ActivityInfo info : activities) {
                if (TextUtils.equals("MainActivity", info.name)) {
                    isInstallMainActivity = true;
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        if (!isInstallMainActivity) {
            startActivity(new Intent(getActivity(), MainActivity.class));
        }

        getActivity().finish();
    }

    /**
     * 验证手机号副接口
     */
    @Override
    public void verifyMobileSuccess(NullObjectData data) {
        // A reset stores no token; the screen just closes after the toast.
        showToast("修改成功");
        getActivity().finish();
    }

    /**
     * 微信绑定注册副接口
     */
    @Override
    public void wechatBindSuccess(LoginData data) {
        // Follows the same sequence as onRegisterSuccess: token, login event, openId cleared, the
        // MainActivity check, then finish.
        showToast(getString(R.string.login_success));

        // 先把sessionid更新到app之中
        ApplicationDelegate.getInstance().setToken(data.getSessionID());

        // 发送登录成功事件
        EventBus.getDefault().post(new ActionEvent(ActionEvent.EVENT_LOGIN_SUCCESS));
        // 清空openID缓存
        ApplicationDelegate.getInstance().setOpenId("");

        boolean isInstallMainActivity = false;
        PackageManager pm = getActivity().getPackageManager();
        try {
            PackageInfo packageInfo = pm.getPackageInfo(getActivity().getPackageName(), PackageManager.GET_ACTIVITIES);
            ActivityInfo activities[] = packageInfo.activities;
            for (ActivityInfo info : activities) {
                if (TextUtils.equals("MainActivity", info.name)) {
                    isInstallMainActivity = true;
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        if (!isInstallMainActivity) {
            startActivity(new Intent(getActivity(), MainActivity.class));
        }

        getActivity().finish();
    }

    /**
     * Needs a phone number, then asks the presenter for a code and starts the countdown; the
     * countdown starts without waiting for the request's result.
     */
    @OnClick(R.id.tv_get_verification_code)
    public void getVerificationCode() {
        String mobile = mPhoneNumEd.getText().toString();
        if (TextUtils.isEmpty(mobile)) {
            showToast("请输入手机号码");
            return;
        }
        // The label stays inactive while the countdown runs; only the countdown's final tick
        // enables it again.
        mVerificationCodeTv.setEnabled(false);

        String verifyType;

        // Purpose string sent as act: "register" for registration and for WeChat with binding flag
        // 0, "find_password" for reset, "find_binding" for WeChat with any other flag.
        if (mType == TYPE_REGISTER) {
            verifyType = "register";
        } else if (mType == TYPE_FORGOT_PASSWORD) {
            verifyType = "find_password";
        } else {
            if (mIsBinding == 0) {
                verifyType = "register";
            } else {
                verifyType = "find_binding";
            }
        }

        if (mPresenter != null) {
            mPresenter.getVerificationCode(mobile, verifyType);
        }

        // The count restarts at TIMER_COUNT and the first tick is posted at once, so the label
        // changes immediately.
        mTimerCount = TIMER_COUNT;
        mHandler.sendEmptyMessage(1);
    }

    private void checkInput() {
        boolean enable = true;
        if (mPhoneNumEd.getText().length() > 0 &&
                mVerificationCodeEd.getText().length() > 0 &&
                mNewPasswordEd.getText().length() > 0 &&
                mRepeatpasswordEd.getText().length() > 0) {
            enable = true;
        } else {
            enable = false;
        }
        mActionBtn.setEnabled(enable);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops any pending tick so the countdown does not touch the verification-code label after
        // the view is gone.
        mHandler.removeMessages(1);
    }
}

/*
 * Connects a RegisterFragment to its inflated layout. The constructor looks up each required view
 * by ID, assigns it to the matching public field of the target, and attaches click listeners that
 * call onNextButtonClick and getVerificationCode. The two clickable views are also kept here so
 * unbind can remove their listeners; unbind then clears all eight assigned fields of the target.
 */
package com.fennovo.xplan.ui.login;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fennovo.xplan.base.BaseFragment_ViewBinding;
import com.fennovo.xplan.cilu.R;

/**
 * @description：注册页面视图绑定
 */

public class RegisterFragment_ViewBinding<T extends RegisterFragment> extends BaseFragment_ViewBinding<T>
{
    @UiThread
    public RegisterFragment_ViewBinding(final T target, View paramView) {
        super(target, paramView);
        target.mTitleTv = Utils.findRequiredViewAsType(paramView, R.id.tv_title, "field 'mTitleTv'", TextView.class);
        target.mPhoneNumEd = Utils.findRequiredViewAsType(paramView, R.id.ed_phone_num, "field 'mPhoneNumEd'",
                EditText.class);
        target.mVerificationCodeEd = Utils.findRequiredViewAsType(paramView, R.id.ed_verification_code,
                "field 'mVerificationCodeEd'", EditText.class);
        target.mNewPasswordEd = Utils.findRequiredViewAsType(paramView, R.id.ed_new_password, "field 'mNewPasswordEd'",
                EditText.class);
        target.mRepeatpasswordEd = Utils.findRequiredViewAsType(paramView, R.id.ed_repeat_password,
                "field 'mRepeatpasswordEd'", EditText.class);
        // The commit view is looked up once and serves both the mActionBtn field and the click
        // handler; the description string names both for the error raised when the view is
        // missing.
        View successView = Utils.findRequiredView(paramView, R.id.btn_commit,
                "field 'mActionBtn' and method 'onNextButtonClick'");
        target.mActionBtn = Utils.castView(successView, R.id.btn_commit, "field 'mActionBtn'", Button.class);
        mCommitButtonView = successView;
        // DebouncingOnClickListener filters rapid repeat clicks and forwards the rest through
        // doClick to the fragment's submit handler.
        successView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View paramAnonymousView) {
                target.onNextButtonClick();
            }
        });
        successView = Utils.findRequiredView(paramView, R.id.tv_get_verification_code,
                "field 'mVerificationCodeTv' and method 'getVerificationCode'");
        target.mVerificationCodeTv = Utils.castView(successView, R.id.tv_get_verification_code,
                "field 'mVerificationCodeTv'", TextView.class);
        mVerificationCodeView = successView;
        successView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View paramAnonymousView) {
                target.getVerificationCode();
            }
        });
        // mPassLayout is bound with no listener attached.
        target.mPassLayout = Utils.findRequiredView(paramView, R.id.layout_pass, "field 'mPassLayout'");
    }

    @Override
    public void unbind() {
        // The target is held in a local taken before super.unbind runs, and that local is used for
        // every field cleared afterwards.
        RegisterFragment localRegisterFragment = (RegisterFragment) this.target;
        super.unbind();
        localRegisterFragment.mTitleTv = null;
        localRegisterFragment.mPhoneNumEd = null;
        localRegisterFragment.mVerificationCodeEd = null;
        localRegisterFragment.mNewPasswordEd = null;
        localRegisterFragment.mRepeatpasswordEd = null;
        localRegisterFragment.mActionBtn = null;
        localRegisterFragment.mVerificationCodeTv = null;
        localRegisterFragment.mPassLayout = null;
        // Listener removal goes through the views stored here, since the fragment's fields that
        // referenced them were just set to null.
        this.mCommitButtonView.setOnClickListener(null);
        this.mCommitButtonView = null;
        this.mVerificationCodeView.setOnClickListener(null);
        this.mVerificationCodeView = null;
    }

    private View mCommitButtonView;

    private View mVerificationCodeView;
}

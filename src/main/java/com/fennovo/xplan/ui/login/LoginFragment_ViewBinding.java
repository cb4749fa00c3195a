/*
 * Binds LoginFragment's views and click handlers from the inflated layout and undoes that on
 * unbind. The constructor looks up each required view by id, assigns the three field views on the
 * fragment and wires four clickable views to the fragment's matching methods through ButterKnife's
 * debouncing listener, which ignores rapid repeat clicks. It keeps its own reference to each
 * clicked view so unbind can detach the listeners and drop every reference, letting the views and
 * fragment be released.
 */
package com.fennovo.xplan.ui.login;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fennovo.xplan.base.BaseFragment_ViewBinding;
import com.fennovo.xplan.cilu.R;

public class LoginFragment_ViewBinding<T extends LoginFragment> extends BaseFragment_ViewBinding<T> {
    private View btnLoginView;
    private View tvRegisterNewView;
    private View tvForgetPasswordView;
    private View ivWechatView;

    @UiThread
    public LoginFragment_ViewBinding(final T target, View source) {
        super(target, source);
        target.mPhoneNumEd = Utils.findRequiredViewAsType(source, R.id.ed_phone_num, "field 'mPhoneNumEd'", EditText.class);
        target.mPasswordEd = Utils.findRequiredViewAsType(source, R.id.ed_password, "field 'mPasswordEd'", EditText.class);
        View view;
        // The login button is both a field and a click target, so it is found once, cast to Button
        // for the field and reused for the listener.
        view = Utils.findRequiredView(source, R.id.btn_login, "field 'mLoginBtn' and method 'onLoginButtonClick'");
        target.mLoginBtn = Utils.castView(view, R.id.btn_login, "field 'mLoginBtn'", Button.class);
        btnLoginView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onLoginButtonClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_register_new, "method 'openRegister'");
        tvRegisterNewView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.openRegister();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_forget_password, "method 'openForgetPassword'");
        tvForgetPasswordView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.openForgetPassword();
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_wechat, "method 'openWechat'");
        ivWechatView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.openWechat();
            }
        });
    }

    @Override
    public void unbind() {
        // Kept in a local before super.unbind() runs, so the nulling below does not rely on
        // this.target afterwards.
        T target = this.target;
        super.unbind();
        target.mPhoneNumEd = null;
        target.mPasswordEd = null;
        target.mLoginBtn = null;
        // Each listener holds the fragment, so it is removed before the view reference is dropped.
        btnLoginView.setOnClickListener(null);
        btnLoginView = null;
        tvRegisterNewView.setOnClickListener(null);
        tvRegisterNewView = null;
        tvForgetPasswordView.setOnClickListener(null);
        tvForgetPasswordView = null;
        ivWechatView.setOnClickListener(null);
        ivWechatView = null;
    }
}

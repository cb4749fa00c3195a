/*
 * Connects ChangePhoneFragment's two input fields and its code, save and cancel click targets to
 * views in the layout given as source. Each lookup throws if its id is missing. The code view
 * serves as both a field and a click target from one lookup, cast to TextView. Click listeners are
 * debounced so rapid repeat taps count once, and the three click views are kept so unbind can
 * remove their listeners.
 */
package com.fennovo.xplan.ui.Me.settings;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fennovo.xplan.base.BaseFragment_ViewBinding;
import com.fennovo.xplan.cilu.R;

public class ChangePhoneFragment_ViewBinding<T extends ChangePhoneFragment> extends BaseFragment_ViewBinding<T> {
  private View verificationCodeView;
  private View saveView;
  private View cancelView;

  @UiThread
  public ChangePhoneFragment_ViewBinding(final T target, View source) {
    super(target, source);

    target.mPhoneNumEd = Utils.findRequiredViewAsType(source, R.id.ed_phone_num, "field 'mPhoneNumEd'", EditText.class);
    target.mVerifyEd = Utils.findRequiredViewAsType(source, R.id.ed_verify, "field 'mVerifyEd'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_get_verification_code, "field 'mVerificationCodeTv' and method 'getVerificationCode'");
    target.mVerificationCodeTv = Utils.castView(view, R.id.tv_get_verification_code, "field 'mVerificationCodeTv'", TextView.class);
    verificationCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getVerificationCode();
      }
    });
    view = Utils.findRequiredView(source, R.id.toolbar_right_tv, "method 'save'");
    saveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.save();
      }
    });
    view = Utils.findRequiredView(source, R.id.toolbar_left_tv, "method 'cancel'");
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancel();
      }
    });
  }

  @Override
  public void unbind() {
    // Kept before super.unbind, so clearing the fragment's fields does not depend on what the base
    // does to its target.
    T target = this.target;
    super.unbind();

    target.mPhoneNumEd = null;
    target.mVerifyEd = null;
    target.mVerificationCodeTv = null;

    // Detaching the listeners removes the views' references back to the fragment once it is
    // unbound.
    verificationCodeView.setOnClickListener(null);
    verificationCodeView = null;
    saveView.setOnClickListener(null);
    saveView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}

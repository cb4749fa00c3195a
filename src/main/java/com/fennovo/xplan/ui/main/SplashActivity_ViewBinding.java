/*
 * Wires SplashActivity's two Button fields to their layout views and sends debounced clicks to
 * onOrganizationClick and onLoginClick. The constructor fails in findRequiredView if either id is
 * absent from the layout. unbind clears the fields and listeners and throws if it is called a
 * second time.
 */
package com.fennovo.xplan.ui.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fennovo.xplan.cilu.R;

public class SplashActivity_ViewBinding<T extends SplashActivity> implements Unbinder {
  protected T target;

  /**
   * Both stored views exist only so unbind can remove their click listeners; this one is the
   * organization button and the next is the login button.
   */
  private View view2131230778;

  private View view2131230776;

  @UiThread
  public SplashActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_organization, "field 'mOrganizationButton' and method 'onOrganizationClick'");
    target.mOrganizationButton = Utils.castView(view, R.id.btn_organization, "field 'mOrganizationButton'", Button.class);
    view2131230778 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOrganizationClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'mLoginButton' and method 'onLoginClick'");
    target.mLoginButton = Utils.castView(view, R.id.btn_login, "field 'mLoginButton'", Button.class);
    view2131230776 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLoginClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mOrganizationButton = null;
    target.mLoginButton = null;

    view2131230778.setOnClickListener(null);
    view2131230778 = null;
    view2131230776.setOnClickListener(null);
    view2131230776 = null;

    // Nulling target is what makes a second unbind hit the check above.
    this.target = null;
  }
}

/*
 * Binds NavFragment's four NavigationButton fields and sends debounced clicks on each one to
 * navButtonClick, after the base binder handles the inherited bindings. Each clicked view is
 * passed on as p0, which is the same instance stored in the matching field, so navigateTo's
 * identity checks pick the right tab. unbind lets the base unbind first, then clears the four
 * fields and detaches each listener.
 */
package com.fennovo.xplan.ui.main;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fennovo.xplan.base.BaseFragment_ViewBinding;
import com.fennovo.xplan.cilu.R;
import com.fennovo.xplan.widget.NavigationButton;

public class NavFragment_ViewBinding<T extends NavFragment> extends BaseFragment_ViewBinding<T> {
  /**
   * One stored view per button, in the order home, yangsheng, meirong, me, kept only so unbind can
   * remove each click listener.
   */
  private View view2131231019;

  private View view2131231022;

  private View view2131231021;

  private View view2131231020;

  @UiThread
  public NavFragment_ViewBinding(final T target, View source) {
    // The base binder runs first, before any of this class's views are looked up.
    super(target, source);

    View view;
    view = Utils.findRequiredView(source, R.id.nav_item_home, "field 'mHomeBtn' and method 'navButtonClick'");
    target.mHomeBtn = Utils.castView(view, R.id.nav_item_home, "field 'mHomeBtn'", NavigationButton.class);
    view2131231019 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.navButtonClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.nav_item_yangsheng, "field 'mYangshengBtn' and method 'navButtonClick'");
    target.mYangshengBtn = Utils.castView(view, R.id.nav_item_yangsheng, "field 'mYangshengBtn'", NavigationButton.class);
    view2131231022 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.navButtonClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.nav_item_meirong, "field 'mMeirongBtn' and method 'navButtonClick'");
    target.mMeirongBtn = Utils.castView(view, R.id.nav_item_meirong, "field 'mMeirongBtn'", NavigationButton.class);
    view2131231021 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.navButtonClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.nav_item_me, "field 'mMeBtn' and method 'navButtonClick'");
    target.mMeBtn = Utils.castView(view, R.id.nav_item_me, "field 'mMeBtn'", NavigationButton.class);
    view2131231020 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.navButtonClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // target is copied to a local before super.unbind() runs, and the field clears below use that
    // local.
    T target = this.target;
    super.unbind();

    target.mHomeBtn = null;
    target.mYangshengBtn = null;
    target.mMeirongBtn = null;
    target.mMeBtn = null;

    view2131231019.setOnClickListener(null);
    view2131231019 = null;
    view2131231022.setOnClickListener(null);
    view2131231022 = null;
    view2131231021.setOnClickListener(null);
    view2131231021 = null;
    view2131231020.setOnClickListener(null);
    view2131231020 = null;
  }
}

/*
 * Connects MainActivity's annotated fields and its close-icon handler to views in the inflated
 * layout, and later undoes that. The constructor looks up each required view, which throws if an
 * id is missing. It casts the two text fields to TextView and routes debounced clicks on iv_close
 * to closeYouhuiquanLayout. unbind clears the fields and the listener and can run only once.
 */
package com.fennovo.xplan.ui.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fennovo.xplan.cilu.R;

public class MainActivity_ViewBinding<T extends MainActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can detach the listener from the close icon.
   */
  private View view2131230908;

  @UiThread
  public MainActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.layout_youhuiquan, "field 'mYouhuiquanLayout'");
    target.mYouhuiquanLayout = view;
    view = Utils.findRequiredView(source, R.id.tv_youhuiquan_count, "field 'mYouhuiquanCountTv'");
    target.mYouhuiquanCountTv = Utils.castView(view, R.id.tv_youhuiquan_count, "field 'mYouhuiquanCountTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_youhuiquan_info, "field 'mYouhuiquanInfoTv'");
    target.mYouhuiquanInfoTv = Utils.castView(view, R.id.tv_youhuiquan_info, "field 'mYouhuiquanInfoTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'closeYouhuiquanLayout'");
    view2131230908 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.closeYouhuiquanLayout();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one sets target to null at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mYouhuiquanLayout = null;
    target.mYouhuiquanCountTv = null;
    target.mYouhuiquanInfoTv = null;

    view2131230908.setOnClickListener(null);
    view2131230908 = null;

    this.target = null;
  }
}

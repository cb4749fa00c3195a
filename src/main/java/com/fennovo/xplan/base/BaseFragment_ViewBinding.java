/*
 * Binds BaseFragment's toolbar fields to views under a given root, wires the back clicks, and
 * undoes both on unbind. Every toolbar lookup is optional: a missing view leaves its field null. A
 * click listener is attached only to a left text view or left image view that was found, and each
 * forwards to onBackClick through a debouncing listener. The clicked views are kept so that unbind
 * can detach their listeners. unbind sets all fields and the target to null, and a second call
 * throws IllegalStateException.
 */
package com.fennovo.xplan.base;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fennovo.xplan.cilu.R;

public class BaseFragment_ViewBinding<T extends BaseFragment> implements Unbinder {
  /**
   * Non-null from construction until unbind; subclasses read it before calling super.unbind, which
   * clears it.
   */
  protected T target;

  /**
   * Kept only so unbind can remove the listener; stays null when the view was absent.
   */
  private View leftTvClickView;

  private View leftIvClickView;

  @UiThread
  public BaseFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.toolbar = source.findViewById(R.id.layout_toolbar);
    view = source.findViewById(R.id.toolbar_left_tv);
    target.mToolbarLeftTv = Utils.castView(view, R.id.toolbar_left_tv, "field 'mToolbarLeftTv'", TextView.class);
    if (view != null) {
      leftTvClickView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clickedView) {
          target.onBackClick(clickedView);
        }
      });
    }
    view = source.findViewById(R.id.toolbar_left_iv);
    target.mToolbarLeftIv = Utils.castView(view, R.id.toolbar_left_iv, "field 'mToolbarLeftIv'", ImageView.class);
    if (view != null) {
      leftIvClickView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clickedView) {
          target.onBackClick(clickedView);
        }
      });
    }
    target.mToolbarTitleTv = Utils.findOptionalViewAsType(source, R.id.toolbar_title, "field 'mToolbarTitleTv'", TextView.class);
    target.mToolbarRightTv = Utils.findOptionalViewAsType(source, R.id.toolbar_right_tv, "field 'mToolbarRightTv'", TextView.class);
    target.mToolbarRightIv = Utils.findOptionalViewAsType(source, R.id.toolbar_right_iv, "field 'mToolbarRightIv'", ImageView.class);
    target.mToolbarDivider = source.findViewById(R.id.toolbar_divider);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against unbinding twice, since the target is cleared at the end of the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbar = null;
    target.mToolbarLeftTv = null;
    target.mToolbarLeftIv = null;
    target.mToolbarTitleTv = null;
    target.mToolbarRightTv = null;
    target.mToolbarRightIv = null;
    target.mToolbarDivider = null;

    if (leftTvClickView != null) {
      leftTvClickView.setOnClickListener(null);
      leftTvClickView = null;
    }
    if (leftIvClickView != null) {
      leftIvClickView.setOnClickListener(null);
      leftIvClickView = null;
    }

    this.target = null;
  }
}

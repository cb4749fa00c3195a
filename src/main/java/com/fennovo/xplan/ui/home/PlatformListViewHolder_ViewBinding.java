/*
 * Binds PlatformListViewHolder's four views by id in the constructor and clears them in unbind.
 * The target field also records whether the views are bound: unbind sets it to null at the end, so
 * a second call throws IllegalStateException.
 */
package com.fennovo.xplan.ui.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fennovo.xplan.cilu.R;

public class PlatformListViewHolder_ViewBinding<T extends PlatformListViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public PlatformListViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the item layout lacks the id or holds a view of another type there.
    target.mNewsIv = Utils.findRequiredViewAsType(source, R.id.iv_news, "field 'mNewsIv'", ImageView.class);
    target.mNewsNameTv = Utils.findRequiredViewAsType(source, R.id.tv_news_name, "field 'mNewsNameTv'", TextView.class);
    target.mDesTv = Utils.findRequiredViewAsType(source, R.id.tv_des, "field 'mDesTv'", TextView.class);
    target.mCountTv = Utils.findRequiredViewAsType(source, R.id.tv_see_count, "field 'mCountTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }

    target.mNewsIv = null;
    target.mNewsNameTv = null;
    target.mDesTv = null;
    target.mCountTv = null;

    this.target = null;
  }
}

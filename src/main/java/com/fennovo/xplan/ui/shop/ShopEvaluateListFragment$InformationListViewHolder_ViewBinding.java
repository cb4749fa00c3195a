/*
 * Binds the six views of one comment row to the holder's fields by resource id, and clears them
 * again on unbind.
 */
package com.fennovo.xplan.ui.shop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fennovo.xplan.cilu.R;

public class ShopEvaluateListFragment$InformationListViewHolder_ViewBinding<T extends ShopEvaluateListFragment.InformationListViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public ShopEvaluateListFragment$InformationListViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType fails at once if an id is missing from the row layout or has the
    // wrong widget type. The quoted field name is only used in that error message.
    target.avatarIv = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'avatarIv'", ImageView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'nameTv'", TextView.class);
    target.evaIv = Utils.findRequiredViewAsType(source, R.id.iv_eva, "field 'evaIv'", ImageView.class);
    target.evaTv = Utils.findRequiredViewAsType(source, R.id.tv_eva, "field 'evaTv'", TextView.class);
    target.timeTv = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'timeTv'", TextView.class);
    target.contentTv = Utils.findRequiredViewAsType(source, R.id.tv_evaluate_content, "field 'contentTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind() lands here, because the first one nulled target below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.avatarIv = null;
    target.nameTv = null;
    target.evaIv = null;
    target.evaTv = null;
    target.timeTv = null;
    target.contentTv = null;

    // Dropping the holder reference makes any later unbind() call fail fast rather than clear the
    // fields twice.
    this.target = null;
  }
}

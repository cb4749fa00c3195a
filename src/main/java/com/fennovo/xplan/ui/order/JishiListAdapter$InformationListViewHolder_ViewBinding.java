/*
 * Connects the three views of one employee row to its holder, and later releases them. The
 * constructor finds each view by id in the row and casts it, and fails if a view is missing.
 * unbind clears the same fields and then the target, so calling it a second time throws.
 */
package com.fennovo.xplan.ui.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fennovo.xplan.cilu.R;

public class JishiListAdapter$InformationListViewHolder_ViewBinding<T extends JishiListAdapter.InformationListViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public JishiListAdapter$InformationListViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.mNameTv = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mNameTv'", TextView.class);
    target.mSelectIv = Utils.findRequiredViewAsType(source, R.id.iv_select, "field 'mSelectIv'", ImageView.class);
    target.mEmployeeIv = Utils.findRequiredViewAsType(source, R.id.iv_employee, "field 'mEmployeeIv'", ImageView.class);
  }

  @Override
  @CallSuper public void unbind() {
    T target = this.target;
    // A repeated unbind fails here instead of clearing the fields twice without notice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mNameTv = null;
    target.mSelectIv = null;
    target.mEmployeeIv = null;

    this.target = null;
  }
}

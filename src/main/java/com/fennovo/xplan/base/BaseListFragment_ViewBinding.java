/*
 * Extends the toolbar binding for BaseListFragment with its bottom, header and empty-state
 * containers, which are required, and the empty-state image and text, which are optional. unbind
 * saves the target before super.unbind clears it, then sets these fields to null through the saved
 * reference.
 */
package com.fennovo.xplan.base;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.fennovo.xplan.cilu.R;

public class BaseListFragment_ViewBinding<T extends BaseListFragment> extends BaseFragment_ViewBinding<T> {
  @UiThread
  public BaseListFragment_ViewBinding(T target, View source) {
    super(target, source);

    // Required lookups throw if the id is missing, so every list layout must contain these three
    // containers.
    target.mBottomView = Utils.findRequiredViewAsType(source, R.id.layout_bottom, "field 'mBottomView'", LinearLayout.class);
    target.mHeaderView = Utils.findRequiredViewAsType(source, R.id.layout_header, "field 'mHeaderView'", LinearLayout.class);
    target.mEmptyView = Utils.findRequiredViewAsType(source, R.id.layout_empty_container, "field 'mEmptyView'", LinearLayout.class);
    target.mListEmptyIv = Utils.findOptionalViewAsType(source, R.id.iv_list_empty, "field 'mListEmptyIv'", ImageView.class);
    target.mListEmptyTv = Utils.findOptionalViewAsType(source, R.id.tv_list_empty, "field 'mListEmptyTv'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    super.unbind();

    target.mBottomView = null;
    target.mHeaderView = null;
    target.mEmptyView = null;
    target.mListEmptyIv = null;
    target.mListEmptyTv = null;
  }
}

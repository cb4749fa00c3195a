/*
 * Copies a card row's four text views and its optional use button onto the holder, and wires
 * button clicks to useAction. unbind clears all of these and can run only once.
 */
package com.fennovo.xplan.ui.Me;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fennovo.xplan.cilu.R;

public class MyCardsListFragment$InformationListViewHolder_ViewBinding<T extends MyCardsListFragment.InformationListViewHolder> implements Unbinder {
  protected T target;

  private View useView;

  @UiThread
  public MyCardsListFragment$InformationListViewHolder_ViewBinding(final T target, View source) {
    this.target = target;

    target.mCountTv = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'mCountTv'", TextView.class);
    target.mInfo1Tv = Utils.findRequiredViewAsType(source, R.id.tv_info_1, "field 'mInfo1Tv'", TextView.class);
    target.mInfo2Tv = Utils.findRequiredViewAsType(source, R.id.tv_info_2, "field 'mInfo2Tv'", TextView.class);
    target.mInfo3Tv = Utils.findRequiredViewAsType(source, R.id.tv_info_3, "field 'mInfo3Tv'", TextView.class);
    View view;
    // tv_use is looked up with plain findViewById instead of a required lookup, because a row
    // layout may lack it. When it is absent, mUseTv is set from a null view and no listener is
    // attached.
    view = source.findViewById(R.id.tv_use);
    target.mUseTv = Utils.castView(view, R.id.tv_use, "field 'mUseTv'", TextView.class);
    if (view != null) {
      useView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.useAction();
        }
      });
    }
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is nulled at the end of unbind, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mCountTv = null;
    target.mInfo1Tv = null;
    target.mInfo2Tv = null;
    target.mInfo3Tv = null;
    target.mUseTv = null;

    // A listener is removed only if the constructor attached one.
    if (useView != null) {
      useView.setOnClickListener(null);
      useView = null;
    }

    this.target = null;
  }
}

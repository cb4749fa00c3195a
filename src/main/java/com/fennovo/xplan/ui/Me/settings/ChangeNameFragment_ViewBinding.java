/*
 * Connects ChangeNameFragment's name field and its toolbar save and cancel handlers to views in
 * the layout given as source, using debounced click listeners. The two click views are kept so
 * unbind can remove their listeners and clear the fragment's field.
 */
package com.fennovo.xplan.ui.Me.settings;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fennovo.xplan.base.BaseFragment_ViewBinding;
import com.fennovo.xplan.cilu.R;

public class ChangeNameFragment_ViewBinding<T extends ChangeNameFragment> extends BaseFragment_ViewBinding<T> {
  private View saveView;
  private View cancelView;

  @UiThread
  public ChangeNameFragment_ViewBinding(final T target, View source) {
    super(target, source);

    target.mNameEd = Utils.findRequiredViewAsType(source, R.id.ed_name, "field 'mNameEd'", EditText.class);
    View view;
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
    // Read before super.unbind, so the field can still be cleared whatever the base does to its
    // target.
    T target = this.target;
    super.unbind();

    target.mNameEd = null;

    saveView.setOnClickListener(null);
    saveView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}

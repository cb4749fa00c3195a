/*
 * Connects ContactsUsFragment to its layout. It looks up the two edit fields and the commit button
 * by id. It wires the commit button to commit and the toolbar's left text to cancel through
 * ButterKnife's debouncing click listener. The clicked views are kept in fields so unbind can
 * detach their listeners and drop every view reference.
 */
package com.fennovo.xplan.ui.Me.settings;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fennovo.xplan.base.BaseFragment_ViewBinding;
import com.fennovo.xplan.cilu.R;

public class ContactsUsFragment_ViewBinding<T extends ContactsUsFragment> extends BaseFragment_ViewBinding<T> {
  private View view2131230774;

  private View view2131231119;

  /**
   * Every lookup is a required one. ButterKnife's Utils throws if an id is missing from the layout
   * or the view has another type, so the layout must keep these ids.
   */
  @UiThread
  public ContactsUsFragment_ViewBinding(final T target, View source) {
    super(target, source);

    target.mContactEd = Utils.findRequiredViewAsType(source, R.id.ed_contact, "field 'mContactEd'", EditText.class);
    target.mContentEd = Utils.findRequiredViewAsType(source, R.id.ed_content, "field 'mContentEd'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_commit, "field 'mCommitBtn' and method 'commit'");
    target.mCommitBtn = Utils.castView(view, R.id.btn_commit, "field 'mCommitBtn'", Button.class);
    view2131230774 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.commit();
      }
    });
    view = Utils.findRequiredView(source, R.id.toolbar_left_tv, "method 'cancel'");
    view2131231119 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancel();
      }
    });
  }

  @Override
  public void unbind() {
    // The target is copied first so the fragment's fields can still be cleared even if the
    // superclass unbind clears this.target.
    T target = this.target;
    super.unbind();

    target.mContactEd = null;
    target.mContentEd = null;
    target.mCommitBtn = null;

    view2131230774.setOnClickListener(null);
    view2131230774 = null;
    view2131231119.setOnClickListener(null);
    view2131231119 = null;
  }
}

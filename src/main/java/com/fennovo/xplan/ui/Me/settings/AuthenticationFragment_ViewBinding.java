/*
 * Connects AuthenticationFragment's annotated fields and click handlers to views in the layout
 * passed as source. The constructor looks up each required id, casts it to the field's type, and
 * wires the click views to commit, recommit, cancel and done through DebouncingOnClickListener,
 * which collapses rapid repeat taps into one. It keeps the four clickable views in its own fields
 * so unbind can detach their listeners and drop every reference it set on the fragment.
 */
package com.fennovo.xplan.ui.Me.settings;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fennovo.xplan.base.BaseFragment_ViewBinding;
import com.fennovo.xplan.cilu.R;

public class AuthenticationFragment_ViewBinding<T extends AuthenticationFragment> extends BaseFragment_ViewBinding<T> {
  private View commitView;
  private View recommitView;
  private View cancelView;
  private View doneView;

  @UiThread
  public AuthenticationFragment_ViewBinding(final T target, View source) {
    super(target, source);

    // findRequiredView and findRequiredViewAsType throw if the id is missing from the source
    // layout, so every id here must exist there; the quoted text only labels the error.
    target.mNameEd = Utils.findRequiredViewAsType(source, R.id.ed_name, "field 'mNameEd'", EditText.class);
    target.mIdNumEd = Utils.findRequiredViewAsType(source, R.id.ed_id_num, "field 'mIdNumEd'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_commit, "field 'mCommitBtn' and method 'commit'");
    // One lookup serves both the field and the click binding, and castView fails if that view is
    // not a Button.
    target.mCommitBtn = Utils.castView(view, R.id.btn_commit, "field 'mCommitBtn'", Button.class);
    commitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.commit();
      }
    });
    target.mResultView = Utils.findRequiredView(source, R.id.layout_result, "field 'mResultView'");
    target.mInputView = Utils.findRequiredView(source, R.id.layout_input, "field 'mInputView'");
    target.mResultIv = Utils.findRequiredViewAsType(source, R.id.iv_result, "field 'mResultIv'", ImageView.class);
    target.mResultTv = Utils.findRequiredViewAsType(source, R.id.tv_result, "field 'mResultTv'", TextView.class);
    target.mAlertTv = Utils.findRequiredViewAsType(source, R.id.tv_alert, "field 'mAlertTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_recommit, "field 'mReCommitBtn' and method 'recommit'");
    target.mReCommitBtn = Utils.castView(view, R.id.btn_recommit, "field 'mReCommitBtn'", Button.class);
    recommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.recommit();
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
    view = Utils.findRequiredView(source, R.id.toolbar_right_tv, "method 'done'");
    doneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.done();
      }
    });
  }

  @Override
  public void unbind() {
    // The target is read before super.unbind, so the clearing below works whatever the base does
    // to its own target reference.
    T target = this.target;
    super.unbind();

    target.mNameEd = null;
    target.mIdNumEd = null;
    target.mCommitBtn = null;
    target.mResultView = null;
    target.mInputView = null;
    target.mResultIv = null;
    target.mResultTv = null;
    target.mAlertTv = null;
    target.mReCommitBtn = null;

    // Removing the listeners breaks the link from these views back to the fragment, so a view kept
    // alive elsewhere cannot call into an unbound fragment.
    commitView.setOnClickListener(null);
    commitView = null;
    recommitView.setOnClickListener(null);
    recommitView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
    doneView.setOnClickListener(null);
    doneView = null;
  }
}

/*
 * Adds the required PhotoView lookup to the toolbar binding for BigImageViewerFragment, so a
 * layout without that id fails at bind time. unbind clears the field after super.unbind, using the
 * target saved beforehand.
 */
package com.fennovo.xplan.base;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.Utils;

import com.github.chrisbanes.photoview.PhotoView;
import com.fennovo.xplan.cilu.R;

public class BigImageViewerFragment_ViewBinding<T extends BigImageViewerFragment> extends BaseFragment_ViewBinding<T> {
  @UiThread
  public BigImageViewerFragment_ViewBinding(T target, View source) {
    super(target, source);

    target.mPicIv = Utils.findRequiredViewAsType(source, R.id.iv_pic, "field 'mPicIv'", PhotoView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    super.unbind();

    target.mPicIv = null;
  }
}

/*
 * Connects ProfileFragment to its layout. It finds the avatar image and the name and phone labels.
 * It makes the three row layouts call changeName, changePhone and changeAvatar through
 * ButterKnife's debouncing click listener. The three clicked views are kept in fields so unbind
 * can remove their listeners, after which unbind nulls every view reference.
 */
package com.fennovo.xplan.ui.Me.settings;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fennovo.xplan.base.BaseFragment_ViewBinding;
import com.fennovo.xplan.cilu.R;

public class ProfileFragment_ViewBinding<T extends ProfileFragment> extends BaseFragment_ViewBinding<T> {
  private View view2131230972;

  private View view2131230980;

  private View view2131230946;

  @UiThread
  public ProfileFragment_ViewBinding(final T target, View source) {
    super(target, source);

    // These are required lookups: a missing id or a view of another type makes ButterKnife's Utils
    // throw. The layout must therefore keep these ids with these view types.
    target.mAvatarIv = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'mAvatarIv'", ImageView.class);
    target.mUserNameTv = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mUserNameTv'", TextView.class);
    target.mMobileTv = Utils.findRequiredViewAsType(source, R.id.tv_phone_num, "field 'mMobileTv'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.layout_name, "method 'changeName'");
    view2131230972 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.changeName();
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_phone_num, "method 'changePhone'");
    view2131230980 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.changePhone();
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_avatar, "method 'changeAvatar'");
    view2131230946 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.changeAvatar();
      }
    });
  }

  @Override
  public void unbind() {
    // Held in a local before super.unbind so the fragment's fields can be cleared even if the
    // superclass clears this.target.
    T target = this.target;
    super.unbind();

    target.mAvatarIv = null;
    target.mUserNameTv = null;
    target.mMobileTv = null;

    view2131230972.setOnClickListener(null);
    view2131230972 = null;
    view2131230980.setOnClickListener(null);
    view2131230980 = null;
    view2131230946.setOnClickListener(null);
    view2131230946 = null;
  }
}

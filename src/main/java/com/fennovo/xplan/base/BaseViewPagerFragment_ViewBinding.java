/*
 * Extends the toolbar binding for BaseViewPagerFragment, requiring a tab layout and a view pager
 * in the layout. As in the other subclasses, unbind keeps a local copy of the target because
 * super.unbind sets the shared field to null.
 */
package com.fennovo.xplan.base;

import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.internal.Utils;

import com.fennovo.xplan.cilu.R;

public class BaseViewPagerFragment_ViewBinding<T extends BaseViewPagerFragment> extends BaseFragment_ViewBinding<T> {
  @UiThread
  public BaseViewPagerFragment_ViewBinding(T target, View source) {
    super(target, source);

    target.mTabNav = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabNav'", TabLayout.class);
    target.mBaseViewPager = Utils.findRequiredViewAsType(source, R.id.base_viewPager, "field 'mBaseViewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    super.unbind();

    target.mTabNav = null;
    target.mBaseViewPager = null;
  }
}

/*
 * Connects the fragment's annotated fields and click handlers to the inflated layout. The
 * constructor looks up each view by id, stores it in the fragment and attaches a listener that
 * calls the matching handler, and unbind reverses every step. The superclass binds the base list's
 * views first. Each clickable view is also kept in a private field so its listener can be removed
 * later.
 */
package com.fennovo.xplan.ui.yangsheng;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fennovo.xplan.base.BaseListFragment_ViewBinding;
import com.fennovo.xplan.cilu.R;

public class YangShengListFragment_ViewBinding<T extends YangShengListFragment> extends BaseListFragment_ViewBinding<T> {
  /**
   * Held only so unbind can detach the listener set on each of these views.
   */
  private View option1View;

  private View option2View;

  private View distanceLayoutView;

  private View goodEvaLayoutView;

  private View supportDdLayoutView;

  @UiThread
  public YangShengListFragment_ViewBinding(final T target, View source) {
    super(target, source);

    // findRequiredViewAsType fails with the quoted description if the id is missing or the view
    // has the wrong type, so layout mismatches show up at bind time.
    target.mOptionLayout = Utils.findRequiredViewAsType(source, R.id.layout_filter_option, "field 'mOptionLayout'", LinearLayout.class);
    View view;
    // tv_option_1 is both a bound field and a click target, so one lookup serves both, and
    // castView checks its type.
    view = Utils.findRequiredView(source, R.id.tv_option_1, "field 'mOption1Tv' and method 'onOption1Click'");
    target.mOption1Tv = Utils.castView(view, R.id.tv_option_1, "field 'mOption1Tv'", TextView.class);
    option1View = view;
    // DebouncingOnClickListener drops a click that follows another too quickly, so a double tap
    // runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOption1Click();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_option_2, "field 'mOption2Tv' and method 'onOption2Click'");
    target.mOption2Tv = Utils.castView(view, R.id.tv_option_2, "field 'mOption2Tv'", TextView.class);
    option2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOption2Click();
      }
    });
    target.mDistanceTv = Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'mDistanceTv'", TextView.class);
    target.mDistanceArrowIv = Utils.findRequiredViewAsType(source, R.id.iv_distance_arrow, "field 'mDistanceArrowIv'", ImageView.class);
    target.mGoodEvaTv = Utils.findRequiredViewAsType(source, R.id.tv_good_eva, "field 'mGoodEvaTv'", TextView.class);
    target.mGoodEvaArrowIv = Utils.findRequiredViewAsType(source, R.id.iv_good_eva_arrow, "field 'mGoodEvaArrowIv'", ImageView.class);
    target.mSupportDDTv = Utils.findRequiredViewAsType(source, R.id.tv_support_dd, "field 'mSupportDDTv'", TextView.class);
    target.mSupportDDArrowIv = Utils.findRequiredViewAsType(source, R.id.iv_sales_support_dd, "field 'mSupportDDArrowIv'", ImageView.class);
    // The three header containers are bound only for their clicks and have no field in the
    // fragment.
    view = Utils.findRequiredView(source, R.id.layout_distance, "method 'onFilterDistanceClick'");
    distanceLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFilterDistanceClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_good_eva, "method 'onFilterGoodEvaClick'");
    goodEvaLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFilterGoodEvaClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_support_dd, "method 'onFilterSupportDDClick'");
    supportDdLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFilterSupportDDClick();
      }
    });
  }

  @Override
  public void unbind() {
    // The target is read before super.unbind() so its fields can still be cleared afterwards
    // through this local variable.
    T target = this.target;
    super.unbind();

    // Nulling the fields stops the fragment from holding on to the destroyed view tree. This
    // relies on unbind running once, since a second call would reach setOnClickListener on a null
    // field.
    target.mOptionLayout = null;
    target.mOption1Tv = null;
    target.mOption2Tv = null;
    target.mDistanceTv = null;
    target.mDistanceArrowIv = null;
    target.mGoodEvaTv = null;
    target.mGoodEvaArrowIv = null;
    target.mSupportDDTv = null;
    target.mSupportDDArrowIv = null;

    option1View.setOnClickListener(null);
    option1View = null;
    option2View.setOnClickListener(null);
    option2View = null;
    distanceLayoutView.setOnClickListener(null);
    distanceLayoutView = null;
    goodEvaLayoutView.setOnClickListener(null);
    goodEvaLayoutView = null;
    supportDdLayoutView.setOnClickListener(null);
    supportDdLayoutView = null;
  }
}

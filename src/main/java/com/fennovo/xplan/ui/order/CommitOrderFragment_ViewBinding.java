/*
 * Wires the fragment's view fields and click handlers to its inflated layout. The constructor
 * looks up each id in source through Utils, casts the typed views and assigns them to the target's
 * fields. Five clickable views get DebouncingOnClickListener instances that forward to pay,
 * openShopIntroduce, authentication, selectDate and selectTime. Those five views are also kept in
 * fields, so unbind can detach their listeners after it clears the target's view fields.
 */
package com.fennovo.xplan.ui.order;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fennovo.xplan.base.BaseFragment_ViewBinding;
import com.fennovo.xplan.cilu.R;

public class CommitOrderFragment_ViewBinding<T extends CommitOrderFragment> extends BaseFragment_ViewBinding<T> {
  /**
   * Each of these five fields holds a clickable view so that unbind can remove its listener.
   */
  private View view2131230779;

  private View view2131231172;

  private View view2131230988;

  private View view2131230956;

  private View view2131230995;

  @UiThread
  public CommitOrderFragment_ViewBinding(final T target, View source) {
    super(target, source);

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mShangmenInfoLayout = Utils.findRequiredView(source, R.id.layout_dd_info, "field 'mShangmenInfoLayout'");
    target.mServicesTv = Utils.findRequiredViewAsType(source, R.id.tv_services, "field 'mServicesTv'", TextView.class);
    target.mPriceInfoTv = Utils.findRequiredViewAsType(source, R.id.tv_price_info, "field 'mPriceInfoTv'", TextView.class);
    target.mPriceTv = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'mPriceTv'", TextView.class);
    target.mShimingInfoTv = Utils.findRequiredViewAsType(source, R.id.tv_shiming_info, "field 'mShimingInfoTv'", TextView.class);
    target.mDateInfoTv = Utils.findRequiredViewAsType(source, R.id.tv_date_info, "field 'mDateInfoTv'", TextView.class);
    target.mTimeInfoTv = Utils.findRequiredViewAsType(source, R.id.tv_time_info, "field 'mTimeInfoTv'", TextView.class);
    target.mAddressEd = Utils.findRequiredViewAsType(source, R.id.ed_address, "field 'mAddressEd'", EditText.class);
    // btn_pay is both a field and a click target, so it is found once as a plain View, cast to
    // Button for the field, and kept for unbind.
    view = Utils.findRequiredView(source, R.id.btn_pay, "field 'mPayBtn' and method 'pay'");
    target.mPayBtn = Utils.castView(view, R.id.btn_pay, "field 'mPayBtn'", Button.class);
    view2131230779 = view;
    // DebouncingOnClickListener drops clicks that follow one another in quick succession, so a
    // double tap does not call pay() twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.pay();
      }
    });
    target.mCheckBox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'mCheckBox'", CheckBox.class);
    target.mYouhuiquanLayout = Utils.findRequiredView(source, R.id.layout_youhuiquan, "field 'mYouhuiquanLayout'");
    target.mYouhuiquanTv = Utils.findRequiredViewAsType(source, R.id.tv_youhuiquan, "field 'mYouhuiquanTv'", TextView.class);
    // tv_licence, layout_shiming, layout_date and layout_time are bound only for clicks and have
    // no fields on the target.
    view = Utils.findRequiredView(source, R.id.tv_licence, "method 'openShopIntroduce'");
    view2131231172 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openShopIntroduce();
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_shiming, "method 'authentication'");
    view2131230988 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.authentication();
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_date, "method 'selectDate'");
    view2131230956 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectDate();
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_time, "method 'selectTime'");
    view2131230995 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectTime();
      }
    });
  }

  @Override
  public void unbind() {
    // target is copied to a local before super.unbind() and then used for the field clearing that
    // follows.
    T target = this.target;
    super.unbind();

    // After this, the fragment no longer holds its views, and any code that touches these fields
    // later gets null.
    target.mRecyclerView = null;
    target.mShangmenInfoLayout = null;
    target.mServicesTv = null;
    target.mPriceInfoTv = null;
    target.mPriceTv = null;
    target.mShimingInfoTv = null;
    target.mDateInfoTv = null;
    target.mTimeInfoTv = null;
    target.mAddressEd = null;
    target.mPayBtn = null;
    target.mCheckBox = null;
    target.mYouhuiquanLayout = null;
    target.mYouhuiquanTv = null;

    // The anonymous listeners capture target, so removing them stops the views from holding the
    // fragment.
    view2131230779.setOnClickListener(null);
    view2131230779 = null;
    view2131231172.setOnClickListener(null);
    view2131231172 = null;
    view2131230988.setOnClickListener(null);
    view2131230988 = null;
    view2131230956.setOnClickListener(null);
    view2131230956 = null;
    view2131230995.setOnClickListener(null);
    view2131230995 = null;
  }
}

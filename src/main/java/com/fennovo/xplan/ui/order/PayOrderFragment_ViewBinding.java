/*
 * Connects the pay screen's four views and two buttons to PayOrderFragment, on top of the base
 * fragment's bindings. The constructor finds each view by id and fails if one is missing. It also
 * sets debounced click listeners that call checkOrder and confirmPay. unbind first runs the base
 * unbind, then clears the fields and removes the two listeners.
 */
package com.fennovo.xplan.ui.order;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fennovo.xplan.base.BaseFragment_ViewBinding;
import com.fennovo.xplan.cilu.R;

public class PayOrderFragment_ViewBinding<T extends PayOrderFragment> extends BaseFragment_ViewBinding<T> {
  /**
   * Kept so unbind can remove the click listener from the check-order button.
   */
  private View view2131230773;

  /**
   * Kept so unbind can remove the click listener from the pay button.
   */
  private View view2131230779;

  @UiThread
  public PayOrderFragment_ViewBinding(final T target, View source) {
    super(target, source);

    target.mPayLayout = Utils.findRequiredView(source, R.id.layout_1, "field 'mPayLayout'");
    target.mPaySuccessLayout = Utils.findRequiredView(source, R.id.layout_2, "field 'mPaySuccessLayout'");
    target.mTotalPriceTv = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'mTotalPriceTv'", TextView.class);
    target.mPayTypeLayout = Utils.findRequiredViewAsType(source, R.id.layout_pay_type, "field 'mPayTypeLayout'", LinearLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_check_order, "method 'checkOrder'");
    view2131230773 = view;
    // The debouncing listener drops a click that arrives while an earlier one is still being
    // handled, so a double tap does not run checkOrder twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.checkOrder();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_pay, "method 'confirmPay'");
    view2131230779 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.confirmPay();
      }
    });
  }

  @Override
  public void unbind() {
    // Read before super.unbind so the fragment's fields can still be cleared afterwards.
    T target = this.target;
    super.unbind();

    target.mPayLayout = null;
    target.mPaySuccessLayout = null;
    target.mTotalPriceTv = null;
    target.mPayTypeLayout = null;

    view2131230773.setOnClickListener(null);
    view2131230773 = null;
    view2131230779.setOnClickListener(null);
    view2131230779 = null;
  }
}

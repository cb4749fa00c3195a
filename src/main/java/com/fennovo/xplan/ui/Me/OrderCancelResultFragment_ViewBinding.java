/*
 * Extends the base fragment bindings by routing taps on the check-order button to the fragment's
 * checkOrder(). unbind() clears the base bindings and then removes that click listener.
 */
package com.fennovo.xplan.ui.Me;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fennovo.xplan.base.BaseFragment_ViewBinding;
import com.fennovo.xplan.cilu.R;

public class OrderCancelResultFragment_ViewBinding<T extends OrderCancelResultFragment> extends BaseFragment_ViewBinding<T> {
    /**
     * Kept only so that unbind() can detach the listener.
     */
    private View checkOrderView;

    @UiThread
    public OrderCancelResultFragment_ViewBinding(final T target, View source) {
        super(target, source);

        View view;
        // Throws if the layout has no btn_check_order view.
        view = Utils.findRequiredView(source, R.id.btn_check_order, "method 'checkOrder'");
        checkOrderView = view;
        // The debouncing listener ignores a second tap that arrives before the first click has
        // been handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.checkOrder();
            }
        });
    }

    @Override
    public void unbind() {
        super.unbind();

        // Clearing the listener drops its reference to the fragment.
        checkOrderView.setOnClickListener(null);
        checkOrderView = null;
    }
}

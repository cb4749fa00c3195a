/*
 * Binds the views of one order-list row to the fields of a
 * MyOrderListFragment.InformationListViewHolder, and releases them again. The constructor looks up
 * each view by id in the row's root view and assigns it to the matching holder field. unbind()
 * sets all of those fields back to null. It is meant to be called once, after the constructor.
 */
package com.fennovo.xplan.ui.Me;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fennovo.xplan.cilu.R;

/**
 * Holds the target holder so that unbind() can later clear its fields. A null target means the
 * bindings are already cleared.
 */
public class MyOrderListFragment$InformationListViewHolder_ViewBinding<T extends MyOrderListFragment.InformationListViewHolder> implements Unbinder {
    protected T target;

    @UiThread
    public MyOrderListFragment$InformationListViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        // The shop image is the only optional view here. If the layout has no iv_shop view,
        // mShopIv becomes null instead of the lookup throwing.
        target.mShopIv = Utils.findOptionalViewAsType(source, R.id.iv_shop, "field 'mShopIv'", ImageView.class);
        // Required lookups throw if the id is missing from the row layout. The quoted field name
        // appears in that error message.
        target.mShopNameTv = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'mShopNameTv'", TextView.class);
        target.mStatusTv = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'mStatusTv'", TextView.class);
        target.mTimeTv = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTimeTv'", TextView.class);
        target.mServicesTv = Utils.findRequiredViewAsType(source, R.id.tv_services, "field 'mServicesTv'", TextView.class);
        target.mServicesPriceTv = Utils.findRequiredViewAsType(source, R.id.tv_services_price, "field 'mServicesPriceTv'", TextView.class);
        target.mPayPriceTv = Utils.findRequiredViewAsType(source, R.id.tv_pay_price, "field 'mPayPriceTv'", TextView.class);
        target.mOrderCodeTv = Utils.findRequiredViewAsType(source, R.id.tv_order_code, "field 'mOrderCodeTv'", TextView.class);
        target.mAction1Btn = Utils.findRequiredViewAsType(source, R.id.tv_action_1, "field 'mAction1Btn'", TextView.class);
        target.mAction2Btn = Utils.findRequiredViewAsType(source, R.id.tv_action_2, "field 'mAction2Btn'", TextView.class);
        target.mOrderCodeView = Utils.findRequiredView(source, R.id.layout_order_code, "field 'mOrderCodeView'");
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second call to unbind() fails here, because the first call left target null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mShopIv = null;
        target.mShopNameTv = null;
        target.mStatusTv = null;
        target.mTimeTv = null;
        target.mServicesTv = null;
        target.mServicesPriceTv = null;
        target.mPayPriceTv = null;
        target.mOrderCodeTv = null;
        target.mAction1Btn = null;
        target.mAction2Btn = null;
        target.mOrderCodeView = null;

        // Dropping the target reference also acts as the marker that the check above tests for.
        this.target = null;
    }
}

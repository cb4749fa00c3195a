/*
 * Binds one favorites row holder to its inflated row view. The select checkbox is required and its
 * clicks go through a debouncing listener to the holder's selectItem. The five shop and service
 * views are looked up as optional, so either row layout can be bound. unbind clears the fields and
 * the listener, and the target reference serves as the flag that blocks a second unbind.
 */
package com.fennovo.xplan.ui.Me;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fennovo.xplan.cilu.R;

public class MyFavoriteListFragment$InformationListViewHolder_ViewBinding<T extends MyFavoriteListFragment.InformationListViewHolder>
        implements Unbinder {
    protected T target;

    private View selectItemView;

    @UiThread
    public MyFavoriteListFragment$InformationListViewHolder_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // A row layout without cb_select fails here. The checkbox is the only view that both
        // layouts must contain.
        view = Utils.findRequiredView(source, R.id.cb_select, "field 'mSelectCb' and method 'selectItem'");
        target.mSelectCb = Utils.castView(view, R.id.cb_select, "field 'mSelectCb'", CheckBox.class);
        // The checkbox is kept so that unbind can detach its click listener later.
        selectItemView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.selectItem(clicked);
            }
        });
        // An optional lookup leaves the field null when the layout lacks the id. The holder
        // touches only the views that its type's layout provides.
        target.mShopIv = Utils.findOptionalViewAsType(source, R.id.iv_shop, "field 'mShopIv'", ImageView.class);
        target.mShopTv = Utils.findOptionalViewAsType(source, R.id.tv_shop, "field 'mShopTv'", TextView.class);
        target.mServicesTv = Utils.findOptionalViewAsType(source, R.id.tv_services, "field 'mServicesTv'", TextView.class);
        target.mShopPriceTv = Utils.findOptionalViewAsType(source, R.id.tv_shop_price, "field 'mShopPriceTv'", TextView.class);
        target.mVisitPriceTv = Utils.findOptionalViewAsType(source, R.id.tv_visit_price, "field 'mVisitPriceTv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A null target means unbind has already run, so a repeated call throws instead of passing
        // silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mSelectCb = null;
        target.mShopIv = null;
        target.mShopTv = null;
        target.mServicesTv = null;
        target.mShopPriceTv = null;
        target.mVisitPriceTv = null;

        // Detaching the listener drops its reference to the target holder.
        selectItemView.setOnClickListener(null);
        selectItemView = null;

        this.target = null;
    }
}

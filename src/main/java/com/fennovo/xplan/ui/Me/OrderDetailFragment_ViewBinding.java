/*
 * Wires the order detail layout to OrderDetailFragment. The constructor looks up each view by id
 * in the inflated source, stores it in the matching fragment field and attaches a click listener
 * to the shop-detail row; unbind undoes all of this. The constructor must run before the fragment
 * touches its view fields. unbind belongs with the view's destruction, so that the fragment no
 * longer holds the views.
 */
package com.fennovo.xplan.ui.Me;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fennovo.xplan.base.BaseFragment_ViewBinding;
import com.fennovo.xplan.cilu.R;

public class OrderDetailFragment_ViewBinding<T extends OrderDetailFragment> extends BaseFragment_ViewBinding<T> {
  /**
   * The shop-detail row is kept only so that unbind can remove the listener installed on it.
   */
  private View layoutShopDetail;

  @UiThread
  public OrderDetailFragment_ViewBinding(final T target, View source) {
    super(target, source);

    // The shop image is optional: a layout without iv_shop leaves mShopIv null instead of failing.
    // Every other lookup here is required and throws if its id is missing or the view has the
    // wrong type.
    target.mShopIv = Utils.findOptionalViewAsType(source, R.id.iv_shop, "field 'mShopIv'", ImageView.class);
    target.mShopNameTv = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'mShopNameTv'", TextView.class);
    target.mShopAddrTv = Utils.findRequiredViewAsType(source, R.id.tv_shop_addr, "field 'mShopAddrTv'", TextView.class);
    target.mServicesTv = Utils.findRequiredViewAsType(source, R.id.tv_services, "field 'mServicesTv'", TextView.class);
    target.mServicesPriceTv = Utils.findRequiredViewAsType(source, R.id.tv_services_price, "field 'mServicesPriceTv'", TextView.class);
    target.mYouhuiquanLayout = Utils.findRequiredView(source, R.id.layout_youhuiquan, "field 'mYouhuiquanLayout'");
    target.mYouhuiquanCountTv = Utils.findRequiredViewAsType(source, R.id.tv_youhuiquan_count, "field 'mYouhuiquanCountTv'", TextView.class);
    target.mPayPriceTv = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'mPayPriceTv'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mOrderNumTv = Utils.findRequiredViewAsType(source, R.id.tv_order_num, "field 'mOrderNumTv'", TextView.class);
    target.mOrderTimeTv = Utils.findRequiredViewAsType(source, R.id.tv_order_time, "field 'mOrderTimeTv'", TextView.class);
    target.mWeiyuejinLayout = Utils.findRequiredView(source, R.id.layout_weiyuejin, "field 'mWeiyuejinLayout'");
    target.mWeiyuejinTv = Utils.findRequiredViewAsType(source, R.id.tv_weiyuejin, "field 'mWeiyuejinTv'", TextView.class);
    target.mTuikuanLayout = Utils.findRequiredView(source, R.id.layout_tuikuan, "field 'mTuikuanLayout'");
    target.mTuikuanTv = Utils.findRequiredViewAsType(source, R.id.tv_tuikuan, "field 'mTuikuanTv'", TextView.class);
    target.mHexiaoLayout = Utils.findRequiredView(source, R.id.layout_hexiao, "field 'mHexiaoLayout'");
    target.mHexiaoTv = Utils.findRequiredViewAsType(source, R.id.tv_hexiao, "field 'mHexiaoTv'", TextView.class);
    target.mVisitLayout = Utils.findRequiredView(source, R.id.layout_visit, "field 'mVisitLayout'");
    target.mVisitAddrTv = Utils.findRequiredViewAsType(source, R.id.tv_visit_addr, "field 'mVisitAddrTv'", TextView.class);
    target.mVisitTimeTv = Utils.findRequiredViewAsType(source, R.id.tv_visit_time, "field 'mVisitTimeTv'", TextView.class);
    View view;
    // The description string names the target method, so a missing row is reported against
    // gotoShopDetail.
    view = Utils.findRequiredView(source, R.id.layout_shop_detail, "method 'gotoShopDetail'");
    layoutShopDetail = view;
    // The debouncing listener ignores clicks that arrive before the previous click's frame has
    // passed, so a quick double tap opens the shop detail only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoShopDetail();
      }
    });
  }

  @Override
  public void unbind() {
    // The target is copied to a local before super.unbind(), so the clearing below still reaches
    // the fragment whatever the base class does with its own reference.
    T target = this.target;
    super.unbind();

    // Every bound field is set to null, so the fragment keeps no reference to views that are being
    // destroyed; code that runs after unbind must not use them.
    target.mShopIv = null;
    target.mShopNameTv = null;
    target.mShopAddrTv = null;
    target.mServicesTv = null;
    target.mServicesPriceTv = null;
    target.mYouhuiquanLayout = null;
    target.mYouhuiquanCountTv = null;
    target.mPayPriceTv = null;
    target.mRecyclerView = null;
    target.mOrderNumTv = null;
    target.mOrderTimeTv = null;
    target.mWeiyuejinLayout = null;
    target.mWeiyuejinTv = null;
    target.mTuikuanLayout = null;
    target.mTuikuanTv = null;
    target.mHexiaoLayout = null;
    target.mHexiaoTv = null;
    target.mVisitLayout = null;
    target.mVisitAddrTv = null;
    target.mVisitTimeTv = null;

    // The listener is removed before the reference is dropped; otherwise the row could still call
    // into the fragment.
    layoutShopDetail.setOnClickListener(null);
    layoutShopDetail = null;
  }
}

/*
 * Connects ShopServicesFragment to its layout. Each annotated field is filled by resource id, and
 * the five clickable views get click listeners that call the fragment's handlers. The base binding
 * runs first for the shared fragment views. Every view that gets a listener is also kept in a
 * field, so unbind() can remove each listener and clear every view field.
 */
package com.fennovo.xplan.ui.shop;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fennovo.xplan.base.BaseFragment_ViewBinding;
import com.fennovo.xplan.cilu.R;

public class ShopServicesFragment_ViewBinding<T extends ShopServicesFragment> extends BaseFragment_ViewBinding<T> {
  private View yuyueDoorView;
  private View yuyueView;
  private View collectView;
  private View introduceMoreView;
  private View introduceArrowView;

  @UiThread
  public ShopServicesFragment_ViewBinding(final T target, View source) {
    // The base binding handles the views common to all fragments. Only this screen's views are
    // bound below.
    super(target, source);

    View view;
    target.mTypeIv = Utils.findRequiredViewAsType(source, R.id.iv_info, "field 'mTypeIv'", ImageView.class);
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitleTv'", TextView.class);
    target.mPrice1Tv = Utils.findRequiredViewAsType(source, R.id.tv_price_1, "field 'mPrice1Tv'", TextView.class);
    target.mPrice2Tv = Utils.findRequiredViewAsType(source, R.id.tv_price_2, "field 'mPrice2Tv'", TextView.class);
    target.mPrice2InfoTv = Utils.findRequiredViewAsType(source, R.id.tv_price_2_info, "field 'mPrice2InfoTv'", TextView.class);
    target.mPrice3Tv = Utils.findRequiredViewAsType(source, R.id.tv_price_3, "field 'mPrice3Tv'", TextView.class);
    target.mPrice4Tv = Utils.findRequiredViewAsType(source, R.id.tv_price_4, "field 'mPrice4Tv'", TextView.class);
    target.mPrice4InfoTv = Utils.findRequiredViewAsType(source, R.id.tv_price_4_info, "field 'mPrice4InfoTv'", TextView.class);
    target.mFavCountTv = Utils.findRequiredViewAsType(source, R.id.tv_fav_count, "field 'mFavCountTv'", TextView.class);
    target.mTag1Tv = Utils.findRequiredViewAsType(source, R.id.tv_tag_1, "field 'mTag1Tv'", TextView.class);
    target.mTag2Tv = Utils.findRequiredViewAsType(source, R.id.tv_tag_2, "field 'mTag2Tv'", TextView.class);
    target.mJiShiLayout = Utils.findRequiredViewAsType(source, R.id.layout_jishi, "field 'mJiShiLayout'", LinearLayout.class);
    // One lookup serves both the mYuyueBtn field and its click handler. The description names both
    // for the error raised if the view is missing.
    view = Utils.findRequiredView(source, R.id.btn_yuyue_door, "field 'mYuyueBtn' and method 'onYuyueDoorClick'");
    target.mYuyueBtn = Utils.castView(view, R.id.btn_yuyue_door, "field 'mYuyueBtn'", Button.class);
    // Kept so unbind() can detach the listener later.
    yuyueDoorView = view;
    // The debouncing listener ignores a second click that arrives before the first has been
    // handled, so a double tap opens one order screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onYuyueDoorClick();
      }
    });
    target.mIntroduceTv = Utils.findRequiredViewAsType(source, R.id.tv_shop_services_introduce, "field 'mIntroduceTv'", TextView.class);
    // The in-shop order button has only a click handler and no field.
    view = Utils.findRequiredView(source, R.id.btn_yuyue, "method 'onYuyueClick'");
    yuyueView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onYuyueClick();
      }
    });
    // The toolbar heart sends the collect request. The fragment itself swaps its icon.
    view = Utils.findRequiredView(source, R.id.toolbar_right_iv, "method 'collectShopService'");
    collectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.collectShopService();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_shop_introduce_more, "method 'openShopIntroduce'");
    introduceMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openShopIntroduce();
      }
    });
    // Both the "more" text and its arrow route to openShopIntroduce().
    view = Utils.findRequiredView(source, R.id.iv_shop_introduce_arrow, "method 'openShopIntroduce'");
    introduceArrowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openShopIntroduce();
      }
    });
  }

  @Override
  public void unbind() {
    // The target is read into a local before super.unbind(), and the fields below are cleared
    // through that local.
    T target = this.target;

    super.unbind();
    target.mTypeIv = null;
    target.mTitleTv = null;
    target.mPrice1Tv = null;
    target.mPrice2Tv = null;
    target.mPrice2InfoTv = null;
    target.mPrice3Tv = null;
    target.mPrice4Tv = null;
    target.mPrice4InfoTv = null;
    target.mFavCountTv = null;
    target.mTag1Tv = null;
    target.mTag2Tv = null;
    target.mJiShiLayout = null;
    target.mYuyueBtn = null;
    target.mIntroduceTv = null;

    // Each anonymous listener holds the fragment, so it is removed before the views are dropped.
    yuyueDoorView.setOnClickListener(null);
    yuyueDoorView = null;
    yuyueView.setOnClickListener(null);
    yuyueView = null;
    collectView.setOnClickListener(null);
    collectView = null;
    introduceMoreView.setOnClickListener(null);
    introduceMoreView = null;
    introduceArrowView.setOnClickListener(null);
    introduceArrowView = null;
  }
}

/*
 * Connects HomeFragment to its inflated layout. The constructor looks up each view by id, assigns
 * the fragment's view fields, and attaches click listeners that call the fragment's handlers.
 * findRequiredView and findRequiredViewAsType throw if an id is missing or the view has the wrong
 * type. Each clickable view is also kept in a field here, so unbind can detach its listener and
 * then clear the references it set.
 */
package com.fennovo.xplan.ui.home;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.fennovo.xplan.base.BaseFragment_ViewBinding;
import com.fennovo.xplan.cilu.R;

/**
 * T lets the same binding serve HomeFragment or a subclass of it.
 */
public class HomeFragment_ViewBinding<T extends HomeFragment> extends BaseFragment_ViewBinding<T> {
  private View cityClickView;
  private View yangshengClickView;
  private View meirongClickView;
  private View searchClickView;
  private View moreInfoClickView;
  private View arrowClickView;

  @UiThread
  public HomeFragment_ViewBinding(T target, View source) {
    super(target, source);

    target.mContentBanner = Utils.findRequiredViewAsType(source, R.id.banner_guide_content, "field 'mContentBanner'", BGABanner.class);
    target.mRecommendRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView_recommend, "field 'mRecommendRecyclerView'", RecyclerView.class);
    target.mInfoPlatformRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView_information_platform, "field 'mInfoPlatformRecyclerView'", RecyclerView.class);
    View view;
    // One lookup of tv_city serves both the mCityTv field and the onCityClick listener; the two
    // category images follow the same pattern.
    view = Utils.findRequiredView(source, R.id.tv_city, "field 'mCityTv' and method 'onCityClick'");
    target.mCityTv = Utils.castView(view, R.id.tv_city, "field 'mCityTv'", TextView.class);
    cityClickView = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier click from any such
    // listener is still pending, so a double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCityClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_yangsheng, "field 'mCatIv1' and method 'gotoYangsheng'");
    target.mCatIv1 = Utils.castView(view, R.id.iv_yangsheng, "field 'mCatIv1'", ImageView.class);
    yangshengClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoYangsheng();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_meirong, "field 'mCatIv2' and method 'gotoMeirong'");
    target.mCatIv2 = Utils.castView(view, R.id.iv_meirong, "field 'mCatIv2'", ImageView.class);
    meirongClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoMeirong();
      }
    });
    // ed_search has no field; its single listener calls onSearchClick and then gotoSearch.
    view = Utils.findRequiredView(source, R.id.ed_search, "method 'onSearchClick' and method 'gotoSearch'");
    searchClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSearchClick();
        target.gotoSearch();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_more_info, "method 'openPlatformInfoList'");
    moreInfoClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openPlatformInfoList();
      }
    });
    // The arrow gets its own listener and field even though it calls the same handler, so each
    // view can be detached separately in unbind.
    view = Utils.findRequiredView(source, R.id.iv_arrow_1, "method 'openPlatformInfoList'");
    arrowClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openPlatformInfoList();
      }
    });
  }

  @Override
  public void unbind() {
    // The fragment is held in a local before super.unbind() runs, and the fields below are cleared
    // through that local.
    T target = this.target;
    super.unbind();

    target.mContentBanner = null;
    target.mRecommendRecyclerView = null;
    target.mInfoPlatformRecyclerView = null;
    target.mCityTv = null;
    target.mCatIv1 = null;
    target.mCatIv2 = null;

    // The anonymous listeners capture target, so removing them stops these views from keeping the
    // fragment reachable.
    cityClickView.setOnClickListener(null);
    cityClickView = null;
    yangshengClickView.setOnClickListener(null);
    yangshengClickView = null;
    meirongClickView.setOnClickListener(null);
    meirongClickView = null;
    searchClickView.setOnClickListener(null);
    searchClickView = null;
    moreInfoClickView.setOnClickListener(null);
    moreInfoClickView = null;
    arrowClickView.setOnClickListener(null);
    arrowClickView = null;
  }
}

/*
 * Binds one news row and opens its detail page on a click. The holder keeps the list owned by its
 * adapter or fragment, so pos indexes straight into that list. A click puts the row's news id
 * under ARG_KEY_1 and shows a PlatformInfoDetailFragment through StackActivity.
 */
package com.fennovo.xplan.ui.home;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.fennovo.xplan.base.AppDefs;
import com.fennovo.xplan.base.ApplicationDelegate;
import com.fennovo.xplan.base.StackActivity;
import com.fennovo.xplan.cilu.R;
import com.fennovo.xplan.entity.NewsData;
import com.fennovo.xplan.util.UIDevice;
import com.fennovo.xplan.util.glide.GlideUtil;
import com.fennovo.xplan.widget.pullrecycler.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class PlatformListViewHolder extends BaseViewHolder {
  @BindView(R.id.iv_news)
  ImageView mNewsIv;

  @BindView(R.id.tv_news_name)
  TextView mNewsNameTv;

  @BindView(R.id.tv_des)
  TextView mDesTv;

  @BindView(R.id.tv_see_count)
  TextView mCountTv;

  /**
   * The constructor replaces this initial list with the caller's list.
   */
  public List<NewsData> mDataList = new ArrayList();

  public PlatformListViewHolder(View itemView, List<NewsData> dataList) {
    super(itemView);
    mDataList = dataList;
  }

  @Override
  public void onBindViewHolder(int pos) {
    itemView.setTag(R.id.tag_key_pos, pos);

    if (mDataList == null) {
      return;
    }

    NewsData data = mDataList.get(pos);

    GlideUtil.load(itemView.getContext(), data.getNews_thumb(), mNewsIv);

    mNewsNameTv.setText(data.getNews_title());
    mDesTv.setText(data.getNews_description());
    // The suffix reads "people have viewed", e.g. a view count of 12 shows "12人已浏览".
    mCountTv.setText(data.getView() + "人已浏览");
  }

  @Override
  public void onItemClick(View view, int pos) {
    NewsData data = mDataList.get(pos);

    Bundle bundle = new Bundle();
    bundle.putInt(AppDefs.ARG_KEY_1, data.getNews_id());
    UIDevice.showAdaptiveUI(ApplicationDelegate.getInstance().getContext(), StackActivity.class, PlatformInfoDetailFragment.class.getName(), bundle);
  }
}

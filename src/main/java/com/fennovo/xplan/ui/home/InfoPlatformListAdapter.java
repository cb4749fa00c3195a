/*
 * Adapts a list of NewsData for a pull-to-refresh recycler. BaseListAdapter asks this adapter for
 * the row count and view type. Each row is inflated from item_info_platform into a
 * PlatformListViewHolder that holds this adapter's own list. setData refills that same list in
 * place and then redraws.
 */
package com.fennovo.xplan.ui.home;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.fennovo.xplan.cilu.R;
import com.fennovo.xplan.entity.NewsData;
import com.fennovo.xplan.widget.pullrecycler.BaseListAdapter;
import com.fennovo.xplan.widget.pullrecycler.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class InfoPlatformListAdapter extends BaseListAdapter {

    private Context mContext;
    /**
     * Each holder keeps a reference to this exact list object, which is why setData clears and
     * refills it instead of assigning a new list; a new list would leave existing holders reading
     * stale rows.
     */
    protected List<NewsData> mDataList = new ArrayList();

    public InfoPlatformListAdapter(Context context) {
        mContext = context;
    }

    /**
     * Only one row type exists: 0 is returned for every position, and getDataViewType forwards to
     * this.
     */
    protected int getItemType(int position) {
        return 0;
    }

    @Override
    protected BaseViewHolder onCreateNormalViewHolder(ViewGroup parent, int viewType) {
        return getViewHolder(parent, viewType);
    }

    @Override
    protected int getDataCount() {
        return (mDataList != null ? mDataList.size() : 0);
    }

    @Override
    protected int getDataViewType(int position) {
        return getItemType(position);
    }

    public void setData(List<NewsData> data) {
        if (mDataList != null) {
            mDataList.clear();
        }
        mDataList.addAll(data);
        // No finer change is tracked, so every visible row is rebound.
        notifyDataSetChanged();
    }

    protected BaseViewHolder getViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(mContext)
                .inflate(R.layout.item_info_platform, parent, false);
        return new PlatformListViewHolder(itemView, mDataList);
    }
}

/*
 * Adapts a list of ShopData for a pull-to-refresh recycler. Each row is inflated from
 * item_recommend into a RecommendViewHolder that holds this adapter's list. setData refills that
 * same list in place and redraws. The structure matches InfoPlatformListAdapter, except that the
 * list here is public.
 */
package com.fennovo.xplan.ui.home;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.fennovo.xplan.cilu.R;
import com.fennovo.xplan.entity.ShopData;
import com.fennovo.xplan.viewholder.RecommendViewHolder;
import com.fennovo.xplan.widget.pullrecycler.BaseListAdapter;
import com.fennovo.xplan.widget.pullrecycler.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class RecommendListAdapter extends BaseListAdapter {

    /**
     * This list is public and given to every holder, so code that changes it directly must call
     * notifyDataSetChanged before the rows show the change.
     */
    public List<ShopData> mDataList = new ArrayList<>();
    private Context mContext;

    public RecommendListAdapter(Context context) {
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

    public void setData(List<ShopData> data) {
        if (mDataList != null) {
            mDataList.clear();
        }
        mDataList.addAll(data);
        // No finer change is tracked, so every visible row is rebound.
        notifyDataSetChanged();
    }

    protected BaseViewHolder getViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(mContext)
                .inflate(R.layout.item_recommend, parent, false);
        return new RecommendViewHolder(itemView, mDataList);
    }
}

/*
 * Forwards RecyclerView's create, bind, count and view-type calls to the subclass's hooks, and
 * leaves binding to the holder itself: each holder receives only the position and reads its own
 * data from there.
 */
package com.fennovo.xplan.widget.pullrecycler;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

/**
 * Adapter over BaseViewHolder rows; subclasses give the holders, the count and the view types.
 */
public abstract class BaseListAdapter extends RecyclerView.Adapter<BaseViewHolder> {

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return onCreateNormalViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        // No data passes in, so each holder must keep a reference to the list it indexes, as
        // RecommendViewHolder does.
        holder.onBindViewHolder(position);
    }

    @Override
    public int getItemCount() {
        return getDataCount();
    }

    @Override
    public int getItemViewType(int position) {
        return getDataViewType(position);
    }

    protected abstract BaseViewHolder onCreateNormalViewHolder(ViewGroup parent, int viewType);

    protected abstract int getDataCount();

    protected abstract int getDataViewType(int position);
}

/*
 * Runs a paged list on top of the MVP fragment. initData calls refreshData, which sets the page
 * index to 0 and calls the subclass's requestData. The subclass answers with setListData, which
 * merges the page into mDataList and tells the PullRecycler whether more pages follow. A
 * pull-to-refresh starts again at page 0, and any other refresh action loads the next page. The
 * inner adapter reads mDataList directly and builds its rows through getViewHolder, so the list
 * and the adapter share one object.
 */
package com.fennovo.xplan.base;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fennovo.xplan.base.mvp.BaseModel;
import com.fennovo.xplan.base.mvp.BasePresenter;
import com.fennovo.xplan.cilu.R;
import com.fennovo.xplan.widget.pullrecycler.BaseListAdapter;
import com.fennovo.xplan.widget.pullrecycler.BaseViewHolder;
import com.fennovo.xplan.widget.pullrecycler.ILayoutManager;
import com.fennovo.xplan.widget.pullrecycler.MyLinearLayoutManager;
import com.fennovo.xplan.widget.pullrecycler.PullRecycler;

import java.util.ArrayList;
import java.util.List;

/**
 * A paged pull-to-refresh list. mPageIndex is the page the next request asks for, from 0; each
 * page that arrives is appended, and a refresh starts again at page 0 in the same list object.
 */
public abstract class BaseListFragment<P extends BasePresenter, M extends BaseModel, D> extends BaseMvpFragment<P, M>
        implements PullRecycler.OnRecyclerRefreshListener {

    protected LinearLayout mBottomView;
    protected LinearLayout mHeaderView;
    protected LinearLayout mEmptyView;
    protected ImageView mListEmptyIv;
    protected TextView mListEmptyTv;

    protected PullRecycler mPullRecycler;
    protected BaseListAdapter mAdapter;
    /**
     * ListAdapter counts this very object; the code here clears and refills it rather than
     * replacing it, so the adapter stays in step.
     */
    protected List<D> mDataList = new ArrayList<>();
    protected int mPageIndex = 0;

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_base_list;
    }

    @Override
    protected void initViews(View view) {
        super.initViews(view);
        mPullRecycler = (PullRecycler) view.findViewById(R.id.pull_recycler);
        mPullRecycler.setLayoutManager(getLayoutManager());
        mPullRecycler.addItemDecoration(getItemDecoration());
        mAdapter = new ListAdapter();
        mPullRecycler.setAdapter(mAdapter);
        mPullRecycler.setOnRefreshListener(this);
    }

    @Override
    protected void initData() {
        super.initData();
        refreshData();
    }

    @Override
    public void onRefresh(int action) {
        if (action == PullRecycler.ACTION_PULL_TO_REFRESH) {
            refreshData();
        } else {
            // Any action other than pull-to-refresh, such as loading more, asks for page
            // mPageIndex as it now stands.
            requestData();
        }
    }

    protected void refreshData() {
        mPageIndex = 0;
        requestData();
    }

    protected void setListData(List<D> list, boolean hasNext) {
        if (list == null || mEmptyView == null) {
            return;
        }
        // Page 0 means a refresh, so the old rows go before the first page is added. Example:
        // after pages 0 and 1, mPageIndex is 2; a pull sets it to 0, the next reply clears the
        // list, and mPageIndex becomes 1.
        if (mPageIndex == 0) {
            mDataList.clear();
        }
        mDataList.addAll(list);
        mPageIndex++;
        mAdapter.notifyDataSetChanged();
        // hasNext is passed on so the recycler knows whether another page can be loaded.
        mPullRecycler.onRefreshCompleted(hasNext);
        mEmptyView.setVisibility(mDataList.isEmpty() ? View.VISIBLE : View.GONE);
    }

    protected void setEmptyViewData(int drawableRes, String text) {
        if (mListEmptyIv != null) {
            mListEmptyIv.setImageResource(drawableRes);
        }
        if (mListEmptyTv != null) {
            mListEmptyTv.setText(text);
        }
    }

    protected void setToolbarEnable(boolean enable) {
        if (toolbar != null) {
            toolbar.setVisibility(enable ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Subclasses override this to add dividers; the default gives no decoration object.
     */
    protected RecyclerView.ItemDecoration getItemDecoration() {
        return null;
    }

    protected ILayoutManager getLayoutManager() {
        return new MyLinearLayoutManager(getContext());
    }

    protected abstract BaseViewHolder getViewHolder(ViewGroup parent, int viewType);

    /**
     * Must fetch page mPageIndex and answer with setListData, since only setListData advances the
     * index.
     */
    protected abstract void requestData();

    private class ListAdapter extends BaseListAdapter {
        @Override
        protected BaseViewHolder onCreateNormalViewHolder(ViewGroup parent, int viewType) {
            return getViewHolder(parent, viewType);
        }

        @Override
        protected int getDataCount() {
            return mDataList.size();
        }

        @Override
        protected int getDataViewType(int position) {
            // Every data row reports type 0.
            return 0;
        }
    }
}

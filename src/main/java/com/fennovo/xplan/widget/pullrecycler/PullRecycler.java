/*
 * Builds a SwipeRefreshLayout around a RecyclerView in code and reports two actions to one
 * listener: a pull, and reaching the last row while more pages exist. hasMore and isLoading gate
 * load-more: a request of either kind sets isLoading, and only onRefreshCompleted clears it and
 * sets hasMore, so the caller must call it after every reported action.
 */
package com.fennovo.xplan.widget.pullrecycler;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * A RecyclerView with pull to refresh and load more at the end of the list.
 */
public class PullRecycler extends FrameLayout implements SwipeRefreshLayout.OnRefreshListener {

    public static final int ACTION_PULL_TO_REFRESH = 1;
    public static final int ACTION_LOAD_MORE_REFRESH = 2;

    public interface OnRecyclerRefreshListener {
        void onRefresh(int action);
    }

    private final SwipeRefreshLayout mSwipeRefreshLayout;
    private final RecyclerView mRecyclerView;
    private ILayoutManager mLayoutManager;
    private OnRecyclerRefreshListener listener;
    private boolean isLoadMoreEnabled = true;
    /**
     * False until the first onRefreshCompleted(true), so no load-more fires before the first page
     * arrives.
     */
    private boolean hasMore = false;
    private boolean isLoading = false;

    public PullRecycler(Context context, AttributeSet attrs) {
        super(context, attrs);
        mSwipeRefreshLayout = new SwipeRefreshLayout(context);
        mRecyclerView = new RecyclerView(context);
        mSwipeRefreshLayout.addView(mRecyclerView);
        addView(mSwipeRefreshLayout);
        mSwipeRefreshLayout.setOnRefreshListener(this);
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Runs on every scroll; the layout manager and adapter must be set before the list
                // scrolls, since both are read here.
                if (isLoadMoreEnabled && hasMore && !isLoading && listener != null
                        && mLayoutManager.findLastVisiblePosition() >= mRecyclerView.getAdapter().getItemCount() - 1) {
                    // Reached when the last visible index is at least count - 1: with 20 rows,
                    // index 19 triggers; isLoading then blocks repeats until onRefreshCompleted.
                    isLoading = true;
                    listener.onRefresh(ACTION_LOAD_MORE_REFRESH);
                }
            }
        });
    }

    public void setOnRefreshListener(OnRecyclerRefreshListener listener) {
        this.listener = listener;
    }

    public void setLayoutManager(ILayoutManager manager) {
        mLayoutManager = manager;
        mRecyclerView.setLayoutManager(manager.getLayoutManager());
    }

    public void addItemDecoration(RecyclerView.ItemDecoration decoration) {
        if (decoration != null) {
            mRecyclerView.addItemDecoration(decoration);
        }
    }

    public void setAdapter(RecyclerView.Adapter adapter) {
        mRecyclerView.setAdapter(adapter);
    }

    public void enablePullToRefresh(boolean enable) {
        mSwipeRefreshLayout.setEnabled(enable);
    }

    public void enableLoadMore(boolean enable) {
        isLoadMoreEnabled = enable;
    }

    @Override
    public void onRefresh() {
        // Set even with no listener, which blocks load-more until onRefreshCompleted runs.
        isLoading = true;
        if (listener != null) {
            listener.onRefresh(ACTION_PULL_TO_REFRESH);
        }
    }

    /**
     * Ends a refresh or load; hasMore says whether the end of the list loads another page.
     */
    public void onRefreshCompleted(boolean hasMore) {
        this.hasMore = hasMore;
        isLoading = false;
        // Hides the pull spinner after either action; load-more shows no spinner of its own here.
        mSwipeRefreshLayout.setRefreshing(false);
    }
}

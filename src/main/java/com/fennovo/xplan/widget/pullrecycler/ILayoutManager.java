package com.fennovo.xplan.widget.pullrecycler;

import android.support.v7.widget.RecyclerView;

/**
 * A layout manager that PullRecycler can ask for the last visible row, to know when to load more.
 */
public interface ILayoutManager {
    RecyclerView.LayoutManager getLayoutManager();

    int findLastVisiblePosition();
}

/*
 * Hosts a ShopEvaluateListFragment as the primary fragment of a StackActivity, finds it by its
 * tag, and then feeds pages straight to setListData and refreshData, reading the fields mDataList,
 * mPageIndex, mAdapter and mEmptyView.
 */
package com.fennovo.xplan.base;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.fennovo.xplan.AppRun;
import com.fennovo.xplan.entity.CommentData;
import com.fennovo.xplan.ui.shop.ShopEvaluateListFragment;
import com.fennovo.xplan.util.UIDevice;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

/**
 * Paging of the base list that every list screen rests on: pages append and advance the page
 * index, a refresh starts again in the same list object, a missing list or view changes nothing,
 * and an empty result shows the empty view.
 */
@RunWith(RobolectricTestRunner.class)
public class BaseListFragmentTest {

    private ShopEvaluateListFragment list;

    @Before
    public void setUp() throws Exception {
        AppRun.begin();
        Bundle args = new Bundle();
        args.putInt(AppDefs.ARG_SHOP_ID, 999);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), StackActivity.class)
                .putExtra(StackActivity.EXTRA_PRIMARY_FRAGMENT_CLAZZ, ShopEvaluateListFragment.class.getName())
                .putExtra(StackActivity.EXTRA_PRIMARY_FRAGMENT_ARGS, args);
        StackActivity host = AppRun.start(StackActivity.class, intent);
        AppRun.idle();
        list = (ShopEvaluateListFragment) host.getSupportFragmentManager().findFragmentByTag(StackActivity.TAG_PRIMARY_FRAGMENT);
    }

    /**
     * n references to one CommentData, copied into an ArrayList because Collections.nCopies is
     * unmodifiable; only counts are checked, so sharing one object is enough.
     */
    private static List<CommentData> comments(int n) {
        return new ArrayList<>(Collections.nCopies(n, new CommentData()));
    }

    @Test
    public void pagesAppendAndRefreshStartsOverInTheSameList() {
        List<CommentData> rows = list.mDataList;
        // Starting from page index 0, pages of 10 and 4 give 14 rows and index 2, one step per
        // page, and the adapter reports the same 14.
        list.mPageIndex = 0;
        list.setListData(comments(10), true);
        list.setListData(comments(4), false);
        assertEquals(14, list.mDataList.size());
        assertEquals(2, list.mPageIndex);
        assertEquals(14, list.mAdapter.getItemCount());

        // A null page leaves the rows and the index as they were.
        list.setListData(null, true);
        assertEquals(14, list.mDataList.size());
        assertEquals(2, list.mPageIndex);

        // After refreshData the next page replaces the rows rather than adding to them: 3, not 17,
        // in the same list object kept in rows.
        list.refreshData();
        assertEquals(0, list.mPageIndex);
        list.setListData(comments(3), false);
        assertEquals(3, list.mDataList.size());
        assertSame(rows, list.mDataList);
        assertEquals(View.GONE, list.mEmptyView.getVisibility());

        // Once detached, the fragment ignores a page, so the rows stay at 3.
        list.getFragmentManager().beginTransaction().detach(list).commitNow();
        list.setListData(comments(2), false);
        assertEquals(3, list.mDataList.size());
    }

    @Test
    public void anEmptyFirstPageShowsTheEmptyView() {
        list.refreshData();
        // An empty page right after a refresh leaves no rows, so the empty view shows.
        list.setListData(comments(0), false);
        assertEquals(View.VISIBLE, list.mEmptyView.getVisibility());
        list.setEmptyViewData(0, "暂无评价");
        assertEquals("暂无评价", list.mListEmptyTv.getText().toString());
    }
}

/*
 * Shows one tab's news list. onCreate reads the type from the arguments. Whenever the list base
 * class calls requestData, the presenter asks for page mPageIndex of LIST_SIZE items for that
 * type. setData passes the page's items and its hasNext flag to setListData, and every row is a
 * PlatformListViewHolder bound to mDataList.
 */
package com.fennovo.xplan.ui.home;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.fennovo.xplan.base.AppDefs;
import com.fennovo.xplan.base.BaseListFragment;
import com.fennovo.xplan.cilu.R;
import com.fennovo.xplan.entity.NewsData;
import com.fennovo.xplan.entity.PlatformInfoListData;
import com.fennovo.xplan.widget.pullrecycler.BaseViewHolder;
import com.fennovo.xplan.widget.pullrecycler.ILayoutManager;
import com.fennovo.xplan.widget.pullrecycler.MyLinearLayoutManager;

public class PlatformListFragment extends BaseListFragment<PlatformListPresenterImpl, PlatformListModel, NewsData> implements PlatformListContract.View {
    private static final String TAG = "PlatformListFragment";
    private int mType;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Arguments must be set, since a missing bundle throws here. Without ARG_TYPE the type is
        // yangsheng.
        Bundle bundle = super.getArguments();
        mType = bundle.getInt(AppDefs.ARG_TYPE, AppDefs.ORDER_TYPE_YANGSHENG);
    }

    @Override
    protected void initViews(View view) {
        super.initViews(view);
        setToolbarEnable(false);
        // Load-more is turned off on the recycler, so reaching the end of the list asks for no
        // further page.
        mPullRecycler.enableLoadMore(false);
    }

    @Override
    protected BaseViewHolder getViewHolder(ViewGroup parent, int viewType) {
        // The holder receives the base class's mDataList, the list its positions index into.
        View itemView = LayoutInflater.from(getActivity()).inflate(R.layout.item_info_platform, parent, false);
        return new PlatformListViewHolder(itemView, mDataList);
    }

    @Override
    protected void initData() {
        super.initData();
    }

    @Override
    protected void requestData() {
        getData();
    }

    private void getData() {
        if (mPresenter != null) {
            // mType is sent as serviceId.
            mPresenter.getData(mPageIndex, AppDefs.LIST_SIZE, mType);
        }
    }

    @Override
    public void setData(PlatformInfoListData data) {
        // A null response is ignored, and the list keeps its current rows.
        if (data == null) {
            return;
        }
        setListData(data.getList(), data.isHasNext());
    }

    @Override
    protected ILayoutManager getLayoutManager() {
        return new MyLinearLayoutManager(getContext());
    }
}

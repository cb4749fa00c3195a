/*
 * Lists one page of favorites at a time. requestData calls getData, which goes to the presenter
 * and model, and the reply comes back through setData into the base list. The fragment and its row
 * holders share mDataList, mIsSelect and mSelectList. switchView sets the edit flag and every bind
 * reads it, while checkbox clicks fill the selection that cancelFav sends for deletion. The cancel
 * bar is built once in initViews, and its button is enabled only while something is selected.
 */
package com.fennovo.xplan.ui.Me;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fennovo.xplan.base.AppDefs;
import com.fennovo.xplan.base.BaseListFragment;
import com.fennovo.xplan.cilu.R;
import com.fennovo.xplan.entity.FavoriteListData;
import com.fennovo.xplan.event.ActionEvent;
import com.fennovo.xplan.event.IEventBus;
import com.fennovo.xplan.util.Navigator;
import com.fennovo.xplan.util.glide.GlideUtil;
import com.fennovo.xplan.widget.pullrecycler.BaseViewHolder;

import io.reactivex.annotations.Nullable;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

/**
 * Shows favorites of one type, taken from ARG_TYPE. The shop type uses the shop layout and shop
 * fields, and any other value uses the services layout. Edit mode is turned on and off by
 * EVENT_FAVORITE_EDIT.
 */
public class MyFavoriteListFragment extends BaseListFragment<MyFavoriteListPresenterImpl, MyFavoriteListModel, FavoriteListData.FavData>
        implements MyFavoriteListContract.View, IEventBus {
    private static final String TAG = MyFavoriteListFragment.class.getSimpleName();

    /**
     * Each row bind reads this flag to decide whether its checkbox is visible.
     */
    private boolean mIsSelect = false;
    /**
     * Holds the row data objects themselves. Binds test membership with contains, and cancelFav
     * removes these entries from mDataList.
     */
    private List<FavoriteListData.FavData> mSelectList = new ArrayList<>();

    /**
     * Enabled only through onSelectItemChanged, which ties it to a non-empty mSelectList.
     */
    private Button mCancelFavBtn;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initViews(View view) {
        super.initViews(view);
        setToolbarEnable(false);
        addViewStub();
    }

    private int getType() {
        // Arguments must be set. A missing ARG_TYPE reads as 0, which takes the non-shop (services)
        // branch everywhere.
        return getArguments().getInt(AppDefs.ARG_TYPE);
    }

    @Override
    protected BaseViewHolder getViewHolder(ViewGroup parent, int viewType) {
        View view;
        // The layout depends on the fragment's type and not on viewType, so every row in one
        // fragment uses the same layout.
        if (getType() == AppDefs.FAVORITE_TYPE_SHOP) {
            view = LayoutInflater.from(getActivity()).inflate(R.layout.item_my_favorite_list, parent, false);
        } else {
            view = LayoutInflater.from(getActivity()).inflate(R.layout.item_my_favorite_services_list, parent, false);
        }
        return new InformationListViewHolder(view);
    }

    private void addViewStub() {
        // The view is inflated without a parent, so the root's XML layout attributes are not
        // applied. That is why explicit match-parent and wrap-content params are set next.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.item_my_favorite_list_bottom, null);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        view.setLayoutParams(layoutParams);
        mCancelFavBtn = (Button) view.findViewById(R.id.btn_cancel);
        mCancelFavBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                cancelFav();
            }
        });
        mBottomView.addView(view);
    }

    /**
     * true enters edit mode: it shows the bar and turns off load-more and pull-to-refresh, so the
     * list neither grows nor reloads while rows are being picked. false reverses all three. The
     * full notify then redraws each row so its checkbox shows or hides.
     */
    public void switchView(boolean flag) {
        if (flag) {
            mBottomView.setVisibility(View.VISIBLE);
            mIsSelect = true;
            mPullRecycler.enableLoadMore(false);
            mPullRecycler.enablePullToRefresh(false);
        } else {
            mBottomView.setVisibility(View.GONE);
            mIsSelect = false;
            mPullRecycler.enableLoadMore(true);
            mPullRecycler.enablePullToRefresh(true);
        }
        mAdapter.notifyDataSetChanged();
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
        // With no presenter attached, nothing is requested and the list stays as it is.
        if (mPresenter != null) {
            // mPageIndex is sent as the "start" parameter.
            mPresenter.getData(getType(), mPageIndex, AppDefs.LIST_SIZE);
        }
    }

    @Override
    public void setData(FavoriteListData data) {
        List<FavoriteListData.FavData> list = data.getList();
        // A reply with a null list is dropped whole, and its hasNext flag is not applied either.
        if (list == null) return;
        setListData(list, data.isHasNext());
    }

    @Override
    public void onDeleteSuccess() {
        showToast("删除收藏成功");
    }

    @Override
    protected RecyclerView.ItemDecoration getItemDecoration() {
        return null;
    }

    public void cancelFav() {
        // Joins the selected ids with commas, e.g. collect ids 3 and 7 give "3,7," and then "3,7"
        // after the trim. The button is disabled while nothing is selected.
        String ids = "";
        for (FavoriteListData.FavData data : mSelectList) {
            ids += data.getCollect_id() + ",";
        }
        // With no selection, ids stays empty and the empty string is still passed to delete.
        if (!TextUtils.isEmpty(ids)) {
            ids = ids.substring(0, ids.length() - 1);
        }
        if (mPresenter != null) {
            mPresenter.delete(getType(), ids);
        }
        // Rows are removed locally at once, without waiting for onDeleteSuccess. removeAll drops
        // every entry equal to a selected one.
        mDataList.removeAll(mSelectList);
        mSelectList.clear();
        // The selection is now empty, so this disables the cancel button.
        onSelectItemChanged();
        mAdapter.notifyDataSetChanged();
    }

    @Subscribe
    public void onEvent(ActionEvent action) {
        if (action != null) {
            if (action.getAction() == ActionEvent.EVENT_LOGIN_SUCCESS) {
                refreshData();
            } else if (action.getAction() == ActionEvent.EVENT_FAVORITE_EDIT) {
                // The event object must be a Boolean. A null or any other type makes this cast
                // throw.
                switchView((boolean)action.getObject());
            }
        }
    }

    private void onSelectItemChanged() {
        mCancelFavBtn.setEnabled(!mSelectList.isEmpty());
    }

    class InformationListViewHolder extends BaseViewHolder {

        @Nullable @BindView(R.id.iv_shop)
        ImageView mShopIv;
        @Nullable @BindView(R.id.tv_shop)
        TextView mShopTv;
        @Nullable @BindView(R.id.tv_services)
        TextView mServicesTv;
        @Nullable @BindView(R.id.tv_shop_price)
        TextView mShopPriceTv;
        @Nullable @BindView(R.id.tv_visit_price)
        TextView mVisitPriceTv;

        @BindView(R.id.cb_select)
        CheckBox mSelectCb;

        public InformationListViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void onBindViewHolder(int position) {
            itemView.setTag(R.id.tag_key_pos, position);
            mSelectCb.setVisibility(mIsSelect ? View.VISIBLE : View.GONE);
            // selectItem reads this position back to find the row's data.
            mSelectCb.setTag(position);
            FavoriteListData.FavData data = mDataList.get(position);
            // A reused row shows its own item's selection, not the last one's.
            mSelectCb.setChecked(mSelectList.contains(data));
            // Shop views exist only in the shop layout, and service views only in the other.
            if (getType() == AppDefs.FAVORITE_TYPE_SHOP) {
                mShopTv.setText(data.getShop_name());
                GlideUtil.load(getActivity(), data.getShop_thumb(), mShopIv);
            } else {
                mServicesTv.setText(data.getService_name());
                mShopPriceTv.setText(data.getShop_price());
                mVisitPriceTv.setText(data.getVisit_price());
            }
        }

        @OnClick(R.id.cb_select)
        public void selectItem(View view) {
            // For example, the box on row 2 carries tag 2, so mDataList.get(2) is the item added
            // or removed. isChecked already reflects the state after the click toggled it.
            int pos = (int) view.getTag();
            FavoriteListData.FavData data = mDataList.get(pos);
            boolean checked = ((CheckBox) view).isChecked();
            if (checked) {
                mSelectList.add(data);
            } else {
                mSelectList.remove(data);
            }
            onSelectItemChanged();
        }

        @Override
        public void onItemClick(View itemView, int pos) {
            FavoriteListData.FavData data = mDataList.get(pos);
            // The same type test that picked the layout also picks the detail screen, using a shop
            // id for shops and a service id otherwise.
            if (getType() == AppDefs.FAVORITE_TYPE_SHOP) {
                Navigator.navigatorToShopDetail(getActivity(), data.getShop_id());
            } else {
                Navigator.navigatorToShopServicesDetail(getActivity(), data.getService_id());
            }
        }

    }

}

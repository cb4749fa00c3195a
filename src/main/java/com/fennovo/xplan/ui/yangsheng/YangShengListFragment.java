/*
 * Shows a paged list of shops under three sort headers, each of which opens a two-option panel.
 * Sort labels and options come from SortData, which is cached on ApplicationDelegate and fetched
 * through the presenter when no cached copy exists. Picking an option clears all order values,
 * sets the picked header's one to "1" or "2", and refreshes the list. Each page request passes the
 * current order values and page index to the presenter, whose callback returns the page through
 * setData. mClickType records which header opened the panel, and mSelectType and mSelectValue
 * record which option is applied, so reopening that header highlights it.
 */
package com.fennovo.xplan.ui.yangsheng;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fennovo.xplan.base.AppDefs;
import com.fennovo.xplan.base.ApplicationDelegate;
import com.fennovo.xplan.base.BaseListFragment;
import com.fennovo.xplan.cilu.R;
import com.fennovo.xplan.entity.ShopData;
import com.fennovo.xplan.entity.ShopListData;
import com.fennovo.xplan.entity.SortData;
import com.fennovo.xplan.event.ActionEvent;
import com.fennovo.xplan.event.IEventBus;
import com.fennovo.xplan.viewholder.RecommendViewHolder;
import com.fennovo.xplan.widget.pullrecycler.BaseViewHolder;

import org.greenrobot.eventbus.Subscribe;

public class YangShengListFragment extends BaseListFragment<YangShengListPresenterImpl,YangShengListModel,ShopData> implements YangShengListContract.View,IEventBus {

    public static final String TAG = YangShengListFragment.class.getSimpleName();

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_yang_sheng_list;
    }

    @Override
    protected RecyclerView.ItemDecoration getItemDecoration() {
        return null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    protected void initViews(View view) {
        super.initViews(view);
        setToolbarEnable(true);
        setToolbarLeftImage(0);
        setToolbarTitleText("养生");

    }

    @Override
    protected BaseViewHolder<ShopData> getViewHolder(ViewGroup parent, int viewType) {
        // Each row is a RecommendViewHolder built from item_recommend and given the fragment's
        // shared mDataList.
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.item_recommend, parent, false);
        return new RecommendViewHolder(view,mDataList);
    }

    @Override
    protected void initData() {
        super.initData();
        // Sort data is requested only while ApplicationDelegate has none cached. With a cached
        // copy the headers are labelled straight away; otherwise the presenter fetches it and
        // setSortData stores and applies it.
        if (ApplicationDelegate.getInstance().getSortData() == null) {
            if (mPresenter != null) {
                mPresenter.getSortData();
            }
        } else {
            mSortData = ApplicationDelegate.getInstance().getSortData();
            setViewsBySort();
        }
    }

    @Override
    protected void requestData() {
        getData();
    }

    private void getData() {
        if (mPresenter != null) {
            // The order values are whatever the last option click set, and all three stay null
            // until an option is chosen.
            mPresenter.getData(order_1, order_2 ,order_3,mPageIndex, AppDefs.LIST_SIZE);
        }
    }

    @Override
    public void setData(ShopListData data) {
        if (data == null) {
            return;
        }
        // hasMore holds while a page after the current one exists: currentpage 0 with maxpage 3
        // gives 1 < 3, so there is more; currentpage 2 gives 3 < 3, so there is none.
        setListData(data.getList(), data.getCurrentpage() + 1 < data.getMaxpage());
    }

    @BindView(R.id.tv_option_1)
    protected TextView mOption1Tv;
    @BindView(R.id.tv_option_2)
    protected TextView mOption2Tv;
    @BindView(R.id.layout_filter_option)
    protected LinearLayout mOptionLayout;

    @BindView(R.id.tv_distance)
    protected TextView mDistanceTv;
    @BindView(R.id.iv_distance_arrow)
    protected ImageView mDistanceArrowIv;

    @BindView(R.id.tv_good_eva)
    protected TextView mGoodEvaTv;
    @BindView(R.id.iv_good_eva_arrow)
    protected ImageView mGoodEvaArrowIv;

    @BindView(R.id.tv_support_dd)
    protected TextView mSupportDDTv;
    @BindView(R.id.iv_sales_support_dd)
    protected ImageView mSupportDDArrowIv;



    /**
     * Stays null until sort data is cached or fetched, and showFilterOption opens nothing before
     * then.
     */
    private SortData mSortData;

    // 0无选择，1距离，2好评，3打点
    private int mClickType = 0;
    /**
     * mSelectType is the header whose option is applied, and mSelectValue is the chosen option, 1
     * or 2. Both start at 0, meaning nothing is applied.
     */
    private int mSelectType = 0;
    private static int TYPE_FILTER_DISTANCE = 1;
    private static int TYPE_FILTER_GOODEVA = 2;
    private static int TYPE_FILTER_SUPPORT_DD = 3;
    private int mSelectValue = 0;

    /**
     * These are the order values sent with each request. At most one is set at a time, to "1" or
     * "2", because each option click first clears all three in initFilter.
     */
    private String order_1;
    private String order_2;
    private String order_3;
    @Override
    public void setSortData(SortData mSortData) {
        this.mSortData = mSortData;
        // Caching the data on ApplicationDelegate lets initData of later instances skip the sort
        // request.
        ApplicationDelegate.getInstance().setSortData(this.mSortData);
        setViewsBySort();
    }


    private void setViewsBySort() {
        // Labels the three headers from the first three entries of getOrderList, so that list must
        // hold at least three.
        mDistanceTv.setText(mSortData.getOrderList().get(0));
        mGoodEvaTv.setText(mSortData.getOrderList().get(1));
        mSupportDDTv.setText(mSortData.getOrderList().get(2));

    }



    @OnClick(R.id.layout_distance)
    public void onFilterDistanceClick() {
        showFilterOption(TYPE_FILTER_DISTANCE);
    }

    @OnClick(R.id.layout_good_eva)
    public void onFilterGoodEvaClick() {
        showFilterOption(TYPE_FILTER_GOODEVA);
    }

    @OnClick(R.id.layout_support_dd)
    public void onFilterSupportDDClick() {
        showFilterOption(TYPE_FILTER_SUPPORT_DD);
    }


    //显示可选类型
    private void showFilterOption(int type) {
        // The options come with the sort data; until it has arrived a header opens nothing.
        if (mSortData == null) {
            return;
        }
        boolean isShown = false;
        // Clicking the header whose panel is already open closes the panel and points every arrow
        // down. Any other click opens the panel, or keeps it open with new content, and sets
        // isShown so the clicked header's arrow turns up below.
        if (mOptionLayout.isShown() && mClickType == type) {
            mOptionLayout.setVisibility(View.GONE);

            mDistanceArrowIv.setImageResource(R.mipmap.ic_home_arrow_down);
            mGoodEvaArrowIv.setImageResource(R.mipmap.ic_home_arrow_down);
            mSupportDDArrowIv.setImageResource(R.mipmap.ic_home_arrow_down);
        } else {
            mOptionLayout.setVisibility(View.VISIBLE);
            isShown = true;
        }
        // An option is highlighted only when the panel shows the header it was picked from. For
        // example, after option 2 is chosen under GOODEVA, reopening that header colours option 2,
        // while opening distance leaves both options plain.
        if (mSelectType == type) {
            if (mSelectValue == 1) {
                mOption1Tv.setTextColor(getResources().getColor(R.color.text_color_g));
                mOption2Tv.setTextColor(getResources().getColor(R.color.text_color_1));
            } else if (mSelectValue == 2) {
                mOption1Tv.setTextColor(getResources().getColor(R.color.text_color_1));
                mOption2Tv.setTextColor(getResources().getColor(R.color.text_color_g));
            } else {
                mOption1Tv.setTextColor(getResources().getColor(R.color.text_color_1));
                mOption2Tv.setTextColor(getResources().getColor(R.color.text_color_1));
            }
        } else {
            mOption1Tv.setTextColor(getResources().getColor(R.color.text_color_1));
            mOption2Tv.setTextColor(getResources().getColor(R.color.text_color_1));
        }

        // The panel's two entries are the names at index 0 and 1 of that header's order list. Any
        // type other than distance or GOODEVA falls to order_3.
        mClickType = type;
        if (mClickType == TYPE_FILTER_DISTANCE) {
            mOption1Tv.setText((mSortData.getOrder_1().get(0).getName()));
            mOption2Tv.setText((mSortData.getOrder_1().get(1).getName()));
            if (isShown) {
                mDistanceArrowIv.setImageResource(R.mipmap.ic_up_red);
                mGoodEvaArrowIv.setImageResource(R.mipmap.ic_home_arrow_down);
                mSupportDDArrowIv.setImageResource(R.mipmap.ic_home_arrow_down);
            }
        } else if (mClickType == TYPE_FILTER_GOODEVA) {
            mOption1Tv.setText((mSortData.getOrder_2().get(0).getName()));
            mOption2Tv.setText((mSortData.getOrder_2().get(1).getName()));
            if (isShown) {
                mDistanceArrowIv.setImageResource(R.mipmap.ic_home_arrow_down);
                mGoodEvaArrowIv.setImageResource(R.mipmap.ic_up_red);
                mSupportDDArrowIv.setImageResource(R.mipmap.ic_home_arrow_down);
            }
        } else {
            mOption1Tv.setText((mSortData.getOrder_3().get(0).getName()));
            mOption2Tv.setText((mSortData.getOrder_3().get(1).getName()));
            if (isShown) {
                mDistanceArrowIv.setImageResource(R.mipmap.ic_home_arrow_down);
                mGoodEvaArrowIv.setImageResource(R.mipmap.ic_home_arrow_down);
                mSupportDDArrowIv.setImageResource(R.mipmap.ic_up_red);
            }
        }
    }

    /**
     * Resets every header to its default label, colour and down arrow and clears all order values,
     * so only the option about to be applied is sent. It reads mSortData, which is already set
     * whenever a header has opened the panel.
     */
    private void initFilter() {
        mDistanceArrowIv.setImageResource(R.mipmap.ic_home_arrow_down);
        mGoodEvaArrowIv.setImageResource(R.mipmap.ic_home_arrow_down);
        mSupportDDArrowIv.setImageResource(R.mipmap.ic_home_arrow_down);
        order_1 = null;
        order_2 = null;
        order_3 = null;

        mDistanceTv.setText(mSortData.getOrderList().get(0));
        mGoodEvaTv.setText(mSortData.getOrderList().get(1));
        mSupportDDTv.setText(mSortData.getOrderList().get(2));

        mDistanceTv.setTextColor(getResources().getColor(R.color.text_color_8));
        mGoodEvaTv.setTextColor(getResources().getColor(R.color.text_color_8));
        mSupportDDTv.setTextColor(getResources().getColor(R.color.text_color_8));
    }

    @OnClick(R.id.tv_option_1)
    public void onOption1Click() {
        mOptionLayout.setVisibility(View.GONE);
        // The header that opened the panel becomes the selected one. If no header has been clicked
        // yet, mClickType is 0, no header label changes, and the else branch below sets order_3.
        mSelectType = mClickType;
        initFilter();
        if (mSelectType == TYPE_FILTER_DISTANCE) {
            mSelectValue = 1;
            mDistanceTv.setText(mSortData.getOrder_1().get(0).getName());
            mDistanceTv.setTextColor(getResources().getColor(R.color.text_color_g));

        } else if (mSelectType == TYPE_FILTER_GOODEVA) {
            mSelectValue = 1;
            mGoodEvaTv.setText(mSortData.getOrder_2().get(0).getName());
            mGoodEvaTv.setTextColor(getResources().getColor(R.color.text_color_g));
        } else if (mSelectType == TYPE_FILTER_SUPPORT_DD) {
            mSelectValue = 1;
            mSupportDDTv.setText(mSortData.getOrder_3().get(0).getName());
            mSupportDDTv.setTextColor(getResources().getColor(R.color.text_color_g));
        } else {
            mSelectValue = 1;
        }

        // Option 1 sets "1" on the chosen header's key. For example, distance sets order_1 = "1"
        // and leaves the other two null.
        if (mSelectType == TYPE_FILTER_DISTANCE) {
            order_1 = "1";
        } else if (mSelectType == TYPE_FILTER_GOODEVA) {
            order_2 = "1";
        } else {
            order_3 = "1";
        }
        // refreshData from the base list runs with the new order values in place.
        refreshData();

    }

    @OnClick(R.id.tv_option_2)
    public void onOption2Click() {
        mOptionLayout.setVisibility(View.GONE);
        // Mirrors onOption1Click, using index 1 of the option list and the order value "2".
        mSelectType = mClickType;
        initFilter();
        if (mSelectType == TYPE_FILTER_DISTANCE) {
            mSelectValue = 2;
            mDistanceTv.setText(mSortData.getOrder_1().get(1).getName());
            mDistanceTv.setTextColor(getResources().getColor(R.color.text_color_g));
        } else if (mSelectType == TYPE_FILTER_GOODEVA) {
            mSelectValue = 2;
            mGoodEvaTv.setText(mSortData.getOrder_2().get(1).getName());
            mGoodEvaTv.setTextColor(getResources().getColor(R.color.text_color_g));
        } else if (mSelectType == TYPE_FILTER_SUPPORT_DD) {
            mSelectValue = 2;
            mSupportDDTv.setText(mSortData.getOrder_3().get(1).getName());
            mSupportDDTv.setTextColor(getResources().getColor(R.color.text_color_g));
        } else {
            mSelectValue = 2;
        }
        if (mSelectType == TYPE_FILTER_DISTANCE) {
            order_1 = "2";
        } else if (mSelectType == TYPE_FILTER_GOODEVA) {
            order_2 = "2";
        } else {
            order_3 = "2";
        }
        refreshData();
    }

    @Subscribe
    public void onEvent(ActionEvent event) {
        if (event == null) {
            return;
        }
        // Only a login-success action refreshes the list; all other actions are ignored.
        if (event.getAction() == ActionEvent.EVENT_LOGIN_SUCCESS) {
            refreshData();
        }
    }
}

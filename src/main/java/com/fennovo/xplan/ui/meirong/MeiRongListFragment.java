/*
 * Shows a paged list of shops under three sort headers, and each header opens a panel offering two
 * choices. Sort data comes from the presenter or from a copy cached on ApplicationDelegate. It
 * fills the header labels and the panel options, and header clicks do nothing until it is set.
 * Picking an option resets every header, marks the chosen one, sets exactly one of order_1,
 * order_2 or order_3 to "1" or "2", and calls refreshData. Each page request passes those orders
 * and mPageIndex to the presenter, and the result comes back through setData.
 */
package com.fennovo.xplan.ui.meirong;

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

public class MeiRongListFragment extends BaseListFragment<MeiRongListPresenterImpl, MeiRongListModel, ShopData> implements MeiRongListContract.View, IEventBus {

    public static final String TAG = "MeiRongListFragment";

    /**
     * Header ids held in mClickType and mSelectType. Each id picks one SortData list (1 →
     * getOrder_1, 2 → getOrder_2, 3 → getOrder_3) plus one header text and its arrow.
     */
    private static int TYPE_FILTER_DISTANCE = 1;
    private static int TYPE_FILTER_GOODEVA = 2;
    private static int TYPE_FILTER_SUPPORT_DD = 3;

    @BindView(R.id.layout_filter_option)
    protected LinearLayout mOptionLayout;

    @BindView(R.id.tv_option_1)
    protected TextView mOption1Tv;

    @BindView(R.id.tv_option_2)
    protected TextView mOption2Tv;


    /**
     * mClickType is the header whose options the panel showed last. mSelectType and mSelectValue
     * hold the header and option (1 or 2) applied last. All three start at 0, which matches no
     * header, so at first neither option is highlighted.
     */
    private int mClickType = 0;
    private int mSelectType = 0;
    private int mSelectValue = 0;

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
     * Must hold at least three getOrderList labels and at least two entries in each of getOrder_1,
     * getOrder_2 and getOrder_3, because the header and option code reads those indices directly.
     */
    private SortData mSortData;
    /**
     * Sort values sent with every page request. Each is null when no option is picked, otherwise
     * "1" or "2", and only the header chosen last has a value.
     */
    private String order_1;
    private String order_2;
    private String order_3;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_yang_sheng_list;
    }

    @Override
    protected void initViews(View rootView) {
        super.initViews(rootView);
        setToolbarEnable(true);
        setToolbarLeftImage(0);
        setToolbarTitleText("美容");
    }

    @Override
    protected BaseViewHolder getViewHolder(ViewGroup parent, int viewType) {
        // Every row uses the item_recommend layout. The holder gets the mDataList reference
        // itself, so it reads the same list the fragment fills.
        View view = LayoutInflater.from(this.getActivity()).inflate(R.layout.item_recommend, parent, false);
        return new RecommendViewHolder(view, mDataList);
    }

    @Override
    protected RecyclerView.ItemDecoration getItemDecoration() {
        return null;
    }

    @Override
    protected void initData() {
        super.initData();

        // Sort data is fetched once and then kept on ApplicationDelegate. Later instances take the
        // cached copy and label their headers at once, while the first instance waits for
        // setSortData.
        if(ApplicationDelegate.getInstance().getSortData() == null) {
            if(mPresenter != null) {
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
        // With no presenter attached, nothing is requested.
        if(mPresenter != null) {
            // mPageIndex is sent to the model as "start".
            mPresenter.getData(order_1, order_2, order_3, mPageIndex, AppDefs.LIST_SIZE);
        }
    }

    @Override
    public void setData(ShopListData shopListData) {

        // A null result returns without passing anything to setListData.
        if(shopListData == null) {
            return;
        }

        // The second argument is true while currentpage + 1 is below maxpage. For example,
        // currentpage 0 with maxpage 3 gives 1 < 3, true, and currentpage 2 gives 3 < 3, false.
        setListData(shopListData.getList(), shopListData.getCurrentpage() + 1 < shopListData.getMaxpage());
    }

    @Override
    public void setSortData(SortData sortData) {
        mSortData = sortData;
        // Stored on ApplicationDelegate so that initData in later instances can skip the request.
        ApplicationDelegate.getInstance().setSortData(mSortData);
        setViewsBySort();
    }

    private void setViewsBySort(){
        // Sets each header to its default label, taken in order from the first three entries of
        // getOrderList.
        mDistanceTv.setText(mSortData.getOrderList().get(0));
        mGoodEvaTv.setText(mSortData.getOrderList().get(1));
        mSupportDDTv.setText(mSortData.getOrderList().get(2));
    }

    @OnClick(R.id.layout_distance)
    public void onFilterDistanceClick(){
        showFilterOption(TYPE_FILTER_DISTANCE);
    }

    @OnClick(R.id.layout_good_eva)
    public void onFilterGoodEvaClick(){
        showFilterOption(TYPE_FILTER_GOODEVA);
    }

    @OnClick(R.id.layout_support_dd)
    public void onFilterSupportDDClick(){
        showFilterOption(TYPE_FILTER_SUPPORT_DD);
    }

    /**
     * 筛选项点击
     * @param type 筛选项类型
     */
    private void showFilterOption(int type){
        // The options come with the sort data; until it has arrived a header opens nothing.
        if (mSortData == null) {
            return;
        }

        // Records whether this click leaves the panel open; the arrows are pointed at the clicked
        // header only in that case.
        boolean isShown = false;
        // Clicking the header whose panel is already open closes the panel and turns every arrow
        // down. Any other click opens it, so moving from one header to another keeps the panel
        // open and only swaps the options. isShown() also requires every ancestor to be visible.
        if(mOptionLayout.isShown() && mClickType == type){
            mOptionLayout.setVisibility(View.GONE);
            mDistanceArrowIv.setImageResource(R.mipmap.ic_home_arrow_down);
            mGoodEvaArrowIv.setImageResource(R.mipmap.ic_home_arrow_down);
            mSupportDDArrowIv.setImageResource(R.mipmap.ic_home_arrow_down);
        } else {
            mOptionLayout.setVisibility(View.VISIBLE);
            isShown = true;
        }

        // The option already applied under this header uses text_color_g and the other uses
        // text_color_1. Example: after option 2 is chosen under good-eva, reopening good-eva
        // highlights option 2, while opening distance highlights neither option.
        if(mSelectType == type && mSelectValue == 1){
            mOption1Tv.setTextColor(getResources().getColor(R.color.text_color_g));
            mOption2Tv.setTextColor(getResources().getColor(R.color.text_color_1));
        } else if(mSelectType == type && mSelectValue == 2){
            mOption1Tv.setTextColor(getResources().getColor(R.color.text_color_1));
            mOption2Tv.setTextColor(getResources().getColor(R.color.text_color_g));
        } else {
            mOption1Tv.setTextColor(getResources().getColor(R.color.text_color_1));
            mOption2Tv.setTextColor(getResources().getColor(R.color.text_color_1));
        }

        // Saved so the option clicks apply to the header shown last. Any type other than 1 or 2
        // falls through to the third list.
        mClickType = type;
        if (mClickType == TYPE_FILTER_DISTANCE) {
            mOption1Tv.setText(mSortData.getOrder_1().get(0).getName());
            mOption2Tv.setText(mSortData.getOrder_1().get(1).getName());

            if(isShown) {
                mDistanceArrowIv.setImageResource(R.mipmap.ic_up_red);
                mGoodEvaArrowIv.setImageResource(R.mipmap.ic_home_arrow_down);
                mSupportDDArrowIv.setImageResource(R.mipmap.ic_home_arrow_down);
            }
        } else if (mClickType == TYPE_FILTER_GOODEVA) {
            mOption1Tv.setText(mSortData.getOrder_2().get(0).getName());
            mOption2Tv.setText(mSortData.getOrder_2().get(1).getName());

            if(isShown) {
                mDistanceArrowIv.setImageResource(R.mipmap.ic_home_arrow_down);
                mGoodEvaArrowIv.setImageResource(R.mipmap.ic_up_red);
                mSupportDDArrowIv.setImageResource(R.mipmap.ic_home_arrow_down);
            }
        } else {
            mOption1Tv.setText(mSortData.getOrder_3().get(0).getName());
            mOption2Tv.setText(mSortData.getOrder_3().get(1).getName());

            if(isShown) {
                mDistanceArrowIv.setImageResource(R.mipmap.ic_home_arrow_down);
                mGoodEvaArrowIv.setImageResource(R.mipmap.ic_home_arrow_down);
                mSupportDDArrowIv.setImageResource(R.mipmap.ic_up_red);
            }
        }
    }

    /**
     * 第一个选项点击
     */
    @OnClick(R.id.tv_option_1)
    public void onOption1Click(){
        // Every header's panel leads here, and mClickType tells which header the choice belongs
        // to.
        mOptionLayout.setVisibility(View.GONE);
        mSelectType = mClickType;
        // initFilter must run first. It nulls all three orders and restores every header, so only
        // the header set below keeps a value and a highlight.
        initFilter();
        if(mSelectType == TYPE_FILTER_DISTANCE){
            mSelectValue = 1;
            mDistanceTv.setText(mSortData.getOrder_1().get(0).getName());
            mDistanceTv.setTextColor(getResources().getColor(R.color.text_color_g));
        } else if(mSelectType == TYPE_FILTER_GOODEVA){
            mSelectValue = 1;
            mGoodEvaTv.setText(mSortData.getOrder_2().get(0).getName());
            mGoodEvaTv.setTextColor(getResources().getColor(R.color.text_color_g));
        } else if(mSelectType == TYPE_FILTER_SUPPORT_DD){
            mSelectValue = 1;
            mSupportDDTv.setText(mSortData.getOrder_3().get(0).getName());
            mSupportDDTv.setTextColor(getResources().getColor(R.color.text_color_g));
        } else {
            mSelectValue = 1;
        }

        // Example: choosing option 1 under good-eva leaves order_1 and order_3 null and sends
        // order_2 = "1".
        if (mSelectType == TYPE_FILTER_DISTANCE) {
            order_1 = "1";
        } else if (mSelectType == TYPE_FILTER_GOODEVA) {
            order_2 = "1";
        } else {
            order_3 = "1";
        }

        refreshData();
    }

    /**
     * 第二个选项点击
     */
    @OnClick(R.id.tv_option_2)
    public void onOption2Click(){
        // Mirrors onOption1Click, using the second entry of each list and the value "2".
        mOptionLayout.setVisibility(View.GONE);
        mSelectType = mClickType;
        initFilter();
        if(mSelectType == TYPE_FILTER_DISTANCE){
            mSelectValue = 2;
            mDistanceTv.setText(mSortData.getOrder_1().get(1).getName());
            mDistanceTv.setTextColor(getResources().getColor(R.color.text_color_g));
        } else if(mSelectType == TYPE_FILTER_GOODEVA){
            mSelectValue = 2;
            mGoodEvaTv.setText(mSortData.getOrder_2().get(1).getName());
            mGoodEvaTv.setTextColor(getResources().getColor(R.color.text_color_g));
        } else if(mSelectType == TYPE_FILTER_SUPPORT_DD){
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

    /**
     * Undoes any applied selection: arrows point down, orders become null, and header texts return
     * to the getOrderList labels in text_color_8. Both option handlers then reapply a single
     * header.
     */
    private void initFilter(){

        mDistanceArrowIv.setImageResource(R.mipmap.ic_home_arrow_down);
        mGoodEvaArrowIv.setImageResource(R.mipmap.ic_home_arrow_down);
        mSupportDDArrowIv.setImageResource(R.mipmap.ic_home_arrow_down);

        //初始化选项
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

    @Subscribe
    public void onEvent(ActionEvent event) {
        // Only EVENT_LOGIN_SUCCESS triggers a reload; null events and other actions are ignored.
        if (event == null) {
            return;
        }
        if (event.getAction() == ActionEvent.EVENT_LOGIN_SUCCESS) {
            refreshData();
        }
    }

}

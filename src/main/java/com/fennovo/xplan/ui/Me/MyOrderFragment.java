/*
 * Hosts the order lists as pager tabs and adds two header toggles that choose the order type. Each
 * toggle restyles both buttons and posts the chosen type on the default EventBus as
 * EVENT_MY_ORDER_LIST_TYPE. Any subscriber can pick that up.
 */
package com.fennovo.xplan.ui.Me;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fennovo.xplan.base.AppDefs;
import com.fennovo.xplan.base.BaseViewPagerFragment;
import com.fennovo.xplan.cilu.R;
import com.fennovo.xplan.event.ActionEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * Three tabs, each a MyOrderListFragment with ARG_STATUS set to unused, used or cancelled. The two
 * toggles broadcast order type 到店 or 上门 over EventBus.
 */
public class MyOrderFragment extends BaseViewPagerFragment {

    @BindView(R.id.tv_daodian)
    TextView mDaoDianTv;

    @BindView(R.id.tv_shangmen)
    TextView mShangmenTv;

    @Override
    protected void initViews(View view) {
        super.initViews(view);
        setToolbarTitleText(R.string.my_order);
        // Fixed mode spreads the three tabs across the bar's width instead of letting it scroll.
        mTabNav.setTabMode(TabLayout.MODE_FIXED);
    }

    @Override
    protected PagerInfo[] getPagers() {
        // The array order is the tab order.
        PagerInfo[] pagerInfos = new PagerInfo[3];
        // Each tab gets its own Bundle, which becomes that list fragment's arguments.
        Bundle bundle_1 = new Bundle();
        bundle_1.putInt(AppDefs.ARG_STATUS, AppDefs.SERVICES_TYPE_UNUSED);
        pagerInfos[0] = new PagerInfo(getString(R.string.unused), MyOrderListFragment.class, bundle_1);
        Bundle bundle_2 = new Bundle();
        bundle_2.putInt(AppDefs.ARG_STATUS, AppDefs.SERVICES_TYPE_USED);
        pagerInfos[1] = new PagerInfo(getString(R.string.used), MyOrderListFragment.class, bundle_2);
        Bundle bundle_3 = new Bundle();
        bundle_3.putInt(AppDefs.ARG_STATUS, AppDefs.SERVICES_TYPE_CANCEL);
        pagerInfos[2] = new PagerInfo(getString(R.string.already_cancel), MyOrderListFragment.class, bundle_3);
        return pagerInfos;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_my_order;
    }

    @OnClick(R.id.tv_daodian)
    public void daoDian() {
        // Both toggles are restyled on every click so exactly one looks selected.
        mDaoDianTv.setTextColor(getResources().getColor(R.color.white));
        mDaoDianTv.setBackgroundResource(R.drawable.order_left_bg);
        mShangmenTv.setTextColor(getResources().getColor(R.color.colorPrimary));
        mShangmenTv.setBackgroundResource(R.drawable.order_right_border_bg);
        setType(AppDefs.COMMIT_ORDER_TYPE_DAODIAN);
    }

    @OnClick(R.id.tv_shangmen)
    public void shangemen() {
        mDaoDianTv.setTextColor(getResources().getColor(R.color.colorPrimary));
        mDaoDianTv.setBackgroundResource(R.drawable.order_left_border_bg);
        mShangmenTv.setTextColor(getResources().getColor(R.color.white));
        mShangmenTv.setBackgroundResource(R.drawable.order_right_bg);
        setType(AppDefs.COMMIT_ORDER_TYPE_SHANGMEN);
    }

    private void setType(int type) {
        // The fragment stores no chosen type. Only the posted event carries it, as an Integer
        // payload.
        EventBus.getDefault().post(new ActionEvent<Integer>(type, ActionEvent.EVENT_MY_ORDER_LIST_TYPE));
    }

}

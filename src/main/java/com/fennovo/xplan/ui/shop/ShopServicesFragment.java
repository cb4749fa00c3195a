/*
 * Shows one shop service: icon, prices, tags, collect count, technician list and description.
 * initData() asks the presenter for the details, using the service id from the fragment arguments.
 * setData() stores the result in mResult, fills the views and rebuilds the technician rows. The
 * order buttons and the "more" link read mResult and do nothing until it arrives. The toolbar
 * heart sends a collect request. Its success handler flips the local is_collect flag and the icon,
 * so is_collect must mirror the server state loaded in setData().
 */
package com.fennovo.xplan.ui.shop;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fennovo.xplan.base.AppDefs;
import com.fennovo.xplan.base.BaseMvpFragment;
import com.fennovo.xplan.base.BigImageViewerFragment;
import com.fennovo.xplan.base.StackActivity;
import com.fennovo.xplan.cilu.R;
import com.fennovo.xplan.entity.NullObjectData;
import com.fennovo.xplan.entity.ServicesData;
import com.fennovo.xplan.entity.ServicesDetailData;
import com.fennovo.xplan.ui.order.CommitOrderFragment;
import com.fennovo.xplan.util.UIDevice;
import com.fennovo.xplan.util.glide.GlideUtil;

import java.util.ArrayList;
import java.util.List;

public class ShopServicesFragment extends BaseMvpFragment<ShopServicesPresenterImpl, ShopServicesModel>
        implements ShopServicesContract.View {
    @BindView(R.id.iv_info)
    ImageView mTypeIv;
    @BindView(R.id.tv_title)
    TextView mTitleTv;
    @BindView(R.id.tv_price_1)
    TextView mPrice1Tv;
    @BindView(R.id.tv_price_2)
    TextView mPrice2Tv;
    @BindView(R.id.tv_price_2_info)
    TextView mPrice2InfoTv;
    @BindView(R.id.tv_price_3)
    TextView mPrice3Tv;
    @BindView(R.id.tv_price_4)
    TextView mPrice4Tv;
    @BindView(R.id.tv_price_4_info)
    TextView mPrice4InfoTv;
    @BindView(R.id.tv_fav_count)
    TextView mFavCountTv;
    @BindView(R.id.tv_tag_1)
    TextView mTag1Tv;
    @BindView(R.id.tv_tag_2)
    TextView mTag2Tv;
    @BindView(R.id.layout_jishi)
    LinearLayout mJiShiLayout;
    @BindView(R.id.btn_yuyue_door)
    Button mYuyueBtn;
    @BindView(R.id.tv_shop_services_introduce)
    TextView mIntroduceTv;

    /**
     * 1 means collected. It is seeded from the server in setData() and flipped locally after each
     * successful collect call.
     */
    private int is_collect = 0;
    /**
     * Null until the first setData(). Every handler that reads it returns early before that.
     */
    private ServicesDetailData mResult;

    @Override
    protected void initData() {
        super.initData();
        if (mPresenter != null) {
            mPresenter.getData(getServicesId());
        }
    }

    /**
     * Falls back to 0 when there are no arguments. Bundle.getInt also returns 0 when the key is
     * absent.
     */
    private int getServicesId() {
        if (getArguments() != null) {
            return getArguments().getInt(AppDefs.ARG_SERVICES_ID);
        }
        return 0;
    }

    @Override
    protected void initViews(View view) {
        super.initViews(view);
        setToolbarTitleText("详情");
        // Shows the not-collected heart until the real state arrives in setData().
        setToolbarRightImage(R.mipmap.ic_love_default);
    }


    @Override
    public void setData(ServicesDetailData result) {
        mResult = result;
        // Overwrites the service id in the response with the id this screen was opened with. The
        // order buttons later send that id.
        mResult.getInfo().setService_id(getServicesId());
        ServicesData info = result.getInfo();
        // ORDER_TYPE_MEIRONG gets the meirong icon. Every other type gets the yangsheng icon.
        if (info.getService_type() == AppDefs.ORDER_TYPE_MEIRONG) {
            mTypeIv.setImageResource(R.mipmap.ic_meirong);
        } else {
            mTypeIv.setImageResource(R.mipmap.ic_yangsheng);
        }
        mTitleTv.setText(info.getService_name());
        mPrice1Tv.setText(info.getShop_price_original());
        mPrice2Tv.setText(info.getVisit_price_original());
        mPrice3Tv.setText(info.getShop_price());
        mPrice4Tv.setText(info.getVisit_price());
        // For example, a count of 12 is shown as "12收藏".
        mFavCountTv.setText(info.getCollectNum() + "收藏");

        // Only is_visit == 1 shows the on-site prices, their captions, the first tag and the
        // door-order button. GONE also removes their space from the layout.
        if (info.getIs_visit() == 1) {
            mTag1Tv.setVisibility(View.VISIBLE);
            mPrice2Tv.setVisibility(View.VISIBLE);
            mPrice2InfoTv.setVisibility(View.VISIBLE);
            mPrice4Tv.setVisibility(View.VISIBLE);
            mPrice4InfoTv.setVisibility(View.VISIBLE);
            mYuyueBtn.setVisibility(View.VISIBLE);
        } else {
            mTag1Tv.setVisibility(View.GONE);
            mPrice2Tv.setVisibility(View.GONE);
            mPrice2InfoTv.setVisibility(View.GONE);
            mPrice4Tv.setVisibility(View.GONE);
            mPrice4InfoTv.setVisibility(View.GONE);
            mYuyueBtn.setVisibility(View.GONE);
        }
        mTag2Tv.setText("服务时间 " + info.getService_time());
        // Seeds the toggle state that onCollectShopServiceSuccess() flips later.
        is_collect = info.getIs_collect();
        if (info.getIs_collect() == 1) {
            setToolbarRightImage(R.mipmap.ic_love_active);
        } else {
            setToolbarRightImage(R.mipmap.ic_love_default);
        }
        setEmployeeList(result.getEmployeeList());
        mIntroduceTv.setText(info.getService_content());
    }

    private void setEmployeeList(List<ServicesDetailData.Employee> list) {
        // Clears old rows first, so a repeated setData() does not append duplicate technicians.
        mJiShiLayout.removeAllViews();

        for (final ServicesDetailData.Employee employee : list) {
            // With a null root, the layout_ attributes on the item's root view are not applied.
            // The LinearLayout uses its defaults when adding the view.
            View layoutView = getLayoutInflater().inflate(R.layout.item_jishi, null);
            ImageView avatarIv = layoutView.findViewById(R.id.iv_jishi);
            TextView nameTv = layoutView.findViewById(R.id.tv_name);
            TextView timeTv = layoutView.findViewById(R.id.tv_time);
            TextView infoTv = layoutView.findViewById(R.id.tv_info);

            GlideUtil.load(getActivity(), employee.getEmployee_thumb(), avatarIv);
            // Tapping a technician photo opens the full-screen image viewer with the same
            // thumbnail URL.
            avatarIv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    bundle.putString(AppDefs.ARG_URL, employee.getEmployee_thumb());
                    UIDevice.showAdaptiveUI(getActivity(), StackActivity.class, BigImageViewerFragment.class.getName(), bundle);
                }
            });

            infoTv.setText(employee.getEmployee_descrition());
            nameTv.setText(employee.getEmployee_name());
            // Years of work get a 年 suffix, for example 5 shows as "5年".
            timeTv.setText(employee.getWork_year() + "年");
            mJiShiLayout.addView(layoutView);
        }
    }

    @OnClick(R.id.btn_yuyue)
    public void onYuyueClick() {
        if (mResult == null) return;

        Bundle bundle = new Bundle();
        // The two order buttons differ only in this ARG_TYPE value: 到店 here, 上门 for
        // btn_yuyue_door.
        bundle.putInt(AppDefs.ARG_TYPE, AppDefs.COMMIT_ORDER_TYPE_DAODIAN);
        // Sends the id set in setData(), which is the id from the arguments.
        bundle.putInt(AppDefs.ARG_DATA, mResult.getInfo().getService_id());
        UIDevice.showAdaptiveUI(getActivity(), StackActivity.class, CommitOrderFragment.class.getName(), bundle);
    }

    @OnClick(R.id.btn_yuyue_door)
    public void onYuyueDoorClick() {
        // Before the details load, the door button does nothing.
        if (mResult == null) return;

        Bundle bundle = new Bundle();
        bundle.putInt(AppDefs.ARG_TYPE, AppDefs.COMMIT_ORDER_TYPE_SHANGMEN);
        bundle.putInt(AppDefs.ARG_DATA, mResult.getInfo().getService_id());
        UIDevice.showAdaptiveUI(getActivity(), StackActivity.class, CommitOrderFragment.class.getName(), bundle);
    }

    @OnClick(R.id.toolbar_right_iv)
    public void collectShopService() {
        if (mPresenter != null) {
            // Uses the argument id rather than mResult, so the request is sent even before the
            // details have loaded.
            mPresenter.collectShopService(getServicesId());
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_shop_services;
    }

    @Override
    public void onCollectShopServiceSuccess(NullObjectData result) {
        // The response carries no state, so the toast and icon follow the local flag. If
        // is_collect was 1 it becomes 0 (uncollected), otherwise it becomes 1.
        if (is_collect == 1) {
            showToast("取消收藏成功");
            is_collect = 0;
            setToolbarRightImage(R.mipmap.ic_love_default);
        } else {
            showToast("收藏成功");
            is_collect = 1;
            setToolbarRightImage(R.mipmap.ic_love_active);
        }
    }


    /**
     * The text link and its arrow open the same page.
     */
    @OnClick({R.id.tv_shop_introduce_more,R.id.iv_shop_introduce_arrow})
    public void openShopIntroduce() {
        if (mResult == null) return;

        Bundle bundle = new Bundle();
        // Hands the title, the description text and the service image list to MoreDetailsFragment
        // under ARG_KEY_1 and ARG_KEY_2.
        bundle.putString(AppDefs.ARG_TITLE, "服务介绍");
        bundle.putString(AppDefs.ARG_KEY_1, mResult.getInfo().getService_content());
        bundle.putStringArrayList(AppDefs.ARG_KEY_2,
                (ArrayList<String>) mResult.getInfo().getService_image());
        UIDevice.showAdaptiveUI(getActivity(), StackActivity.class,
                MoreDetailsFragment.class.getName(), bundle);
    }
}

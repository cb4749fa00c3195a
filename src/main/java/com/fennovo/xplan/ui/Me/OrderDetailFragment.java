/*
 * Shows one order's details. On start the fragment asks its presenter for the order whose id came
 * in its arguments. The result comes back through setData, which fills the shop, price, employee
 * grid, refund, redemption-code, penalty and visit rows. Order-update and payment-success events
 * on the bus make it fetch again, and a successful status change posts an order-update event
 * itself. The shop id is kept on the shop-name view's tag, so the shop-detail click can navigate
 * without keeping the data object.
 */
package com.fennovo.xplan.ui.Me;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fennovo.xplan.base.AppDefs;
import com.fennovo.xplan.base.ApplicationDelegate;
import com.fennovo.xplan.base.BaseMvpFragment;
import com.fennovo.xplan.cilu.R;
import com.fennovo.xplan.entity.OrderData;
import com.fennovo.xplan.entity.OrderDetailData;
import com.fennovo.xplan.entity.ServicesDetailData;
import com.fennovo.xplan.event.ActionEvent;
import com.fennovo.xplan.event.IEventBus;
import com.fennovo.xplan.ui.order.JishiListAdapter;
import com.fennovo.xplan.util.Navigator;
import com.fennovo.xplan.util.glide.GlideUtil;
import com.fennovo.xplan.widget.FixedGridLayoutManager;

import io.reactivex.annotations.Nullable;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class OrderDetailFragment extends BaseMvpFragment<OrderDetailPresenterImpl, OrderDetailModel>
        implements OrderDetailContract.View, IEventBus {

    public static final String TAG = "com.fennovo.xplan.ui.Me.OrderDetailFragment";

    @BindView(R.id.iv_shop)
    @Nullable
    ImageView mShopIv;

    @BindView(R.id.tv_shop_name)
    TextView mShopNameTv;

    @BindView(R.id.tv_shop_addr)
    TextView mShopAddrTv;

    @BindView(R.id.tv_services)
    TextView mServicesTv;

    @BindView(R.id.tv_services_price)
    TextView mServicesPriceTv;

    @BindView(R.id.layout_youhuiquan)
    View mYouhuiquanLayout;

    @BindView(R.id.tv_youhuiquan_count)
    TextView mYouhuiquanCountTv;

    @BindView(R.id.tv_price)
    TextView mPayPriceTv;

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;

    private JishiListAdapter mAdapter;

    @BindView(R.id.tv_order_num)
    TextView mOrderNumTv;

    @BindView(R.id.tv_order_time)
    TextView mOrderTimeTv;

    @BindView(R.id.layout_weiyuejin)
    View mWeiyuejinLayout;

    @BindView(R.id.tv_weiyuejin)
    TextView mWeiyuejinTv;

    @BindView(R.id.layout_tuikuan)
    View mTuikuanLayout;

    @BindView(R.id.tv_tuikuan)
    TextView mTuikuanTv;

    @BindView(R.id.layout_hexiao)
    View mHexiaoLayout;

    @BindView(R.id.tv_hexiao)
    TextView mHexiaoTv;

    @BindView(R.id.layout_visit)
    View mVisitLayout;

    @BindView(R.id.tv_visit_addr)
    TextView mVisitAddrTv;

    @BindView(R.id.tv_visit_time)
    TextView mVisitTimeTv;

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_order_detail;
    }

    @Override
    protected void initViews(View rootView) {
        super.initViews(rootView);
        setToolbarTitleText(R.string.order_detail);
        // Four columns per row for the employee list.
        mRecyclerView.setLayoutManager(new FixedGridLayoutManager(getActivity(), 4));
        // The item-click callback is left empty, so tapping an employee does nothing here; the
        // selection indicator is turned off as well.
        mAdapter = new JishiListAdapter(getActivity(), new JishiListAdapter.OnActionListener() {
            @Override
            public void onItemClick() {
            }
        });
        mAdapter.setShowIndicator(false);
        mRecyclerView.setAdapter(mAdapter);
    }

    public int getOrderId() {
        // The order id must be put under AppDefs.ARG_ORDER_ID when the fragment is created; a
        // Bundle without that key returns 0 here.
        return getArguments().getInt(AppDefs.ARG_ORDER_ID);
    }

    @Override
    protected void initData() {
        // Nothing is requested when no presenter is attached. onEvent calls this same method to
        // refresh the screen.
        if (mPresenter != null) {
            mPresenter.getData(getOrderId());
        }
    }

    @Subscribe
    public void onEvent(ActionEvent event) {
        if (event == null) {
            return;
        }
        // Other actions are ignored. Both of these mean the order may have changed on the server,
        // so the whole detail is fetched again.
        if (event.getAction() == ActionEvent.EVENT_ORDER_UPDATE ||
                event.getAction() == ActionEvent.EVENT_ORDER_PAY_SUCCESS) {
            initData();
        }
    }

    @Override
    public void onSetOrderStatusSuccess(int status) {
        // Status 1 gets the cancellation message and every other value gets the confirm-receipt
        // message. The status is the one this fragment's presenter sent, echoed back on success.
        if (status == 1) {
            showToast("取消订单成功");
        } else {
            showToast("确认收货成功");
        }
        // Broadcasting the update lets other subscribers refresh; when this fragment is registered
        // on the bus, its own onEvent receives it and fetches the detail again.
        EventBus.getDefault().post(new ActionEvent<>(ActionEvent.EVENT_ORDER_UPDATE));
    }

    @Override
    public void setData(OrderDetailData data) {
        if (data == null) {
            return;
        }
        // Every row below is read from this info object. A null data returns early and leaves the
        // previous content in place.
        final OrderData info = data.getInfo();
        GlideUtil.load(getActivity(), info.getShop_thumb(), mShopIv);
        mShopNameTv.setText(info.getShop_name());
        // The shop id is stored as the view's tag for gotoShopDetail. Until the first setData the
        // tag is null, and a click on the shop row does nothing.
        mShopNameTv.setTag(info.getShop_id());
        mShopAddrTv.setText("门店地址：" + info.getShop_addr());
        mServicesTv.setText(info.getService_name());
        mServicesPriceTv.setText(info.getOrder_price());
        // A zero voucher fee hides the discount row; a fee of 5 shows the row with "-¥5".
        if (info.getVoucher_fee() == 0) {
            mYouhuiquanLayout.setVisibility(View.GONE);
        } else {
            mYouhuiquanLayout.setVisibility(View.VISIBLE);
            mYouhuiquanCountTv.setText("-¥" + info.getVoucher_fee());
        }
        mPayPriceTv.setText(info.getNeed_pay());
        List<ServicesDetailData.Employee> employeeList = data.getEmployeeList();
        // notifyDataSetChanged is needed after the list is swapped, so the grid redraws with the
        // new employees.
        mAdapter.setData(employeeList);
        mAdapter.notifyDataSetChanged();

        mOrderNumTv.setText(info.getOrder_sn());
        mOrderTimeTv.setText(info.getAddtime());

        // A refund takes precedence over the redemption code. Without a refund and with an order
        // type other than 到店, the code row keeps its current visibility.
        if (info.getRefund_price() == 0) {
            mTuikuanLayout.setVisibility(View.GONE);
            if (info.getOrder_type() == AppDefs.COMMIT_ORDER_TYPE_DAODIAN) {
                mHexiaoLayout.setVisibility(View.VISIBLE);
                mHexiaoTv.setText(info.getOrder_code());
            }
        } else {
            mHexiaoLayout.setVisibility(View.GONE);
            mTuikuanLayout.setVisibility(View.VISIBLE);
            mTuikuanTv.setText("¥" + info.getRefund_price());
        }

        // The residue row follows the same rule as the voucher row: 0 hides it and 30 shows "¥30".
        if (info.getResidue_price() == 0) {
            mWeiyuejinLayout.setVisibility(View.GONE);
        } else {
            mWeiyuejinLayout.setVisibility(View.VISIBLE);
            mWeiyuejinTv.setText("¥" + info.getResidue_price());
        }

        if (info.getOrder_type() == AppDefs.COMMIT_ORDER_TYPE_DAODIAN) { // 上门信息不显示
            mVisitLayout.setVisibility(View.GONE);

        } else {
            // Any order type other than the in-store one shows the visit date and address.
            mVisitLayout.setVisibility(View.VISIBLE);
            mVisitTimeTv.setText(info.getVisit_date());
            mVisitAddrTv.setText(info.getVisit_addr());
        }

    }

    @OnClick(R.id.layout_shop_detail)
    public void gotoShopDetail() {
        // The cast unboxes the stored shop id. Navigation uses the application context, not the
        // activity.
        Object tag = mShopNameTv.getTag();
        if (tag == null) return;
        Navigator.navigatorToShopDetail(ApplicationDelegate.getInstance().
                getContext(), (int) tag);
    }
}

/*
 * Shows one page of the user's orders as a list, filtered by an order type and a status, and lets
 * the user act on each order. requestData sends the filters and the page index to the presenter.
 * The presenter calls back setData with the list, or onSetOrderStatusSuccess after a confirm,
 * cancel or delete. Each row binds up to two action buttons from the order's permission flags, and
 * these buttons dispatch to a dialog, a server call or another screen. Any order update, payment
 * success or type-change event on the EventBus reloads the list through refreshData.
 */
package com.fennovo.xplan.ui.Me;

import android.os.Bundle;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.fennovo.xplan.base.AppDefs;
import com.fennovo.xplan.base.BaseListFragment;
import com.fennovo.xplan.base.StackActivity;
import com.fennovo.xplan.cilu.R;
import com.fennovo.xplan.entity.OrderData;
import com.fennovo.xplan.entity.OrderListData;
import com.fennovo.xplan.event.ActionEvent;
import com.fennovo.xplan.event.IEventBus;
import com.fennovo.xplan.util.Navigator;
import com.fennovo.xplan.util.UIDevice;
import com.fennovo.xplan.util.glide.GlideUtil;
import com.fennovo.xplan.widget.MyDialog2;
import com.fennovo.xplan.widget.pullrecycler.BaseViewHolder;
import com.fennovo.xplan.widget.pullrecycler.ILayoutManager;
import com.fennovo.xplan.widget.pullrecycler.MyLinearLayoutManager;

import io.reactivex.annotations.Nullable;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class MyOrderListFragment extends BaseListFragment<MyOrderListPresenterImpl, MyOrderListModel, OrderData> implements MyOrderListContract.View, IEventBus {

    private static final String TAG = "MyOrderListFragment";
    /**
     * The order type sent with every request. It also decides whether rows show the order code.
     */
    private int mType;
    /**
     * The status filter taken from the arguments. It is sent with every request, and a cancelled
     * status hides the order code for 到店 orders.
     */
    private int mStatus = AppDefs.SERVICES_TYPE_UNUSED;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // mType always starts at 到店. It changes only through an EVENT_MY_ORDER_LIST_TYPE event.
        mType = AppDefs.COMMIT_ORDER_TYPE_DAODIAN;
        // Needs non-null arguments. Without ARG_STATUS the status filter defaults to unused.
        mStatus = getArguments().getInt(AppDefs.ARG_STATUS, AppDefs.SERVICES_TYPE_UNUSED);
    }

    @Override
    protected void initViews(View view) {
        super.initViews(view);
        setToolbarEnable(false);
        // Turns off loading of further pages by scrolling.
        mPullRecycler.enableLoadMore(false);
    }

    @Override
    protected BaseViewHolder getViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.item_my_order_list, parent, false);
        return new InformationListViewHolder(view);
    }

    @Override
    protected void initData() {
        super.initData();
    }

    /**
     * Order updates and payment successes reload with the current filters. A type event first
     * replaces mType, and its object must be an Integer, or the cast throws.
     */
    @Subscribe
    public void onEvent(final ActionEvent event) {
        if (event != null) {
            if (event.getAction() == ActionEvent.EVENT_ORDER_UPDATE || event.getAction() == ActionEvent.EVENT_ORDER_PAY_SUCCESS) {
                refreshData();
            } else if (event.getAction() == ActionEvent.EVENT_MY_ORDER_LIST_TYPE) {
                mType = (int) event.getObject();
                refreshData();
            }
        }
    }

    @Override
    protected void requestData() {
        getData();
    }

    /**
     * Does nothing when no presenter is attached. mPageIndex is sent as the start parameter, and
     * the fixed page size goes with it.
     */
    private void getData() {
        if (mPresenter != null) {
            mPresenter.getData(mPageIndex, AppDefs.LIST_SIZE, mType, mStatus);
        }
    }

    /**
     * A null result leaves the current list unchanged. Otherwise, the rows and the has-next flag
     * go to the base list.
     */
    @Override
    public void setData(OrderListData data) {
        if (data == null) {
            return;
        }
        setListData(data.getList(), data.isHasNext());
    }

    /**
     * A cancel opens the cancel-result screen with the order id, and a delete shows a toast. Any
     * other act, which in this file is only "confirm", shows the service-confirmed toast. The
     * update event posted afterwards reaches onEvent, which reloads the list so the changed order
     * shows its new state.
     */
    @Override
    public void onSetOrderStatusSuccess(int order_id, String act) {
        if (TextUtils.equals("cancel", act)) {
            Bundle extras = new Bundle();
            extras.putInt(AppDefs.ARG_DATA, order_id);
            UIDevice.showAdaptiveUI(getActivity(), StackActivity.class, OrderCancelResultFragment.class.getName(), extras);
        } else if (TextUtils.equals("delete", act)) {
            showToast("删除订单成功");
        } else {
            showToast("确认服务成功");
        }
        EventBus.getDefault().post(new ActionEvent(ActionEvent.EVENT_ORDER_UPDATE));
    }

    @Override
    protected ILayoutManager getLayoutManager() {
        return new MyLinearLayoutManager(getContext());
    }

    @Override
    protected RecyclerView.ItemDecoration getItemDecoration() {
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL);
        dividerItemDecoration.setDrawable(getResources().getDrawable(R.drawable.list_divider_2));
        return dividerItemDecoration;
    }

    /**
     * One order row. The fields are filled by the view binding, and onBindViewHolder fills them
     * with data from mDataList at the given position.
     */
    class InformationListViewHolder extends BaseViewHolder {
        @BindView(R.id.iv_shop)
        @Nullable
        ImageView mShopIv;
        @BindView(R.id.tv_shop_name)
        TextView mShopNameTv;
        @BindView(R.id.tv_status)
        TextView mStatusTv;
        @BindView(R.id.tv_time)
        TextView mTimeTv;
        @BindView(R.id.tv_services)
        TextView mServicesTv;
        @BindView(R.id.tv_services_price)
        TextView mServicesPriceTv;
        @BindView(R.id.tv_pay_price)
        TextView mPayPriceTv;
        @BindView(R.id.tv_order_code)
        TextView mOrderCodeTv;
        @BindView(R.id.tv_action_1)
        TextView mAction1Btn;
        @BindView(R.id.tv_action_2)
        TextView mAction2Btn;
        @BindView(R.id.layout_order_code)
        View mOrderCodeView;

        public InformationListViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void onBindViewHolder(int position) {
            // Stores the position on the row view under tag_key_pos.
            itemView.setTag(R.id.tag_key_pos, position);
            final OrderData data = mDataList.get(position);

            GlideUtil.load(getActivity(), data.getShop_thumb(), mShopIv);
            mShopNameTv.setText(data.getShop_name());
            mStatusTv.setText(data.getStatus_str());
            mServicesTv.setText(data.getService_name());
            mServicesPriceTv.setText(data.getOrder_price());
            mPayPriceTv.setText(data.getNeed_pay());
            mOrderCodeTv.setText(data.getOrder_code());
            mTimeTv.setText(data.getAddtime());

            // Both buttons are hidden first because holders are reused, so a previous order's
            // buttons must not stay visible.
            mAction1Btn.setVisibility(View.GONE);
            mAction2Btn.setVisibility(View.GONE);

            // Fill the first action button, then move on to the second one
            TextView tv = mAction1Btn;
            if (data.getIs_confirm() == 1) {
                tv.setVisibility(View.VISIBLE);
                tv.setText(getString(R.string.done_services));
                tv.setTag(R.id.tag_key_1, AppDefs.ACTION_CONFIRM_ORDER);
                tv = mAction2Btn;
            }
            if (data.getIs_cancel() == 1) {
                tv.setVisibility(View.VISIBLE);
                tv.setText(getString(R.string.cancel_order));
                tv.setTag(R.id.tag_key_1, AppDefs.ACTION_CANCEL_ORDER);
                tv = mAction2Btn;
            }
            if (data.getIs_comment() == 1) {
                tv.setVisibility(View.VISIBLE);
                tv.setText(getString(R.string.evaluate_2));
                tv.setTag(R.id.tag_key_1, AppDefs.ACTION_EVALUATE);
                tv = mAction2Btn;
            }
            if (data.getIs_delete() == 1) {
                tv.setVisibility(View.VISIBLE);
                tv.setText(getString(R.string.delete));
                tv.setTag(R.id.tag_key_1, AppDefs.ACTION_DELETE);
                tv = mAction2Btn;
            }

            // The order travels on the button itself, so onViewClick reads it from the clicked
            // view rather than from a position.
            mAction1Btn.setTag(R.id.tag_key_2, data);
            mAction2Btn.setTag(R.id.tag_key_2, data);

            // A new listener is set on every bind, replacing the one from the holder's previous
            // row.
            mAction1Btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onViewClick(v);
                }
            });

            mAction2Btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onViewClick(v);
                }
            });

            // The order code is hidden for 上门 orders, and for cancelled 到店 orders. It is shown
            // otherwise.
            if (mType == AppDefs.COMMIT_ORDER_TYPE_SHANGMEN) {
                mOrderCodeView.setVisibility(View.GONE);
            } else if (mType == AppDefs.COMMIT_ORDER_TYPE_DAODIAN && AppDefs.SERVICES_TYPE_CANCEL == mStatus) {
                mOrderCodeView.setVisibility(View.GONE);
            } else {
                mOrderCodeView.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void onItemClick(View v, int pos) {
            // A tap on the row opens the order detail screen for that row's order id.
            OrderData data = mDataList.get(pos);
            Navigator.navigatorToOrderDetail(getActivity(), data.getOrder_id());
        }

        private void onViewClick(View v) {
            // The AppDefs.ACTION_* tags set during bind choose the action here.
            int action = (int) v.getTag(R.id.tag_key_1);
            final OrderData data = (OrderData) v.getTag(R.id.tag_key_2);

            // Cancelling asks for confirmation first. The server call is made only after the yes
            // button is pressed.
            if (action == AppDefs.ACTION_CANCEL_ORDER) {
                final MyDialog2 myDialog = new MyDialog2(getActivity(), R.style.MyDialog);
                // 组建提示语
                String prefix = "取消订单将被收取";
                // With a residue price of 30, amount is " ¥30 ". The span then runs from index 8
                // to 13 of the text, so only the amount is coloured.
                String amount = " ¥" + data.getResidue_price() + " ";
                String suffix = "违约金";
                SpannableStringBuilder builder = new SpannableStringBuilder(prefix + amount + suffix);
                builder.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.text_color_10)), prefix.length(), prefix.length() + amount.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                myDialog.setTitle("您真的要取消订单吗？");
                // When the residue price is 0, the dialog shows only its title, with no penalty
                // message or sub-message.
                if (data.getResidue_price() != 0) {
                    myDialog.setMessage(builder);
                    myDialog.setSubMessage("距离预约时间不到90分钟将被收取订单金额50%的违约金，剩余金额原路返回");
                }

                myDialog.setYesOnclickListener("确定取消", new MyDialog2.onYesOnclickListener() {
                    @Override
                    public void onYesOnclick() {
                        myDialog.dismiss();
                        if (mPresenter != null) {
                            // A successful cancel ends in onSetOrderStatusSuccess with "cancel",
                            // which opens the cancel-result screen.
                            mPresenter.setOrderStatus(data.getOrder_id(), "cancel");
                        }
                    }
                });

                myDialog.setNoOnclickListener("我再想想", new MyDialog2.onNoOnclickListener() {
                    @Override
                    public void onNoClick() {
                        myDialog.dismiss();
                    }
                });
                myDialog.show();

            } else if (action == AppDefs.ACTION_CONFIRM_ORDER) {
                // Confirming and deleting go straight to the server with no dialog.
                if (mPresenter != null) {
                    mPresenter.setOrderStatus(data.getOrder_id(), "confirm");
                }
            } else if (action == AppDefs.ACTION_EVALUATE) {
                // Evaluating makes no server call. It opens EvaluateFragment with the order id
                // under ARG_ORDER_ID.
                Bundle extras = new Bundle();
                extras.putInt(AppDefs.ARG_ORDER_ID, data.getOrder_id());
                UIDevice.showAdaptiveUI(getActivity(), StackActivity.class, EvaluateFragment.class.getName(), extras);
            } else if (action == AppDefs.ACTION_DELETE) {
                if (mPresenter != null) {
                    mPresenter.setOrderStatus(data.getOrder_id(), "delete");
                }
            }
        }
    }
}

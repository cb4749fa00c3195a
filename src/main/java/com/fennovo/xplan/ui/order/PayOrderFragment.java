/*
 * Runs the order payment screen. initData reads the committed order from the arguments and asks
 * the presenter for pay details. setPayData then builds one row per pay method, and checkbox taps
 * record the choice in mSelectType. The pay button sends that choice for confirmation, and
 * onConfirmPaySuccess passes the server reply to the Alipay or WeChat flow. Success reported
 * through mHandler, through the WeChat event or through onActivityResult all ends in onPaySuccess,
 * which shows the success layout and posts an order-paid event.
 */
package com.fennovo.xplan.ui.order;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.fennovo.xplan.base.AppDefs;
import com.fennovo.xplan.base.BaseMvpFragment;
import com.fennovo.xplan.cilu.R;
import com.fennovo.xplan.entity.CommitOrderData;
import com.fennovo.xplan.entity.PayOrderData;
import com.fennovo.xplan.event.ActionEvent;
import com.fennovo.xplan.event.IEventBus;
import com.fennovo.xplan.util.Navigator;
import com.fennovo.xplan.util.WechatUtil;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.unionpay.UPPayAssistEx;
import com.unionpay.uppay.PayActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class PayOrderFragment extends BaseMvpFragment<PayOrderPresenterImpl, PayOrderModel> implements PayOrderContract.View, IEventBus {
    public static final String TAG = "com.fennovo.xplan.ui.order.PayOrderFragment";

    @BindView(R.id.layout_1)
    View mPayLayout;
    @BindView(R.id.layout_2)
    View mPaySuccessLayout;
    @BindView(R.id.tv_total_price)
    TextView mTotalPriceTv;
    @BindView(R.id.layout_pay_type)
    LinearLayout mPayTypeLayout;

    private CommitOrderData mCommitOrderData;
    /**
     * Rebuilt on every setData; the checkbox listeners walk it to uncheck all rows before checking
     * the tapped one.
     */
    private List<PayTypeItemViewHolder> mItemViewHolderList = new ArrayList<>(); // 支付方式列表
    /**
     * 0 means no choice; bindView sets it to 1 for the first row, and a tap sets it to the tapped
     * row's id.
     */
    private int mSelectType = 0;   // 选择的支付方式

    private static final int SDK_PAY_FLAG = 1;
    private final String mMode = "00";

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        onPaySuccess();
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_pay_order;
    }

    @Override
    protected void initViews(View view) {
        super.initViews(view);
        setToolbarTitleText(R.string.pay_order);
    }

    @Override
    protected void initData() {
        Bundle bundle = getArguments();
        // Returns without loading anything, and mCommitOrderData stays null.
        if (bundle == null || !bundle.containsKey(AppDefs.ARG_COMMIT_ORDER)) {
            return;
        }
        mCommitOrderData = (CommitOrderData) bundle.getSerializable(AppDefs.ARG_COMMIT_ORDER);

        if (mPresenter != null) {
            // The order id is sent as text because the model's parameters are strings.
            mPresenter.getPayData(String.valueOf(mCommitOrderData.getOrder_id()));
        }
    }

    @Override
    public void setPayData(CommitOrderData data) {
        setData(data);
    }

    private void setData(CommitOrderData data) {
        if (data == null) {
            return;
        }
        // Clearing both the layout and the holder list keeps them in step, so a second call does
        // not duplicate rows.
        mPayTypeLayout.removeAllViews();
        mItemViewHolderList.clear();

        // totalPrice
        mTotalPriceTv.setText(String.valueOf(data.getNeed_pay()));

        // item通过代码填充
        // 支付宝
        View itemView1 = LayoutInflater.from(getActivity()).inflate(R.layout.item_order_pay_type, null);
        PayTypeItemViewHolder itemViewHolder1 = new PayTypeItemViewHolder();
        itemViewHolder1.newView(itemView1);
        // Row ids 1 and 2 become mSelectType and later the pay_id sent to the server; bindView
        // pre-checks id 1.
        itemViewHolder1.bindView(data.getPayList().getPay1(), true, 1);
        mItemViewHolderList.add(itemViewHolder1);
        mPayTypeLayout.addView(itemView1);

        // 微信
        View itemView2 = LayoutInflater.from(getActivity()).inflate(R.layout.item_order_pay_type, null);
        PayTypeItemViewHolder itemViewHolder2 = new PayTypeItemViewHolder();
        itemViewHolder2.newView(itemView2);
        itemViewHolder2.bindView(data.getPayList().getPay2(), true, 2);
        mItemViewHolderList.add(itemViewHolder2);
        mPayTypeLayout.addView(itemView2);
    }

    @OnClick(R.id.btn_check_order)
    public void checkOrder() {
        // Opens the order detail and closes the activity that hosts this screen.
        Navigator.navigatorToOrderDetail(getActivity(), mCommitOrderData.getOrder_id());
        getActivity().finish();
    }

    @OnClick(R.id.btn_pay)
    public void confirmPay() {
        // Example: if setData never ran, mSelectType is still 0, so only the toast shows and no
        // request is sent.
        if (mSelectType == 0) {
            showToast("请选择支付方式");
            return;
        }
        if (mPresenter != null) {
            mPresenter.confirmPay(String.valueOf(mSelectType), String.valueOf(mCommitOrderData.getOrder_id()));
        }
    }

    /**
     * 用户余额支付
     */
    private void payByBalance() {
        onPaySuccess();
    }

    /**
     * Fills a WeChat pay request from the server's signed fields and hands it to the shared API
     * object; onEvent handles the success event that follows.
     */
    private void payByWechat(PayOrderData data) {
        if (data == null) {
            return;
        }

        IWXAPI wxApi = WechatUtil.wx_api;

        PayReq request = new PayReq();
        request.appId = "YOUR_WECHAT_APP_ID";
        request.partnerId = data.getPartnerid();
        request.prepayId= data.getPrepayid();
        request.packageValue = data.getPackage_w();
        request.nonceStr= data.getNoncestr();
        request.timeStamp= data.getTimestamp();
        request.sign= data.getSign();
        wxApi.sendReq(request);
    }

    private void payByAlipay (final String orderInfo) {
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(getActivity());
                // payV2 blocks until the Alipay flow returns, which is why it runs on a new thread
                // rather than the main one.
                Map<String, String> result = alipay.payV2(orderInfo, true);
                Log.i("msp", result.toString());

                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                // Passes the result map to mHandler, whose handleMessage runs on the handler's own
                // thread.
                mHandler.sendMessage(msg);
            }
        };
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    private void payByYinlian (final String orderInfo) {
        // Starts the UnionPay flow, whose result is read in onActivityResult.
        UPPayAssistEx.startPayByJAR(getActivity(), PayActivity.class, null, null, orderInfo, mMode);
    }

    /**
     * 支付成功
     */
    private void onPaySuccess() {
        // An Alipay answer may come after the user has left and the views are unbound; the event
        // still tells the order screens.
        if (mPayLayout != null) {
            mPayLayout.setVisibility(View.GONE);
            mPaySuccessLayout.setVisibility(View.VISIBLE);
        }
        EventBus.getDefault().post(new ActionEvent<>(ActionEvent.EVENT_ORDER_PAY_SUCCESS));
    }

    @Override
    public void onConfirmPaySuccess(PayOrderData data) {
        // Type 1 goes to Alipay with the order string from the reply; every other type goes to
        // WeChat with the whole reply.
        if (mSelectType == 1) {
            payByAlipay(data.getStringOrderInfo());
        } else {
            payByWechat(data);
        }
    }

    @Subscribe
    public void onEvent(ActionEvent actionEvent) {
        // Only the WeChat success action is handled here; other ActionEvents on the bus are
        // ignored.
        if (actionEvent != null && actionEvent.getAction() == ActionEvent.EVENT_WECHAT_PAY_SUCCESS) {
            onPaySuccess();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data == null) {
            return;
        }
        String result = "";
        // The pay_result extra is compared without case against success, fail and cancel; any
        // other value does nothing.
        String payResult = data.getExtras().getString("pay_result");
        if (payResult.equalsIgnoreCase("success")) {
            if (data.hasExtra("result_data")) {
                // This text is set only when result_data is present and is only printed; success
                // leads to onPaySuccess either way.
                result = "支付成功！";
            }
            System.out.println("支付结果通知" + result);
            onPaySuccess();
        } else if (payResult.equalsIgnoreCase("fail")) {
            result = "支付失败！";
            showToast(result);
        } else if (payResult.equalsIgnoreCase("cancel")) {
            result = "用户取消了支付";
            showToast(result);
        }
    }

    /**
     * Holds the views of one pay-method row built in setData; newView must run before bindView
     * fills those fields.
     */
    private class PayTypeItemViewHolder {
        TextView payTypeTv;
        ImageView payIcon;
        CheckBox payCb;
        View divider;

        public void newView(View view) {
            payTypeTv = view.findViewById(R.id.tv_pay_type);
            payIcon = view.findViewById(R.id.iv_pay_type);
            payCb = view.findViewById(R.id.cb_pay_type);

            divider = view.findViewById(R.id.view_divider);
        }

        public void bindView(String tag, boolean showLine, final int id) {
            divider.setVisibility(showLine ? View.VISIBLE : View.GONE);

            payTypeTv.setText(tag);

            // Chooses the icon from the label: a label containing the Alipay name gets the Alipay
            // icon, and any other label gets the WeChat one.
            if (tag.contains("支付宝")) {
                payIcon.setImageResource(R.mipmap.ic_pay_zhifubao);
            } else {
                payIcon.setImageResource(R.mipmap.ic_pay_wexin);
            }
            // Only row 1 starts checked, so right after setData the choice is 1.
            if (id == 1) {
                payCb.setChecked(true);
                mSelectType = id;
            }

            payCb.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Works like a radio group: it unchecks all rows and then checks this one, so
                    // one box stays checked and mSelectType matches it.
                    for (PayTypeItemViewHolder viewHolder : mItemViewHolderList) {
                        viewHolder.payCb.setChecked(false);
                    }
                    payCb.setChecked(true);
                    mSelectType = id;
                }
            });
        }
    }
}

/*
 * Shows the confirmation screen for one service order and submits it. onCreate reads the order
 * type and service id from the arguments, initData asks the presenter for pre-order data, and
 * setData fills the service, price, employee grid and voucher views from the reply. Every input
 * change (address text, employee tap, checkbox, date, time slot) calls checkCommitButton, which
 * enables the pay button only when the required inputs are present. pay joins the chosen employee
 * ids and submits the order; on success the pay screen opens and the hosting activity finishes.
 */
package com.fennovo.xplan.ui.order;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fennovo.xplan.base.AppDefs;
import com.fennovo.xplan.base.ApplicationDelegate;
import com.fennovo.xplan.base.BaseMvpFragment;
import com.fennovo.xplan.base.StackActivity;
import com.fennovo.xplan.base.WebViewFragment;
import com.fennovo.xplan.cilu.R;
import com.fennovo.xplan.entity.CommitOrderData;
import com.fennovo.xplan.entity.CommitOrderPreData;
import com.fennovo.xplan.entity.ServicesDetailData;
import com.fennovo.xplan.entity.UserData;
import com.fennovo.xplan.event.ActionEvent;
import com.fennovo.xplan.event.IEventBus;
import com.fennovo.xplan.ui.Me.settings.AuthenticationFragment;
import com.fennovo.xplan.util.DateFormatUtil;
import com.fennovo.xplan.util.UIDevice;
import com.fennovo.xplan.widget.FixedGridLayoutManager;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import java.util.Calendar;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

/**
 * Order confirmation screen for one service. mType 到店 is an in-store order that needs only a
 * chosen employee and the checked box. Any other value is a home visit, which also needs a date, a time
 * slot and an address.
 */
public class CommitOrderFragment extends BaseMvpFragment<CommitOrderPresenterImpl,CommitOrderModel> implements CommitOrderContract.View, IEventBus {

    public final static String TAG = CommitOrderFragment.class.getName();

    /**
     * This default is overwritten in onCreate from the arguments; Bundle.getInt yields 0 when the
     * key is absent.
     */
    private int mType = AppDefs.COMMIT_ORDER_TYPE_DAODIAN;
    private int mServiceId;
    /**
     * Set by setAuthInfo and by the authentication-success event, and read by authentication() to
     * decide whether to open the verification screen.
     */
    boolean is_authentication = false;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments() must be non-null, so the fragment has to be created with a Bundle
        // carrying ARG_TYPE and ARG_DATA.
        mType = getArguments().getInt(AppDefs.ARG_TYPE);
        // mServiceId is sent as service_id both for the pre-order request and for the commit.
        mServiceId = getArguments().getInt(AppDefs.ARG_DATA);
    }

    /**
     * Expects data.getUserInfo() to be non-null. The label is only rewritten in the verified
     * branch, so an unverified user keeps whatever text the layout already shows.
     */
    private void setAuthInfo(UserData data){
        if (data.getUserInfo().getIs_authentication()==0) {//未实名认证
            is_authentication = false;
        } else {//已实名
            mShimingInfoTv.setText("已实名认证");
            is_authentication = true;
        }
    }

    @BindView(R.id.tv_services)
    TextView mServicesTv;
    @BindView(R.id.tv_price_info)
    TextView mPriceInfoTv;
    @BindView(R.id.tv_price)
    TextView mPriceTv;
    @BindView(R.id.tv_shiming_info)
    TextView mShimingInfoTv;
    @BindView(R.id.tv_date_info)
    TextView mDateInfoTv;
    @BindView(R.id.tv_time_info)
    TextView mTimeInfoTv;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    /**
     * Its getSelectList() drives both the submit check and the employee_id parameter sent by pay.
     */
    private JishiListAdapter mAdapter;
    @BindView(R.id.btn_pay)
    Button mPayBtn;
    @BindView(R.id.checkbox)
    CheckBox mCheckBox;
    @BindView(R.id.layout_dd_info)
    View mShangmenInfoLayout;
    @BindView(R.id.tv_youhuiquan)
    TextView mYouhuiquanTv;
    @BindView(R.id.layout_youhuiquan)
    View mYouhuiquanLayout;
    @BindView(R.id.ed_address)
    EditText mAddressEd;

    @Override
    protected void initViews(View view) {
        super.initViews(view);
        setToolbarTitleText("确认订单");

        // The address feeds the home-visit submit check, so the watcher re-runs that check after
        // every edit.
        mAddressEd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                checkCommitButton();
                // Typed text is left-aligned; an empty field goes back to right alignment.
                if(editable.length()>0){
                    mAddressEd.setGravity(Gravity.LEFT);
                }else{
                    mAddressEd.setGravity(Gravity.RIGHT);
                }
            }
        });
        // Four employee cells per row.
        mRecyclerView.setLayoutManager(new FixedGridLayoutManager(getActivity(),4));
        mAdapter = new JishiListAdapter(getActivity(), new JishiListAdapter.OnActionListener() {
            @Override
            public void onItemClick() {
                checkCommitButton();
            }
        });
        mRecyclerView.setAdapter(mAdapter);

        mCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                checkCommitButton();
            }
        });

    }

    @Override
    protected void initData() {
        super.initData();
        if(mPresenter!=null) {
            // Starts the only load of pre-order data; the reply arrives later in setData.
            mPresenter.getData(mServiceId, mType);
        }
    }

    /**
     * Cached reply from getData. showListDialog and pay read its service time list, so both depend
     * on setData having run first.
     */
    private CommitOrderPreData mCommitOrderPreData;
    @Override
    public void setData(CommitOrderPreData data) {
        mCommitOrderPreData = data;
        mServicesTv.setText(data.getInfo().getService_name());
        if(mType==AppDefs.COMMIT_ORDER_TYPE_DAODIAN) {//到店
            mPriceInfoTv.setText("到店价");
            mPriceTv.setText(data.getInfo().getService_price());
            mShangmenInfoLayout.setVisibility(View.GONE);

            // For example, a need_pay of 98 labels the button "支付 98元".
            mPayBtn.setText("支付 "+data.getInfo().getNeed_pay()+"元");

        } else {//上门
            mPriceTv.setText(data.getInfo().getService_price());
            mShangmenInfoLayout.setVisibility(View.VISIBLE);
            mPriceInfoTv.setText("上门价");

            // Uses the user data cached on the application when present; otherwise it fetches it,
            // and the reply comes back through setUserData.
            UserData userData = ApplicationDelegate.getInstance().getUserData();
            if(userData==null){
                if(mPresenter!=null) {
                    mPresenter.getUserData();
                }
            } else {
                setAuthInfo(userData);
            }

            mPayBtn.setText("提交订单");
        }

        List<ServicesDetailData.Employee> list = data.getEmployeeList();

        mAdapter.setData(list);
        // The adapter gets the new list and is told to redraw the whole grid.
        mAdapter.notifyDataSetChanged();

        CommitOrderPreData.VoucherInfo voucherInfo = data.getVoucherInfo();

        // getVoucherInfo() must not be null. An is_show of 1 shows the voucher row with the money
        // formatted into youhuiquan_manjian; any other value hides the row.
        if(voucherInfo.getIs_show()==1) {
            mYouhuiquanLayout.setVisibility(View.VISIBLE);
            mYouhuiquanTv.setText(getString(R.string.youhuiquan_manjian, voucherInfo.getMoney()));
        } else {
            mYouhuiquanLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void setUserData(UserData data) {
        setAuthInfo(data);
    }

    @Override
    public void onCommitOrderSuccess(CommitOrderData data) {
        Bundle bundle = new Bundle();
        bundle.putSerializable(AppDefs.ARG_COMMIT_ORDER,data);
        // Hands the server's order result to PayOrderFragment inside a StackActivity, then
        // finishes the hosting activity so that back does not return to this screen.
        UIDevice.showAdaptiveUI(getActivity(),StackActivity.class, PayOrderFragment.class.getName(),bundle);
        getActivity().finish();
    }

    @OnClick(R.id.tv_licence)
    public void openShopIntroduce(){
        Bundle bundle = new Bundle();
        // Title and content are given the same string.
        bundle.putString(AppDefs.ARG_TITLE,"服务协议");
        bundle.putString(AppDefs.ARG_CONTENT,"服务协议");
        UIDevice.showAdaptiveUI(getActivity(),StackActivity.class, WebViewFragment.class.getName(),bundle);
    }

    @OnClick(R.id.btn_pay)
    public void pay(){
        if(mPresenter!=null){
            //用户选择的员工id
            String employee_ids="";
            List<ServicesDetailData.Employee> list = mAdapter.getSelectList();
            // For example, selected employees 3 and 7 build "3,7," and the trailing comma is cut
            // to give "3,7"; with no employee selected the string stays empty and nothing is cut.
            for(ServicesDetailData.Employee employee:list){
                employee_ids+=(employee.getEmployee_id()+",");
            }
            if(!TextUtils.isEmpty(employee_ids)){
                employee_ids =employee_ids.substring(0,employee_ids.length()-1);
            }
            if(mType==AppDefs.COMMIT_ORDER_TYPE_DAODIAN) {
                // In-store orders send an empty date, slot and address.
                mPresenter.commitOrder(mServiceId,mType,employee_ids,"","","");
            } else {
                // timeSelectPosition starts at 0. The button stays disabled until mTimeSelected is
                // set by the slot dialog.
                mPresenter.commitOrder(mServiceId,mType,employee_ids,DateFormatUtil.formatDate_YMD(mCalendar.getTimeInMillis()),String.valueOf(mCommitOrderPreData.getServiceTimeList().get(timeSelectPosition).getTime_id()),mAddressEd.getText().toString());
            }
        }
    }

    @OnClick(R.id.layout_shiming)
    public void authentication(){
        // Once the user is verified, tapping the row does nothing; the verification result comes
        // back through onEvent.
        if(!is_authentication) {
            UIDevice.showAdaptiveUI(getActivity(), StackActivity.class, AuthenticationFragment.class.getName(), null);
        }
    }

    /**
     * Holds the chosen visit date. It starts as the current time, so the picker first opens on
     * today.
     */
    private Calendar mCalendar = Calendar.getInstance();

    @OnClick(R.id.layout_date)
    public void selectDate(){
        Calendar now = Calendar.getInstance();
        DatePickerDialog datePickerDialog = DatePickerDialog.newInstance(new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {
                // Calendar months are zero-based, as the picker reports them; only the date fields
                // change, and the time of day from creation stays.
                mCalendar.set(year, monthOfYear, dayOfMonth);
                mDateInfoTv.setText(DateFormatUtil.formatDate_YMD(mCalendar.getTimeInMillis()));
                // This flag, not mCalendar, records that a date was actually picked, since
                // mCalendar always holds a value.
                mDateSelected = true;
                checkCommitButton();
            }
        },
        mCalendar.get(Calendar.YEAR),
        mCalendar.get(Calendar.MONTH),
        mCalendar.get(Calendar.DAY_OF_MONTH)

        );
        // Setting the minimum to the current moment blocks past days.
        datePickerDialog.setMinDate(now);
        datePickerDialog.show(getActivity().getFragmentManager(),"Datepickerdialog");
    }
    private boolean mDateSelected = false;

    @OnClick(R.id.layout_time)
    public void selectTime(){
        showListDialog();
    }
    private boolean mTimeSelected = false;
    /**
     * Index into getServiceTimeList() that pay reads; it stays 0 until a slot is chosen.
     */
    private int timeSelectPosition = 0;
    private void showListDialog() {
        // Needs mCommitOrderPreData, so this only works after setData has run.
        final List<CommitOrderPreData.ServiceTime> list = mCommitOrderPreData.getServiceTimeList();
        final String[] items = new String[list.size()];
        Iterator<CommitOrderPreData.ServiceTime> iterator = list.iterator();
        int index = 0;
        // Labels are copied in list order, so the dialog's index which matches the list index that
        // pay later uses.
        while(iterator.hasNext()){
            items[index] = iterator.next().getTimeText();
            index++;
        }
        AlertDialog.Builder listDialog =
                new AlertDialog.Builder(getActivity());
        listDialog.setTitle("请选择开始服务时间");
        listDialog.setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                timeSelectPosition = which;
                mTimeInfoTv.setText(list.get(which).getTimeText());
                mTimeSelected = true;
                checkCommitButton();
            }
        });
        listDialog.show();
    }

    @Subscribe
    public void onEvent(ActionEvent event){
        // Only the authentication-success action is handled; it marks the user verified without
        // fetching the user data again.
        if(event!=null){
            if(event.getAction()==ActionEvent.EVENT_AUTHENTICATION_SUCCESS){
                mShimingInfoTv.setText("已实名认证");
                is_authentication = true;
            }
        }
    }

    /**
     * Type 到店 needs the box checked and at least one employee. Other types also need a non-empty
     * address, a picked date and a picked time slot.
     */
    private void checkCommitButton(){
        if(mType==AppDefs.COMMIT_ORDER_TYPE_DAODIAN) {
            if(mCheckBox.isChecked()&&!mAdapter.getSelectList().isEmpty()) {
                mPayBtn.setEnabled(true);
            } else {
                mPayBtn.setEnabled(false);
            }
        } else {
            // mDateSelected and mTimeSelected are only ever set to true, so once picked they stay
            // satisfied for the life of the screen.
            if(mCheckBox.isChecked()&&!mAdapter.getSelectList().isEmpty()
                    &&mAddressEd.getText().length()>0
                    &&mDateSelected
                    &&mTimeSelected
                    ) {
                mPayBtn.setEnabled(true);
            } else {
                mPayBtn.setEnabled(false);
            }
        }
    }

    @Override
    protected int getLayoutResId() {
        // The fields marked @BindView above must all exist in this layout.
        return R.layout.fragment_commit_order;
    }
}

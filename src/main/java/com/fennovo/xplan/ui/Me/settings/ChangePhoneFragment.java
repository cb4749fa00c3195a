/*
 * Collects a new phone number and SMS code and returns both to the starting activity. Tapping the
 * code button only posts EVENT_SEND_SMS_CODE with the number on the default bus. The countdown
 * starts when an EVENT_SEND_SMS_CODE_SUCCESS event comes back to onEvent, which drives mHandler
 * through repeated message 1. mTimerCount is shared by onEvent and the handler, and onDestroyView
 * removes pending ticks so none run after the view is gone.
 */
package com.fennovo.xplan.ui.Me.settings;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fennovo.xplan.base.AppDefs;
import com.fennovo.xplan.base.BaseFragment;
import com.fennovo.xplan.cilu.R;
import com.fennovo.xplan.event.ActionEvent;
import com.fennovo.xplan.event.IEventBus;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ChangePhoneFragment extends BaseFragment implements IEventBus {

    @BindView(R.id.ed_phone_num)
    EditText mPhoneNumEd;
    @BindView(R.id.ed_verify)
    EditText mVerifyEd;

    @BindView(R.id.tv_get_verification_code)
    public TextView mVerificationCodeTv;

    /**
     * Seconds left on the resend countdown. It is reset to 60 for each successful send and
     * decremented once per handler tick.
     */
    private int mTimerCount = 60;

    /**
     * Each message 1 is one tick. It shows the count and schedules the next tick a second later,
     * or, once the count is below zero, restores the button and schedules nothing. Starting from
     * 60, the ticks show 60 down to 0, and the tick after 0 re-enables the button about 60 seconds
     * after the first.
     */
    final Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // On API 17 and later, a finishing or destroyed activity ends the chain here, since no
            // next tick is scheduled.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1
                    && (getActivity().isFinishing() || getActivity().isDestroyed())) {
                return;
            }

            if (mTimerCount < 0) {
                mVerificationCodeTv.setText(getString(R.string.get_verification_code));
                mVerificationCodeTv.setTextColor(getResources().getColor(R.color.text_color_g));
                mVerificationCodeTv.setEnabled(true);
            } else {
                mVerificationCodeTv.setText(getString(R.string.reget_time_count, mTimerCount));
                mVerificationCodeTv.setTextColor(getResources().getColor(R.color.text_color_7));

                Message timerMsg = mHandler.obtainMessage(1);
                mHandler.sendMessageDelayed(timerMsg, 1000);
            }
            // The decrement runs on both branches, so the final tick (count -1) leaves the count
            // at -2; onEvent resets it before the next run.
            mTimerCount--;
        }
    };

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initViews(View rootView) {
        super.initViews(rootView);
        setToolbarLeftText(R.string.cancel);
        setToolbarRightText(R.string.save);
        setToolbarTitleText("修改手机号码");
        mToolbarRightTv.setTextColor(getResources().getColor(R.color.colorPrimary));
    }

    @Override
    protected void initData() {

    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_change_phone;
    }

    /**
     * Only checks that both fields are non-empty. The number and code go back under ARG_KEY_1 and
     * ARG_KEY_2 for the caller to act on.
     */
    @OnClick(R.id.toolbar_right_tv)
    protected void save() {
        String phoneNum = mPhoneNumEd.getText().toString();
        if (TextUtils.isEmpty(phoneNum)) {
            showToast("请输入手机号码");
            return;
        }
        String verifyCode = mVerifyEd.getText().toString();
        if (TextUtils.isEmpty(verifyCode)) {
            showToast("请输入验证码");
            return;
        }

        Intent i = new Intent();
        i.putExtra(AppDefs.ARG_KEY_1, phoneNum);
        i.putExtra(AppDefs.ARG_KEY_2, verifyCode);
        getActivity().setResult(Activity.RESULT_OK, i);
        getActivity().finish();
    }

    @OnClick(R.id.toolbar_left_tv)
    protected void cancel() {
        getActivity().finish();
    }


    @OnClick(R.id.tv_get_verification_code)
    public void getVerificationCode() {
        String phoneNum = mPhoneNumEd.getText().toString();
        if (TextUtils.isEmpty(phoneNum)) {
            showToast("请输入手机号码");
            return;
        }
        // No countdown starts here, and the button stays enabled until the success event arrives.
        EventBus.getDefault().post(new ActionEvent(phoneNum, ActionEvent.EVENT_SEND_SMS_CODE));

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Removes the pending tick so the handler does not touch views after they are unbound.
        mHandler.removeMessages(1);
    }

    @Subscribe
    public void onEvent(ActionEvent event) {
        // The button is disabled for the whole countdown. A second success (two taps before the
        // first answer) restarts the one tick chain rather than starting another.
        if (event != null && event.getAction() == ActionEvent.EVENT_SEND_SMS_CODE_SUCCESS) {
            mTimerCount = 60;
            mHandler.removeMessages(1);
            mHandler.sendEmptyMessage(1);
            mVerificationCodeTv.setEnabled(false);
        }
    }

}

/*
 * Runs the real-name verification screen. Two text fields gate a commit button, and a tap hands
 * the name and ID number to the presenter; the screen then swaps its input layout for a result
 * layout. Success arrives through onCommitSuccess from the presenter, while failure arrives only
 * as an EVENT_AUTHENTICATION_FAILED bus event handled in onEvent, and both paths end in
 * setCommitResult. On success it also posts EVENT_AUTHENTICATION_SUCCESS so other subscribers can
 * react, and recommit returns to an empty input form.
 */
package com.fennovo.xplan.ui.Me.settings;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fennovo.xplan.base.BaseMvpFragment;
import com.fennovo.xplan.cilu.R;
import com.fennovo.xplan.entity.NullObjectData;
import com.fennovo.xplan.event.ActionEvent;
import com.fennovo.xplan.event.IEventBus;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class AuthenticationFragment extends BaseMvpFragment<AuthenticationPresenterImpl, AuthenticationModel> implements AuthenticationContract.View, IEventBus {

    @BindView(R.id.ed_name)
    EditText mNameEd;
    @BindView(R.id.ed_id_num)
    EditText mIdNumEd;
    @BindView(R.id.btn_commit)
    Button mCommitBtn;
    @BindView(R.id.layout_result)
    View mResultView;
    @BindView(R.id.layout_input)
    View mInputView;
    @BindView(R.id.iv_result)
    ImageView mResultIv;
    @BindView(R.id.tv_result)
    TextView mResultTv;
    @BindView(R.id.tv_alert)
    TextView mAlertTv;
    @BindView(R.id.btn_recommit)
    Button mReCommitBtn;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initViews(View rootView) {
        super.initViews(rootView);
        setToolbarLeftText(R.string.cancel);
        mToolbarRightTv.setTextColor(getResources().getColor(R.color.colorPrimary));
        setToolbarTitleText("实名认证");

        // Both watchers call the same check, so the commit button is enabled only while both
        // fields are non-empty; until the first edit, its state is whatever the layout sets.
        mNameEd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                checkCommitAction();
            }
        });
        mIdNumEd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                checkCommitAction();
            }
        });
    }

    @Override
    protected void initData() {

    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_authentucation;
    }

    /**
     * The empty checks repeat the button gating so a click never sends a blank field. If no
     * presenter is attached, the request is skipped without any message.
     */
    @OnClick(R.id.btn_commit)
    protected void commit() {
        String name = mNameEd.getText().toString();
        if (TextUtils.isEmpty(name)) {
            showToast("输入姓名不能为空");
            return;
        }
        String idNo = mIdNumEd.getText().toString();
        if (TextUtils.isEmpty(idNo)) {
            showToast("输入身份证号码不能为空");
            return;
        }
        if (mPresenter != null) {
            mPresenter.commit(name,idNo);
        }

    }

    @OnClick(R.id.toolbar_left_tv)
    protected void cancel() {
        getActivity().finish();
    }

    /**
     * Bound to the toolbar's right text, which is labelled Done only after a success. Tapping it
     * finishes the host activity, just as cancel does.
     */
    @OnClick(R.id.toolbar_right_tv)
    protected void done() {
        getActivity().finish();
    }

    private void checkCommitAction() {
        String name = mNameEd.getText().toString();
        String idNo = mIdNumEd.getText().toString();
        if (TextUtils.isEmpty(name) || TextUtils.isEmpty(idNo)) {
            mCommitBtn.setEnabled(false);
        } else {
            mCommitBtn.setEnabled(true);
        }
    }

    @Override
    public void onCommitSuccess(NullObjectData data) {
        setCommitResult(true);
    }

    /**
     * Failure shows the alert and the retry button and passes 0 to setToolbarRightText. Success
     * hides both, labels the right toolbar text Done and broadcasts the success event. Either way
     * the input layout is hidden and the result layout is shown.
     */
    public void setCommitResult(boolean isSuccess) {
        mInputView.setVisibility(View.GONE);
        mResultView.setVisibility(View.VISIBLE);
        if (isSuccess) {
            mResultIv.setImageResource(R.mipmap.ic_commit_success);
            mResultTv.setText("实名认证成功");
            mAlertTv.setVisibility(View.GONE);
            mReCommitBtn.setVisibility(View.GONE);
            setToolbarRightText(R.string.Done);
            EventBus.getDefault().post(new ActionEvent(ActionEvent.EVENT_AUTHENTICATION_SUCCESS));
        } else {
            mResultIv.setImageResource(R.mipmap.ic_commit_fail);
            mResultTv.setText("实名认证失败");
            mAlertTv.setVisibility(View.VISIBLE);
            mReCommitBtn.setVisibility(View.VISIBLE);
            setToolbarRightText(0);
        }

    }

    /**
     * Clearing both fields fires the text watchers, which disable the commit button again, so a
     * retry starts from the same state as a fresh form.
     */
    @OnClick(R.id.btn_recommit)
    public void recommit() {
        mInputView.setVisibility(View.VISIBLE);
        mResultView.setVisibility(View.GONE);
        mNameEd.setText("");
        mIdNumEd.setText("");
    }


    /**
     * Ignores null events and every action other than EVENT_AUTHENTICATION_FAILED. Events are
     * delivered only while this fragment is registered with the default bus.
     */
    @Subscribe
    public void onEvent(ActionEvent event) {
        if (event != null && event.getAction() == ActionEvent.EVENT_AUTHENTICATION_FAILED) {
            setCommitResult(false);
        }
    }
}

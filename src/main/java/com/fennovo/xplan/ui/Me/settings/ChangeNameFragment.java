/*
 * Edits a nickname and returns it to the starting activity. The current name arrives under
 * ARG_NAME in the fragment arguments, and save sends the non-empty text back as the RESULT_OK
 * extra ARG_KEY_1 before finishing. Cancel finishes without setting a result.
 */
package com.fennovo.xplan.ui.Me.settings;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.fennovo.xplan.base.AppDefs;
import com.fennovo.xplan.base.BaseFragment;
import com.fennovo.xplan.cilu.R;

public class ChangeNameFragment extends BaseFragment {
    @BindView(R.id.ed_name)
    EditText mNameEd;

    boolean mIsChangeName = true;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments must be set before onCreate. The flag is true only when ARG_NAME is present,
        // so the field's initial true is always overwritten here.
        mIsChangeName = getArguments().containsKey(AppDefs.ARG_NAME);
    }

    @Override
    protected void initViews(View rootView) {
        super.initViews(rootView);
        setToolbarLeftText(R.string.cancel);
        setToolbarRightText(R.string.save);
        mToolbarRightTv.setTextColor(getResources().getColor(R.color.colorPrimary));
        // Without ARG_NAME, the title is left unchanged here.
        if (mIsChangeName) {
            setToolbarTitleText("修改昵称");
        }
    }

    @Override
    protected void initData() {
        if (getArguments().containsKey(AppDefs.ARG_NAME)) {
            mNameEd.setText(getArguments().getString(AppDefs.ARG_NAME));
        }
    }


    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_change_name;
    }

    @OnClick(R.id.toolbar_right_tv)
    protected void save() {
        String name = mNameEd.getText().toString();
        if (TextUtils.isEmpty(name)) {
            showToast("输入内容不能为空");
            return;
        }

        Intent i = new Intent();
        i.putExtra(AppDefs.ARG_KEY_1, name);
        getActivity().setResult(Activity.RESULT_OK, i);
        getActivity().finish();
    }

    @OnClick(R.id.toolbar_left_tv)
    protected void cancel() {
        getActivity().finish();
    }
}

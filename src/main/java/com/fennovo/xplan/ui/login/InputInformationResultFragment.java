/*
 * Shows the screen reached after a successful application; it sets only its toolbar title and
 * layout.
 */
package com.fennovo.xplan.ui.login;

import android.view.View;

import com.fennovo.xplan.base.BaseFragment;
import com.fennovo.xplan.cilu.R;

/**
 * 商家入驻申请提交结果
 */
public class InputInformationResultFragment extends BaseFragment {


    @Override
    protected void initViews(View view) {
        super.initViews(view);
        setToolbarTitleText("申请提交成功");
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_input_information_result;
    }
}

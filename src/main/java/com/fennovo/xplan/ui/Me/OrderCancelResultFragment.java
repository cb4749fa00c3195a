/*
 * Confirms a cancelled order. Its button opens that order's detail screen and closes the hosting
 * activity.
 */
package com.fennovo.xplan.ui.Me;

import android.view.View;

import butterknife.OnClick;

import com.fennovo.xplan.base.AppDefs;
import com.fennovo.xplan.base.BaseFragment;
import com.fennovo.xplan.cilu.R;
import com.fennovo.xplan.util.Navigator;

public class OrderCancelResultFragment extends BaseFragment {

    @Override
    protected void initViews(View view) {
        super.initViews(view);
        setToolbarTitleText("订单取消成功");
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_order_cancel;
    }

    @OnClick(R.id.btn_check_order)
    public void checkOrder() {
        Navigator.navigatorToOrderDetail(getActivity(), getOrder_id());
        getActivity().finish();
    }

    private int getOrder_id() {
        if (getArguments() != null) {
            // The order id is read from ARG_DATA, where MyOrderListFragment puts it after a
            // cancel.
            return getArguments().getInt(AppDefs.ARG_DATA);
        }
        // Without arguments, the detail screen is opened with order id 0.
        return 0;
    }
}

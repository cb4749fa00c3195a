/*
 * Pays an order through Alipay with the SDK's pay task shadowed to report success, then checks
 * that the app shows success and that the backend counts the order as paid once notified.
 */
package com.fennovo.xplan;

import android.view.View;

import com.fennovo.xplan.base.StackActivity;
import com.fennovo.xplan.cilu.R;
import com.fennovo.xplan.ui.Me.MyOrderFragment;
import com.fennovo.xplan.ui.Me.OrderDetailFragment;
import com.fennovo.xplan.ui.main.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Paying an order with Alipay set to paid (by the test alone): the success panel shows, and once
 * the backend hears from the provider the order counts as paid.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowPayTask.class, instrumentedPackages = "com.alipay.sdk.app")
public class PaidOrderTest {

    @Before
    public void setUp() throws Exception {
        AppRun.begin();
    }

    @Test
    public void paidOrderShowsSuccessAndCountsAsPaidOnceNotified() throws Exception {
        MainActivity main = AppRun.signIn(AccountJobsTest.register("pw1234"), "pw1234");
        StackActivity payment = OrderJobsTest.placeOrder(main, "悦容美颜馆", "毛孔清洁", "李娜");
        AppRun.click(payment, R.id.btn_pay);
        // The success panel appears from the shadowed answer alone, before the backend has been
        // notified.
        AppRun.waitFor(() -> payment.findViewById(R.id.layout_2).getVisibility() == View.VISIBLE);

        // ShadowPayTask keeps the order string it was handed; replaying it as the provider's
        // notification is what marks the order paid, so the list then shows 待服务.
        OrderJobsTest.providerNotifies(ShadowPayTask.lastOrderInfo);
        AppRun.click(main, R.id.nav_item_me);
        AppRun.waitForText(main, "退出登录");
        AppRun.click(main, R.id.layout_order);
        StackActivity orders = (StackActivity) AppRun.pushed(main, MyOrderFragment.class).getActivity();
        AppRun.waitForText(orders, "待服务");

        // The pay screen is still usable afterwards and opens the order detail.
        AppRun.click(payment, R.id.btn_check_order);
        AppRun.pushed(payment, OrderDetailFragment.class);
    }
}

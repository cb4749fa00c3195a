/*
 * Drives ordering and the My Orders list end to end under Robolectric: tests place orders through
 * the UI or set them up through backend calls, then check what the screens show. setUp registers
 * and signs in a fresh account before each test, and the static helpers read its token from
 * ApplicationDelegate, so they rely on a signed-in session; MeJobsTest and PaidOrderTest reuse
 * them. Paid state is reached by asking the backend for the payment string and replaying the
 * provider's notification from it. Order lists are inspected per tab through the pager's child
 * fragments.
 */
package com.fennovo.xplan;

import android.app.Dialog;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.Button;

import com.fennovo.xplan.base.AppDefs;
import com.fennovo.xplan.base.ApplicationDelegate;
import com.fennovo.xplan.base.StackActivity;
import com.fennovo.xplan.cilu.R;
import com.fennovo.xplan.ui.Me.EvaluateFragment;
import com.fennovo.xplan.ui.Me.MyOrderFragment;
import com.fennovo.xplan.ui.Me.OrderCancelResultFragment;
import com.fennovo.xplan.ui.Me.OrderDetailFragment;
import com.fennovo.xplan.ui.Me.settings.AuthenticationFragment;
import com.fennovo.xplan.ui.main.MainActivity;
import com.fennovo.xplan.ui.order.CommitOrderFragment;
import com.fennovo.xplan.ui.order.PayOrderFragment;
import com.fennovo.xplan.ui.shop.ShopDetailFragment;
import com.fennovo.xplan.ui.shop.ShopEvaluateListFragment;
import com.fennovo.xplan.ui.shop.ShopServicesFragment;
import com.google.gson.JsonObject;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.URLEncoder;
import java.util.Calendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * Order and payment jobs: place, pay, list, cancel, confirm, delete, evaluate, detail.
 */
@RunWith(RobolectricTestRunner.class)
public class OrderJobsTest {

    /**
     * The signed-in main screen from setUp, shared by the tests and by myOrders.
     */
    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        AppRun.begin();
        String phone = AccountJobsTest.register("pw1234");
        main = AppRun.signIn(phone, "pw1234");
    }

    /** Opens the order screen of a service of a shop on the home tab, in store (1) or at home (2). */
    static StackActivity orderScreen(MainActivity main, String shop, String service, int button) {
        // openShop opens the shop from the home tab; the service row then leads to the service
        // screen.
        StackActivity detail = ShopJobsTest.openShop(main, shop);
        AppRun.waitForText(detail, service);
        AppRun.clickRow(detail, service);
        StackActivity services = (StackActivity) AppRun.pushed(detail, ShopServicesFragment.class).getActivity();
        AppRun.waitForText(services, "服务时间");
        // button is the view id clicked on the service screen: R.id.btn_yuyue for in store and
        // R.id.btn_yuyue_door for a home visit in these tests.
        AppRun.click(services, button);
        StackActivity order = (StackActivity) AppRun.pushed(services, CommitOrderFragment.class).getActivity();
        // Waits until the form shows the service name, so callers get a loaded form.
        AppRun.waitForText(order, service);
        return order;
    }

    /** Places an in-store order of the service with one technician; returns the pay screen. */
    static StackActivity placeOrder(MainActivity main, String shop, String service, String technician) {
        StackActivity screen = orderScreen(main, shop, service, R.id.btn_yuyue);
        // Picks the technician, ticks the agreement box that enables paying, then pays; the form
        // finishes and the pay screen opens.
        AppRun.clickRow(screen, technician);
        AppRun.click(screen, R.id.checkbox);
        AppRun.click(screen, R.id.btn_pay);
        AppRun.waitFor(() -> screen.isFinishing());
        StackActivity payment = (StackActivity) AppRun.pushed(screen, PayOrderFragment.class).getActivity();
        // Returns once the pay screen shows its payment choices.
        AppRun.waitForText(payment, "微信支付");
        return payment;
    }

    /** An order made through the backend as this user's app makes it; returns its id. */
    static String order(String serviceId, String employees) throws Exception {
        // The date, time and address are left empty. employees may list several ids joined by
        // commas and is URL-encoded, so 11,12 is sent as 11%2C12.
        JsonObject answer = AppRun.call("commitOrder", token(), "service_id=" + serviceId + "&order_type=1&employee_id="
                + URLEncoder.encode(employees, "UTF-8") + "&visit_date=&time_id=&visit_addr=").getAsJsonObject();
        // The new order's id is read from data.order_id.
        return answer.getAsJsonObject("data").get("order_id").getAsString();
    }

    /** The payment provider's notification that the order was paid. */
    static void providerNotifies(String orderInfo) throws Exception {
        // Each replaceAll keeps only the value of one key in the query-style string: the greedy
        // lead-in runs to the key's last occurrence and the group stops at the next &. For
        // a=1&out_trade_no=S9&sign=xyz this gives S9 and xyz; if the key is absent, the whole
        // string comes back unchanged.
        String sn = orderInfo.replaceAll(".*out_trade_no=([^&]*).*", "$1");
        String sign = orderInfo.replaceAll(".*sign=([^&]*).*", "$1");
        // The notification is sent without a session token, and code 0 means the backend accepted
        // it.
        assertEquals(0, AppRun.call("payNotify", null, "out_trade_no=" + sn + "&sign=" + sign)
                .getAsJsonObject().get("code").getAsInt());
    }

    /**
     * Marks an order paid without the UI: confirmPay with pay_id=1 returns the payment string in
     * data.stringOrderInfo, and providerNotifies replays it.
     */
    static void paid(String orderId) throws Exception {
        providerNotifies(AppRun.call("confirmPay", token(), "pay_id=1&order_id=" + orderId).getAsJsonObject()
                .getAsJsonObject("data").get("stringOrderInfo").getAsString());
    }

    private static String token() {
        return ApplicationDelegate.getInstance().getToken();
    }

    /**
     * Opens My Orders from the Me tab; waiting for 退出登录 makes sure the signed-in view shows before
     * the orders entry is tapped.
     */
    private StackActivity myOrders() {
        AppRun.click(main, R.id.nav_item_me);
        AppRun.waitForText(main, "退出登录");
        AppRun.click(main, R.id.layout_order);
        return (StackActivity) AppRun.pushed(main, MyOrderFragment.class).getActivity();
    }

    /**
     * Moves the pager to its third page and lets the pages update before any check.
     */
    private static void cancelledTab(StackActivity orders) {
        ((android.support.v4.view.ViewPager) orders.findViewById(R.id.base_viewPager)).setCurrentItem(2);
        AppRun.idle();
    }

    @Test
    public void placeAnOrderInStore() {
        StackActivity screen = orderScreen(main, "悦容美颜馆", "深层补水护理", R.id.btn_yuyue);
        Button pay = (Button) screen.findViewById(R.id.btn_pay);
        // The form shows 148 to pay after the 20 yuan voucher deduction.
        String shown = AppRun.waitForText(screen, "支付 148元");
        assertTrue(shown.contains("到店价") && shown.contains("优惠券抵扣20元"));
        // Three technicians fill the limit; a fourth is refused with a toast.
        for (String name : new String[]{"王芳", "李娜", "陈静"}) {
            AppRun.clickRow(screen, name);
        }
        AppRun.clickRow(screen, "刘洋");
        AppRun.waitFor(AccountJobsTest.toast("最多可选择3人"));
        // Paying stays disabled until the agreement box is ticked.
        assertFalse(pay.isEnabled());
        AppRun.click(screen, R.id.checkbox);
        assertTrue(pay.isEnabled());

        pay.performClick();
        AppRun.waitFor(() -> screen.isFinishing());
        StackActivity payment = (StackActivity) AppRun.pushed(screen, PayOrderFragment.class).getActivity();
        AppRun.waitForText(payment, "148");
    }

    @Test
    public void placeAHomeVisit() {
        StackActivity screen = orderScreen(main, "康和推拿养生堂", "肩颈推拿", R.id.btn_yuyue_door);
        Button pay = (Button) screen.findViewById(R.id.btn_pay);
        AppRun.waitForText(screen, "上门价");
        AppRun.waitForText(screen, "提交订单");
        AppRun.clickRow(screen, "张伟");
        AppRun.click(screen, R.id.checkbox);
        // For a home visit, a technician and the agreement are not enough; a date, a time and an
        // address are also needed.
        assertFalse(pay.isEnabled());

        AppRun.click(screen, R.id.layout_date);
        // The date picker is found by its fragment tag in the platform fragment manager.
        DatePickerDialog picker = (DatePickerDialog) screen.getFragmentManager().findFragmentByTag("Datepickerdialog");
        Calendar day = Calendar.getInstance();
        // Yesterday is out of the picker's range; the day two days ahead (−1, then +3) is picked
        // and reported to the form's listener.
        day.add(Calendar.DAY_OF_MONTH, -1);
        assertTrue(picker.isOutOfRange(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH)));
        day.add(Calendar.DAY_OF_MONTH, 3);
        picker.onDayOfMonthSelected(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        picker.notifyOnDateListener();
        AppRun.click(screen, R.id.layout_time);
        AppRun.chooseItem("14:00");
        // With date and time set, only the address is still missing.
        assertFalse(pay.isEnabled());
        AppRun.type(screen, R.id.ed_address, "合肥市蜀山区黄山路1号");
        assertTrue(pay.isEnabled());

        // The form asks for real-name authentication; passing it from here returns to the form,
        // which then shows 已实名认证.
        assertFalse(AppRun.texts(screen).contains("已实名认证"));
        AppRun.click(screen, R.id.layout_shiming);
        StackActivity authentication = (StackActivity) AppRun.pushed(screen, AuthenticationFragment.class).getActivity();
        AppRun.type(authentication, R.id.ed_name, "李四");
        AppRun.type(authentication, R.id.ed_id_num, "11010519491231002X");
        AppRun.click(authentication, R.id.btn_commit);
        AppRun.waitForText(screen, "已实名认证");

        pay.performClick();
        AppRun.waitFor(() -> screen.isFinishing());
        StackActivity payment = (StackActivity) AppRun.pushed(screen, PayOrderFragment.class).getActivity();
        // The home-visit pay screen shows 168.
        AppRun.waitForText(payment, "168");
    }

    @Test
    public void payWithAlipayStandInLeavesTheOrderUnpaid() {
        StackActivity payment = placeOrder(main, "静心SPA会所", "精油SPA", "孙丽");
        AppRun.click(payment, R.id.btn_pay);
        // answered is one second ahead on the wall clock; waitFor only lets that time pass, so
        // that any reply would have arrived.
        long answered = System.currentTimeMillis() + 1000;
        AppRun.waitFor(() -> System.currentTimeMillis() > answered);
        // The success panel layout_2 stays hidden after the Alipay attempt.
        assertEquals(View.GONE, payment.findViewById(R.id.layout_2).getVisibility());

        // WeChat pay goes to the WeChat SDK, which without WeChat installed sends nothing.
        ((View) AppRun.find(payment.getWindow().getDecorView(), "微信支付").getParent()).findViewById(R.id.cb_pay_type).performClick();
        AppRun.click(payment, R.id.btn_pay);
        AppRun.waitFor(() -> System.currentTimeMillis() > answered + 500);
        // Half a second later again, the panel is still hidden.
        assertEquals(View.GONE, payment.findViewById(R.id.layout_2).getVisibility());

        StackActivity orders = myOrders();
        // The order is still listed as awaiting payment.
        AppRun.waitForText(orders, "待支付");
    }

    /** The view of the order tab with the status (1 unused, 2 used, 3 cancelled). */
    private static View tab(StackActivity orders, int status) {
        // The pager screen's primary fragment holds one child fragment per status tab. The one
        // whose ARG_STATUS argument matches is returned, and if none matches the test fails.
        Fragment pager = orders.getSupportFragmentManager().findFragmentByTag(StackActivity.TAG_PRIMARY_FRAGMENT);
        for (Fragment page : pager.getChildFragmentManager().getFragments()) {
            if (page.getArguments().getInt(AppDefs.ARG_STATUS) == status) {
                return page.getView();
            }
        }
        throw new AssertionError("no tab of status " + status);
    }

    @Test
    public void myOrdersByTypeAndStatus() throws Exception {
        // Setup: a paid order for service 101 and a cancelled order for 202, both made through the
        // backend.
        String id = order("101", "11");
        paid(id);
        AppRun.call("setOrderStatus", token(), "order_id=" + order("202", "22") + "&act=cancel");
        StackActivity orders = myOrders();
        // The default list shows the paid order as awaiting service, with its confirm and cancel
        // actions.
        String shown = AppRun.waitForText(orders, "待服务");
        assertTrue(shown.contains("深层补水护理") && shown.contains("确认服务") && shown.contains("取消订单"));

        // tv_shangmen switches the list to the other order type, where neither order appears, so
        // the cancelled tab shows 暂无数据; tv_daodian switches back and each order reappears in its
        // tab.
        AppRun.click(orders, R.id.tv_shangmen);
        AppRun.waitFor(() -> !AppRun.texts(orders).contains("深层补水护理"));
        cancelledTab(orders);
        AppRun.waitFor(() -> AppRun.texts(tab(orders, 3)).contains("暂无数据") && !AppRun.texts(tab(orders, 3)).contains("中药足疗"));
        AppRun.click(orders, R.id.tv_daodian);
        AppRun.waitFor(() -> AppRun.texts(tab(orders, 3)).contains("中药足疗"));
        AppRun.waitFor(() -> AppRun.texts(tab(orders, 1)).contains("深层补水护理"));
    }

    @Test
    public void cancelAnOrder() throws Exception {
        order("202", "22");
        StackActivity orders = myOrders();
        AppRun.waitForText(orders, "中药足疗");
        AppRun.clickRow(orders, "取消订单");
        // Cancelling this unpaid order asks for confirmation without mentioning a penalty (违约金).
        Dialog dialog = AccountJobsTest.waitForDialog("您真的要取消订单吗？");
        assertFalse(AppRun.texts(dialog.getWindow().getDecorView()).contains("违约金"));
        AccountJobsTest.clickButton(dialog, "确定取消");
        // Waits for the cancel result screen to start; after that, the order shows under the
        // cancelled tab.
        AppRun.waitFor(() -> org.robolectric.Shadows.shadowOf(orders).peekNextStartedActivity() != null);
        AppRun.pushed(orders, OrderCancelResultFragment.class);
        cancelledTab(orders);
        AppRun.waitForText(orders, "中药足疗");
    }

    @Test
    public void confirmAServiceAsDone() throws Exception {
        // A paid order can be confirmed as done, after which it awaits evaluation.
        paid(order("102", "12"));
        StackActivity orders = myOrders();
        AppRun.waitForText(orders, "确认服务");
        AppRun.clickRow(orders, "确认服务");
        AppRun.waitFor(AccountJobsTest.toast("确认服务成功"));
        AppRun.waitForText(orders, "待评价");
    }

    @Test
    public void deleteAnOrder() throws Exception {
        String id = order("102", "13");
        // Cancelled through the backend, the order shows 删除 on the cancelled tab; its service
        // shows as 毛孔清洁.
        AppRun.call("setOrderStatus", token(), "order_id=" + id + "&act=cancel");
        StackActivity orders = myOrders();
        cancelledTab(orders);
        AppRun.waitForText(orders, "删除");
        AppRun.clickRow(orders, "删除");
        AppRun.waitFor(AccountJobsTest.toast("删除订单成功"));
        AppRun.waitFor(() -> !AppRun.texts(orders).contains("毛孔清洁"));
    }

    @Test
    public void evaluateAnOrder() throws Exception {
        String id = order("301", "31");
        // Paid and then confirmed through the backend, so the order waits for an evaluation.
        paid(id);
        AppRun.call("setOrderStatus", token(), "order_id=" + id + "&act=confirm");
        StackActivity orders = myOrders();
        AppRun.waitForText(orders, "待评价");
        AppRun.clickRow(orders, "评价");
        StackActivity evaluate = (StackActivity) AppRun.pushed(orders, EvaluateFragment.class).getActivity();
        // A rating alone is not enough: committing without a comment leaves the screen open.
        AppRun.click(evaluate, R.id.layout_regular);
        AppRun.click(evaluate, R.id.btn_commit);
        assertFalse(evaluate.isFinishing());
        AppRun.type(evaluate, R.id.ed_comment, "手法不错，房间有点冷。");
        AppRun.click(evaluate, R.id.btn_commit);
        AppRun.waitFor(AccountJobsTest.toast("提交成功"));
        AppRun.waitForText(orders, "已完成");

        // The comment then appears in the shop's evaluation list.
        AppRun.click(main, R.id.nav_item_home);
        StackActivity shop = ShopJobsTest.openShop(main, "静心SPA会所");
        AppRun.click(shop, R.id.layout_open_evaluate);
        StackActivity evaluations = (StackActivity) AppRun.pushed(shop, ShopEvaluateListFragment.class).getActivity();
        AppRun.waitForText(evaluations, "手法不错，房间有点冷。");
    }

    @Test
    public void orderDetail() throws Exception {
        // Two technicians, ids 11 and 12, are joined with a comma in one order.
        paid(order("101", "11,12"));
        StackActivity orders = myOrders();
        AppRun.waitForText(orders, "深层补水护理");
        AppRun.clickRow(orders, "深层补水护理");
        StackActivity detail = (StackActivity) AppRun.pushed(orders, OrderDetailFragment.class).getActivity();
        String shown = AppRun.waitForText(detail, "王芳");
        // The detail shows the shop, its address, the price 168, the voucher -¥20, the amount paid
        // 148 (168 − 20) and both technicians.
        for (String text : new String[]{"悦容美颜馆", "合肥市蜀山区长江西路100号", "168", "-¥20", "148", "李娜"}) {
            assertTrue(text + " in " + shown, shown.contains(text));
        }
        AppRun.click(detail, R.id.layout_shop_detail);
        AppRun.pushed(detail, ShopDetailFragment.class);
    }
}

/*
 * Robolectric tests that use the shop and service screens as a user would: after AppRun.begin,
 * each test launches or signs in to the main activity, taps rows and views, and waits for known
 * text, then asserts on shown text, started intents, fragment arguments or toasts. AppRun.pushed
 * returns the fragment of a given class opened from a host, and that fragment's activity is the
 * StackActivity that later taps and waits go to. The main field carries one main activity through
 * a test.
 */
package com.fennovo.xplan;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.view.View;

import com.fennovo.xplan.base.AppDefs;
import com.fennovo.xplan.base.ApplicationDelegate;
import com.fennovo.xplan.base.BigImageViewerFragment;
import com.fennovo.xplan.base.StackActivity;
import com.fennovo.xplan.base.WebViewFragment;
import com.fennovo.xplan.cilu.R;
import com.fennovo.xplan.ui.Me.FavoriteInfoFragment;
import com.fennovo.xplan.ui.login.InputInformationFragment;
import com.fennovo.xplan.ui.main.MainActivity;
import com.fennovo.xplan.ui.main.SplashActivity;
import com.fennovo.xplan.ui.order.CommitOrderFragment;
import com.fennovo.xplan.ui.shop.MoreDetailsFragment;
import com.fennovo.xplan.ui.shop.ShopDetailFragment;
import com.fennovo.xplan.ui.shop.ShopEvaluateListFragment;
import com.fennovo.xplan.ui.shop.ShopServicesFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Shop and service jobs: lists, shop detail, call, navigate, introductions, evaluations,
 * favourites, service detail, technicians and agreements.
 */
@RunWith(RobolectricTestRunner.class)
public class ShopJobsTest {

    /**
     * A new test instance starts with this null; tests that sign in set it first, so
     * openShop(String) opens shops from that signed-in screen rather than launching another.
     */
    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        AppRun.begin();
    }

    /**
     * Launches main only on first use and keeps it, so a test can later tap another row of the
     * same home list.
     */
    private StackActivity openShop(String name) {
        if (main == null) {
            main = AppRun.launch();
        }
        return openShop(main, name);
    }

    /** From the home tab, taps the shop's row; returns the shop's screen once its data shows. */
    static StackActivity openShop(MainActivity main, String name) {
        AppRun.waitForText(main, name);
        AppRun.clickRow(main, name);
        // Later taps and waits belong on this shop StackActivity, not on main, which only started
        // it.
        StackActivity shop = (StackActivity) AppRun.pushed(main, ShopDetailFragment.class).getActivity();
        AppRun.waitForText(shop, "收藏");
        return shop;
    }

    /**
     * Same steps as openShop, for a service row tapped on a shop screen, waiting for 服务时间.
     */
    private StackActivity openService(StackActivity shop, String name) {
        AppRun.clickRow(shop, name);
        StackActivity service = (StackActivity) AppRun.pushed(shop, ShopServicesFragment.class).getActivity();
        AppRun.waitForText(service, "服务时间");
        return service;
    }

    /**
     * Signum of the index difference, so -1 when first shows before second: for "AB", 0 - 1 gives
     * -1, and reversed it gives 1. A missing first text (index -1) also gives -1 against a shown
     * second, so -1 proves order only once both names are on screen.
     */
    private static int order(String shown, String first, String second) {
        return Integer.signum(shown.indexOf(first) - shown.indexOf(second));
    }

    @Test
    public void shopListsOfACategorySortByTheChosenOption() {
        main = AppRun.launch();
        AppRun.waitForText(main, "悦容美颜馆");
        // A sort header tapped before the sort options have come opens nothing.
        ApplicationDelegate.getInstance().setSortData(null);
        // The header taps below run while requests are held and the sort options are cleared; on
        // both category tabs the filter panel must stay GONE.
        io.reactivex.schedulers.TestScheduler held = AppRun.holdRequests();
        // The loop ends on the yangsheng tab, so after release that tab's list is checked: 康和推拿养生堂
        // shown, 悦容美颜馆 absent.
        for (int tab : new int[]{R.id.nav_item_meirong, R.id.nav_item_yangsheng}) {
            AppRun.click(main, tab);
            AppRun.click(main, R.id.layout_good_eva);
            assertEquals(View.GONE, main.findViewById(R.id.layout_filter_option).getVisibility());
        }
        AppRun.release(held);
        String shown = AppRun.waitForText(main, "康和推拿养生堂");
        assertFalse(shown.contains("悦容美颜馆"));
        assertEquals(-1, order(shown, "静心SPA会所", "康和推拿养生堂"));

        AppRun.click(main, R.id.layout_good_eva);
        // 差评优先 showing proves the option panel is open before its first option is tapped.
        AppRun.waitForText(main, "差评优先");
        AppRun.click(main, R.id.tv_option_1);
        shown = AppRun.waitForText(main, "好评优先");
        // The list reloads after the choice, so the order is polled on fresh texts rather than on
        // shown; the chosen option reverses the default order of these two shops.
        AppRun.waitFor(() -> order(AppRun.texts(main), "康和推拿养生堂", "静心SPA会所") == -1);

        AppRun.click(main, R.id.layout_distance);
        AppRun.click(main, R.id.tv_option_2);
        AppRun.waitForText(main, "由远到近");
        AppRun.waitFor(() -> order(AppRun.texts(main), "康和推拿养生堂", "静心SPA会所") == -1);

        AppRun.click(main, R.id.nav_item_meirong);
        shown = AppRun.waitForText(main, "悦容美颜馆");
        assertFalse(shown.contains("康和推拿养生堂"));
    }

    @Test
    public void shopDetailShowsItsServicesAndComments() {
        String shown = AppRun.texts(openShop("悦容美颜馆"));
        for (String text : new String[]{"合肥市蜀山区长江西路100号", "0551-62000001", "好评率50%", "0收藏",
                "专注面部护理十年，采用进口护肤产品。", "深层补水护理", "238", "毛孔清洁", "用户评价(2)", "效果还可以，等待时间有点长。"}) {
            assertTrue(text + " in " + shown, shown.contains(text));
        }
    }

    @Test
    public void callAShop() {
        StackActivity shop = openShop("康和推拿养生堂");
        AppRun.click(shop, R.id.tv_phone_num);
        // getNextStartedActivity takes the intent off Robolectric's queue; the tap must open the
        // dialer for the number, not place a call.
        Intent dial = shadowOf(shop).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals(Uri.parse("tel:0551-62000002"), dial.getData());
    }

    @Test
    public void navigateToAShopWithAMapApp() {
        StackActivity shop = openShop("悦容美颜馆");
        AppRun.click(shop, R.id.iv_location);
        AppRun.waitFor(AccountJobsTest.toast("未安装地图应用"));

        // Once this package is registered, the chooser below offers 高德地图; before that, the tap
        // only shows a toast.
        PackageInfo gaode = new PackageInfo();
        gaode.packageName = "com.autonavi.minimap";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(gaode);
        // Before its shop has come, a shop screen offers no map.
        io.reactivex.schedulers.TestScheduler held = AppRun.holdRequests();
        // A second screen for the same shop is opened from the main kept by openShop, while
        // requests are held, and its location tap must show no AlertDialog.
        AppRun.clickRow(main, "悦容美颜馆");
        AppRun.click(AppRun.pushed(main, ShopDetailFragment.class).getActivity(), R.id.iv_location);
        assertFalse(ShadowDialog.getLatestDialog() instanceof android.support.v7.app.AlertDialog);
        AppRun.release(held);

        // Back on the first, loaded shop screen, choosing the map app starts an intent with a
        // navigation URI and the expected lat and lon.
        AppRun.click(shop, R.id.iv_location);
        AppRun.chooseItem("高德地图");
        String uri = shadowOf(shop).getNextStartedActivity().getData().toString();
        assertTrue(uri, uri.startsWith("androidamap://navi?") && uri.contains("lat=31.8512&lon=117.2601"));
    }

    @Test
    public void readTheFullIntroductionOfAShopAndAService() {
        StackActivity shop = openShop("康和推拿养生堂");
        // The introduction opens a MoreDetailsFragment on its own screen; the waits cover its
        // text, its title and an image in the first child of layout_1.
        AppRun.click(shop, R.id.tv_shop_introduce_more);
        MoreDetailsFragment more = AppRun.pushed(shop, MoreDetailsFragment.class);
        AppRun.waitForText(more.getActivity(), "中医推拿与足疗，舒筋活络。");
        AppRun.waitForText(more.getActivity(), "门店介绍");
        AppRun.waitForImage(((android.view.ViewGroup) more.getView().findViewById(R.id.layout_1)).getChildAt(0));

        StackActivity service = openService(shop, "肩颈推拿");
        AppRun.click(service, R.id.tv_shop_introduce_more);
        more = AppRun.pushed(service, MoreDetailsFragment.class);
        AppRun.waitForText(more.getActivity(), "放松肩颈，缓解疲劳。");
    }

    @Test
    public void allEvaluationsOfAShop() {
        StackActivity shop = openShop("悦容美颜馆");
        AppRun.click(shop, R.id.layout_open_evaluate);
        StackActivity list = (StackActivity) AppRun.pushed(shop, ShopEvaluateListFragment.class).getActivity();
        String shown = AppRun.waitForText(list, "护理很专业，皮肤水润了很多。");
        assertTrue(shown.contains("中评") && shown.contains("好评") && shown.contains("晓雨"));
        assertFalse(shown.contains("环境一般。"));
    }

    @Test
    public void favouriteAShopAndTakeItBack() {
        // signIn sets main, so openShop reuses that signed-in screen.
        main = AppRun.signIn("13800000000", "123456");
        StackActivity shop = openShop("静心SPA会所");
        // toolbar_right_iv toggles: this tap favours the shop, with a toast and the count 1收藏, and
        // the later tap takes it back to 0收藏.
        AppRun.click(shop, R.id.toolbar_right_iv);
        AppRun.waitFor(AccountJobsTest.toast("收藏成功"));
        AppRun.waitForText(shop, "1收藏");

        AppRun.click(main, R.id.nav_item_me);
        AppRun.click(main, R.id.layout_favorite);
        StackActivity favourites = (StackActivity) AppRun.pushed(main, FavoriteInfoFragment.class).getActivity();
        AppRun.waitForText(favourites, "静心SPA会所");

        AppRun.click(shop, R.id.toolbar_right_iv);
        AppRun.waitFor(AccountJobsTest.toast("取消收藏成功"));
        AppRun.waitForText(shop, "0收藏");
        // main is still on the Me tab, so one tap pushes a fresh FavoriteInfoFragment; 门店 is
        // awaited so the new screen shows before the shop name's absence is checked.
        AppRun.click(main, R.id.layout_favorite);
        StackActivity after = (StackActivity) AppRun.pushed(main, FavoriteInfoFragment.class).getActivity();
        AppRun.waitForText(after, "门店");
        AppRun.waitFor(() -> !AppRun.texts(after).contains("静心SPA会所"));
    }

    @Test
    public void serviceDetailOpensTheOrderScreenForBothVisits() {
        StackActivity service = openService(openShop("悦容美颜馆"), "深层补水护理");
        String shown = AppRun.texts(service);
        for (String text : new String[]{"168", "228", "238", "298", "服务时间 60分钟", "王芳", "8年", "高级美容师，擅长补水护理"}) {
            assertTrue(text + " in " + shown, shown.contains(text));
        }
        // Each button pushes a CommitOrderFragment: btn_yuyue passes ARG_TYPE 1 and btn_yuyue_door
        // passes 2, so pushed must yield the newest one after the second tap.
        AppRun.click(service, R.id.btn_yuyue);
        assertEquals(1, AppRun.pushed(service, CommitOrderFragment.class).getArguments().getInt(AppDefs.ARG_TYPE));
        AppRun.click(service, R.id.btn_yuyue_door);
        assertEquals(2, AppRun.pushed(service, CommitOrderFragment.class).getArguments().getInt(AppDefs.ARG_TYPE));
    }

    @Test
    public void favouriteAServiceAndTakeItBack() {
        main = AppRun.signIn("13800000000", "123456");
        StackActivity service = openService(openShop("悦容美颜馆"), "毛孔清洁");
        AppRun.click(service, R.id.toolbar_right_iv);
        AppRun.waitFor(AccountJobsTest.toast("收藏成功"));
        AppRun.click(service, R.id.toolbar_right_iv);
        AppRun.waitFor(AccountJobsTest.toast("取消收藏成功"));
    }

    @Test
    public void aTechniciansPhotoOpensFullSize() {
        StackActivity service = openService(openShop("康和推拿养生堂"), "中药足疗");
        AppRun.click(service, R.id.iv_jishi);
        BigImageViewerFragment photo = AppRun.pushed(service, BigImageViewerFragment.class);
        assertEquals("http://127.0.0.1:8090/files/emp_22.png", photo.getArguments().getString(AppDefs.ARG_URL));
        AppRun.waitForImage(photo.getView().findViewById(R.id.iv_pic));
    }

    @Test
    public void agreementsInTheWebView() {
        SplashActivity splash = AppRun.start(SplashActivity.class, null);
        AppRun.click(splash, R.id.btn_organization);
        StackActivity apply = (StackActivity) AppRun.pushed(splash, InputInformationFragment.class).getActivity();
        AppRun.click(apply, R.id.tv_xieyi);
        // The agreement screen does not start at once; peekNextStartedActivity polls for it
        // without taking the intent off the queue.
        AppRun.waitFor(() -> shadowOf(apply).peekNextStartedActivity() != null);
        WebViewFragment agreement = AppRun.pushed(apply, WebViewFragment.class);
        AppRun.waitForText(agreement.getActivity(), "商家协议");
        // The agreement body passed as ARG_CONTENT must contain 营业执照.
        assertTrue(agreement.getArguments().getString(AppDefs.ARG_CONTENT).contains("营业执照"));
    }
}

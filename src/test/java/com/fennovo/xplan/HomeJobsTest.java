/*
 * Tests home and discovery through MainActivity and the screens it opens: location permission and
 * fix, tab switching by EventBus events, the home voucher and images, city selection, shop search
 * and news with sharing. Most tests start from home(), which launches through the splash and waits
 * until the local backend's shops are shown. Assertions read on-screen text via AppRun and the
 * city and coordinates kept in ApplicationDelegate. Requests can be held with a TestScheduler so
 * taps can happen before data loads.
 */
package com.fennovo.xplan;

import android.app.AlertDialog;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.fennovo.xplan.base.ApplicationDelegate;
import com.fennovo.xplan.base.StackActivity;
import com.fennovo.xplan.cilu.R;
import com.fennovo.xplan.event.ActionEvent;
import com.fennovo.xplan.ui.home.CitySelectActivity;
import com.fennovo.xplan.ui.home.PlatformInfoDetailFragment;
import com.fennovo.xplan.ui.home.PlatformInfoFragment;
import com.fennovo.xplan.ui.main.MainActivity;
import com.fennovo.xplan.ui.main.SplashActivity;
import com.fennovo.xplan.ui.search.SearchListFragment;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowGeocoder;

import java.time.Duration;
import java.util.Arrays;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Home and discovery jobs: location, tabs, home page, city, search, news, share.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeJobsTest {

    /**
     * Restores the signed-out, city-less state and destroys activities left by the previous test.
     */
    @Before
    public void setUp() throws Exception {
        AppRun.begin();
    }

    /**
     * Launches to home and waits for the recommended-shops heading and a shop the backend serves
     * for the default city.
     */
    private MainActivity home() {
        MainActivity main = AppRun.launch();
        AppRun.waitForText(main, "推荐门店");
        AppRun.waitForText(main, "悦容美颜馆");
        return main;
    }

    @Test
    public void deniedLocationLeavesTheCityUnknown() {
        SplashActivity splash = AppRun.start(SplashActivity.class, null);
        // The splash is left to finish on its own timer instead of the fixed 1.5 second idle that
        // launch uses.
        AppRun.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return splash.isFinishing();
            }
        });
        MainActivity main = AppRun.next(splash, MainActivity.class);
        org.robolectric.shadows.ShadowActivity.PermissionsRequest request = shadowOf(main).getLastRequestedPermission();
        // Both results are -1, the value Android uses for a denied permission, one per permission
        // in the request.
        main.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{-1, -1});
        AppRun.idle();
        assertEquals("", ApplicationDelegate.getInstance().mCity);
        // Refusing location leaves no city, while lat still equals this coordinate string.
        assertEquals("31.836461", ApplicationDelegate.getInstance().lat);

        // Home is left while it waits; a city known later must not reach its gone view.
        EventBus.getDefault().post(new ActionEvent<>(2, ActionEvent.EVENT_MAIN_ACTIVITY_NAVIGATE_TO));
        // No assertion follows: the test fails only if a callback throws while the looper runs for
        // the next second.
        AppRun.idle();
        ApplicationDelegate.getInstance().mCity = "合肥";
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
    }

    @Test
    public void aFailedFixKeepsTheLastPlace() {
        home();
        // With the property set, the second launch's fix is expected to fail; finally clears it so
        // later tests get normal fixes.
        System.setProperty("amap.error", "4");
        try {
            AppRun.launch();
        } finally {
            System.clearProperty("amap.error");
        }
        // City and latitude from the first launch must survive the failed fix; launch itself only
        // returns once home shows a non-empty city.
        assertEquals("合肥", ApplicationDelegate.getInstance().mCity);
        assertEquals("31.836461", ApplicationDelegate.getInstance().lat);
    }

    @Test
    public void tabsFollowTheNavigationEvents() {
        MainActivity main = home();
        // Tab event 3 must select the meirong tab and show its distance-sorted list; the main
        // navigation event 1 then returns to home.
        EventBus.getDefault().post(new ActionEvent<>(3, ActionEvent.EVENT_NAVIGATE_TO_TAB));
        AppRun.waitForText(main, "距离");
        assertTrue(main.findViewById(R.id.nav_item_meirong).isSelected());
        EventBus.getDefault().post(new ActionEvent<>(1, ActionEvent.EVENT_MAIN_ACTIVITY_NAVIGATE_TO));
        AppRun.waitForText(main, "推荐门店");
    }

    @Test
    public void homeShowsTheVoucherAndItsCategoryImagesOpenTabs() {
        MainActivity main = AppRun.signIn("13800000000", "123456");
        // Only a signed-in user sees the voucher banner, here with a ¥20 amount; closing it hides
        // the whole layout.
        AppRun.waitForText(main, "满100元可用");
        assertEquals("¥20", ((TextView) main.findViewById(R.id.tv_youhuiquan_count)).getText().toString());
        AppRun.click(main, R.id.iv_close);
        assertEquals(View.GONE, main.findViewById(R.id.layout_youhuiquan).getVisibility());
        for (int image : new int[]{R.id.iv_yangsheng, R.id.iv_meirong, R.id.news_iv, R.id.iv_shop}) {
            // Each category and promotion image must finish loading before it is tapped.
            AppRun.waitForImage(main.findViewById(image));
        }

        AppRun.click(main, R.id.iv_yangsheng);
        AppRun.waitForText(main, "康和推拿养生堂");
        assertTrue(main.findViewById(R.id.nav_item_yangsheng).isSelected());
    }

    @Test
    public void selectACity() {
        MainActivity main = home();
        AppRun.click(main, R.id.tv_city);
        CitySelectActivity picker = AppRun.next(main, CitySelectActivity.class);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // Cancelling the city dialog must finish the picker and keep the current city.
        dialog.cancel();
        AppRun.idle();
        assertTrue(picker.isFinishing());
        assertEquals("合肥", ApplicationDelegate.getInstance().mCity);

        AppRun.click(main, R.id.tv_city);
        AppRun.next(main, CitySelectActivity.class);
        dialog = ShadowAlertDialog.getLatestAlertDialog();
        // The item index is looked up by label, so the test does not depend on the order of the
        // city list.
        shadowOf(dialog).clickOnItem(Arrays.asList(shadowOf(dialog).getItems()).indexOf("北京"));
        AppRun.waitForText(main, "京华养生馆");
        assertEquals("北京", ((TextView) main.findViewById(R.id.tv_city)).getText().toString());
        // After the switch, home must list the new city's shops and none from the old one.
        assertFalse(AppRun.texts(main).contains("悦容美颜馆"));
    }

    @Test
    public void searchShopsOfTheCity() {
        MainActivity main = home();
        AppRun.click(main, R.id.ed_search);
        SearchListFragment search = AppRun.pushed(main, SearchListFragment.class);
        StackActivity screen = (StackActivity) search.getActivity();
        EditText box = (EditText) screen.findViewById(R.id.ed_search);

        // An empty query must show no result rows, which carry the rating label.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        AppRun.idle();
        assertFalse(AppRun.texts(screen).contains("好评率"));

        // A keyword must filter within the city: the massage shop is shown, the beauty shop is
        // not.
        box.setText("推拿");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        String shown = AppRun.waitForText(screen, "康和推拿养生堂");
        assertFalse(shown.contains("悦容美颜馆"));

        box.setText("没有这家店");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        AppRun.waitForText(screen, "暂无搜索结果，换个关键词试试");

        // Another city, while the geocoder can't answer: the search still runs there.
        box.setText("养生");
        ShadowGeocoder.setIsPresent(false);
        // With the geocoder absent, picking a city from the search title must still rerun the
        // current keyword in that city.
        AppRun.click(screen, R.id.toolbar_title);
        AppRun.next(screen, CitySelectActivity.class);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        shadowOf(dialog).clickOnItem(Arrays.asList(shadowOf(dialog).getItems()).indexOf("北京"));
        shown = AppRun.waitForText(screen, "京华养生馆");
        assertFalse(shown.contains("康和推拿养生堂"));
    }

    @Test
    public void newsListsReadAndShare() throws Exception {
        MainActivity main = home();
        AppRun.click(main, R.id.tv_more_info);
        PlatformInfoFragment news = AppRun.pushed(main, PlatformInfoFragment.class);
        StackActivity lists = (StackActivity) news.getActivity();
        AppRun.waitForText(lists, "冬季养生从泡脚开始");
        ((android.support.v4.view.ViewPager) lists.findViewById(R.id.base_viewPager)).setCurrentItem(1);
        String shown = AppRun.waitForText(lists, "换季护肤要点");
        // Equal first and last positions mean the title appears at most once after switching
        // pages, so the list holds no duplicates.
        assertEquals(shown.indexOf("推拿的三个常见误区"), shown.lastIndexOf("推拿的三个常见误区"));

        // Requests are held so share and WeChat are tapped on a detail page whose data has not
        // loaded yet; release then runs them.
        io.reactivex.schedulers.TestScheduler held = AppRun.holdRequests();
        AppRun.clickRow(lists, "换季护肤要点");
        PlatformInfoDetailFragment detail = AppRun.pushed(lists, PlatformInfoDetailFragment.class);
        StackActivity page = (StackActivity) detail.getActivity();
        AppRun.click(page, R.id.toolbar_right_iv);
        AppRun.click(page, R.id.layout_weixin);
        AppRun.release(held);
        // Once the held requests run, the page must show the article's time and title.
        AppRun.waitForText(page, "2026-12-08 14:00");
        assertTrue(AppRun.texts(page).contains("换季护肤要点"));

        AppRun.click(page, R.id.toolbar_right_iv);
        // Tapping the share icon opens the share panel, and choosing WeChat closes it.
        assertEquals(View.VISIBLE, page.findViewById(R.id.layout_share).getVisibility());
        AppRun.click(page, R.id.layout_weixin);
        assertEquals(View.GONE, page.findViewById(R.id.layout_share).getVisibility());
        // The share link is read from the backend for news id 3 and fetched, to check that it
        // serves a page headed by this article's title.
        String link = AppRun.call("getNewsInfo", null, "news_id=3").getAsJsonObject().getAsJsonObject("data")
                .getAsJsonObject("info").get("share_url").getAsString();
        try (java.util.Scanner shared = new java.util.Scanner(new java.net.URL(link).openStream(), "UTF-8").useDelimiter("\\A")) {
            assertTrue(shared.next().contains("<h1>换季护肤要点</h1>"));
        }
    }
}

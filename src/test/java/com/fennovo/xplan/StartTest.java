/*
 * Launches the app and checks its first screens: the home tab once its recommended-shop list has
 * rows, the city 合肥 both in ApplicationDelegate and on tv_city, then each bottom tab in turn,
 * waiting for a text known to be on it. AppRun.screen returns each screen's text, which the home
 * check reads.
 */
package com.fennovo.xplan;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.fennovo.xplan.base.ApplicationDelegate;
import com.fennovo.xplan.cilu.R;
import com.fennovo.xplan.ui.main.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The start: splash, then the home tab with the city located and the replacement's data, then the
 * four tabs. Also the README's start command, which prints each screen.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Before
    public void setUp() throws Exception {
        AppRun.begin();
    }

    @Test
    public void startsOnHomeWithTheBackendsData() {
        final MainActivity main = AppRun.launch();
        final RecyclerView shops = (RecyclerView) main.findViewById(R.id.recyclerView_recommend);
        // The adapter may still be null when the activity is up, so the test waits for both an
        // adapter and a non-zero row count.
        AppRun.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return shops.getAdapter() != null && shops.getAdapter().getItemCount() > 0;
            }
        });
        assertEquals("合肥", ApplicationDelegate.getInstance().mCity);
        assertEquals("合肥", ((TextView) main.findViewById(R.id.tv_city)).getText().toString());
        String home = AppRun.screen("home", main);
        assertTrue(home, home.contains("悦容美颜馆") && home.contains("换季护肤要点"));

        main.findViewById(R.id.nav_item_yangsheng).performClick();
        AppRun.waitForText(main, "康和推拿养生堂");
        AppRun.screen("养生", main);
        main.findViewById(R.id.nav_item_meirong).performClick();
        AppRun.waitForText(main, "悦容美颜馆");
        AppRun.screen("美容", main);
        main.findViewById(R.id.nav_item_me).performClick();
        AppRun.waitForText(main, "点击登录");
        AppRun.screen("我的", main);
        // Ending on the home tab checks that it comes back with 推荐门店 after the other three tabs.
        main.findViewById(R.id.nav_item_home).performClick();
        AppRun.waitForText(main, "推荐门店");
    }
}

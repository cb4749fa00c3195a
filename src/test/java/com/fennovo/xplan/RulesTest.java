/*
 * Checks small rules the end-to-end jobs depend on, each test standing alone: how the network
 * observer reports failures, that the session token is read on each request, how request maps and
 * stored preferences treat null and empty values, how a payment answer map is read, and the order
 * of converted coordinates.
 */
package com.fennovo.xplan;

import com.fennovo.xplan.base.ApplicationDelegate;
import com.fennovo.xplan.entity.UserData;
import com.fennovo.xplan.event.ActionEvent;
import com.fennovo.xplan.network.Api;
import com.fennovo.xplan.network.ApiException;
import com.fennovo.xplan.network.BaseObserver;
import com.fennovo.xplan.network.SubscriberOnNextListener;
import com.fennovo.xplan.ui.order.PayResult;
import com.fennovo.xplan.util.CGHashMap;
import com.fennovo.xplan.util.GpsUtils;
import com.fennovo.xplan.util.SharedPreferencesHelper;
import com.fennovo.xplan.util.StringUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

/**
 * Rules the jobs rest on: the network layer's failures and session token, request maps, stored
 * values, joined ids, the Alipay answer and the coordinate conversion.
 */
@RunWith(RobolectricTestRunner.class)
public class RulesTest {

    /**
     * Actions of the ActionEvents received while this test object is registered on the default
     * EventBus.
     */
    private final List<Integer> events = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        AppRun.begin();
    }

    /**
     * EventBus calls this for each ActionEvent posted while the test is registered.
     */
    @Subscribe
    public void onEvent(ActionEvent event) {
        events.add(event.getAction());
    }

    @Test
    public void failuresReachTheUserAndOnlyAnsweredOnesPostAuthenticationFailed() {
        // Registered only inside the try and unregistered in finally, so a failing assertion
        // cannot leave the test subscribed to the shared default bus.
        EventBus.getDefault().register(this);
        try {
            BaseObserver<Object> observer = new BaseObserver<>(null);
            // A transport failure toasts the generic 网络错误 and posts no event.
            observer.onError(new IOException("no route"));
            assertEquals("网络错误", ShadowToast.getTextOfLatestToast());
            assertTrue(events.isEmpty());
            // An ApiException toasts its own message and posts EVENT_AUTHENTICATION_FAILED exactly
            // once.
            observer.onError(new ApiException("手机号或密码错误"));
            assertEquals("手机号或密码错误", ShadowToast.getTextOfLatestToast());
            assertEquals(Arrays.asList(ActionEvent.EVENT_AUTHENTICATION_FAILED), events);
        } finally {
            EventBus.getDefault().unregister(this);
        }
    }

    @Test
    @SuppressWarnings("unchecked")
    public void theTokenIsReadWhenEachRequestIsSent() throws Exception {
        // The same empty map is sent twice, so the only difference between the two calls is the
        // token set in between.
        Map<String, Object> none = new HashMap<>();
        try {
            // HttpResultFunc turns the refused answer into an ApiException carrying the backend's
            // message.
            Api.getInstance().getApiService().getUserData(none).map(new Api.HttpResultFunc<UserData>()).blockingFirst();
            fail("a call without a session must fail");
        } catch (ApiException e) {
            assertEquals("请先登录", e.getMessage());
        }
        String token = AppRun.call("login", null, "mobile=13800000000&login_password=123456").getAsJsonObject()
                .getAsJsonObject("data").get("sessionID").getAsString();
        // The service object is not rebuilt after the token is set, yet the second call succeeds.
        ApplicationDelegate.getInstance().setToken(token);
        UserData user = Api.getInstance().getApiService().getUserData(none).map(new Api.HttpResultFunc<UserData>()).blockingFirst();
        assertEquals("小美", user.getUserInfo().getName());
    }

    @Test
    public void requestMapsSkipMissingValuesButKeepEmptyOnes() {
        // add drops a pair whose value or key is null but keeps an empty value, so of the three
        // adds only b remains.
        CGHashMap<String, String> map = new CGHashMap<String, String>().add("a", (String) null).add("b", "").add(null, "x");
        assertEquals(1, map.size());
        assertEquals("", map.get("b"));
        // join puts the separator only between items: 3 and 7 give 3,7.
        assertEquals("3,7", StringUtils.join(Arrays.asList("3", "7"), ","));
    }

    @Test
    public void storedValuesReadBackAndMissingOnesGiveTheDefault() {
        // Uses a preference file of its own, named RulesTest.
        SharedPreferencesHelper prefs = new SharedPreferencesHelper(RuntimeEnvironment.getApplication(), "RulesTest");
        // A missing key gives the default passed in.
        assertNull(prefs.getSharedPreference("sp_token", null));
        prefs.put("sp_token", "abc");
        assertEquals("abc", prefs.getSharedPreference("sp_token", null));
        // An empty string is stored and read back as itself, not replaced by the default.
        prefs.put("sp_token", "");
        assertEquals("", prefs.getSharedPreference("sp_token", null));
    }

    @Test
    public void alipayAnswerIsReadByItsKeys() {
        Map<String, String> answer = new HashMap<>();
        answer.put("resultStatus", "9000");
        answer.put("result", "ok");
        // PayResult reads resultStatus and result from the map by those keys.
        PayResult result = new PayResult(answer);
        assertEquals("9000", result.getResultStatus());
        assertEquals("ok", result.getResult());
    }

    @Test
    public void baiduCoordinatesKeepLatitudeFirst() {
        // The converter takes and returns latitude first: 31.8512, 117.2601 comes back near
        // 31.8572, 117.2666, within 0.002.
        double[] bd = GpsUtils.gcj02_To_Bd09(31.8512, 117.2601);
        assertEquals(31.8512 + 0.006, bd[0], 0.002);
        assertEquals(117.2601 + 0.0065, bd[1], 0.002);
    }
}

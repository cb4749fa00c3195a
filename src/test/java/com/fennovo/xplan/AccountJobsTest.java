/*
 * Drives the account screens through Robolectric the way a user would, with a local backend behind
 * them: splash sign-in from stored credentials, phone and password login, WeChat login that binds
 * a new account, SMS registration, password reset and logout. Each test starts from the signed-out
 * state that AppRun.begin leaves. It then clicks and types into real activities and polls the
 * shared ApplicationDelegate, toasts and dialogs through AppRun.waitFor until the expected state
 * appears. The static helpers below are also used to register accounts directly against the
 * backend and to read SMS codes from its outbox.
 */
package com.fennovo.xplan;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.widget.Button;
import android.widget.TextView;

import com.fennovo.xplan.base.ApplicationDelegate;
import com.fennovo.xplan.base.StackActivity;
import com.fennovo.xplan.cilu.R;
import com.fennovo.xplan.cilu.wxapi.WXEntryActivity;
import com.fennovo.xplan.ui.Me.MeFragment;
import com.fennovo.xplan.ui.login.LoginFragment;
import com.fennovo.xplan.ui.login.RegisterFragment;
import com.fennovo.xplan.ui.main.MainActivity;
import com.fennovo.xplan.ui.main.SplashActivity;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Account jobs: splash sign-in, log in, WeChat log in and bind, register, reset password, log out.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {

    /**
     * Shared poll condition for AppRun.waitFor, which runs the main looper until this returns true
     * or ten seconds pass.
     */
    private static final Callable<Boolean> LOGGED_IN = new Callable<Boolean>() {
        @Override
        public Boolean call() {
            return ApplicationDelegate.getInstance().isLogin();
        }
    };

    /**
     * Runs before every test, so each one begins with activities from earlier tests destroyed and
     * token, login data, WeChat id, city and user data cleared.
     */
    @Before
    public void setUp() throws Exception {
        AppRun.begin();
    }

    /**
     * Opens the login screen from the splash, returning the LoginFragment hosted by the
     * StackActivity the splash started.
     */
    private LoginFragment openLogin() {
        SplashActivity splash = AppRun.start(SplashActivity.class, null);
        AppRun.click(splash, R.id.btn_login);
        LoginFragment login = AppRun.pushed(splash, LoginFragment.class);
        // pushed has already taken the StackActivity intent, so a null after idling 1.5 seconds
        // proves the splash started nothing else once login was opened, in particular not
        // MainActivity, which launch expects after the same delay.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        assertNull(shadowOf(splash).getNextStartedActivity());
        return login;
    }

    @Test
    public void splashSignsInWithStoredCredentials() {
        // signIn stores the credentials and launches, so the splash itself must log in before the
        // home city appears.
        AppRun.signIn("13800000000", "123456");
        assertTrue(ApplicationDelegate.getInstance().getToken().length() > 0);
    }

    @Test
    public void loginWithPhoneAndPassword() {
        LoginFragment login = openLogin();
        StackActivity screen = (StackActivity) login.getActivity();
        Button button = (Button) screen.findViewById(R.id.btn_login);
        AppRun.type(screen, R.id.ed_phone_num, "13800000000");
        // With only the phone filled the login button stays disabled; typing any password enables
        // it.
        assertFalse(button.isEnabled());
        AppRun.type(screen, R.id.ed_password, "wrong");
        assertTrue(button.isEnabled());

        button.performClick();
        // A wrong password must produce the error toast and leave the app signed out, with no
        // phone stored, because begin cleared it to "".
        AppRun.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "手机号或密码错误".equals(ShadowToast.getTextOfLatestToast());
            }
        });
        assertFalse(ApplicationDelegate.getInstance().isLogin());
        assertEquals("", ApplicationDelegate.getInstance().getLoginDataPhone());

        AppRun.type(screen, R.id.ed_password, "123456");
        button.performClick();
        AppRun.waitFor(LOGGED_IN);
        assertEquals("13800000000", ApplicationDelegate.getInstance().getLoginDataPhone());
        // A successful login must start MainActivity and finish the login screen's activity.
        AppRun.next(screen, MainActivity.class);
        assertTrue(screen.isFinishing());
    }

    @Test
    public void wechatLoginOfANewUserBindsAnAccount() throws Exception {
        LoginFragment login = openLogin();
        StackActivity screen = (StackActivity) login.getActivity();
        AppRun.click(screen, R.id.iv_wechat);

        // nanoTime makes the id new to the backend on every run, so the login is treated as a new
        // user.
        String wechatId = "wx" + System.nanoTime();
        // Plays WeChat's reply: the entry activity is started with an auth response carrying the
        // id as its code, and it must leave that id in LoginFragment.mOpenId.
        AppRun.start(WXEntryActivity.class, fromWechat(wechatId));
        assertEquals(wechatId, LoginFragment.mOpenId);
        // Called by hand so the login screen acts on mOpenId, as when it returns to the foreground
        // after WeChat.
        login.onResume();
        // Waits for the dialog offering the new-user choice and taps the button with that label,
        // which must open the bind form.
        clickButton(waitForDialog("新用户"), "新用户");

        RegisterFragment bind = AppRun.pushed(screen, RegisterFragment.class);
        StackActivity form = (StackActivity) bind.getActivity();
        String phone = AppRun.newPhone();
        AppRun.type(form, R.id.ed_phone_num, phone);
        AppRun.click(form, R.id.tv_get_verification_code);
        // The code is taken from the backend's outbox for this phone with act "register", as the
        // user would read it from the SMS.
        String code = waitForCode(phone, "register");
        AppRun.type(form, R.id.ed_verification_code, code);
        AppRun.type(form, R.id.ed_new_password, "pass01");
        AppRun.type(form, R.id.ed_repeat_password, "pass01");
        AppRun.click(form, R.id.btn_commit);
        AppRun.waitFor(LOGGED_IN);

        // The bound WeChat id, once stored by a WeChat login, signs in from the splash.
        ApplicationDelegate.getInstance().setToken("");
        ApplicationDelegate.getInstance().setWechatId(wechatId);
        AppRun.launch();
        AppRun.waitFor(LOGGED_IN);
    }

    @Test
    public void registerWithAnSmsCode() throws Exception {
        LoginFragment login = openLogin();
        AppRun.click(login.getActivity(), R.id.tv_register_new);
        RegisterFragment register = AppRun.pushed(login.getActivity(), RegisterFragment.class);
        StackActivity form = (StackActivity) register.getActivity();
        TextView codeButton = (TextView) form.findViewById(R.id.tv_get_verification_code);

        // An already registered number must be refused with a toast before any code is sent.
        AppRun.type(form, R.id.ed_phone_num, "13800000000");
        codeButton.performClick();
        AppRun.waitFor(toast("该手机号已注册"));

        String phone = AppRun.newPhone();
        AppRun.type(form, R.id.ed_phone_num, phone);
        codeButton.performClick();
        // The countdown text on the code button shows that the request for the new number was
        // accepted.
        AppRun.waitForText(form, "秒后重新获取");
        String code = waitForCode(phone, "register");
        AppRun.type(form, R.id.ed_new_password, "abc123");
        AppRun.type(form, R.id.ed_repeat_password, "abc123");
        // Picks a code that can never match: a real code of 000000 gets 111111, any other, for
        // example 483920, gets 000000.
        AppRun.type(form, R.id.ed_verification_code, code.equals("000000") ? "111111" : "000000");
        AppRun.click(form, R.id.btn_commit);
        AppRun.waitFor(toast("验证码错误"));
        assertFalse(ApplicationDelegate.getInstance().isLogin());

        AppRun.type(form, R.id.ed_verification_code, code);
        AppRun.click(form, R.id.btn_commit);
        AppRun.waitFor(LOGGED_IN);
        AppRun.next(form, MainActivity.class);
    }

    @Test
    public void resetAForgottenPassword() throws Exception {
        // The account is created straight on the backend, so the app has never stored its
        // password.
        String phone = register("old111");
        LoginFragment login = openLogin();
        AppRun.click(login.getActivity(), R.id.tv_forget_password);
        RegisterFragment reset = AppRun.pushed(login.getActivity(), RegisterFragment.class);
        StackActivity form = (StackActivity) reset.getActivity();
        AppRun.type(form, R.id.ed_phone_num, phone);
        AppRun.click(form, R.id.tv_get_verification_code);
        // Reset codes are sent under act "find_password", not "register".
        AppRun.type(form, R.id.ed_verification_code, waitForCode(phone, "find_password"));
        AppRun.type(form, R.id.ed_new_password, "new222");
        AppRun.type(form, R.id.ed_repeat_password, "new222");
        AppRun.click(form, R.id.btn_commit);
        AppRun.waitFor(toast("修改成功"));
        // A successful reset only shows a toast; it must not sign the user in.
        assertFalse(ApplicationDelegate.getInstance().isLogin());

        // With the old password stored, the splash login must now fail with the wrong-credentials
        // toast; only the new password signs in.
        ApplicationDelegate.getInstance().setLoginData(phone, "old111");
        AppRun.launch();
        AppRun.waitFor(toast("手机号或密码错误"));
        assertFalse(ApplicationDelegate.getInstance().isLogin());
        AppRun.signIn(phone, "new222");
    }

    @Test
    public void logoutFromTheMeTab() throws Exception {
        MainActivity main = AppRun.signIn("13800000000", "123456");
        // The token is kept so that, after logout, it can be sent straight to the backend.
        String token = ApplicationDelegate.getInstance().getToken();
        AppRun.click(main, R.id.nav_item_me);
        AppRun.waitForText(main, "小美");
        AppRun.click(main, R.id.tv_logout);
        AppRun.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return !ApplicationDelegate.getInstance().isLogin();
            }
        });
        assertEquals("", ApplicationDelegate.getInstance().getLoginDataPhone());
        assertEquals(null, ApplicationDelegate.getInstance().getUserData());
        AppRun.pushed(main, LoginFragment.class);
        // Checks the server side of logout, not only the cleared local state: the backend must
        // answer code 2 for the token the app held before.
        assertEquals(2, AppRun.call("getUserData", token, "").getAsJsonObject().get("code").getAsInt());
    }

    /** Registers a new account through the backend, as another device would; returns its phone. */
    static String register(String password) throws Exception {
        // Requests and reads the code with no polling, unlike waitForCode; the form fields are
        // joined unencoded.
        String phone = AppRun.newPhone();
        AppRun.call("getVerificationCode", null, "mobile=" + phone + "&act=register");
        AppRun.call("register", null, "mobile=" + phone + "&smscode=" + AppRun.smsCode(phone, "register")
                + "&login_password=" + password + "&affirm_password=" + password);
        return phone;
    }

    static String waitForCode(final String phone, final String act) {
        // A one-element array lets the anonymous callable hand the code back to this method.
        final String[] code = new String[1];
        AppRun.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() throws Exception {
                // smsCode returns the last matching outbox entry, or null until one exists, so
                // polling stops at the first code sent.
                code[0] = AppRun.smsCode(phone, act);
                return code[0] != null;
            }
        });
        return code[0];
    }

    static Callable<Boolean> toast(final String text) {
        return new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Only the newest toast counts; an earlier toast with the same text no longer
                // matches once another has appeared.
                return text.equals(ShadowToast.getTextOfLatestToast());
            }
        };
    }

    /** The latest dialog, once it shows the text. */
    static Dialog waitForDialog(final String text) {
        AppRun.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                Dialog dialog = ShadowDialog.getLatestDialog();
                // The dialog's visible texts are joined, so the check is a substring match, not an
                // exact label.
                return dialog != null && dialog.isShowing() && AppRun.texts(dialog.getWindow().getDecorView()).contains(text);
            }
        });
        return ShadowDialog.getLatestDialog();
    }

    static void clickButton(Dialog dialog, String label) {
        // find needs an exact visible text match; idle then runs what the click posted to the main
        // looper.
        AppRun.find(dialog.getWindow().getDecorView(), label).performClick();
        AppRun.idle();
    }

    /** The intent WeChat starts its entry activity with, answering a sign-in with this code. */
    private static Intent fromWechat(String code) {
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.code = code;
        // An error code of 0 marks the auth response as successful.
        resp.errCode = 0;
        Bundle bundle = new Bundle();
        // Writes the response's fields into the bundle, which the intent carries as extras
        // alongside the message fields below.
        resp.toBundle(bundle);
        String content = "weixin://sendresp?appid=YOUR_WX_APP_ID";
        int sdkVersion = 0x27000000;
        // The extras mirror the message WeChat's app sends, with the command type set to a sign-in
        // response, so the entry activity handles it as a reply to the login request.
        return new Intent().putExtras(bundle)
                .putExtra("wx_token_key", "com.tencent.mm.openapi.token")
                .putExtra("_mmessage_content", content)
                .putExtra("_mmessage_sdkVersion", sdkVersion)
                .putExtra("_mmessage_appPackage", "com.tencent.mm")
                .putExtra("_mmessage_checksum", com.tencent.mm.opensdk.channel.a.a.a(content, sdkVersion, "com.tencent.mm"))
                .putExtra("_wxapi_command_type", ConstantsAPI.COMMAND_SENDAUTH);
    }
}

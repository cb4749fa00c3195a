/*
 * Drives the Me tab and its sub-screens end to end under Robolectric, checking what each screen
 * shows and what the backend that AppRun.call reaches stores afterwards. Most tests begin with
 * meTabOfANewUser, which registers and signs in a fresh account and sets the main and phone
 * fields, so profile() and user() work only after it. Screens are reached by clicking views and
 * taking the activity of the pushed fragment. Results between activities are handed over by hand
 * through the shadow's receiveResult. The camera and crop apps are answered by writing JPEG images
 * to the uris the app supplied.
 */
package com.fennovo.xplan;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;

import com.fennovo.xplan.base.ApplicationDelegate;
import com.fennovo.xplan.base.StackActivity;
import com.fennovo.xplan.cilu.R;
import com.fennovo.xplan.ui.Me.CardsInfoFragment;
import com.fennovo.xplan.ui.Me.FavoriteInfoFragment;
import com.fennovo.xplan.ui.Me.settings.AuthenticationFragment;
import com.fennovo.xplan.ui.Me.settings.ChangeNameFragment;
import com.fennovo.xplan.ui.Me.settings.ChangePhoneFragment;
import com.fennovo.xplan.ui.Me.settings.ContactsUsFragment;
import com.fennovo.xplan.ui.Me.settings.ProfileFragment;
import com.fennovo.xplan.ui.login.InputInformationFragment;
import com.fennovo.xplan.ui.login.InputInformationResultFragment;
import com.fennovo.xplan.ui.login.LoginFragment;
import com.fennovo.xplan.ui.main.MainActivity;
import com.fennovo.xplan.ui.main.SplashActivity;
import com.fennovo.xplan.ui.shop.ShopDetailFragment;
import com.fennovo.xplan.util.UIDevice;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Me jobs: account summary, favourites, vouchers, profile, authentication, shop application,
 * contact.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowFileImageDecoder.class)
public class MeJobsTest {

    /**
     * Set by meTabOfANewUser; tests that skip it, such as the login test, use a local MainActivity
     * instead.
     */
    private MainActivity main;
    /**
     * The fresh account's mobile number, set by meTabOfANewUser; profile() waits for it to appear
     * as the sign that the profile has loaded.
     */
    private String phone;

    @Before
    public void setUp() throws Exception {
        AppRun.begin();
    }

    /**
     * Registers a new account with password pw1234, signs in and opens the Me tab. It returns once
     * the default display name shows, which is 用户 followed by the number from index 7 on: for an
     * 11-digit number such as 13800000000 that is 0000.
     */
    private MainActivity meTabOfANewUser() throws Exception {
        phone = AccountJobsTest.register("pw1234");
        main = AppRun.signIn(phone, "pw1234");
        AppRun.click(main, R.id.nav_item_me);
        AppRun.waitForText(main, "用户" + phone.substring(7));
        return main;
    }

    /** The profile screen from the Me tab, once it shows the user. */
    private StackActivity profile() {
        // The personal info row opens the profile as a new StackActivity, whose activity is then
        // the target of later clicks and waits.
        AppRun.click(main, R.id.layout_personal_info);
        StackActivity screen = (StackActivity) AppRun.pushed(main, ProfileFragment.class).getActivity();
        AppRun.waitForText(screen, phone);
        return screen;
    }

    /**
     * Reads the signed-in user straight from the backend with the current session token rather
     * than through any screen, so tests can check what was stored; the data.userInfo object of the
     * answer is returned.
     */
    private JsonObject user() throws Exception {
        return AppRun.call("getUserData", ApplicationDelegate.getInstance().getToken(), "").getAsJsonObject()
                .getAsJsonObject("data").getAsJsonObject("userInfo");
    }

    /** Answers the activity's last request for a photo as the camera app does, writing through the given uri. */
    private static void cameraAnswers(Activity host) throws Exception {
        // getNextStartedActivityForResult takes the request off the shadow's queue, so the next
        // such call sees the request after it, such as the crop request in
        // changeTheAvatarWithTheCamera.
        ShadowActivity.IntentForResult capture = shadowOf(host).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.intent.getAction());
        Uri output = capture.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The photo is written through the content resolver because the output is whatever uri the
        // app chose, not necessarily a plain file path.
        try (OutputStream out = host.getContentResolver().openOutputStream(output)) {
            Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // The result intent is empty, as a camera that writes to EXTRA_OUTPUT returns no data; the
        // app has to read the photo back from its own uri.
        shadowOf(host).receiveResult(capture.intent, Activity.RESULT_OK, new Intent());
        // Lets the app handle the result before the caller goes on.
        AppRun.idle();
    }

    @Test
    public void meTabOffersLoginThenShowsTheUser() throws Exception {
        // Starts without signing in, so the Me tab shows the login prompt 点击登录.
        MainActivity main = AppRun.launch();
        AppRun.click(main, R.id.nav_item_me);
        AppRun.waitForText(main, "点击登录");
        // While signed out, tapping the orders entry starts no activity.
        AppRun.click(main, R.id.layout_order);
        assertNull(shadowOf(main).getNextStartedActivity());
        AppRun.click(main, R.id.tv_click_login);
        LoginFragment login = AppRun.pushed(main, LoginFragment.class);
        // Signs in as an existing account whose name the backend gives as 小美, the same account
        // RulesTest logs into.
        AppRun.type(login.getActivity(), R.id.ed_phone_num, "13800000000");
        AppRun.type(login.getActivity(), R.id.ed_password, "123456");
        AppRun.click(login.getActivity(), R.id.btn_login);
        AppRun.waitForText(main, "小美");
        AppRun.click(main, R.id.layout_order);
        // Once signed in, the same tap opens a screen.
        assertTrue(shadowOf(main).getNextStartedActivity() != null);
    }

    @Test
    public void manageFavourites() throws Exception {
        meTabOfANewUser();
        // Favourites are added through the backend directly, so the list screen has to load them
        // when it opens.
        String token = ApplicationDelegate.getInstance().getToken();
        AppRun.call("collectShop", token, "shop_id=1");
        AppRun.call("collectShop", token, "shop_id=2");
        AppRun.click(main, R.id.layout_favorite);
        StackActivity favourites = (StackActivity) AppRun.pushed(main, FavoriteInfoFragment.class).getActivity();
        AppRun.waitForText(favourites, "康和推拿养生堂");
        AppRun.waitForText(favourites, "编辑");
        // The toolbar's right text, 编辑, switches the list into edit mode, which shows the check
        // boxes that checkBoxOf looks for.
        AppRun.click(favourites, R.id.toolbar_right_tv);
        checkBoxOf(favourites, "悦容美颜馆").performClick();
        // btn_cancel deletes the checked rows here; the toast, the row leaving, the other row's
        // box staying unchecked and the backend list losing 悦容 are checked in turn.
        AppRun.click(favourites, R.id.btn_cancel);
        AppRun.waitFor(AccountJobsTest.toast("删除收藏成功"));
        assertFalse(AppRun.texts(favourites).contains("悦容美颜馆"));
        assertFalse(checkBoxOf(favourites, "康和推拿养生堂").isChecked());
        // Asks for the same list with type=1, start 0 and size 10; waitFor retries until the
        // deletion has reached the backend.
        AppRun.waitFor(() -> AppRun.call("getCollectList", token, "type=1&start=0&size=10").toString().indexOf("悦容") < 0);

        // A second press of the toolbar button comes before the row click, which must then open
        // the shop detail.
        AppRun.click(favourites, R.id.toolbar_right_tv);
        AppRun.clickRow(favourites, "康和推拿养生堂");
        AppRun.pushed(favourites, ShopDetailFragment.class);
    }

    /** The edit-mode check box of the favourite row that shows the name. */
    private static android.widget.CheckBox checkBoxOf(Activity screen, String name) {
        // Starts at the view that shows the name and climbs one parent at a time until that parent
        // holds a cb_select view. That parent is the row, so the box found belongs to this row and
        // not to another. The name must sit inside a row that has a cb_select.
        View row = AppRun.find(screen.getWindow().getDecorView(), name);
        while (((View) row.getParent()).findViewById(R.id.cb_select) == null) {
            row = (View) row.getParent();
        }
        return ((View) row.getParent()).findViewById(R.id.cb_select);
    }

    @Test
    public void vouchersAndUsingOne() throws Exception {
        meTabOfANewUser();
        AppRun.click(main, R.id.layout_cards);
        StackActivity cards = (StackActivity) AppRun.pushed(main, CardsInfoFragment.class).getActivity();
        // waitForText returns the screen text that contained the phrase, so the name, amount and
        // validity of the new-user voucher are all checked from it.
        String shown = AppRun.waitForText(cards, "满100元可用");
        assertTrue(shown.contains("新人通用券") && shown.contains("20") && shown.contains("有效期"));
        // 去使用 closes the vouchers screen and returns to the home tab with its item selected.
        AppRun.clickRow(cards, "去使用");
        assertTrue(cards.isFinishing());
        AppRun.waitForText(main, "推荐门店");
        assertTrue(main.findViewById(R.id.nav_item_home).isSelected());

        // An order of service 101 with employee 11, made through the backend, uses the voucher up.
        OrderJobsTest.order("101", "11");
        AppRun.click(main, R.id.nav_item_me);
        AppRun.click(main, R.id.layout_cards);
        StackActivity used = (StackActivity) AppRun.pushed(main, CardsInfoFragment.class).getActivity();
        ((android.support.v4.view.ViewPager) used.findViewById(R.id.base_viewPager)).setCurrentItem(1);
        // Page 1 of the pager is the second tab; there the voucher shows without the 去使用 action.
        assertFalse(AppRun.waitForText(used, "新人通用券").contains("去使用"));
    }

    @Test
    public void changeTheAvatarWithTheCamera() throws Exception {
        meTabOfANewUser();
        // Camera permission is granted first so that choosing 拍照 leads straight to the capture
        // request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA);
        StackActivity screen = profile();
        AppRun.click(screen, R.id.layout_avatar);
        AppRun.chooseItem("拍照");
        cameraAnswers(screen);

        // After the photo, the app asks the crop library's activity to crop it and names an output
        // uri.
        ShadowActivity.IntentForResult crop = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals("com.soundcloud.android.crop.CropImageActivity", crop.intent.getComponent().getClassName());
        Uri cropped = crop.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The crop output is a file uri, so it is written directly through its path.
        try (OutputStream out = new FileOutputStream(new File(cropped.getPath()))) {
            Bitmap.createBitmap(48, 48, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // Unlike the camera reply, the crop reply carries the output uri in its intent.
        shadowOf(screen).receiveResult(crop.intent, Activity.RESULT_OK, new Intent().putExtra(MediaStore.EXTRA_OUTPUT, cropped));
        // The upload is done once the backend's avatar field points at the local file server.
        AppRun.waitFor(() -> user().get("avatar").getAsString().startsWith("http://127.0.0.1:8090/files/"));
        try (java.io.InputStream stored = new java.net.URL(user().get("avatar").getAsString()).openStream()) {
            // Reads two bytes as one big-endian number: << binds tighter than |, and the reads run
            // left to right, so bytes FF then D8 give 0xFFD8, the JPEG start-of-image marker.
            assertEquals(0xFFD8, stored.read() << 8 | stored.read());
        }
    }

    @Test
    public void changeTheNickname() throws Exception {
        meTabOfANewUser();
        // Clearing the cached user data and holding network requests leaves the profile screen
        // without a user, and tapping the name must then start nothing.
        ApplicationDelegate.getInstance().setUserData(null);
        io.reactivex.schedulers.TestScheduler held = AppRun.holdRequests();
        AppRun.click(main, R.id.layout_personal_info);
        StackActivity screen = (StackActivity) AppRun.pushed(main, ProfileFragment.class).getActivity();
        AppRun.click(screen, R.id.layout_name);
        assertNull(shadowOf(screen).getNextStartedActivity());
        // Releasing the held requests lets the profile load; the phone number showing marks that.
        AppRun.release(held);
        AppRun.waitForText(screen, phone);
        AppRun.click(screen, R.id.layout_name);
        // peek leaves the request queued and keeps its intent, which later carries the edit
        // screen's result back to the profile by hand.
        ShadowActivity.IntentForResult request = shadowOf(screen).peekNextStartedActivityForResult();
        StackActivity edit = (StackActivity) AppRun.pushed(screen, ChangeNameFragment.class).getActivity();
        // An empty name is refused with a toast, and the screen stays open.
        AppRun.type(edit, R.id.ed_name, "");
        AppRun.click(edit, R.id.toolbar_right_tv);
        AppRun.waitFor(AccountJobsTest.toast("输入内容不能为空"));
        AppRun.type(edit, R.id.ed_name, "小雅");
        AppRun.click(edit, R.id.toolbar_right_tv);
        // Saving a valid name finishes the edit screen at once; the toast and the stored name are
        // checked only after its result is delivered.
        assertTrue(edit.isFinishing());
        shadowOf(screen).receiveResult(request.intent, shadowOf(edit).getResultCode(), shadowOf(edit).getResultIntent());
        AppRun.waitFor(AccountJobsTest.toast("修改成功"));
        AppRun.waitForText(screen, "小雅");
        assertEquals("小雅", user().get("name").getAsString());
    }

    @Test
    public void changeThePhoneWithAnSmsCode() throws Exception {
        meTabOfANewUser();
        StackActivity screen = profile();
        AppRun.click(screen, R.id.layout_phone_num);
        ShadowActivity.IntentForResult request = shadowOf(screen).peekNextStartedActivityForResult();
        StackActivity edit = (StackActivity) AppRun.pushed(screen, ChangePhoneFragment.class).getActivity();
        String newPhone = AppRun.newPhone();
        AppRun.type(edit, R.id.ed_phone_num, newPhone);
        AppRun.click(edit, R.id.tv_get_verification_code);
        // The countdown text shows that the code request was accepted.
        AppRun.waitForText(edit, "秒后重新获取");
        // The SMS code is read for the new number under the find_mobile purpose.
        AppRun.type(edit, R.id.ed_verify, AccountJobsTest.waitForCode(newPhone, "find_mobile"));
        AppRun.click(edit, R.id.toolbar_right_tv);
        // Result handed back by hand, as in changeTheNickname.
        shadowOf(screen).receiveResult(request.intent, shadowOf(edit).getResultCode(), shadowOf(edit).getResultIntent());
        AppRun.waitForText(screen, newPhone);
        assertEquals(newPhone, user().get("mobile").getAsString());
    }

    @Test
    public void realNameAuthentication() throws Exception {
        meTabOfANewUser();
        AppRun.click(main, R.id.iv_user_tag);
        StackActivity screen = (StackActivity) AppRun.pushed(main, AuthenticationFragment.class).getActivity();
        // The backend rejects this first ID number; recommitting clears the ID field, and the test
        // types the name again as well.
        AppRun.type(screen, R.id.ed_name, "张三");
        AppRun.type(screen, R.id.ed_id_num, "110105194912310021");
        AppRun.click(screen, R.id.btn_commit);
        AppRun.waitForText(screen, "实名认证失败");
        AppRun.click(screen, R.id.btn_recommit);
        assertEquals("", ((android.widget.EditText) screen.findViewById(R.id.ed_id_num)).getText().toString());

        AppRun.type(screen, R.id.ed_name, "张三");
        // This ID number is accepted, and the backend then records is_authentication as 1.
        AppRun.type(screen, R.id.ed_id_num, "11010519491231002X");
        AppRun.click(screen, R.id.btn_commit);
        AppRun.waitForText(screen, "实名认证成功");
        assertEquals(1, user().get("is_authentication").getAsInt());
    }

    @Test
    public void applyAsAShop() throws Exception {
        // No account is signed in; the application form is reached from the splash screen's
        // organisation button.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA);
        SplashActivity splash = AppRun.start(SplashActivity.class, null);
        AppRun.click(splash, R.id.btn_organization);
        StackActivity form = (StackActivity) AppRun.pushed(splash, InputInformationFragment.class).getActivity();
        AppRun.type(form, R.id.ed_org_name, "新店");
        // Committing with only a name asks for the first missing item; each later commit fills in
        // one more and gets the next toast: licence, service type, then agreement.
        AppRun.click(form, R.id.btn_commit);
        AppRun.waitFor(AccountJobsTest.toast("请上传营业执照"));

        AppRun.click(form, R.id.iv_upload);
        AppRun.chooseItem("拍照");
        cameraAnswers(form);
        // Waits until the upload view is showing again after the photo has been processed.
        AppRun.waitFor(() -> form.findViewById(R.id.iv_upload).getVisibility() == View.VISIBLE);
        AppRun.click(form, R.id.btn_commit);
        AppRun.waitFor(AccountJobsTest.toast("请勾选服务类型"));
        AppRun.click(form, R.id.checkbox_yangsheng);
        AppRun.click(form, R.id.btn_commit);
        AppRun.waitFor(AccountJobsTest.toast("请勾选商家协议"));
        AppRun.click(form, R.id.checkbox);
        // A contact number is typed before the last commit, which finishes the form and opens the
        // result screen.
        AppRun.type(form, R.id.ed_phone_num, "13912345678");
        AppRun.click(form, R.id.btn_commit);
        AppRun.waitFor(() -> form.isFinishing());
        AppRun.pushed(form, InputInformationResultFragment.class);
    }

    @Test
    public void contactUs() throws Exception {
        meTabOfANewUser();
        // The contact entry on the Me tab dials a phone number rather than opening the form.
        AppRun.click(main, R.id.layout_contacts_us);
        assertEquals(Uri.parse("tel:0000-0000000"), shadowOf(main).getNextStartedActivity().getData());

        // So the feedback form is opened directly through UIDevice.showAdaptiveUI in a
        // StackActivity.
        UIDevice.showAdaptiveUI(main, StackActivity.class, ContactsUsFragment.class.getName(), null);
        StackActivity form = (StackActivity) AppRun.pushed(main, ContactsUsFragment.class).getActivity();
        AppRun.type(form, R.id.ed_contact, "13900001111");
        AppRun.type(form, R.id.ed_content, "希望增加夜间服务时段");
        AppRun.click(form, R.id.btn_commit);
        AppRun.waitFor(AccountJobsTest.toast("提交成功"));
        // A successful submit closes the form.
        assertTrue(form.isFinishing());
    }
}

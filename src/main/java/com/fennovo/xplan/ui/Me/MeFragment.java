/*
 * Drives the account page: it shows the user's name, avatar and verification badge, opens order,
 * favourite, coupon, profile and verification screens, and handles logout. initData and selected
 * bus events call getUserData, which either asks MePresenterImpl for fresh data or shows the
 * logged-out state. setUserData stores the result in ApplicationDelegate and redraws the header.
 * Logout clears the stored login data, wechat id and token, opens the login screen and finishes
 * the activity.
 */
package com.fennovo.xplan.ui.Me;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fennovo.xplan.base.ApplicationDelegate;
import com.fennovo.xplan.base.BaseMvpFragment;
import com.fennovo.xplan.base.StackActivity;
import com.fennovo.xplan.cilu.R;
import com.fennovo.xplan.entity.NullObjectData;
import com.fennovo.xplan.entity.UserData;
import com.fennovo.xplan.event.ActionEvent;
import com.fennovo.xplan.event.IEventBus;
import com.fennovo.xplan.ui.Me.settings.AuthenticationFragment;
import com.fennovo.xplan.ui.Me.settings.ProfileFragment;
import com.fennovo.xplan.ui.login.InputInformationFragment;
import com.fennovo.xplan.util.AndroidUtil;
import com.fennovo.xplan.util.Navigator;
import com.fennovo.xplan.util.UIDevice;
import com.fennovo.xplan.util.glide.GlideUtil;

import org.greenrobot.eventbus.Subscribe;

public class MeFragment extends BaseMvpFragment<MePresenterImpl, MeModel> implements MeContract.View, IEventBus {

	public static final String TAG = MeFragment.class.getName();

    @BindView(R.id.iv_avatar)
    ImageView mAvatarIv;

    @BindView(R.id.tv_click_login)
    TextView mUserNameTv;

    @BindView(R.id.iv_user_tag)
    ImageView mUserTagIv;

    /**
     * Set from the user's is_authentication value in setUserData and reset on logout. While it is
     * true, the verification row does nothing.
     */
    boolean is_authentication = false;

    @Override
    protected void initViews(View root) {
        super.initViews(root);
    }

    @Override
    public void initData() {
        getUserData();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * When logged out, no request is made, and the header shows the login prompt and the
     * unverified badge.
     */
    private void getUserData() {
        if (AndroidUtil.checkIfLogin(getActivity())) { //已经登陆了
            if (mPresenter != null) {
                mPresenter.getUserData();
            }
        } else {
            mUserNameTv.setText(R.string.click_to_login);
            mUserTagIv.setImageResource(R.mipmap.ic_weirenzheng);
        }
    }

    @OnClick(R.id.tv_click_login)
    public void openLogin() {
        // Only a logged-out user is sent to login. This check uses ApplicationDelegate.isLogin,
        // while the menu rows use AndroidUtil.checkIfLogin.
        if (!ApplicationDelegate.getInstance().isLogin()) { //没有登录，弹出登录界面
            Navigator.navigatorToLogin(getActivity());
        }
    }

    @OnClick(R.id.layout_order)
    public void openOrder() {
        if (AndroidUtil.checkIfLogin(getActivity())) { //已经登陆了
            // Each menu row opens its fragment by class name inside StackActivity, and only after
            // the login check passes.
            UIDevice.showAdaptiveUI(getActivity(), StackActivity.class, MyOrderFragment.class.getName(), null);
        }
    }

    @OnClick(R.id.layout_favorite)
    public void openFavorite() {
        if (AndroidUtil.checkIfLogin(getActivity())) { //已经登陆了
            UIDevice.showAdaptiveUI(getActivity(), StackActivity.class, FavoriteInfoFragment.class.getName(), null);
        }
    }

    @OnClick(R.id.layout_cards)
    public void openCards() {
        if (AndroidUtil.checkIfLogin(getActivity())) { //已经登陆了
            UIDevice.showAdaptiveUI(getActivity(), StackActivity.class, CardsInfoFragment.class.getName(), null);
        }
    }

    @OnClick(R.id.layout_profile)
    public void openProfile() {
        if (AndroidUtil.checkIfLogin(getActivity())) { //已经登陆了
            UIDevice.showAdaptiveUI(getActivity(), StackActivity.class, ProfileFragment.class.getName(), null);
        }
    }

    @OnClick(R.id.layout_authentication)
    public void authentication() {
        //未认证才能去认证
        if (!is_authentication) {
            UIDevice.showAdaptiveUI(getActivity(), StackActivity.class, AuthenticationFragment.class.getName(), null);
        }
    }

    /**
     * Unlike the order, favourite, coupon and profile rows, the contact and join rows skip the
     * login check.
     */
    @OnClick(R.id.layout_contacts)
    public void contactsUs() {
        AndroidUtil.diallPhone(getActivity(), "0000-0000000");
    }

    @OnClick(R.id.layout_join)
    public void organizationEnter() {
        UIDevice.showAdaptiveUI(getActivity(), StackActivity.class, InputInformationFragment.class.getName(), null);
    }


    @OnClick(R.id.btn_logout)
    public void logout() {
        if (mPresenter != null) {
            // The header is reset only when the presenter reports success, in onLogoutSuccess.
            mPresenter.logout();
        }
    }

    @Override
    public void setUserData(UserData userData) {
        if (userData != null) {
            // Stores the fresh data app-wide before redrawing the header.
            ApplicationDelegate.getInstance().setUserData(userData);
        }
        mUserNameTv.setText(userData.getUserInfo().getName());
        GlideUtil.loadAvatar(getActivity(), userData.getUserInfo().getAvatar(), mAvatarIv);

        // Any nonzero is_authentication counts as verified. A 0 shows the unverified badge and
        // leaves the verification row clickable; a 1 shows the verified badge and disables the
        // row.
        if (userData.getUserInfo().getIs_authentication() == 0) {
            mUserTagIv.setImageResource(R.mipmap.ic_weirenzheng);
            is_authentication = false;
        } else {
            mUserTagIv.setImageResource(R.mipmap.ic_renzheng);
            is_authentication = true;
        }
    }

    @Override
    public void onLogoutSuccess(NullObjectData nullObjectData) {
        if (nullObjectData != null) {
            ApplicationDelegate.getInstance().setUserData(null);
        }
        // Resets the header to the same look getUserData shows for a logged-out user.
        mUserNameTv.setText(getString(R.string.click_to_login));
        mAvatarIv.setImageResource(R.mipmap.ic_default_head_big);
        mUserTagIv.setImageResource(R.mipmap.ic_weirenzheng);
        is_authentication = false;
        //清空账号信息
        ApplicationDelegate.getInstance().setLoginData("", "");
        //清空微信信息
        ApplicationDelegate.getInstance().setWechatId("");
        //清空Token
        ApplicationDelegate.getInstance().setToken("");
        //跳转登录并关闭当前界面
        Navigator.navigatorToLogin(getActivity());
        // The login screen is started from this activity before the activity is finished.
        getActivity().finish();
    }

    @Override
    @Subscribe
    public void onEvent(ActionEvent action) {
        // A null event is ignored. The four actions listed below refetch user data, and all other
        // actions are ignored.
        if (action == null) return;

        switch (action.getAction()) {
            case ActionEvent.EVENT_LOGIN_SUCCESS:
            case ActionEvent.EVENT_LOGOUT:
            case ActionEvent.EVENT_ORDER_CHARGE_SUCCESS:
            case ActionEvent.EVENT_ORDER_TIXIAN_SUCCESS:
                getUserData();
                break;
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_me;
    }
}

/*
 * Looks up the Me screen's views in a source view, stores the avatar, user name and user tag views
 * on the target fragment, and sends clicks on the name, tag, order, favorite, cards, personal
 * info, contact, organization and logout views to matching target methods. The constructor runs
 * the base binding first, then does all of its own lookups. Every lookup here is a required one,
 * so a layout that lacks any of these ids fails when the binding is built. unbind undoes the work
 * by clearing the target's fields and detaching each listener.
 */
package com.fennovo.xplan.ui.Me;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fennovo.xplan.base.BaseFragment_ViewBinding;
import com.fennovo.xplan.cilu.R;

public class MeFragment_ViewBinding<T extends MeFragment> extends BaseFragment_ViewBinding<T> {
    /**
     * Clicked views are kept here only so unbind can detach their listeners.
     */
    private View userNameView, userTagView;
    private View layoutOrderView,
            layoutFavoriteView,
            layoutCardsView,
            layoutPersonalInfoView,
            layoutContactsUsView,
            layoutOrganizationEnterView,
            logoutView;

    @UiThread
    public MeFragment_ViewBinding(final T target, View source) {
        // The base class binds its own views before this class binds the Me screen's views.
        super(target, source);

        target.mAvatarIv = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'mAvatarIv'", ImageView.class);
        // A single lookup serves both the mUserNameTv field and the openLogin click. The
        // description string is used only in the error message when the id is missing.
        userNameView = Utils.findRequiredView(source, R.id.tv_click_login, "field 'mUserNameTv' and method 'openLogin'");
        target.mUserNameTv = Utils.castView(userNameView, R.id.tv_click_login, "field 'mUserNameTv'", TextView.class);
        // ButterKnife's DebouncingOnClickListener ignores further clicks until it re-enables
        // itself, so a quick double tap does not call openLogin twice.
        userNameView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.openLogin();
            }
        });

        userTagView = Utils.findRequiredView(source, R.id.iv_user_tag, "field 'mUserTagIv' and method 'authentication'");
        target.mUserTagIv = Utils.castView(userTagView, R.id.iv_user_tag, "field 'mUserTagIv'", ImageView.class);
        userTagView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.authentication();
            }
        });


        // The order row has no field on the target. It is bound only for its click, so this
        // reference exists only for unbind.
        layoutOrderView = Utils.findRequiredView(source, R.id.layout_order, "method 'openOrder'");
        layoutOrderView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.openOrder();
            }
        });


        layoutFavoriteView = Utils.findRequiredView(source, R.id.layout_favorite, "method 'openFavorite'");
        layoutFavoriteView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.openFavorite();
            }
        });


        layoutCardsView = Utils.findRequiredView(source, R.id.layout_cards, "method 'openCards'");
        layoutCardsView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.openCards();
            }
        });


        layoutPersonalInfoView = Utils.findRequiredView(source, R.id.layout_personal_info, "method 'openProfile'");
        layoutPersonalInfoView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.openProfile();
            }
        });


        layoutContactsUsView = Utils.findRequiredView(source, R.id.layout_contacts_us, "method 'contactsUs'");
        layoutContactsUsView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.contactsUs();
            }
        });


        layoutOrganizationEnterView = Utils.findRequiredView(source, R.id.layout_organization_enter, "method 'organizationEnter'");
        layoutOrganizationEnterView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.organizationEnter();
            }
        });

        logoutView = Utils.findRequiredView(source, R.id.tv_logout, "method 'logout'");
        logoutView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.logout();
            }
        });
    }

    @Override
    public void unbind() {
        // The target is read before super.unbind() runs, so the fields below are cleared on the
        // fragment that was bound.
        T target = this.target;

        super.unbind();

        target.mAvatarIv = null;
        target.mUserNameTv = null;
        target.mUserTagIv = null;

        // Detaching each listener removes the target reference held by the anonymous classes. This
        // lets the fragment be freed while the views live on. The view fields are nulled, so
        // unbind must run at most once.
        userNameView.setOnClickListener(null);
        userNameView = null;
        userTagView.setOnClickListener(null);
        userTagView = null;
        layoutOrderView.setOnClickListener(null);
        layoutOrderView = null;
        layoutFavoriteView.setOnClickListener(null);
        layoutFavoriteView = null;
        layoutCardsView.setOnClickListener(null);
        layoutCardsView = null;
        layoutPersonalInfoView.setOnClickListener(null);
        layoutPersonalInfoView = null;
        layoutContactsUsView.setOnClickListener(null);
        layoutContactsUsView = null;
        layoutOrganizationEnterView.setOnClickListener(null);
        layoutOrganizationEnterView = null;
        logoutView.setOnClickListener(null);
        logoutView = null;
    }
}

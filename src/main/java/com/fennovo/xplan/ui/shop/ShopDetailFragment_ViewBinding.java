/*
 * Wires ShopDetailFragment's views and click handlers onto a layout root. The constructor looks up
 * each required view id, stores it in the fragment's package-visible fields, and attaches a
 * DebouncingOnClickListener that forwards to the matching fragment method. Views that have only a
 * click handler are also kept in this object's own fields so that unbind can detach their
 * listeners. unbind undoes all of it, clearing the fragment's view fields and removing every
 * listener, so the fragment must not use those fields afterwards. Two views each lead to
 * openShopIntroduce and two to openEvaluateView, and the phone view is both the mPhoneTv field and
 * the call trigger.
 */
package com.fennovo.xplan.ui.shop;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fennovo.xplan.base.BaseFragment_ViewBinding;
import com.fennovo.xplan.cilu.R;

/**
 * Typed on T so the same binding serves subclasses of ShopDetailFragment; the base binding handles
 * views declared by the base fragment.
 */
public class ShopDetailFragment_ViewBinding<T extends ShopDetailFragment> extends BaseFragment_ViewBinding<T> {
    private View phoneView;
    private View introduceMoreView;
    private View introduceArrowView;
    private View evaluateView;
    private View arrowView;
    private View collectView;
    private View locationView;

    @UiThread
    public ShopDetailFragment_ViewBinding(final T target, View source) {
        super(target, source);
        View view;
        // findRequiredViewAsType throws when the id is absent from the layout or has another type;
        // the quoted text names the field in that error.
        target.mShopIv = Utils.findRequiredViewAsType(source, R.id.iv_shop, "field 'mShopIv'", ImageView.class);
        target.mShopNameTv = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'mShopNameTv'", TextView.class);
        target.mShopAddrTv = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'mShopAddrTv'", TextView.class);
        target.mHaopingTv = Utils.findRequiredViewAsType(source, R.id.tv_haoping, "field 'mHaopingTv'", TextView.class);
        // Looked up once and then both cast into mPhoneTv and given the call listener, so one view
        // serves as field and click target.
        view = Utils.findRequiredView(source, R.id.tv_phone_num, "field 'mPhoneTv' and method 'call'");
        target.mPhoneTv = Utils.castView(view, R.id.tv_phone_num, "field 'mPhoneTv'", TextView.class);
        phoneView = view;
        // DebouncingOnClickListener filters out rapid repeated clicks, which limits double calls
        // such as two collect requests from one quick double tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.call(p0);
            }
        });
        target.mLocationLengthTv = Utils.findRequiredViewAsType(source, R.id.tv_location_length, "field 'mLocationLengthTv'", TextView.class);
        target.mFavCountTv = Utils.findRequiredViewAsType(source, R.id.tv_fav_count, "field 'mFavCountTv'", TextView.class);
        target.mIntroduceTv = Utils.findRequiredViewAsType(source, R.id.tv_shop_introduce, "field 'mIntroduceTv'", TextView.class);
        target.mServicesLayout = Utils.findRequiredViewAsType(source, R.id.layout_services, "field 'mServicesLayout'", LinearLayout.class);
        target.mCommentCountTv = Utils.findRequiredViewAsType(source, R.id.tv_comment_count, "field 'mCommentCountTv'", TextView.class);
        target.mCommentLayout = Utils.findRequiredViewAsType(source, R.id.layout_evaluate, "field 'mCommentLayout'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_shop_introduce_more, "method 'openShopIntroduce'");
        introduceMoreView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.openShopIntroduce();
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_shop_introduce_arrow, "method 'openShopIntroduce'");
        introduceArrowView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.openShopIntroduce();
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_open_evaluate, "method 'openEvaluateView'");
        evaluateView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.openEvaluateView();
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_open_evaluate_arrow, "method 'openEvaluateView'");
        arrowView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.openEvaluateView();
            }
        });
        view = Utils.findRequiredView(source, R.id.toolbar_right_iv, "method 'collectShop'");
        collectView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.collectShop();
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_location, "method 'location'");
        locationView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.location(p0);
            }
        });
    }

    /**
     * Must run at most once after the constructor, since it calls setOnClickListener on the stored
     * views before nulling them.
     */
    @Override
    public void unbind() {
        // The target is read into a local before super.unbind() so the fields below are cleared on
        // it regardless of what the base does with its own reference.
        T target = this.target;
        super.unbind();
        target.mShopIv = null;
        target.mShopNameTv = null;
        target.mShopAddrTv = null;
        target.mHaopingTv = null;
        target.mPhoneTv = null;
        target.mLocationLengthTv = null;
        target.mFavCountTv = null;
        target.mIntroduceTv = null;
        target.mServicesLayout = null;
        target.mCommentCountTv = null;
        target.mCommentLayout = null;
        phoneView.setOnClickListener(null);
        phoneView = null;
        introduceMoreView.setOnClickListener(null);
        introduceMoreView = null;
        introduceArrowView.setOnClickListener(null);
        introduceArrowView = null;
        evaluateView.setOnClickListener(null);
        evaluateView = null;
        arrowView.setOnClickListener(null);
        arrowView = null;
        collectView.setOnClickListener(null);
        collectView = null;
        locationView.setOnClickListener(null);
        locationView = null;
    }
}

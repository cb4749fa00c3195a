/*
 * Connects InputInformationFragment to its layout. The constructor looks up each annotated view by
 * id, casts it into the matching field and attaches debounced click handlers that call the
 * fragment's commit, upload and agreement methods. unbind reverses this: it detaches those
 * listeners and nulls every field it set.
 */
package com.fennovo.xplan.ui.login;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fennovo.xplan.base.BaseFragment_ViewBinding;
import com.fennovo.xplan.cilu.R;

public class InputInformationFragment_ViewBinding<T extends InputInformationFragment> extends BaseFragment_ViewBinding<T> {
    /**
     * Kept only so unbind can remove the click listeners set in the constructor.
     */
    private View commitButtonView;
    private View uploadImageView;
    private View xieyiView;

    @UiThread
    public InputInformationFragment_ViewBinding(T target, View source) {
        super(target, source);

        // Each lookup throws if the id is missing from source, so a layout without one of these
        // views fails here rather than later.
        target.mOrgNameEd = Utils.findRequiredViewAsType(source, R.id.ed_org_name, "field 'mOrgNameEd'", EditText.class);
        target.mPhoneNumEd = Utils.findRequiredViewAsType(source, R.id.ed_phone_num, "field 'mPhoneNumEd'", EditText.class);
        target.mAddressEd = Utils.findRequiredViewAsType(source, R.id.ed_address, "field 'mAddressEd'", EditText.class);
        target.mShopNameEd = Utils.findRequiredViewAsType(source, R.id.ed_account, "field 'mShopNameEd'", EditText.class);
        target.mShopPassEd = Utils.findRequiredViewAsType(source, R.id.ed_password, "field 'mShopPassEd'", EditText.class);
        View view;
        // The commit button is both a field and a click target, so it is found once, cast into
        // mCommitBtn and given a listener.
        view = Utils.findRequiredView(source, R.id.btn_commit, "field 'mCommitBtn' and method 'onCommitButtonClick'");
        target.mCommitBtn = Utils.castView(view, R.id.btn_commit, "field 'mCommitBtn'", Button.class);
        commitButtonView = view;
        // DebouncingOnClickListener drops a click that arrives while a previous one is still
        // pending, so a rapid double tap calls onCommitButtonClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onCommitButtonClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_upload, "field 'mOrgIv' and method 'onUploadButtonClick'");
        target.mOrgIv = Utils.castView(view, R.id.iv_upload, "field 'mOrgIv'", ImageView.class);
        uploadImageView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onUploadButtonClick();
            }
        });
        target.mInfoLayout = Utils.findRequiredView(source, R.id.layout_info, "field 'mInfoLayout'");
        target.mSuccessLayout = Utils.findRequiredView(source, R.id.layout_success, "field 'mSuccessLayout'");
        target.mCheckbox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'mCheckbox'", CheckBox.class);
        target.mMeirongCb = Utils.findRequiredViewAsType(source, R.id.checkbox_meirong, "field 'mMeirongCb'", CheckBox.class);
        target.mYangshengCb = Utils.findRequiredViewAsType(source, R.id.checkbox_yangsheng, "field 'mYangshengCb'", CheckBox.class);
        // The agreement text view has no field; only its click is bound.
        view = Utils.findRequiredView(source, R.id.tv_xieyi, "method 'openXieyi'");
        xieyiView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.openXieyi();
            }
        });
    }

    @Override
    public void unbind() {
        // The target is read before super.unbind so it stays usable for clearing fields, whatever
        // the base class does with its own reference.
        T target = this.target;
        super.unbind();

        target.mOrgNameEd = null;
        target.mPhoneNumEd = null;
        target.mAddressEd = null;
        target.mShopNameEd = null;
        target.mShopPassEd = null;
        target.mCommitBtn = null;
        target.mOrgIv = null;
        target.mInfoLayout = null;
        target.mSuccessLayout = null;
        target.mCheckbox = null;
        target.mMeirongCb = null;
        target.mYangshengCb = null;

        // Removing the listeners drops the anonymous classes that hold target, so these views no
        // longer reach the fragment.
        commitButtonView.setOnClickListener(null);
        commitButtonView = null;
        uploadImageView.setOnClickListener(null);
        uploadImageView = null;
        xieyiView.setOnClickListener(null);
        xieyiView = null;
    }
}

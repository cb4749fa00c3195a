/*
 * Shows a contact form with a contact field and a message field. The commit button is enabled only
 * while both fields hold text, and clicking it sends both values through the presenter. Each
 * field's TextWatcher calls checkCommitAction after every edit. The click handlers wired by
 * ContactsUsFragment_ViewBinding call commit or cancel. The presenter reports back through
 * onCommitSuccess, which closes the host activity.
 */
package com.fennovo.xplan.ui.Me.settings;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.fennovo.xplan.base.BaseMvpFragment;
import com.fennovo.xplan.cilu.R;
import com.fennovo.xplan.entity.NullObjectData;

public class ContactsUsFragment extends BaseMvpFragment<ContactsUsPresenterImpl, ContactsUsModel> implements ContactsUsContract.View {

    @BindView(R.id.ed_contact)
    EditText mContactEd;
    @BindView(R.id.ed_content)
    EditText mContentEd;
    @BindView(R.id.btn_commit)
    Button mCommitBtn;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_contacts_us;
    }

    @Override
    protected void initViews(View rootView) {
        super.initViews(rootView);
        setToolbarLeftText(R.string.cancel);
        // Colors the base fragment's toolbar right text view with the primary color; this fragment
        // sets no text on it.
        mToolbarRightTv.setTextColor(getResources().getColor(R.color.colorPrimary));
        setToolbarTitleText("联系我们");

        // Only afterTextChanged does any work, and the other two callbacks stay empty. The check
        // needs the final text of both fields, not the details of a single change.
        mContactEd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                checkCommitAction();
            }
        });

        mContentEd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                checkCommitAction();
            }
        });
    }

    @Override
    protected void initData() {

    }

    @OnClick(R.id.btn_commit)
    protected void commit() {
        String contact = mContactEd.getText().toString();
        String content = mContentEd.getText().toString();
        // With no presenter attached the tap is dropped silently: no request is made and no
        // message is shown.
        if (mPresenter != null) {
            mPresenter.commit(contact, content);
        }
    }

    @OnClick(R.id.toolbar_left_tv)
    protected void cancel() {
        getActivity().finish();
    }

    /**
     * Re-reads both fields on every edit, so changing either one re-evaluates the pair.
     * TextUtils.isEmpty tests only for null or zero length. Contact "a" with empty content
     * disables the button, while a single space in each field enables it.
     */
    private void checkCommitAction() {
        String contact = mContactEd.getText().toString();
        String content = mContentEd.getText().toString();
        if (TextUtils.isEmpty(contact) || TextUtils.isEmpty(content)) {
            mCommitBtn.setEnabled(false);
        } else {
            mCommitBtn.setEnabled(true);
        }
    }

    @Override
    public void onCommitSuccess(NullObjectData data) {
        showToast("提交成功");
        getActivity().finish();
    }
}

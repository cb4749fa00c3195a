/*
 * Opens the dialog in onStart, which DisposableObserver calls on subscription before any item
 * arrives, and closes it in onError, before the toast, or in onComplete. With no top activity, or
 * one that is finishing, no dialog is made and the request goes on without it.
 */
package com.fennovo.xplan.network;

import android.app.Activity;

import com.fennovo.xplan.base.ApplicationDelegate;
import com.fennovo.xplan.widget.CustomProgressDialog;

/**
 * A BaseObserver that shows a loading dialog over the top activity while the request runs.
 */
public class ProgressObserver<T> extends BaseObserver<T> {

    private CustomProgressDialog mDialog;
    private Activity mActivity;

    public ProgressObserver(SubscriberOnNextListener<T> listener) {
        super(listener);
    }

    @Override
    protected void onStart() {
        mActivity = ApplicationDelegate.getInstance().getTopActivity();
        if (mActivity != null && !mActivity.isFinishing()) {
            mDialog = new CustomProgressDialog(mActivity, "加载中...");
            mDialog.setCancelable(false);
            mDialog.show();
        }
    }

    @Override
    public void onError(Throwable e) {
        dismiss();
        super.onError(e);
    }

    @Override
    public void onComplete() {
        dismiss();
    }

    private void dismiss() {
        // mDialog is set only after mActivity was found non-null, so mActivity is never null when
        // this check reaches it.
        if (mDialog != null && mDialog.isShowing() && !mActivity.isDestroyed()) {
            mDialog.dismiss();
        }
    }
}

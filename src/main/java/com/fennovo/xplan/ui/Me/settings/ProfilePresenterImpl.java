/*
 * Presenter for the profile settings screen, connecting view requests to the inherited model. Each
 * public method builds a one-off SubscriberOnNextListener, passes it with its arguments to the
 * matching mModel call, and registers the returned subscription through addSubscription. On
 * success the listener calls the matching callback on the inherited mView. It skips that call when
 * mView is null, so a reply that arrives after the view is gone goes nowhere.
 */
package com.fennovo.xplan.ui.Me.settings;

import com.fennovo.xplan.entity.NullObjectData;
import com.fennovo.xplan.entity.RegisterData;
import com.fennovo.xplan.entity.UploadImageData;
import com.fennovo.xplan.entity.UserData;
import com.fennovo.xplan.network.SubscriberOnNextListener;

public class ProfilePresenterImpl extends ProfileContract.Presenter {
    public static final String TAG = ProfilePresenterImpl.class.getSimpleName();
    /**
     * The UploadImageData from the server is handed to the view unchanged.
     */
    @Override
    public void uploadImage(String filePath) {
        SubscriberOnNextListener mSubscriberOnNextListener = new SubscriberOnNextListener<UploadImageData>() {
            @Override
            public void onNext(UploadImageData data) {
                if (mView != null) {
                    mView.uploadSuccess(data);
                }
            }
        };
        addSubscription(mModel.uploadImage(mSubscriberOnNextListener, filePath));
    }

    /**
     * The RegisterData reply is not passed on: the view always gets null, so onGetSmsCodeSuccess
     * must not depend on its argument. type only reaches the model.
     */
    @Override
    public void getVerificationCode(String phoneNum, final String type) {
        SubscriberOnNextListener mSubscriberOnNextListener = new SubscriberOnNextListener<RegisterData>() {
            @Override
            public void onNext(RegisterData data) {
                if (mView != null) {
                    mView.onGetSmsCodeSuccess(null);
                }
            }
        };
        addSubscription(mModel.getVerificationCode(mSubscriberOnNextListener, phoneNum, type));
    }


    /**
     * NullObjectData carries nothing; the arrival of onNext is itself the success signal.
     */
    @Override
    public void modifyInviteCode(String inviteCode) {
        SubscriberOnNextListener mSubscriberOnNextListener = new SubscriberOnNextListener<NullObjectData>() {
            @Override
            public void onNext(NullObjectData data) {
                if (mView != null) {
                    mView.onModifyInviteCodeSuccess();
                }
            }
        };
        addSubscription(mModel.modifyInviteCode(mSubscriberOnNextListener, inviteCode));
    }

    @Override
    public void getUserData() {
        SubscriberOnNextListener mSubscriberOnNextListener = new SubscriberOnNextListener<UserData>() {
            @Override
            public void onNext(UserData data) {
                if (mView != null) {
                    mView.setUserData(data);
                }
            }
        };
        addSubscription(mModel.getUserData(mSubscriberOnNextListener));
    }

    /**
     * phoneNum is final so the listener can report the number the request was made with. The reply
     * carries no data, and code goes only to the model.
     */
    @Override
    public void changePhoneNum(final String phoneNum, String code) {
        SubscriberOnNextListener mSubscriberOnNextListener = new SubscriberOnNextListener<NullObjectData>() {
            @Override
            public void onNext(NullObjectData data) {
                if (mView != null) {
                    mView.onChangePhoneNumSuccess(phoneNum);
                }
            }
        };
        addSubscription(mModel.changePhoneNum(mSubscriberOnNextListener, phoneNum, code));
    }

    /**
     * As with changePhoneNum, the view is told the name that was requested, not a value read back
     * from the server.
     */
    @Override
    public void changeUserName(final String username) {
        SubscriberOnNextListener mSubscriberOnNextListener = new SubscriberOnNextListener<NullObjectData>() {
            @Override
            public void onNext(NullObjectData data) {
                if (mView != null) {
                    mView.onChangeUserNameSuccess(username);
                }
            }
        };
        addSubscription(mModel.changeUserName(mSubscriberOnNextListener, username));
    }
}

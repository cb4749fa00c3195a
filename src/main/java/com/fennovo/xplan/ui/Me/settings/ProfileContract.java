/*
 * Declares the three roles of the profile screen's MVP wiring. Presenter methods mirror the
 * Model's requests without the listener argument. An implementation supplies the listener, calls
 * the Model and reports to the View's callbacks. Each Model method starts one network request and
 * returns its Disposable so the caller can track or cancel it. ProfileModel implements Model and
 * ProfileFragment implements View.
 */
package com.fennovo.xplan.ui.Me.settings;

import com.fennovo.xplan.base.mvp.BaseModel;
import com.fennovo.xplan.base.mvp.BasePresenter;
import com.fennovo.xplan.base.mvp.BaseView;
import com.fennovo.xplan.entity.NullObjectData;
import com.fennovo.xplan.entity.RegisterData;
import com.fennovo.xplan.entity.UploadImageData;
import com.fennovo.xplan.entity.UserData;
import com.fennovo.xplan.network.SubscriberOnNextListener;

import io.reactivex.disposables.Disposable;

public interface ProfileContract {
    interface Model extends BaseModel {
        Disposable changeUserName(SubscriberOnNextListener<NullObjectData> subscriber, String userName);
        Disposable changePhoneNum(SubscriberOnNextListener<NullObjectData> subscriber, String phoneNum, String smsCode);
        Disposable getUserData(SubscriberOnNextListener<UserData> subscriber);
        Disposable modifyInviteCode(SubscriberOnNextListener<NullObjectData> subscriber, String inviteCode);
        Disposable uploadImage(SubscriberOnNextListener<UploadImageData> subscriber, String path);
        /**
         * act is passed to the server unchanged; ProfileFragment sends "find_mobile" when a phone
         * change needs a code.
         */
        Disposable getVerificationCode(SubscriberOnNextListener<RegisterData> subscriber, String mobileNum, String act);
    }

    interface View extends BaseView {
        void onChangeUserNameSuccess(String userName);
        void onChangePhoneNumSuccess(String phoneNum);
        void setUserData(UserData data);
        void onModifyInviteCodeSuccess();
        void uploadSuccess(UploadImageData data);
        void onGetSmsCodeSuccess(NullObjectData data);
    }

    /**
     * Each method takes only the user's input. The implementation chooses the listener and which
     * View callback receives the result.
     */
    abstract class Presenter extends BasePresenter<ProfileContract.Model, ProfileContract.View> {
        public abstract void getUserData();
        public abstract void changeUserName(String userName);
        public abstract void changePhoneNum(String phoneNum, String smsCode);
        public abstract void modifyInviteCode(String inviteCode);
        public abstract void uploadImage(String path);
        public abstract void getVerificationCode(String mobileNum, String act);
    }
}

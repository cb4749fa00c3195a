/*
 * Builds the network requests for the profile screen. Each method fills a CGHashMap, calls one
 * ApiService method and maps the response through Api.HttpResultFunc. It then subscribes with a
 * ProgressObserver wrapping the caller's listener and returns the Disposable from Api.toSubscribe.
 * Name and phone changes share modifyUserInfo and are told apart by the "param" value.
 */
package com.fennovo.xplan.ui.Me.settings;

import com.fennovo.xplan.entity.NullObjectData;
import com.fennovo.xplan.entity.RegisterData;
import com.fennovo.xplan.entity.UploadImageData;
import com.fennovo.xplan.entity.UserData;
import com.fennovo.xplan.network.Api;
import com.fennovo.xplan.network.ProgressObserver;
import com.fennovo.xplan.network.SubscriberOnNextListener;
import com.fennovo.xplan.util.CGHashMap;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class ProfileModel implements ProfileContract.Model {

    @Override
    public Disposable changeUserName(SubscriberOnNextListener<NullObjectData> subscriber, String userName) {
        CGHashMap params = new CGHashMap();
        params.add("name", userName);
        // "param" names which user field is changed; changePhoneNum sends "mobile" here instead.
        params.add("param", "name");

        Observable observable = Api.getInstance().getApiService().modifyUserInfo(params)
                .map(new Api.HttpResultFunc<>());

        return Api.toSubscribe(observable, new ProgressObserver<NullObjectData>(subscriber));
    }

    @Override
    public Disposable changePhoneNum(SubscriberOnNextListener<NullObjectData> subscriber, String phoneNum, String smsCode) {
        CGHashMap params = new CGHashMap();
        params.add("mobile", phoneNum);
        // The SMS code travels with the new number in one request, so it must be obtained first
        // through getVerificationCode.
        params.add("smscode", smsCode);
        params.add("param", "mobile");

        Observable observable = Api.getInstance().getApiService().modifyUserInfo(params)
                .map(new Api.HttpResultFunc<>());

        return Api.toSubscribe(observable, new ProgressObserver<NullObjectData>(subscriber));
    }

    @Override
    public Disposable getUserData(SubscriberOnNextListener<UserData> subscriber) {
        // No parameters are added; the request is sent with an empty map.
        CGHashMap params = new CGHashMap();

        Observable observable = Api.getInstance().getApiService().getUserData(params)
                .map(new Api.HttpResultFunc<>());

        return Api.toSubscribe(observable, new ProgressObserver<UserData>(subscriber));
    }

    @Override
    public Disposable modifyInviteCode(SubscriberOnNextListener<NullObjectData> subscriber, String inviteCode) {
        CGHashMap params = new CGHashMap();
        params.add("code", inviteCode);

        Observable observable = Api.getInstance().getApiService().modifyInviteCode(params)
                .map(new Api.HttpResultFunc<>());

        return Api.toSubscribe(observable, new ProgressObserver<NullObjectData>(subscriber));
    }

    @Override
    public Disposable uploadImage(SubscriberOnNextListener<UploadImageData> subscriber, String path) {
        CGHashMap params = new CGHashMap();

        File file = new File(path);
        if (file != null) {
            file.exists();
        }

        RequestBody param = RequestBody.create(MediaType.parse("text/plain"), "avatar");
        RequestBody image = RequestBody.create(MediaType.parse("image/*"), file);

        // The image key ends the quoted part name and adds a filename attribute. For a file
        // /tmp/a.jpg the key is avatar_upload"; filename="a.jpg, so a header that wraps the key in
        // quotes carries both the part name and the file name.
        params.add("param", param)
                .add("avatar_upload\"; filename=\"" + file.getName(), image);

        Observable observable = Api.getInstance().getApiService().uploadUserAvatar(params)
                .map(new Api.HttpResultFunc<>());

        return Api.toSubscribe(observable, new ProgressObserver<UploadImageData>(subscriber));
    }

    @Override
    public Disposable getVerificationCode(SubscriberOnNextListener<RegisterData> subscriber, String mobileNum, String act) {
        CGHashMap params = new CGHashMap();
        params.add("mobile", mobileNum);
        // act is sent as given; the profile screen passes "find_mobile".
        params.add("act", act);

        Observable observable = Api.getInstance().getApiService().getVerificationCode(params)
                .map(new Api.HttpResultFunc<>());

        return Api.toSubscribe(observable, new ProgressObserver<RegisterData>(subscriber));
    }
}

/*
 * Builds the Me screen's two requests, one for user data and one for logout, through the shared
 * API service. Each request gets an empty parameter map, is unwrapped with Api.HttpResultFunc, and
 * is subscribed by Api.toSubscribe. The returned Disposable lets the caller cancel the request.
 */
package com.fennovo.xplan.ui.Me;

import com.fennovo.xplan.entity.NullObjectData;
import com.fennovo.xplan.entity.UserData;
import com.fennovo.xplan.network.Api;
import com.fennovo.xplan.network.BaseObserver;
import com.fennovo.xplan.network.ProgressObserver;
import com.fennovo.xplan.network.SubscriberOnNextListener;
import com.fennovo.xplan.util.CGHashMap;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

public class MeModel implements MeContract.Model {


    @Override
    public Disposable getUserData(SubscriberOnNextListener<UserData> listener) {
        // No parameters are added, so the request carries an empty map.
        CGHashMap<String, String> apiMaps = new CGHashMap<>();
        Observable<UserData> observable =
                Api.getInstance()
                        .getApiService()
                        .getUserData(apiMaps)
                        .map(new Api.HttpResultFunc<>());
        BaseObserver<UserData> observer = new BaseObserver<>(listener);
        return Api.toSubscribe(observable, observer);
    }

    @Override
    public Disposable logout(SubscriberOnNextListener<NullObjectData> listener) {
        CGHashMap<String, String> maps = new CGHashMap<>();
        Observable<NullObjectData> observable =
                Api.getInstance()
                        .getApiService()
                        .logout(maps)
                        .map(new Api.HttpResultFunc<>());
        // Logout uses ProgressObserver, while the user data fetch uses BaseObserver. Both wrap the
        // caller's listener.
        ProgressObserver<NullObjectData> observer = new ProgressObserver<>(listener);
        return Api.toSubscribe(observable, observer);
    }
}

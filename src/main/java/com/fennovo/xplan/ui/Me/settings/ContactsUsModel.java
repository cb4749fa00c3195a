/*
 * Sends the contact form to the server, with the contact text under the key "mobile" and the
 * message under "message". The response is mapped through Api.HttpResultFunc and subscribed with a
 * BaseObserver that passes results to the given listener. The returned Disposable lets the caller
 * cancel the request.
 */
package com.fennovo.xplan.ui.Me.settings;

import com.fennovo.xplan.entity.NullObjectData;
import com.fennovo.xplan.network.Api;
import com.fennovo.xplan.network.BaseObserver;
import com.fennovo.xplan.network.SubscriberOnNextListener;
import com.fennovo.xplan.util.CGHashMap;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

public class ContactsUsModel implements ContactsUsContract.Model {

    @Override
    public Disposable commit(SubscriberOnNextListener<NullObjectData> subscriber, String contact, String content) {
        CGHashMap params = new CGHashMap();
        params.add("mobile", contact).add("message", content);

        Observable observable = Api.getInstance().getApiService().submitContact(params)
                .map(new Api.HttpResultFunc<>());

        return Api.toSubscribe(observable, new BaseObserver<NullObjectData>(subscriber));
    }
}

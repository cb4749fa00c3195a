/*
 * Sends a verification request. The name and ID number go into a chained map under the keys
 * authentication_name and authentication_card, which is passed to submitAuthentication. The result
 * is mapped through HttpResultFunc and delivered to the listener by a BaseObserver.
 */
package com.fennovo.xplan.ui.Me.settings;

import com.fennovo.xplan.entity.NullObjectData;
import com.fennovo.xplan.network.Api;
import com.fennovo.xplan.network.BaseObserver;
import com.fennovo.xplan.network.SubscriberOnNextListener;
import com.fennovo.xplan.util.CGHashMap;

import io.reactivex.disposables.Disposable;

public class AuthenticationModel implements AuthenticationContract.Model {
    @Override
    public Disposable commit(SubscriberOnNextListener<NullObjectData> listener, String name, String idNum) {

        CGHashMap cgHashMap = new CGHashMap();
        cgHashMap.add("authentication_name", name).add("authentication_card", idNum);

        // Returning the Disposable from toSubscribe lets the presenter cancel the request.
        return Api.toSubscribe(Api.getInstance().getApiService().submitAuthentication(cgHashMap).map(new Api.HttpResultFunc<NullObjectData>()), new BaseObserver<>(listener));
    }
}

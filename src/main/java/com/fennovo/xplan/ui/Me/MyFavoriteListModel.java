/*
 * Builds the request parameters for the favorites endpoints and starts each call. getData sends
 * type, start and size to the collect list, and delete sends the joined collect ids with the type.
 * Both unwrap the reply through HttpResultFunc and subscribe with Api.toSubscribe. The Disposable
 * they return lets the presenter track the call. Listing uses a BaseObserver and deletion uses a
 * ProgressObserver.
 */
package com.fennovo.xplan.ui.Me;

import com.fennovo.xplan.entity.FavoriteListData;
import com.fennovo.xplan.entity.NullObjectData;
import com.fennovo.xplan.network.Api;
import com.fennovo.xplan.network.BaseObserver;
import com.fennovo.xplan.network.ProgressObserver;
import com.fennovo.xplan.network.SubscriberOnNextListener;
import com.fennovo.xplan.util.CGHashMap;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

public class MyFavoriteListModel implements MyFavoriteListContract.Model {

    @Override
    public Disposable getData(SubscriberOnNextListener<FavoriteListData> mNext, int type, int pageIndex, int pageSize) {
        CGHashMap hashMap = new CGHashMap();
        // Every value is sent as a string. For example, type 1 with page 0 gives type "1", start
        // "0", and size set to the given page size.
        hashMap.add("type", String.valueOf(type))
                .add("start", String.valueOf(pageIndex))
                .add("size", String.valueOf(pageSize));
        Observable<FavoriteListData> observable = Api.getInstance().getApiService().getCollectList(hashMap)
                .map(new Api.HttpResultFunc<FavoriteListData>());
        return Api.toSubscribe(observable, new BaseObserver(mNext));
    }

    @Override
    public Disposable delete(SubscriberOnNextListener<NullObjectData> mNext, int type, String ids) {
        CGHashMap hashMap = new CGHashMap();
        hashMap.add("collect_ids", ids);
        hashMap.add("type", String.valueOf(type));
        Observable<NullObjectData> observable = Api.getInstance().getApiService().deleteCollectList(hashMap)
                .map(new Api.HttpResultFunc<NullObjectData>());
        // The only difference from getData's subscription is that deletion is wrapped in a
        // ProgressObserver instead of a BaseObserver.
        return Api.toSubscribe(observable, new ProgressObserver(mNext));
    }

}

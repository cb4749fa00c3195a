/*
 * Requests one page of the user's cards. It puts the three ints into a string parameter map,
 * unwraps the result with Api.HttpResultFunc, subscribes through a BaseObserver around the
 * listener, and returns the Disposable.
 */
package com.fennovo.xplan.ui.Me;

import com.fennovo.xplan.entity.CartListData;
import com.fennovo.xplan.network.Api;
import com.fennovo.xplan.network.BaseObserver;
import com.fennovo.xplan.network.SubscriberOnNextListener;
import com.fennovo.xplan.util.CGHashMap;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

public class MyCardsListModel implements MyCardsListContract.Model {
    @Override
    public Disposable getData(SubscriberOnNextListener<CartListData> listener, int type, int page, int size) {
        CGHashMap<String, String> maps = new CGHashMap<>();
        // The params are converted with String.valueOf. For example, type 1, page 2 and size 10
        // send status=1, start=2, size=10.
        maps.add("status", String.valueOf(type))
                .add("start", String.valueOf(page))
                .add("size", String.valueOf(size));
        Observable<CartListData> observable =
                Api.getInstance()
                        .getApiService()
                        .getCardsList(maps)
                        .map(new Api.HttpResultFunc<>());
        BaseObserver<CartListData> observer = new BaseObserver<>(listener);
        return Api.toSubscribe(observable, observer);
    }
}

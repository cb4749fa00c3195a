/*
 * Requests one news article's detail. The id goes into a CGHashMap as news_id, and getNewsInfo's
 * observable is mapped through HttpResultFunc. A ProgressObserver delivers the result to the
 * listener. The Disposable from Api.toSubscribe is returned so the caller can cancel the request.
 */
package com.fennovo.xplan.ui.home;

import com.fennovo.xplan.entity.PlatformInfoDetailData;
import com.fennovo.xplan.network.Api;
import com.fennovo.xplan.network.ProgressObserver;
import com.fennovo.xplan.network.SubscriberOnNextListener;
import com.fennovo.xplan.util.CGHashMap;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

public class PlatformInfoDetailModel implements PlatformInfoDetailContract.Model {
    @Override
    public Disposable getData(SubscriberOnNextListener<PlatformInfoDetailData> onNextListener, int newsId) {
        CGHashMap hashMap = new CGHashMap();
        hashMap.add("news_id", String.valueOf(newsId));
        Observable observable = Api.getInstance().getApiService().getNewsInfo(hashMap).map(new Api.HttpResultFunc<>());
        ProgressObserver progressObserver = new ProgressObserver(onNextListener);
        return Api.toSubscribe(observable, progressObserver);
    }
}

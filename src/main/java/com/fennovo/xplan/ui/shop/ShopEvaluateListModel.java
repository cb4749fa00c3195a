/*
 * Requests one page of a shop's comments. shop_id, start and size are sent as string parameters.
 * Api.HttpResultFunc maps the response to CommentListData, and a BaseObserver delivers the result
 * to the caller's listener. The returned Disposable lets the presenter cancel the request.
 */
package com.fennovo.xplan.ui.shop;

import com.fennovo.xplan.entity.CommentListData;
import com.fennovo.xplan.network.Api;
import com.fennovo.xplan.network.BaseObserver;
import com.fennovo.xplan.network.SubscriberOnNextListener;
import com.fennovo.xplan.util.CGHashMap;

import io.reactivex.disposables.Disposable;

public class ShopEvaluateListModel implements ShopEvaluateListContract.Model {

    @Override
    public Disposable getData(SubscriberOnNextListener<CommentListData> onNextListener, int shop_id, int start, int size) {
        CGHashMap<String, String> params = new CGHashMap<String, String>();
        // From the list fragment, start carries the page index, not a row offset.
        params.add("shop_id", String.valueOf(shop_id));
        params.add("start", String.valueOf(start));
        params.add("size", String.valueOf(size));

        return Api.toSubscribe(Api.getInstance().getApiService()
                        .getShopComments(params)
                        .map(new Api.HttpResultFunc<CommentListData>()),
                new BaseObserver<CommentListData>(onNextListener));
    }

}

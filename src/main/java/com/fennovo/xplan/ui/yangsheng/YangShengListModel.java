/*
 * Turns the presenter's requests into network calls. getData builds a query for one page of shops
 * and getSortData fetches the sort options. Each result is mapped through Api.HttpResultFunc and
 * subscribed with a BaseObserver that forwards it to the given listener.
 */
package com.fennovo.xplan.ui.yangsheng;

import com.fennovo.xplan.base.ApplicationDelegate;
import com.fennovo.xplan.entity.ShopListData;
import com.fennovo.xplan.entity.SortData;
import com.fennovo.xplan.network.Api;
import com.fennovo.xplan.network.BaseObserver;
import com.fennovo.xplan.network.SubscriberOnNextListener;
import com.fennovo.xplan.util.CGHashMap;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

public class YangShengListModel implements YangShengListContract.Model {
	@Override
	public Disposable getData(SubscriberOnNextListener<ShopListData> onNextListener,
	                                      String order_1, String order_2, String order_3, int pageIndex, int pageSize) {

		CGHashMap<String, String> params = new CGHashMap<>();
		// String.valueOf on a null order gives the text "null", so unset orders are sent as that
		// string. service_id is fixed at 2, and city, lng and lat are read from
		// ApplicationDelegate on each call.
		params.add("order_1",String.valueOf(order_1))
				.add("order_2", String.valueOf(order_2))
				.add("order_3", String.valueOf(order_3))
                .add("start", String.valueOf(pageIndex))
				.add("size", String.valueOf(pageSize))
				.add("service_id", String.valueOf(2))
				.add("city",  ApplicationDelegate.getInstance().mCity)
				.add("lng", ApplicationDelegate.getInstance().lng)
				.add("lat", ApplicationDelegate.getInstance().lat);
		Observable<ShopListData> observable = Api.getInstance().getApiService().getShopList(params)
				.map(new Api.HttpResultFunc<ShopListData>());
		return Api.toSubscribe(observable, new BaseObserver<>(onNextListener));

	}

	@Override
	public Disposable getSortData(SubscriberOnNextListener<SortData> onNextListener) {
		Observable<SortData> observable = Api.getInstance().getApiService().getSortData()
				.map(new Api.HttpResultFunc<SortData>());
		return Api.toSubscribe(observable, new BaseObserver<>(onNextListener));

	}
}

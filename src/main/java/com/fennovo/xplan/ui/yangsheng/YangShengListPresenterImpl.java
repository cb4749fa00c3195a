/*
 * Bridges the contract's model and view: each method builds a listener that passes the model's
 * result to the view, and registers the returned Disposable through addSubscription.
 */
package com.fennovo.xplan.ui.yangsheng;

import com.fennovo.xplan.entity.ShopListData;
import com.fennovo.xplan.entity.SortData;
import com.fennovo.xplan.network.SubscriberOnNextListener;

public class YangShengListPresenterImpl extends YangShengListContract.Presenter {

	@Override
	public void getData(String order_1, String order_2, String order_3, int pageIndex, int pageSize) {
		SubscriberOnNextListener<ShopListData> onNextListener = new SubscriberOnNextListener<ShopListData>() {
			@Override
			public void onNext(ShopListData data) {
				// The result is dropped if mView is null when the response arrives.
				if (mView != null) {
					mView.setData(data);
				}
			}
		};
		addSubscription(mModel.getData(onNextListener, order_1, order_2, order_3, pageIndex, pageSize));

	}

	@Override
	public void getSortData() {
		SubscriberOnNextListener<SortData> onNextListener = new SubscriberOnNextListener<SortData>() {
		    @Override
		    public void onNext(SortData data) {
				if (mView != null) {
					mView.setSortData(data);
				}
		    }
		};
		addSubscription(mModel.getSortData(onNextListener));
		
	}

}

/*
 * Ties together the view, model and presenter of the shop list screen: the presenter is asked for
 * a page of shops or for the sort options, forwards the request to the model, and the result
 * reaches the view through setData or setSortData.
 */
package com.fennovo.xplan.ui.yangsheng;

import com.fennovo.xplan.base.mvp.BaseModel;
import com.fennovo.xplan.base.mvp.BasePresenter;
import com.fennovo.xplan.base.mvp.BaseView;
import com.fennovo.xplan.entity.ShopListData;
import com.fennovo.xplan.entity.SortData;
import com.fennovo.xplan.network.SubscriberOnNextListener;

import io.reactivex.disposables.Disposable;

public interface YangShengListContract {

	interface View extends BaseView {
		void setData(ShopListData data);
		void setSortData(SortData mSortData);
	}

	interface Model extends BaseModel {
		/**
		 * The three order values and the paging values go into the request, and the returned
		 * Disposable lets the caller cancel it.
		 */
		Disposable getData(SubscriberOnNextListener<ShopListData> onNextListener,
		                               String order_1, String order_2, String order_3, int pageIndex, int pageSize);
		Disposable getSortData(SubscriberOnNextListener<SortData> onNextListener);
	}

	abstract class Presenter extends BasePresenter<Model, View> {
		public abstract void getData(String order_1, String order_2, String order_3, int pageIndex, int pageSize);
		public abstract void getSortData();
	}
}

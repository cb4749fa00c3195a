/*
 * Declares the card list's contract. The presenter starts a fetch, the model requests one page by
 * type, page and size and returns a Disposable, and the view receives the resulting CartListData.
 */
package com.fennovo.xplan.ui.Me;

import com.fennovo.xplan.base.mvp.BaseModel;
import com.fennovo.xplan.base.mvp.BasePresenter;
import com.fennovo.xplan.base.mvp.BaseView;
import com.fennovo.xplan.entity.CartListData;
import com.fennovo.xplan.network.SubscriberOnNextListener;

import io.reactivex.disposables.Disposable;

public interface MyCardsListContract {

    interface View extends BaseView {
        void setData(CartListData data);
    }

    interface Model extends BaseModel {
        /**
         * MyCardsListModel sends type as "status" and page as "start".
         */
        Disposable getData(SubscriberOnNextListener<CartListData> listener, int type, int page, int size);
    }

    abstract class Presenter extends BasePresenter<Model, View> {
        public abstract void getData(int type, int page, int size);
    }
}

/*
 * Declares the favorites list's contract. The model fetches pages by type, page and size, and
 * deletes items by type and ids. Both model calls return a Disposable, and the presenter exposes
 * the same two actions. The view receives page data through setData and a bare confirmation
 * through onDeleteSuccess.
 */
package com.fennovo.xplan.ui.Me;

import com.fennovo.xplan.base.mvp.BaseModel;
import com.fennovo.xplan.base.mvp.BasePresenter;
import com.fennovo.xplan.base.mvp.BaseView;
import com.fennovo.xplan.entity.FavoriteListData;
import com.fennovo.xplan.entity.NullObjectData;
import com.fennovo.xplan.network.SubscriberOnNextListener;

import io.reactivex.disposables.Disposable;

public interface MyFavoriteListContract {

    interface View extends BaseView {
        void setData(FavoriteListData data);
        /**
         * No data is passed, so the view must decide for itself how to refresh after a delete.
         */
        void onDeleteSuccess();
    }

    interface Model extends BaseModel {
        Disposable getData(SubscriberOnNextListener<FavoriteListData> listener, int type, int page, int size);

        /**
         * All ids travel as one String, whose format is not defined by this contract.
         */
        Disposable delete(SubscriberOnNextListener<NullObjectData> listener, int type, String ids);
    }

    abstract class Presenter extends BasePresenter<Model, View> {
        public abstract void getData(int type, int page, int size);
        public abstract void delete(int type, String ids);
    }
}

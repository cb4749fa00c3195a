/*
 * Declares the roles of the paged news list. The Presenter passes a page index, page size and
 * service id to the Model, whose request returns a Disposable and reports a PlatformInfoListData
 * to a listener. The View receives that data.
 */
package com.fennovo.xplan.ui.home;

import com.fennovo.xplan.base.mvp.BaseModel;
import com.fennovo.xplan.base.mvp.BasePresenter;
import com.fennovo.xplan.base.mvp.BaseView;
import com.fennovo.xplan.entity.PlatformInfoListData;
import com.fennovo.xplan.network.SubscriberOnNextListener;

import io.reactivex.disposables.Disposable;

public interface PlatformListContract {
    interface View extends BaseView {
        void setData(PlatformInfoListData data);
    }

    interface Model extends BaseModel {
        Disposable getData(SubscriberOnNextListener<PlatformInfoListData> onNextListener, int pageIndex, int pageSize, int serviceId);
    }

    abstract class Presenter extends BasePresenter<Model, View> {
        public abstract void getData(int pageIndex, int pageSize, int serviceId);
    }
}

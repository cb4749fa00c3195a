/*
 * Declares the home screen's model, view and presenter roles. Model calls take a success listener
 * plus request arguments and return a Disposable the presenter can register. The View only
 * receives HomeData, and Presenter fixes BasePresenter's type parameters to this Model and View.
 */
package com.fennovo.xplan.ui.home;

import com.fennovo.xplan.base.mvp.BaseModel;
import com.fennovo.xplan.base.mvp.BasePresenter;
import com.fennovo.xplan.base.mvp.BaseView;
import com.fennovo.xplan.entity.HomeData;
import com.fennovo.xplan.entity.RegionData;
import com.fennovo.xplan.network.SubscriberOnNextListener;

import io.reactivex.disposables.Disposable;

import java.util.List;

public interface HomeContract {
    interface Model extends BaseModel {
        Disposable getHomeData(SubscriberOnNextListener<HomeData> mSubscriberOnNextListener, String city, String lng, String lat);
        Disposable getRegionData(SubscriberOnNextListener<List<RegionData>> mSubscriberOnNextListener);
    }
    interface View extends BaseView {
        void setHomeData(HomeData data);
    }
    abstract class Presenter extends BasePresenter<Model, View> {
        public abstract void getHomeData(String city, String lng, String lat);
        public abstract void getRegionData();
    }
}

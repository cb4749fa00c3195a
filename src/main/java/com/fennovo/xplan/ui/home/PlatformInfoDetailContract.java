/*
 * Declares the three roles of the news detail screen. The Presenter takes a news id and asks the
 * Model, whose request returns a Disposable and reports to a listener. The View then receives the
 * loaded PlatformInfoDetailData.
 */
package com.fennovo.xplan.ui.home;

import com.fennovo.xplan.base.mvp.BaseModel;
import com.fennovo.xplan.base.mvp.BasePresenter;
import com.fennovo.xplan.base.mvp.BaseView;
import com.fennovo.xplan.entity.PlatformInfoDetailData;
import com.fennovo.xplan.network.SubscriberOnNextListener;

import io.reactivex.disposables.Disposable;

public interface PlatformInfoDetailContract {
    interface View extends BaseView {
        void setData(PlatformInfoDetailData data);
    }

    interface Model extends BaseModel {
        Disposable getData(SubscriberOnNextListener<PlatformInfoDetailData> onNextListener, int newsId);
    }

    abstract class Presenter extends BasePresenter<Model, View> {
        public abstract void getData(int newsId);
    }
}

package com.fennovo.xplan.ui.Me;

import com.fennovo.xplan.base.mvp.BaseModel;
import com.fennovo.xplan.base.mvp.BasePresenter;
import com.fennovo.xplan.base.mvp.BaseView;
import com.fennovo.xplan.entity.NullObjectData;
import com.fennovo.xplan.network.SubscriberOnNextListener;

import io.reactivex.disposables.Disposable;

/**
 * Defines the three MVP roles for submitting an order evaluation. The view calls
 * Presenter.commitComment, the presenter asks the Model for a request Disposable, and success
 * comes back through View.onCommitSuccess.
 */
public interface EvaluateContract {

    abstract class Presenter extends BasePresenter<Model, View> {
        public abstract void commitComment(int order_id, String comment, int appraise);
    }

    interface View extends BaseView {
        void onCommitSuccess(NullObjectData nullObjectData);
    }

    interface Model extends BaseModel {
        /**
         * Returns the Disposable so the caller can keep or cancel the request.
         */
        Disposable commitComment(SubscriberOnNextListener<NullObjectData> subscriberOnNextListener, int order_id, String comment, int appraise);
    }
}

/*
 * Declares the three roles of the real-name verification screen. The Model sends a name and ID
 * number and returns a Disposable for the request, the View is told of success, and the
 * Presenter's commit joins the two.
 */
package com.fennovo.xplan.ui.Me.settings;

import com.fennovo.xplan.base.mvp.BaseModel;
import com.fennovo.xplan.base.mvp.BasePresenter;
import com.fennovo.xplan.base.mvp.BaseView;
import com.fennovo.xplan.entity.NullObjectData;
import com.fennovo.xplan.network.SubscriberOnNextListener;

import io.reactivex.disposables.Disposable;

public interface AuthenticationContract {
    interface Model extends BaseModel {

        /**
         * The listener receives the parsed response, and the returned Disposable lets the caller
         * cancel the pending request.
         */
        Disposable commit(SubscriberOnNextListener<NullObjectData> listener, String name, String idNum);
    }

    interface View extends BaseView {

        void onCommitSuccess(NullObjectData data);
    }

    abstract class Presenter extends BasePresenter<Model, View> {

        public abstract void commit(String name, String idNum);
    }
}

/*
 * Declares the roles of a contact form, with the same shape as the verification contract. The
 * Model sends a description and a contact detail and returns a Disposable for the request, the
 * View is told of success, and the Presenter's commit links the two.
 */
package com.fennovo.xplan.ui.Me.settings;

import com.fennovo.xplan.base.mvp.BaseModel;
import com.fennovo.xplan.base.mvp.BasePresenter;
import com.fennovo.xplan.base.mvp.BaseView;
import com.fennovo.xplan.entity.NullObjectData;
import com.fennovo.xplan.network.SubscriberOnNextListener;

import io.reactivex.disposables.Disposable;

public interface ContactsUsContract {
    interface Model extends BaseModel {

        Disposable commit(SubscriberOnNextListener<NullObjectData> listener, String desc, String contact);
    }

    interface View extends BaseView {

        void onCommitSuccess(NullObjectData nullObjectData);
    }

    abstract class Presenter extends BasePresenter<Model, View> {

        public abstract void commit(String desc, String contact);
    }
}

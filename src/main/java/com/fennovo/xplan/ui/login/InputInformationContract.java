/*
 * Defines the model, view and presenter roles for submitting a shop application. The presenter
 * takes the form fields and an image path and hands them to the model, which returns a Disposable
 * for the request. On success the view receives the returned UploadImageData through
 * uploadSuccess.
 */
package com.fennovo.xplan.ui.login;

import com.fennovo.xplan.base.mvp.BaseModel;
import com.fennovo.xplan.base.mvp.BasePresenter;
import com.fennovo.xplan.base.mvp.BaseView;
import com.fennovo.xplan.entity.UploadImageData;
import com.fennovo.xplan.network.SubscriberOnNextListener;

import io.reactivex.disposables.Disposable;

public interface InputInformationContract {

    interface Model extends BaseModel {
        Disposable uploadImage(SubscriberOnNextListener<UploadImageData> subscriberOnNextListener, String apply_name, String apply_mobile, String shop_addr, String shop_username, String shop_password, String service_ids, String filePath);

    }

    interface View extends BaseView {
        void uploadSuccess(UploadImageData data);
    }

    abstract class Presenter extends BasePresenter<Model, View> {
        public abstract void uploadImage(String apply_name, String apply_mobile, String shop_addr, String shop_username, String shop_password, String service_ids, String filePath);
    }
}

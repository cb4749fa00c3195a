/*
 * Bridges the fragment and the model for the upload. It wraps the view's uploadSuccess in a
 * listener that skips delivery when no view is attached. It registers the model's returned
 * Disposable with addSubscription so the base presenter holds it.
 */
package com.fennovo.xplan.ui.login;

import com.fennovo.xplan.entity.UploadImageData;
import com.fennovo.xplan.network.SubscriberOnNextListener;

public class InputInformationPresenterImpl extends InputInformationContract.Presenter {
    @Override
    public void uploadImage(String apply_name, String apply_mobile, String shop_addr, String shop_username, String shop_password, String service_ids, String filePath) {

        SubscriberOnNextListener<UploadImageData> uploadImageSubscriberOnNextListener = new SubscriberOnNextListener<UploadImageData>() {
            @Override
            public void onNext(UploadImageData uploadImageData) {
                if(mView!= null){
                    mView.uploadSuccess(uploadImageData);
                }


            }
        };

        addSubscription(mModel.uploadImage(uploadImageSubscriberOnNextListener,apply_name,apply_mobile,shop_addr,shop_username,shop_password,service_ids,filePath));

    }
}

package com.fennovo.xplan.ui.login;

import com.fennovo.xplan.entity.UploadImageData;
import com.fennovo.xplan.network.Api;
import com.fennovo.xplan.network.ProgressObserver;
import com.fennovo.xplan.network.SubscriberOnNextListener;
import com.fennovo.xplan.util.CGHashMap;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class InputInformationModel implements InputInformationContract.Model {
    @Override
    public Disposable uploadImage(SubscriberOnNextListener<UploadImageData> subscriberOnNextListener, String apply_name, String apply_mobile, String shop_addr, String shop_username, String shop_password, String service_ids, String filePath) {
        CGHashMap<String, RequestBody> paramsMap = new CGHashMap<>();
        File file = new File(filePath);
        RequestBody requestApplyName = RequestBody.create(MediaType.parse("text/plain"), apply_name);
        RequestBody requestApplyPhone = RequestBody.create(MediaType.parse("text/plain"), apply_mobile);
        RequestBody requestShopAddr = RequestBody.create(MediaType.parse("text/plain"), shop_addr);
        RequestBody requestShopUserName = RequestBody.create(MediaType.parse("text/plain"), shop_username);
        RequestBody requestShopPassWord = RequestBody.create(MediaType.parse("text/plain"), shop_password);
        // The image part is read from the file at filePath. The caller must pass a non-null path,
        // because new File(null) throws.
        RequestBody requestImage  = RequestBody.create(MediaType.parse("image/*"), file);
        RequestBody requestServiceId= RequestBody.create(MediaType.parse("text/plain"), service_ids);
        // The last key ends the quoted part name and adds a filename attribute: for a file a.jpg
        // it reads license_image"; filename="a.jpg.
        paramsMap.add("apply_name", requestApplyName).add("apply_mobile", requestApplyPhone).add("shop_addr",requestShopAddr)
                .add("shop_username",requestShopUserName).add("shop_password",requestShopPassWord).add("service_ids",requestServiceId)
                .add("license_image\"; filename=\""+ file.getName(), requestImage);

        Observable observable = Api.getInstance().getApiService().submitShopApply(paramsMap)
                .map(new Api.HttpResultFunc<UploadImageData>());
        // Returns the Disposable from toSubscribe so the presenter can track the request.
        return Api.toSubscribe(observable, new ProgressObserver<UploadImageData>(subscriberOnNextListener));

    }


}

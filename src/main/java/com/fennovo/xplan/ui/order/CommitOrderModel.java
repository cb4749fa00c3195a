/*
 * Turns each contract request into a network call. It puts the parameters into a CGHashMap and
 * calls the matching method on Api.getInstance().getApiService(). The response is mapped through
 * Api.HttpResultFunc to the data type, then subscribed with Api.toSubscribe, and the Disposable
 * goes back to the caller. The listener passed in is wrapped in an observer that receives the
 * result.
 */
package com.fennovo.xplan.ui.order;

import com.fennovo.xplan.base.ApplicationDelegate;
import com.fennovo.xplan.entity.CommitOrderData;
import com.fennovo.xplan.entity.CommitOrderPreData;
import com.fennovo.xplan.entity.UserData;
import com.fennovo.xplan.network.Api;
import com.fennovo.xplan.network.BaseObserver;
import com.fennovo.xplan.network.ProgressObserver;
import com.fennovo.xplan.network.SubscriberOnNextListener;
import com.fennovo.xplan.util.CGHashMap;

import io.reactivex.disposables.Disposable;

public class CommitOrderModel implements CommitOrderContract.Model {
    @Override
    public Disposable getData(SubscriberOnNextListener<CommitOrderPreData> onNextListener, int productId, int orderType) {
        CGHashMap submitOrderParamMap = new CGHashMap();
        // productId is sent under the name service_id.
        submitOrderParamMap.add("service_id",String.valueOf(productId));
        submitOrderParamMap.add("order_type",String.valueOf(orderType));
        return Api.toSubscribe(
                Api.getInstance().getApiService().submitOrderParam(submitOrderParamMap)
                        .map(new Api.HttpResultFunc<CommitOrderPreData>()),
                new ProgressObserver<CommitOrderPreData>(onNextListener));
    }

    @Override
    public Disposable getUserData(SubscriberOnNextListener<UserData> onNextListener) {
        // No parameters are added, so the map is sent empty; unlike the other two calls, the
        // result goes to a BaseObserver rather than a ProgressObserver.
        CGHashMap getUserDataParamMap = new CGHashMap();
        return Api.toSubscribe(
                Api.getInstance().getApiService().getUserData(getUserDataParamMap).map(new Api.HttpResultFunc<UserData>()),
                new BaseObserver<UserData>(onNextListener)
        );
    }

    @Override
    public Disposable commitOrder(SubscriberOnNextListener<CommitOrderData> onNextListener, int productId, int orderType,
                                  String employee_ids, String visit_date, String time_id, String visit_addr) {
        CGHashMap commitOrderParamMap = new CGHashMap();
        commitOrderParamMap.add("service_id",String.valueOf(productId));
        commitOrderParamMap.add("order_type",String.valueOf(orderType));
        // Values go in as given: employee_id is the comma-joined list built by the fragment, and
        // an in-store order sends empty strings for date, slot and address.
        commitOrderParamMap.add("employee_id",employee_ids);
        commitOrderParamMap.add("visit_date",visit_date);
        commitOrderParamMap.add("time_id",time_id);
        commitOrderParamMap.add("visit_addr",visit_addr);
        // Coordinates are read from ApplicationDelegate fields at commit time.
        commitOrderParamMap.add("lng", ApplicationDelegate.getInstance().lng);
        commitOrderParamMap.add("lat", ApplicationDelegate.getInstance().lat);
        return Api.toSubscribe(
                Api.getInstance().getApiService().commitOrder(commitOrderParamMap)
                        .map(new Api.HttpResultFunc<CommitOrderData>()),
                new ProgressObserver<CommitOrderData>(onNextListener)
        );
    }
}

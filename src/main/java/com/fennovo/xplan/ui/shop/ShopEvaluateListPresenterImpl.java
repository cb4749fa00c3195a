/*
 * Turns a comment-page request into a model call and forwards each result to the view. The
 * Disposable is registered with addSubscription so the base presenter can track it.
 */
package com.fennovo.xplan.ui.shop;

import com.fennovo.xplan.entity.CommentListData;
import com.fennovo.xplan.network.SubscriberOnNextListener;

public class ShopEvaluateListPresenterImpl extends ShopEvaluateListContract.Presenter {

    @Override
    public void getData(int shop_id, int start, int size) {
        SubscriberOnNextListener onNextListener = new SubscriberOnNextListener<CommentListData>() {
            @Override
            public void onNext(final CommentListData result) {
                // A result that arrives after the view has been detached is dropped instead of
                // touching a dead fragment.
                if (mView != null) {
                    mView.setData(result);
                }
            }
        };
        addSubscription(mModel.getData(onNextListener, shop_id, start, size));
    }
}

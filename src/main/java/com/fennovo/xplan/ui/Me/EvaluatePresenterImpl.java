package com.fennovo.xplan.ui.Me;

import com.fennovo.xplan.entity.NullObjectData;
import com.fennovo.xplan.network.SubscriberOnNextListener;

/**
 * Bridges EvaluateFragment and EvaluateModel. commitComment wraps a success callback around the
 * view, starts the request through the model, and registers the returned Disposable with the base
 * presenter.
 */
public class EvaluatePresenterImpl extends EvaluateContract.Presenter {
    public static final String TAG = EvaluatePresenterImpl.class.getSimpleName();

    @Override
    public void commitComment(int order_id, String comment, int appraise) {
        SubscriberOnNextListener<NullObjectData> commitOnNext = new SubscriberOnNextListener<NullObjectData>() {
            @Override
            public void onNext(NullObjectData nullObjectData) {
                // mView is checked when the response arrives, because that can happen after the
                // view is gone.
                if (mView != null) {
                    mView.onCommitSuccess(nullObjectData);
                }
            }
        };
        addSubscription(mModel.commitComment(commitOnNext, order_id, comment, appraise));
    }
}

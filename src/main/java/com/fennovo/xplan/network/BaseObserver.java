package com.fennovo.xplan.network;

import android.widget.Toast;

import com.fennovo.xplan.base.ApplicationDelegate;
import com.fennovo.xplan.event.ActionEvent;

import org.greenrobot.eventbus.EventBus;

import io.reactivex.observers.DisposableObserver;

/**
 * Hands a result to its listener. A failure is shown to the user as its message; a failure the
 * backend answers also posts EVENT_AUTHENTICATION_FAILED, which the login and real-name screens
 * wait for.
 */
public class BaseObserver<T> extends DisposableObserver<T> {

    private final SubscriberOnNextListener<T> mListener;

    public BaseObserver(SubscriberOnNextListener<T> listener) {
        mListener = listener;
    }

    @Override
    public void onNext(T t) {
        mListener.onNext(t);
    }

    @Override
    public void onError(Throwable e) {
        boolean answered = e instanceof ApiException;
        Toast.makeText(ApplicationDelegate.getInstance().getContext(),
                answered ? e.getMessage() : "网络错误", Toast.LENGTH_SHORT).show();
        if (answered) {
            EventBus.getDefault().post(new ActionEvent(ActionEvent.EVENT_AUTHENTICATION_FAILED));
        }
    }

    @Override
    public void onComplete() {
    }
}

/*
 * Receives each item BaseObserver gets; errors and completion never reach it.
 */
package com.fennovo.xplan.network;

public interface SubscriberOnNextListener<T> {
    void onNext(T t);
}

package com.fennovo.xplan.base.mvp;

import android.content.Context;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * Base Presenter<br/>
 * 中间人，负责Fragment(View)和Model交互
 *
 * @param <V> View类型(Fragment)
 * @param <M> Model类型
 */
public abstract class BasePresenter<M, V> {

    public Context context;
    public V mView;
    public M mModel;

    /**
     * 统一管理请求的Disposable，onDestroy时统一清除
     */
    private CompositeDisposable mCompositeDisposable;

    /**
     * 为子类提供setVM方法<br/>
     * 提供RxJava线程
     *
     * @param vm View
     * @param model Model
     */
    public void setVM(V vm, M model) {// 设置Presenter(自身)、View、Model之间的关系
        this.mView = vm;
        this.mModel = model;
        // Each call makes a new container. Disposables added before a second setVM are no longer
        // cleared by onDestroy.
        mCompositeDisposable = new CompositeDisposable();
    }

    /**
     * 为子类提供的onDestroy方法<br/>
     * 清除Disposable
     */
    public void onDestroy() {// 释放资源(在Presenter里的资源)
        if ( mCompositeDisposable != null ) {
            // clear() disposes the current items but leaves the container usable for later adds.
            mCompositeDisposable.clear();
        }
    }

    /**
     * 订阅
     * @param disposable
     */
    public void addSubscription(Disposable disposable) {
        // Before setVM, disposables are dropped without being disposed.
        if ( mCompositeDisposable != null ) {
            mCompositeDisposable.add(disposable);
        }
    }
}

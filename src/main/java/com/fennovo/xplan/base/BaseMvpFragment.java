/*
 * Builds the presenter and the model by reflection in onCreate and wires them to this fragment as
 * the view. The presenter's request start, end and error callbacks become a progress dialog and
 * toasts here. onDestroy lets the presenter clean up and then drops its reference to this
 * fragment.
 */
package com.fennovo.xplan.base;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.fennovo.xplan.base.mvp.BaseModel;
import com.fennovo.xplan.base.mvp.BasePresenter;
import com.fennovo.xplan.base.mvp.BaseView;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Fragment with a presenter and a model. Both are created from the type arguments the subclass
 * names (the first two of the first parameterized superclass) and joined with setVM.
 */
public abstract class BaseMvpFragment<P extends BasePresenter, M extends BaseModel> extends BaseFragment implements BaseView {

    protected P mPresenter;
    protected M mModel;

    @Override
    @SuppressWarnings("unchecked")
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Type type = getClass().getGenericSuperclass();
        // Precondition: some class in the chain must be parameterized; otherwise the walk ends in
        // an exception.
        while (!(type instanceof ParameterizedType)) {
            type = ((Class<?>) type).getGenericSuperclass();
        }
        Type[] args = ((ParameterizedType) type).getActualTypeArguments();
        try {
            // Both classes need a public no-argument constructor; if that fails, the reflective
            // exception is rethrown as IllegalStateException.
            mPresenter = ((Class<P>) args[0]).newInstance();
            mModel = ((Class<M>) args[1]).newInstance();
        } catch (java.lang.InstantiationException | IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        mPresenter.setVM(this, mModel);
        // Set after setVM; at onCreate this is the hosting activity.
        mPresenter.context = getActivity();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mPresenter != null) {
            mPresenter.onDestroy();
            // Drops the presenter's reference to this fragment once the fragment is destroyed.
            mPresenter.mView = null;
        }
    }

    @Override
    public void onRequestStart() {
        showProgressDialog();
    }

    @Override
    public void onRequestEnd() {
        dismissProgressDialog();
    }

    @Override
    public void onRequestError(String msg) {
        showToast(msg);
    }

    @Override
    public void onInternetError() {
        showToast("网络错误");
    }
}

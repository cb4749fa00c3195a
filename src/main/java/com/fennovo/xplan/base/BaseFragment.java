/*
 * Base class for fragments that inflates a layout chosen by the subclass, binds the toolbar views
 * with ButterKnife, and runs its setup hooks in a fixed order. onCreate caches the host activity,
 * registers with the default EventBus when the subclass implements IEventBus, and builds a
 * progress dialog. onCreateView inflates the layout and binds it, and onViewCreated then calls
 * initViews, initToolBar and initData in turn. Every toolbar field may be null, so each setter
 * checks for null and does nothing when the layout lacks that view. Bindings are released in
 * onDestroyView and the EventBus registration in onDestroy, each matching the step that made it.
 */
package com.fennovo.xplan.base;

import android.os.Bundle;
import android.support.annotation.DrawableRes;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;
import butterknife.Unbinder;

import com.fennovo.xplan.cilu.R;
import com.fennovo.xplan.event.IEventBus;
import com.fennovo.xplan.widget.CustomProgressDialog;

import org.greenrobot.eventbus.EventBus;

public abstract class BaseFragment extends Fragment {

    /**
     * Set in onCreate by casting getActivity(), so a host that is not an AppCompatActivity fails
     * there with a ClassCastException.
     */
    protected AppCompatActivity mActivity;
    /**
     * Holds the binding made in onCreateView; unbinding it in onDestroyView sets the toolbar
     * fields below back to null.
     */
    private Unbinder unbinder;

    @Nullable @BindView(R.id.layout_toolbar)
    protected View toolbar;
    @Nullable @BindView(R.id.toolbar_left_tv)
    protected TextView mToolbarLeftTv;
    @Nullable @BindView(R.id.toolbar_left_iv)
    protected ImageView mToolbarLeftIv;
    @Nullable @BindView(R.id.toolbar_title)
    protected TextView mToolbarTitleTv;
    @Nullable @BindView(R.id.toolbar_right_tv)
    protected TextView mToolbarRightTv;
    @Nullable @BindView(R.id.toolbar_right_iv)
    protected ImageView mToolbarRightIv;
    @Nullable @BindView(R.id.toolbar_divider)
    protected View mToolbarDivider;

    /**
     * Created once per fragment instance in onCreate and reused by showProgressDialog and
     * dismissProgressDialog.
     */
    private CustomProgressDialog progressDialog;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivity = (AppCompatActivity) getActivity();
        // Uses the same interface test as onDestroy, so each registration is matched by an
        // unregister.
        if (this instanceof IEventBus) {
            EventBus.getDefault().register(this);
        }
        progressDialog = new CustomProgressDialog(getActivity(), "加载中...");
        // Made non-cancelable, so closing it is left to dismissProgressDialog.
        progressDialog.setCancelable(false);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutResId(), container, false);
        // Runs before ButterKnife.bind, so a subclass can adjust the inflated tree before the
        // fields are looked up in it.
        onPreBindViews(view);
        // Binding here means the fields are already set when onViewCreated runs the init hooks.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Order matters: views first, then the toolbar, then data, so initData can rely on the
        // other two being done.
        initViews(view);
        initToolBar();
        initData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields so they don't outlive the view hierarchy, while the
        // fragment itself can live past this point.
        unbinder.unbind();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (this instanceof IEventBus) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Optional
    @OnClick({R.id.toolbar_left_iv, R.id.toolbar_left_tv})
    protected void onBackClick(View view) {
        onBackPressed();
    }

    /**
     * 获取布局文件id
     */
    protected abstract int getLayoutResId();

    /**
     * 预初始化View
     */
    protected void onPreBindViews(View view) {

    }

    /**
     * 初始化某些View
     */
    protected void initViews(View view) {

    }

    /**
     * 绑定ToolBar
     */
    protected void initToolBar() {

    }

    protected void initData() {

    }

    /**
     * 返回键返回
     */
    public void onBackPressed() {
        // By default the whole host activity finishes; subclasses override this method to change
        // that.
        getActivity().finish();
    }

    /**
     * A resource id of 0 hides the image and any other id sets and shows it; the other int setters
     * follow the same rule.
     */
    public void setToolbarLeftImage(@DrawableRes int resId) {
        if (mToolbarLeftIv != null) {
            if (resId != 0) {
                mToolbarLeftIv.setImageResource(resId);
                mToolbarLeftIv.setVisibility(View.VISIBLE);
            } else {
                mToolbarLeftIv.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Showing the left text also hides the left image so the two never appear together, but hiding
     * the text leaves the image as it is.
     */
    public void setToolbarLeftText(@StringRes int resId) {
        if (mToolbarLeftTv != null) {
            if (resId != 0) {
                mToolbarLeftTv.setText(resId);
                mToolbarLeftTv.setVisibility(View.VISIBLE);
                if (mToolbarLeftIv != null) {
                    mToolbarLeftIv.setVisibility(View.GONE);
                }
            } else {
                mToolbarLeftTv.setVisibility(View.GONE);
            }
        }
    }

    /**
     * A null title hides the view, while an empty string still shows it, blank.
     */
    public void setToolbarTitleText(String title) {
        if (mToolbarTitleTv != null) {
            if (title != null) {
                mToolbarTitleTv.setText(title);
                mToolbarTitleTv.setVisibility(View.VISIBLE);
            } else {
                mToolbarTitleTv.setVisibility(View.GONE);
            }
        }
    }

    public void setToolbarTitleText(@StringRes int resId) {
        if (mToolbarTitleTv != null) {
            if (resId != 0) {
                mToolbarTitleTv.setText(resId);
                mToolbarTitleTv.setVisibility(View.VISIBLE);
            } else {
                mToolbarTitleTv.setVisibility(View.GONE);
            }
        }
    }

    public void setToolbarRightImage(@DrawableRes int resId) {
        if (mToolbarRightIv != null) {
            if (resId != 0) {
                mToolbarRightIv.setImageResource(resId);
                mToolbarRightIv.setVisibility(View.VISIBLE);
            } else {
                mToolbarRightIv.setVisibility(View.GONE);
            }
        }
    }

    public void setToolbarRightText(@StringRes int resId) {
        if (mToolbarRightTv != null) {
            if (resId != 0) {
                mToolbarRightTv.setText(resId);
                mToolbarRightTv.setVisibility(View.VISIBLE);
            } else {
                mToolbarRightTv.setVisibility(View.GONE);
            }
        }
    }

    public void setToolbarDividre(boolean isShow) {
        if (mToolbarDivider != null) {
            mToolbarDivider.setVisibility(isShow ? View.VISIBLE : View.GONE);
        }
    }

    public void showToast(String msg) {
        Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
    }

    public void dismissProgressDialog() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    public void showProgressDialog() {
        // Skips show while the dialog is already visible, so repeated calls are harmless.
        if (progressDialog != null && !progressDialog.isShowing()) {
            progressDialog.show();
        }
    }

}

package com.fennovo.xplan.ui.Me;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fennovo.xplan.base.BaseViewPagerFragment_ViewBinding;
import com.fennovo.xplan.cilu.R;

/**
 * Routes clicks on the toolbar's right text view to FavoriteInfoFragment.onEditClick through a
 * debounced listener, on top of the base pager binding, and detaches that listener in unbind.
 */
public class FavoriteInfoFragment_ViewBinding<T extends FavoriteInfoFragment> extends BaseViewPagerFragment_ViewBinding<T> {

    @UiThread
    public FavoriteInfoFragment_ViewBinding(final T target, View view) {
        super(target, view);

        // Throws if the layout has no toolbar_right_tv view, and the quoted string names
        // onEditClick in that error.
        toolbarRightView = Utils.findRequiredView(view, R.id.toolbar_right_tv, "method 'onEditClick'");
        toolbarRightView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onEditClick();
            }
        });

    }

    @Override
    public void unbind() {
        super.unbind();

        toolbarRightView.setOnClickListener(null);
        toolbarRightView = null;
    }

    private View toolbarRightView;

}

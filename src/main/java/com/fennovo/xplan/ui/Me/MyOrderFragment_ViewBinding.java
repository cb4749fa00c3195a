/*
 * Extends the base pager binding. The base binds its shared views first, and then both order-type
 * toggles are found and given debounced clicks that call daoDian or shangemen. unbind clears these
 * two fields and listeners on top of the base cleanup.
 */
package com.fennovo.xplan.ui.Me;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fennovo.xplan.base.BaseViewPagerFragment_ViewBinding;
import com.fennovo.xplan.cilu.R;

public class MyOrderFragment_ViewBinding<T extends MyOrderFragment>
        extends BaseViewPagerFragment_ViewBinding<T> {

    private View daoDianView;

    private View shangemenView;

    @UiThread
    public MyOrderFragment_ViewBinding(final T target, View source) {
        super(target, source);

        View view;
        // This toggle is required, so a layout without tv_daodian fails to bind.
        view = Utils.findRequiredView(source, R.id.tv_daodian, "field 'mDaoDianTv' and method 'daoDian'");
        target.mDaoDianTv = Utils.castView(view, R.id.tv_daodian, "field 'mDaoDianTv'", TextView.class);
        daoDianView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.daoDian();
            }
        });
        // This toggle is required too, so a layout without tv_shangmen fails to bind.
        view = Utils.findRequiredView(source, R.id.tv_shangmen, "field 'mShangmenTv' and method 'shangemen'");
        target.mShangmenTv = Utils.castView(view, R.id.tv_shangmen, "field 'mShangmenTv'", TextView.class);
        shangemenView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.shangemen();
            }
        });
    }

    @Override
    public void unbind() {
        // The target is copied before super.unbind runs, so the fields below can still be cleared
        // even if the base clears its own reference.
        T target = this.target;
        super.unbind();

        target.mDaoDianTv = null;
        target.mShangmenTv = null;

        // Removing the listeners stops them from keeping the fragment reachable after unbind.
        daoDianView.setOnClickListener(null);
        daoDianView = null;

        shangemenView.setOnClickListener(null);
        shangemenView = null;
    }
}

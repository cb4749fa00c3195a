/*
 * Connects a SearchListFragment to its layout. On top of the base list bindings, it sends taps on
 * the toolbar title to onCityClick through a debouncing listener, which drops rapid repeat clicks.
 */
package com.fennovo.xplan.ui.search;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fennovo.xplan.base.BaseListFragment_ViewBinding;
import com.fennovo.xplan.cilu.R;

public class SearchListFragment_ViewBinding<T extends SearchListFragment> extends BaseListFragment_ViewBinding<T> {

    /**
     * The title view is held so unbind can detach its listener.
     */
    private View toolbarTitle;

    @UiThread
    public SearchListFragment_ViewBinding(final T target, View source) {
        super(target, source);

        View view;
        view = Utils.findRequiredView(source, R.id.toolbar_title, "method 'onCityClick'");
        toolbarTitle = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onCityClick();
            }
        });
    }

    @Override
    public void unbind() {
        super.unbind();

        // Clearing the listener stops it from holding the fragment after unbinding.
        toolbarTitle.setOnClickListener(null);
        toolbarTitle = null;
    }
}

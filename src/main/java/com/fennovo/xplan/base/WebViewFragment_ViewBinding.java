/*
 * Binds the web_view view to WebViewFragment.mWebView after the base fragment bindings are made,
 * and clears the field again on unbind.
 */
package com.fennovo.xplan.base;

import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;

import butterknife.internal.Utils;

import com.fennovo.xplan.cilu.R;

public class WebViewFragment_ViewBinding<T extends WebViewFragment> extends BaseFragment_ViewBinding<T> {
    @UiThread
    public WebViewFragment_ViewBinding(T target, View source) {
        super(target, source);

        // findRequiredViewAsType throws if the layout has no web_view or that view is not a
        // WebView.
        target.mWebView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'mWebView'", WebView.class);
    }

    @Override
    public void unbind() {
        // Kept in a local so mWebView can still be cleared after super.unbind() runs.
        T target = this.target;

        super.unbind();

        target.mWebView = null;
    }
}

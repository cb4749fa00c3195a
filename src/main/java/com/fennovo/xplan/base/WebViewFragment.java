/*
 * Shows web content in a WebView inside the fragment, taking the toolbar title, a URL and HTML
 * content from the fragment arguments.
 */
package com.fennovo.xplan.base;

import android.text.TextUtils;
import android.webkit.WebView;

import butterknife.BindView;

import com.fennovo.xplan.cilu.R;
import com.fennovo.xplan.util.AndroidUtil;

/**
 * 内嵌web
 */
public class WebViewFragment extends BaseFragment {
    public static String TAG = "com.fennovo.xplan.base.WebViewFragment";

    @BindView(R.id.web_view)
    WebView mWebView;

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_web_view;
    }

    @Override
    protected void initData() {
        super.initData();
        setToolbarTitleText(getTitle());
        // A non-empty URL wins, content is used only without one, and with neither nothing is
        // loaded; missing arguments give "" and missing keys give null, and isEmpty treats both as
        // empty.
        if (!TextUtils.isEmpty(getUrl())) {
            mWebView.loadUrl(getUrl());
        } else if (!TextUtils.isEmpty(getContent())) {
            mWebView.loadDataWithBaseURL("file://", AndroidUtil.getHtmlData(getContent()), "text/html", "UTF-8", "about:blank");
        }
    }

    private String getUrl() {
        if (super.getArguments() != null) {
            return super.getArguments().getString(AppDefs.ARG_URL);
        }
        return "";
    }

    private String getContent() {
        if (super.getArguments() != null) {
            return super.getArguments().getString(AppDefs.ARG_CONTENT);
        }
        return "";
    }

    private String getTitle() {
        if (super.getArguments() != null) {
            return super.getArguments().getString(AppDefs.ARG_TITLE);
        }
        return "";
    }
}

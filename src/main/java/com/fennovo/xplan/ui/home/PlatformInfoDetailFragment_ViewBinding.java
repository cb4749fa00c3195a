/*
 * Wires PlatformInfoDetailFragment's layout to its fields and click handlers. The constructor
 * looks up each required view by id and stores the WebView, the three TextViews and the share
 * panel in the fragment. It then attaches debouncing click listeners that call the fragment's
 * methods. unbind reverses this: it clears the fragment's view fields and detaches each listener,
 * so the fragment holds no views after its layout is gone. The base class binds its own views
 * first.
 */
package com.fennovo.xplan.ui.home;

import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fennovo.xplan.base.BaseFragment_ViewBinding;
import com.fennovo.xplan.cilu.R;

public class PlatformInfoDetailFragment_ViewBinding<T extends PlatformInfoDetailFragment> extends BaseFragment_ViewBinding<T> {
    /**
     * Each of these five fields keeps one clicked view, so that unbind can remove its listener.
     */
    private View view2131230987;
    private View view2131231120;
    private View view2131231142;
    private View view2131231001;
    private View view2131230952;

    @UiThread
    public PlatformInfoDetailFragment_ViewBinding(final T target, View source) {
        super(target, source);

        View view;
        // findRequiredViewAsType throws with a message naming the field if the id is absent or the
        // view has another type.
        target.mWebView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'mWebView'", WebView.class);
        target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitleTv'", TextView.class);
        target.mTimeTv = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTimeTv'", TextView.class);
        target.mViewCountTv = Utils.findRequiredViewAsType(source, R.id.tv_view_count, "field 'mViewCountTv'", TextView.class);
        // layout_share is both a field and a click source, and its clicks route to onCancelClick,
        // which hides the panel.
        view = Utils.findRequiredView(source, R.id.layout_share, "field 'mShareLayout' and method 'onCancelClick'");
        target.mShareLayout = view;
        view2131230987 = view;
        // DebouncingOnClickListener drops further clicks until the main thread has handled the
        // current one, so a fast double tap runs the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCancelClick();
            }
        });
        // toolbar_right_iv is looked up in the same source view as the content, so the toolbar
        // must be inside it.
        view = Utils.findRequiredView(source, R.id.toolbar_right_iv, "method 'onShareClick'");
        view2131231120 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onShareClick();
            }
        });
        // tv_cancel and layout_share share one handler, onCancelClick.
        view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onCancelClick'");
        view2131231142 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCancelClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_weixin, "method 'onWeixinShareClick'");
        view2131231001 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onWeixinShareClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_circle, "method 'onCircleShareClick'");
        view2131230952 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCircleShareClick();
            }
        });
    }

    @Override
    public void unbind() {
        // Read into a local first, since super.unbind may clear this.target.
        T target = this.target;

        super.unbind();
        target.mWebView = null;
        target.mTitleTv = null;
        target.mTimeTv = null;
        target.mViewCountTv = null;
        target.mShareLayout = null;

        // Removing each listener drops the anonymous class's reference to the fragment, which it
        // captured as target.
        view2131230987.setOnClickListener(null);
        view2131230987 = null;
        view2131231120.setOnClickListener(null);
        view2131231120 = null;
        view2131231142.setOnClickListener(null);
        view2131231142 = null;
        view2131231001.setOnClickListener(null);
        view2131231001 = null;
        view2131230952.setOnClickListener(null);
        view2131230952 = null;
    }
}

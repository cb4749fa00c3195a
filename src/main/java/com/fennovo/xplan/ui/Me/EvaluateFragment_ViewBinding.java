/*
 * Connects EvaluateFragment to its layout. The constructor looks up each required view by id,
 * stores the seven display views in the fragment's fields, and attaches debounced listeners that
 * forward the three rating rows and the commit button to the fragment's handlers. unbind reverses
 * this: it nulls the fragment's view fields and detaches every listener, so neither side keeps the
 * other's views after unbinding.
 */
package com.fennovo.xplan.ui.Me;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fennovo.xplan.base.BaseFragment_ViewBinding;
import com.fennovo.xplan.cilu.R;

public class EvaluateFragment_ViewBinding<T extends EvaluateFragment> extends BaseFragment_ViewBinding<T> {
    @UiThread
    public EvaluateFragment_ViewBinding(final T target, View source) {
        super(target, source);

        // findRequiredViewAsType throws if the id is missing from source or the view has another
        // type, and the quoted string names the field in that error.
        target.mGoodIv = Utils.findRequiredViewAsType(source, R.id.iv_good, "field 'mGoodIv'", ImageView.class);
        target.mGoodTv = Utils.findRequiredViewAsType(source, R.id.tv_good, "field 'mGoodTv'", TextView.class);
        target.mRegularIv = Utils.findRequiredViewAsType(source, R.id.iv_regular, "field 'mRegularIv'", ImageView.class);
        target.mRegularTv = Utils.findRequiredViewAsType(source, R.id.tv_regular, "field 'mRegularTv'", TextView.class);
        target.mBadIv = Utils.findRequiredViewAsType(source, R.id.iv_bad, "field 'mBadIv'", ImageView.class);
        target.mBadTv = Utils.findRequiredViewAsType(source, R.id.tv_bad, "field 'mBadTv'", TextView.class);
        target.mCommentEd = Utils.findRequiredViewAsType(source, R.id.ed_comment, "field 'mCommentEd'", EditText.class);

        // The four clickable views are kept in this class's private fields, not in the fragment,
        // so that unbind can detach their listeners.
        layoutGoodView = Utils.findRequiredView(source, R.id.layout_good, "method 'goodClick'");
        // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap
        // does not run the handler twice.
        layoutGoodView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.goodClick();
            }
        });

        layoutRegularView = Utils.findRequiredView(source, R.id.layout_regular, "method 'regularClick'");
        layoutRegularView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.regularClick();
            }
        });

        layoutBadView = Utils.findRequiredView(source, R.id.layout_bad, "method 'badClick'");
        layoutBadView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.badClick();
            }
        });

        btnCommitView = Utils.findRequiredView(source, R.id.btn_commit, "method 'commitComment'");
        btnCommitView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Commit goes straight to the fragment, which itself checks for an empty comment
                // and a null presenter.
                target.commitComment();
            }
        });
    }

    @Override
    public void unbind() {
        // Reads target into a local before super.unbind, and the nulling below works through that
        // local.
        final T target = this.target;
        super.unbind();

        target.mGoodIv = null;
        target.mGoodTv = null;
        target.mRegularIv = null;
        target.mRegularTv = null;
        target.mBadIv = null;
        target.mBadTv = null;
        target.mCommentEd = null;

        // Removing each listener drops the anonymous class's reference to target, so the views no
        // longer keep the fragment reachable.
        layoutGoodView.setOnClickListener(null);
        layoutGoodView = null;

        layoutRegularView.setOnClickListener(null);
        layoutRegularView = null;

        layoutBadView.setOnClickListener(null);
        layoutBadView = null;

        btnCommitView.setOnClickListener(null);
        btnCommitView = null;
    }

    /**
     * Assigned in the constructor and cleared in unbind.
     */
    private View layoutGoodView;
    private View layoutRegularView;
    private View layoutBadView;
    private View btnCommitView;
}

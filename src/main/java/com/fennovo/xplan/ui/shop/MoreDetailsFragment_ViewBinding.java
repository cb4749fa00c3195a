/*
 * Connects a MoreDetailsFragment's introduction text view and image container to their layout
 * views, on top of the base fragment bindings. It clears both references again on unbind.
 */
package com.fennovo.xplan.ui.shop;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.fennovo.xplan.base.BaseFragment_ViewBinding;
import com.fennovo.xplan.cilu.R;

public class MoreDetailsFragment_ViewBinding<T extends MoreDetailsFragment> extends BaseFragment_ViewBinding<T> {

    @UiThread
    public MoreDetailsFragment_ViewBinding(T target, View source) {
        super(target, source);

        // findRequiredViewAsType fails if the view is missing or of another type, naming the field
        // in its message.
        target.mIntroduceTv = Utils.findRequiredViewAsType(source, R.id.tv_shop_introduce, "field 'mIntroduceTv'",
                TextView.class);
        target.mLayout = Utils.findRequiredViewAsType(source, R.id.layout_1, "field 'mLayout'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        // The target is kept in a local variable so its fields can still be cleared after
        // super.unbind has run.
        MoreDetailsFragment target = this.target;

        super.unbind();

        target.mIntroduceTv = null;
        target.mLayout = null;
    }
}

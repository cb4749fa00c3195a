/*
 * Builds a vertical, centered pair of an icon and a label; init fills them, and each selection
 * change recolours the label between colorPrimary and text_color_6. The selected flag also passes
 * to the child views, so an icon drawable with a selected state changes along with it.
 */
package com.fennovo.xplan.widget;

import android.content.Context;
import android.support.annotation.DrawableRes;
import android.support.annotation.StringRes;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fennovo.xplan.cilu.R;

/**
 * A bottom-bar tab: icon over label, both following the selected state.
 */
public class NavigationButton extends LinearLayout {

    private final ImageView mIconIv;
    private final TextView mLabelTv;

    public NavigationButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        mIconIv = new ImageView(context);
        mLabelTv = new TextView(context);
        addView(mIconIv);
        addView(mLabelTv);
        // Calls the override once so the label starts in the unselected colour.
        setSelected(false);
    }

    public void init(@DrawableRes int icon, @StringRes int label) {
        mIconIv.setImageResource(icon);
        mLabelTv.setText(label);
    }

    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
        mLabelTv.setTextColor(getResources().getColor(selected ? R.color.colorPrimary : R.color.text_color_6));
    }
}

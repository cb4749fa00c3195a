/*
 * Connects MeiRongListFragment's annotated fields and click methods to views in the inflated
 * layout, after the base binding has done its own part. The constructor finds each required view
 * by id and stores it on the fragment. It also attaches debouncing listeners that call the
 * fragment's handlers for the two option texts and the three header layouts. The clicked views are
 * kept in fields so that unbind can detach their listeners, which it does after clearing every
 * view field it filled on the fragment.
 */
package com.fennovo.xplan.ui.meirong;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fennovo.xplan.base.BaseListFragment_ViewBinding;
import com.fennovo.xplan.cilu.R;

public class MeiRongListFragment_ViewBinding<T extends MeiRongListFragment> extends BaseListFragment_ViewBinding<T> {

    /**
     * Held only so that unbind can remove the listeners. The option texts serve as both fields and
     * click targets.
     */
    private View option1View;
    private View option2View;

    private View distanceLayoutView;
    private View goodEvaLayoutView;
    private View supportDDLayoutView;

    @UiThread
    public MeiRongListFragment_ViewBinding(final T target, View source) {
        super(target, source);

        target.mOptionLayout = Utils.findRequiredViewAsType(source, R.id.layout_filter_option, "field 'mOptionLayout'", LinearLayout.class);

        // A single lookup serves both the mOption1Tv field and the onOption1Click listener, as the
        // description string records.
        View option1View = Utils.findRequiredView(source, R.id.tv_option_1,"field 'mOption1Tv' and method 'onOption1Click'");
        target.mOption1Tv = Utils.castView(option1View, R.id.tv_option_1, "field 'mOption1Tv'", TextView.class);
        this.option1View = option1View;
        // DebouncingOnClickListener ignores clicks that follow too closely on one another, so a
        // quick double tap runs onOption1Click once.
        option1View.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onOption1Click();
            }
        });


        View option2View = Utils.findRequiredView(source, R.id.tv_option_2,"field 'mOption2Tv' and method 'onOption2Click'");
        target.mOption2Tv = Utils.castView(option2View, R.id.tv_option_2, "field 'mOption2Tv'", TextView.class);
        this.option2View = option2View;
        option2View.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onOption2Click();
            }
        });

        target.mDistanceTv = Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'mDistanceTv'", TextView.class);
        target.mDistanceArrowIv = Utils.findRequiredViewAsType(source, R.id.iv_distance_arrow, "field 'mDistanceArrowIv'", ImageView.class);
        target.mGoodEvaTv = Utils.findRequiredViewAsType(source, R.id.tv_good_eva, "field 'mGoodEvaTv'", TextView.class);
        target.mGoodEvaArrowIv = Utils.findRequiredViewAsType(source, R.id.iv_good_eva_arrow, "field 'mGoodEvaArrowIv'", ImageView.class);
        target.mSupportDDTv = Utils.findRequiredViewAsType(source, R.id.tv_support_dd, "field 'mSupportDDTv'", TextView.class);
        target.mSupportDDArrowIv = Utils.findRequiredViewAsType(source, R.id.iv_sales_support_dd, "field 'mSupportDDArrowIv'", ImageView.class);


        // The header layouts have no field on the fragment. They are bound only for their click
        // methods, which open the option panel.
        View distanceLayoutView = Utils.findRequiredView(source, R.id.layout_distance, "method 'onFilterDistanceClick'");
        this.distanceLayoutView = distanceLayoutView;
        distanceLayoutView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onFilterDistanceClick();
            }
        });

        View goodEvaLayoutView = Utils.findRequiredView(source, R.id.layout_good_eva, "method 'onFilterGoodEvaClick'");
        this.goodEvaLayoutView = goodEvaLayoutView;
        goodEvaLayoutView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onFilterGoodEvaClick();
            }
        });

        View supportDDLayoutView = Utils.findRequiredView(source, R.id.layout_support_dd, "method 'onFilterSupportDDClick'");
        this.supportDDLayoutView = supportDDLayoutView;
        supportDDLayoutView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onFilterSupportDDClick();
            }
        });

    }

    @Override
    public void unbind() {
        // The target is cast and held in a local before the base unbind runs, and that local is
        // used for all the clearing below.
        MeiRongListFragment target = (MeiRongListFragment) this.target;

        super.unbind();

        target.mOptionLayout = null;

        target.mOption1Tv = null;
        target.mOption2Tv = null;

        target.mDistanceTv = null;
        target.mDistanceArrowIv = null;
        target.mGoodEvaTv = null;
        target.mGoodEvaArrowIv = null;
        target.mSupportDDTv = null;
        target.mSupportDDArrowIv = null;

        // Removing the listeners keeps late clicks from reaching handlers that would read the view
        // fields just set to null.
        option1View.setOnClickListener(null);
        this.option1View = null;
        option2View.setOnClickListener(null);
        this.option2View = null;

        distanceLayoutView.setOnClickListener(null);
        this.distanceLayoutView = null;
        goodEvaLayoutView.setOnClickListener(null);
        this.goodEvaLayoutView = null;
        supportDDLayoutView.setOnClickListener(null);
        this.supportDDLayoutView = null;
    }
}

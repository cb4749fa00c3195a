/*
 * Shows a shop's extra details from fragment arguments: the toolbar title, an introduction text,
 * and an optional list of image paths. Each image is loaded below the text in its own view.
 */
package com.fennovo.xplan.ui.shop;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.fennovo.xplan.base.AppDefs;
import com.fennovo.xplan.base.BaseFragment;
import com.fennovo.xplan.cilu.R;
import com.fennovo.xplan.util.AndroidUtil;
import com.fennovo.xplan.util.glide.GlideUtil;

import java.util.ArrayList;

public class MoreDetailsFragment extends BaseFragment {

    /**
     * Filled in by MoreDetailsFragment_ViewBinding before initViews and initData use it.
     */
    @BindView(R.id.tv_shop_introduce)
    TextView mIntroduceTv;

    @BindView(R.id.layout_1)
    LinearLayout mLayout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initViews(View view) {
        super.initViews(view);

        // Arguments must be set when the fragment is created, because every field shown here is
        // read from them.
        setToolbarTitleText(getArguments().getString(AppDefs.ARG_TITLE));
    }

    @Override
    protected void initData() {
        mIntroduceTv.setText(getArguments().getString(AppDefs.ARG_KEY_1));
        ArrayList<String> images = getArguments().getStringArrayList(AppDefs.ARG_KEY_2);
        // A missing image list simply leaves the layout with the introduction text only.
        if (images != null) {
            for (String image : images) {
                ImageView imageView = new ImageView(getActivity());
                imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                // Each image gets a full-width view 200 dp high, and FIT_XY stretches the picture
                // to fill it. Views are added in list order, so the images appear in the order
                // they were supplied.
                imageView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        AndroidUtil.dip2px(getActivity(), 200)));
                mLayout.addView(imageView);

                // Each entry is a path appended to the image_base_url string resource to form the
                // full address that Glide loads.
                GlideUtil.load(getActivity(), getString(R.string.image_base_url) + image, imageView);
            }
        }

    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_more_details;
    }

}

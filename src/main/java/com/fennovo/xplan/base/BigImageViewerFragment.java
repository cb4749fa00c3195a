/*
 * Shows one image, loaded through GlideUtil into a zoomable PhotoView, from the URL passed in the
 * fragment arguments.
 */
package com.fennovo.xplan.base;

import butterknife.BindView;

import com.github.chrisbanes.photoview.PhotoView;
import com.fennovo.xplan.cilu.R;
import com.fennovo.xplan.util.glide.GlideUtil;

public class BigImageViewerFragment extends BaseFragment {

    public static String TAG = "com.fennovo.xplan.base.BigImageViewerFragment";
    @BindView(R.id.iv_pic)
    PhotoView mPicIv;

    @Override
    protected void initData() {
        // Runs after binding, so mPicIv is already set.
        GlideUtil.load(getActivity(), getUrl(), mPicIv);
    }

    /**
     * Returns the ARG_URL argument, or an empty string when no arguments were set; a bundle
     * without that key gives null instead.
     */
    private String getUrl() {
        if (super.getArguments() != null) {
            return super.getArguments().getString(AppDefs.ARG_URL);
        }
        return "";
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_big_image_viewer;
    }
}

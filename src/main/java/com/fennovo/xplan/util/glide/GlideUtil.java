/*
 * Two loaders that start Glide requests on the application context, so requests are not bound to
 * an activity's lifecycle; avatars are cropped to a circle and show the default head image while
 * loading and on failure.
 */
package com.fennovo.xplan.util.glide;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.fennovo.xplan.cilu.R;

/**
 * Image loading; a null view does nothing.
 */
public class GlideUtil {

    public static void load(Context context, String url, ImageView view) {
        if (view == null) {
            return;
        }
        Glide.with(context.getApplicationContext()).load(url).into(view);
    }

    public static void loadAvatar(Context context, String url, ImageView view) {
        if (view == null) {
            return;
        }
        Glide.with(context.getApplicationContext()).load(url)
                .apply(new RequestOptions().placeholder(R.mipmap.ic_default_head_big)
                        .error(R.mipmap.ic_default_head_big).circleCrop())
                .into(view);
    }
}

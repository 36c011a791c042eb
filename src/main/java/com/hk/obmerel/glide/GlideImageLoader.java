package com.hk.obmerel.glide;

import android.content.Context;
import android.widget.ImageView;

import androidx.annotation.DrawableRes;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

public class GlideImageLoader {

    /**
     * Loads url into the view, showing the placeholder while loading and when the load fails.
     */
    public static void loadImg(Context context, String url, @DrawableRes int placeholder, ImageView imageView) {
        Glide.with(context).load(url).apply(RequestOptions.placeholderOf(placeholder).error(placeholder)).into(imageView);
    }
}

/*
 * Lets XPopup's image viewer show pictures and fetch their files through Glide. loadImage draws a
 * picture into a view, and getImageFile downloads one to a cached file.
 */
package com.hk.obmerel.glide;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.lxj.xpopup.interfaces.XPopupImageLoader;

import java.io.File;

/**
 * Loads the pictures of XPopup's image viewer with Glide.
 */
public class ImageLoader implements XPopupImageLoader {
    @Override
    public void loadImage(int position, Object uri, ImageView imageView) {
        // Passing the ImageView to Glide.with ties the request to that view's lifecycle.
        Glide.with(imageView).load(uri).into(imageView);
    }

    @Override
    public File getImageFile(Context context, Object uri) {
        try {
            // submit().get() blocks until the download finishes, so this must not run on the main
            // thread. Any failure, interruption included, returns null.
            return Glide.with(context).downloadOnly().load(uri).submit().get();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}

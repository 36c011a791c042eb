// Stand-in for XPopup's ImageViewerPopupView: one picture full screen on black; a tap closes it.
package com.lxj.xpopup.core;

import android.content.Context;
import android.graphics.Color;
import android.widget.ImageView;

import com.lxj.xpopup.interfaces.XPopupImageLoader;

public class ImageViewerPopupView extends BasePopupView {

    private final Object url;
    private final XPopupImageLoader imageLoader;

    public ImageViewerPopupView(Context context, Object url, XPopupImageLoader imageLoader) {
        super(context);
        this.url = url;
        this.imageLoader = imageLoader;
    }

    @Override
    protected void placeContent(LayoutParams layer, LayoutParams content) {
        content.width = LayoutParams.MATCH_PARENT;
        content.height = LayoutParams.MATCH_PARENT;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        ImageView image = new ImageView(getContext());
        getPopupContentView().setBackgroundColor(Color.BLACK);
        getPopupContentView().addView(image, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        image.setOnClickListener(v -> dismiss());
        // Always passes position 0 and shows one picture, while XPopup's viewer pages through a
        // list of pictures and passes each picture's position.
        imageLoader.loadImage(0, url, image);
    }
}

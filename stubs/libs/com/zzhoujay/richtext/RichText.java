// Stand-in for zzhoujay RichText: renders HTML into a TextView with Html.fromHtml, loads its images with Glide, and reports image taps.
package com.zzhoujay.richtext;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LevelListDrawable;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ImageSpan;
import android.view.View;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.zzhoujay.richtext.callback.OnImageClickListener;

import java.util.ArrayList;
import java.util.List;

public class RichText {

    private final String html;
    private OnImageClickListener imageClickListener;

    private RichText(String html) {
        this.html = html;
    }

    /** Nothing is cached on disk by the stand-in. */
    public static void initCacheDir(Context context) {
    }

    /** Nothing is held per tag by the stand-in. */
    public static void clear(Object tag) {
    }

    public static RichText fromHtml(String html) {
        return new RichText(html);
    }

    /** cache, scaleType, autoFix, resetSize and autoPlay: images are shown at their own size, uncached. */
    public RichText cache(CacheType cacheType) {
        return this;
    }

    public RichText scaleType(ImageHolder.ScaleType scaleType) {
        return this;
    }

    public RichText autoFix(boolean autoFix) {
        return this;
    }

    public RichText resetSize(boolean resetSize) {
        return this;
    }

    public RichText autoPlay(boolean autoPlay) {
        return this;
    }

    public RichText imageClick(OnImageClickListener listener) {
        imageClickListener = listener;
        return this;
    }

    public RichText into(TextView textView) {
        int side = (int) (64 * textView.getResources().getDisplayMetrics().density);
        Spanned spanned = Html.fromHtml(html == null ? "" : html, Html.FROM_HTML_MODE_LEGACY, source -> {
            LevelListDrawable drawable = new LevelListDrawable();
            // Placeholder is a fixed light-grey square 64 density units wide, kept if loading
            // fails; the library draws configurable placeholder and error images.
            ColorDrawable placeholder = new ColorDrawable(Color.LTGRAY);
            drawable.addLevel(0, 0, placeholder);
            drawable.setBounds(0, 0, side, side);
            Glide.with(textView).load(source).into(new CustomTarget<Drawable>() {
                @Override
                public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                    int w = resource.getIntrinsicWidth(), h = resource.getIntrinsicHeight();
                    int max = textView.getWidth() - textView.getTotalPaddingLeft() - textView.getTotalPaddingRight();
                    if (max > 0 && w > max) {
                        h = h * max / w;
                        w = max;
                    }
                    drawable.addLevel(1, 1, resource);
                    drawable.setBounds(0, 0, w, h);
                    drawable.setLevel(1);
                    textView.setText(textView.getText());
                }

                @Override
                public void onLoadCleared(Drawable placeholder) {
                }
            });
            return drawable;
        }, null);
        SpannableStringBuilder text = new SpannableStringBuilder(spanned);
        ImageSpan[] images = text.getSpans(0, text.length(), ImageSpan.class);
        List<String> urls = new ArrayList<>();
        for (ImageSpan image : images) urls.add(image.getSource());
        for (int i = 0; i < images.length; i++) {
            int index = i;
            text.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    if (imageClickListener != null) imageClickListener.imageClicked(urls, index);
                }
            }, text.getSpanStart(images[i]), text.getSpanEnd(images[i]), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        textView.setText(text);
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        return this;
    }
}

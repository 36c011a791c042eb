/*
 * Shows an HTML body in one TextView through the RichText library. A "content" extra is rendered
 * at once. A "knowId" extra asks the presenter for the item, and its reply in setKnowledgeHeart
 * renders the body plus one link paragraph per comma-separated attachment path. Tapping an image
 * in the rendered text opens an XPopup viewer for it. The RichText cache directory is set up in
 * onCreate before anything renders and is cleared in onDestroy.
 */
package com.hk.obmerel.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.hk.obmerel.R;
import com.hk.obmerel.bean.ChapterBean;
import com.hk.obmerel.glide.ImageLoader;
import com.hk.obmerel.mvp.StudyContact;
import com.hk.obmerel.mvp.StudyPresenterImpl;
import com.lxj.xpopup.XPopup;
import com.my.library.base.PresenterActivity;
import com.my.library.tools.HttpConstant;
import com.zzhoujay.richtext.CacheType;
import com.zzhoujay.richtext.ImageHolder;
import com.zzhoujay.richtext.RichText;
import com.zzhoujay.richtext.callback.OnImageClickListener;

import java.util.Arrays;
import java.util.List;

public class RichTextActivity extends PresenterActivity<StudyContact.StudyPresenter> implements StudyContact.HeartView {

    @BindView(R.id.textView)
    TextView textView;

    private String title;
    private String knowId;
    private String content;

    @Override
    protected StudyContact.StudyPresenter createPresenter() {
        return new StudyPresenterImpl(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rich_text);
        // This runs before initData, because showHtmlData may render straight from the content
        // extra.
        RichText.initCacheDir(this);
        // This is called after setContentView, so textView and the title bar already exist when
        // data arrives.
        initData();
    }

    @Override
    protected void initData() {
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            knowId = extras.getString("knowId");
            title = extras.getString("title");
            content = extras.getString("content");
        }
        if (!TextUtils.isEmpty(title)) {
            mTitleBar.setTitle(title);
        }
        if (!TextUtils.isEmpty(knowId)) {
            mPresenter.requestKnowledgePointHeart(knowId);
        }
        if (!TextUtils.isEmpty(content)) {
            showHtmlData(content);
        }
    }

    private void showHtmlData(String data) {
        // No cache, no image scaling or auto-fix, sizes reset, and animated images play
        // automatically; into() attaches the result to textView.
        RichText.fromHtml(data)
                .cache(CacheType.none)
                .scaleType(ImageHolder.ScaleType.none)
                .autoFix(false)
                .resetSize(true)
                .autoPlay(true)
                .imageClick(new OnImageClickListener() {
                    @Override
                    public void imageClicked(List<String> imageUrls, int position) {
                        // A fresh blank ImageView is made on each tap only to serve as the
                        // viewer's source view. The picture itself is imageUrls at position,
                        // loaded through ImageLoader.
                        ImageView imageView = new ImageView(me);
                        //设置ImageView的背景
                        imageView.setBackgroundColor(Color.WHITE);
                        //设置ImageView的宽高
                        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                        new XPopup.Builder(me)
                                .asImageViewer(imageView, imageUrls.get(position), new ImageLoader())
                                .show();
                    }
                })
                .into(textView);
        Log.i("富文本", data);
    }

    @Override
    public void setKnowledgeHeart(ChapterBean bean) {
        // Without attachment paths the body is shown unchanged. For example, strurl
        // "/a/b.pdf,/c.doc" appends two links, labelled 附件1 and 附件2, that point at rootUrl() +
        // "a/b.pdf" and rootUrl() + "c.doc". Their link texts are "b.pdf" and "c.doc": the first
        // character of each path is dropped for the URL, and the text after the last "/" is the
        // label.
        if (TextUtils.isEmpty(bean.getStrurl())) {
            showHtmlData(bean.getContent());
            return;
        }
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(bean.getContent());
        List<String> strings = Arrays.asList(bean.getStrurl().split(","));
        for (int i = 0; i < strings.size(); i++) {
            // Each entry starts with a closing </p>, then a blank paragraph, then a paragraph
            // holding the numbered label and the link.
            stringBuilder.append("</p><p><br></p><p><span style=\"color: rgb(51, 51, 51);\">附件" + (i + 1) + "：</span><a href=\"");
            stringBuilder.append(HttpConstant.Server.rootUrl() + strings.get(i).substring(1));
            stringBuilder.append("\">");
            stringBuilder.append(strings.get(i).substring(strings.get(i).lastIndexOf("/") + 1));
            stringBuilder.append("</a></p>");
        }
        showHtmlData(stringBuilder.toString());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // This releases what RichText holds for this activity, matching initCacheDir in onCreate.
        RichText.clear(this);
    }

    @Override
    protected int getTitleResId() {
        return R.string.detail;
    }
}

/*
 * Shows an HTML page bundled in the app's assets inside a WebView, with a progress bar above it. A
 * WebChromeClient receives load progress (0 to 100), mirrors it on the bar and hides the bar once
 * loading reaches 100.
 */
package com.hk.obmerel.activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ProgressBar;

import butterknife.BindView;

import com.hk.obmerel.R;
import com.my.library.base.BaseActivity;

/**
 * Shows the privacy agreement shipped with the app; the bar follows the page's loading.
 */
public class WebActivity extends BaseActivity {
    /**
     * ButterKnife fills these fields when the activity is bound. onCreate uses webView right after
     * setContentView, so binding must have happened by then.
     */
    @BindView(R.id.progressBar1)
    ProgressBar progressBar1;
    @BindView(R.id.webView)
    WebView webView;

    @Override
    protected int getTitleResId() {
        return R.string.privacy_agreement;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web);
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                progressBar1.setProgress(newProgress);
                // Only exactly 100 hides the bar, and any lower value shows it again, so a reload
                // or link navigation brings the bar back.
                progressBar1.setVisibility(newProgress == 100 ? View.GONE : View.VISIBLE);
            }
        });
        webView.loadUrl("file:///android_asset/privacy.html");
    }

    @Override
    protected void initData() {

    }
}

package com.o4s.honeywell.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;

import com.o4s.honeywell.R;
import com.o4s.honeywell.baseclass.BaseActivity;
import com.o4s.commons.uiutils.DTextView;

/**
 * Shows the end user license agreement: the "title" extra in the header and the "url" extra in a
 * WebView.
 */
public class EULAActivity extends BaseActivity {

    private ImageView ivBack;
    private DTextView tvTitle;
    private WebView webView;
    private Context context;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_eula);
        context = this;
        ivBack = findViewById(R.id.ivBack);
        tvTitle = findViewById(R.id.tvTitle);
        webView = findViewById(R.id.webView);

        ivBack.setOnClickListener(v -> onBackPressed());
        // A missing "title" extra leaves the header empty.
        tvTitle.setText(getIntent().getStringExtra("title"));

        // Same WebView set-up as PdfActivity; the progress dialog stays up until the page finishes.
        showDialog(context);
        WebSettings webSettings = webView.getSettings();
        webSettings.setBuiltInZoomControls(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setJavaScriptEnabled(true);
        // Draws the page in software rather than on the GPU.
        webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        webView.setWebViewClient(new WebViewClient() {
            public void onPageFinished(WebView view, String url) {
                // Runs for every page that finishes, including redirects, so the dialog closes on
                // the first of them.
                dismissDialog();
                super.onPageFinished(view, url);
            }
        });
        // Loading starts only after the client is set, so the first page's onPageFinished reaches
        // it.
        webView.loadUrl(getIntent().getStringExtra("url"));
    }
}

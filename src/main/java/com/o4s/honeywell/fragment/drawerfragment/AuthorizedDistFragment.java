/*
 * newInstance puts a title and a URL into the arguments, and onCreateView reads both back after
 * ButterKnife binds the views. Before loading, the view sends an "off_logout" broadcast and opens
 * a progress dialog. The WebView is set up with zoom controls, DOM storage, JavaScript and a
 * software layer, and a WebViewClient dismisses the dialog when the page finishes. onDestroyView
 * releases the ButterKnife bindings.
 */
package com.o4s.honeywell.fragment.drawerfragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.o4s.honeywell.R;
import com.o4s.honeywell.baseclass.BaseFragment;
import com.o4s.commons.uiutils.DTextView;

/**
 * Shows the authorized distributors page: the title given by the drawer row and the page at the
 * given url in a WebView.
 */
public class AuthorizedDistFragment extends BaseFragment {

    /**
     * Argument keys that newInstance writes and onCreateView reads.
     */
    private static final String ARG_TITLE = "title";
    private static final String ARG_URL = "url";

    /**
     * Kept so that onDestroyView can release the views bound here.
     */
    Unbinder unbinder;
    @BindView(R.id.tvTitle)
    DTextView tvTitle;
    @BindView(R.id.webView)
    WebView webView;

    private Context context;

    public AuthorizedDistFragment() {
    }

    /**
     * Build the fragment through this method. onCreateView dereferences getArguments(), which is
     * null when the plain constructor is used.
     */
    public static AuthorizedDistFragment newInstance(String title, String url) {
        AuthorizedDistFragment fragment = new AuthorizedDistFragment();
        Bundle args = new Bundle();
        args.putString(ARG_TITLE, title);
        args.putString(ARG_URL, url);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_authorized_dist, container, false);
        unbinder = ButterKnife.bind(this, view);
        context = getContext();

        // Broadcasts the "off_logout" action to whatever receivers are registered for it; nothing
        // here listens for it.
        context.sendBroadcast(new Intent("off_logout"));

        tvTitle.setText(getArguments().getString(ARG_TITLE));

        // Same WebView set-up as PdfActivity; the progress dialog stays up until the page finishes.
        showDialog(context);
        WebSettings webSettings = webView.getSettings();
        webSettings.setBuiltInZoomControls(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setJavaScriptEnabled(true);
        // Renders this WebView in software rather than with hardware acceleration.
        webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        webView.setWebViewClient(new WebViewClient() {
            public void onPageFinished(WebView view, String url) {
                dismissDialog();
                super.onPageFinished(view, url);
            }
        });
        // The client is set before loading, so onPageFinished for this URL reaches it and closes
        // the dialog.
        webView.loadUrl(getArguments().getString(ARG_URL));
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs after super, clearing the bound view fields once the view is gone.
        unbinder.unbind();
    }
}

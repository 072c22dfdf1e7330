/*
 * Displays a page or PDF, whose address arrives in the "url" intent extra, in a WebView and shows
 * a progress dialog from the base activity while it loads. onCreate binds the views, turns the
 * toolbar into a close button plus a download icon, then configures and loads the WebView.
 * onPageFinished closes the dialog, while any exception during setup also closes it, shows a toast
 * and finishes the activity. DownloadFile is an AsyncTask that saves a file into
 * mSelectedDirectoryPath and shows its own dialog around the transfer.
 */
package com.o4s.honeywell.activity;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.o4s.honeywell.R;
import com.o4s.honeywell.baseclass.BaseActivity;
import com.o4s.honeywell.common.FileDownloader;
import com.o4s.honeywell.common.Utility;
import com.o4s.commons.uiutils.DTextView;

import java.io.File;
import java.io.IOException;

public class PdfActivity extends BaseActivity {

    @BindView(R.id.ivMenu)
    ImageView ivMenu;
    @BindView(R.id.toolbarTitle)
    ImageView toolbarTitle;
    /**
     * This is the toolbar's notification slot, bound under this name; onCreate shows it and gives
     * it the download drawable.
     */
    @BindView(R.id.ivNotifications)
    ImageView ivDownload;
    @BindView(R.id.tvLoggedIn)
    DTextView tvLoggedIn;
    @BindView(R.id.txtUserType)
    DTextView txtUserType;
    @BindView(R.id.llLoggedIn)
    LinearLayout llLoggedIn;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.webView)
    WebView webView;
    private Context context;
    private static final int RC_DIRECTORY = 23;
    private String mSelectedDirectoryPath;
    private String webURL;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pdf);
        ButterKnife.bind(this);
        context = this;

        tvLoggedIn.setVisibility(View.GONE);
        txtUserType.setVisibility(View.GONE);
        ivDownload.setVisibility(View.VISIBLE);
        ivMenu.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_close_white));
        ivDownload.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_download));

        // The dialog opened here closes only in onPageFinished or in the catch block, so both
        // paths must keep calling dismissDialog.
        showDialog(context);
        try {
            // Without this extra, webURL stays null and the contains call below throws
            // NullPointerException, which the catch block turns into the error toast and finish.
            if(getIntent().getStringExtra("url")!=null){
                webURL = getIntent().getStringExtra("url");
            }

            WebSettings webSettings = webView.getSettings();
            webSettings.setBuiltInZoomControls(true);
            webSettings.setDomStorageEnabled(true);
            webSettings.setJavaScriptEnabled(true);
            // Renders the WebView in software instead of through a hardware layer.
            webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
            webView.setWebViewClient(new WebViewClient(){
                public void onPageFinished(WebView view, String url) {
                    dismissDialog();
                    super.onPageFinished(view, url);
                }
            });
            // PDFs are shown through the Google Docs viewer
            if(webURL.contains(".pdf")){
                // A URL containing ".pdf" anywhere is appended unchanged after "url=" in the
                // viewer address; any other URL is loaded directly.
                webView.loadUrl("https://docs.google.com/gview?embedded=true&url=" + webURL);

            } else
                webView.loadUrl(webURL);
        } catch (Exception e) {
            e.printStackTrace();
            dismissDialog();
            Toast.makeText(context, "Unexpected error occurred! Please try again", Toast.LENGTH_LONG).show();
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    /**
     * Both toolbar icons are routed here, but only the close icon is handled, and it exits through
     * onBackPressed.
     */
    @OnClick({R.id.ivMenu, R.id.ivNotifications})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.ivMenu) {
            onBackPressed();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Expects two string arguments, the file's URL and then its file name; mSelectedDirectoryPath
     * must be set before execute, because doInBackground builds the target directory from it.
     */
    class DownloadFile extends AsyncTask<String, Void, Boolean> {

        private AlertDialog dialog;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Runs on the UI thread before doInBackground starts, so the dialog is visible for the
            // whole transfer.
            dialog = Utility.showDialog(context, dialog);
        }

        @Override
        protected Boolean doInBackground(String... strings) {
            String fileUrl = strings[0];
            String fileName = strings[1];
            File directory = new File(mSelectedDirectoryPath);
            if (!directory.isDirectory()) {
                // mkdir creates only the last directory level; if a parent is missing, nothing is
                // created and createNewFile below throws IOException.
                directory.mkdir();
            }

            File destinationFile = new File(directory, fileName);
            try {
                // A failure here is only printed; the download is still attempted, and its boolean
                // result alone decides which toast appears.
                destinationFile.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
            return FileDownloader.downloadFile(fileUrl, destinationFile);
        }

        @Override
        protected void onPostExecute(Boolean saved) {
            super.onPostExecute(saved);
            // Runs on the UI thread with doInBackground's result, and dismisses the dialog before
            // showing the toast.
            Utility.dismissDialog(dialog);
            // A download that failed is told as such.
            Toast.makeText(context, saved ? "File Saved.." : context.getString(R.string.response_fail), Toast.LENGTH_LONG).show();
        }
    }
}

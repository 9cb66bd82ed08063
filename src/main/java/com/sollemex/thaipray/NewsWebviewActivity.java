/*
 * Opens the article page held in Consts.urlWebView inside a WebView, titled with Consts.strTitle,
 * with a share button and a small banner when the app is not unlocked. onCreate reads both values
 * from Consts, so the caller must set them before starting this activity. startWebView installs a
 * client that keeps links inside the WebView and answers certificate errors with a dialog whose
 * buttons cancel the load. It then applies the settings and loads the page.
 */
package com.sollemex.thaipray;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.http.SslError;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.sollemex.commonclass.BannerShow;
import com.sollemex.commonclass.Consts;
import com.sollemex.data.SvConst;
import com.sollemex.utils.Utils;

import java.util.Random;

/**
 * Covers the deprecated String overload of shouldOverrideUrlLoading used in startWebView.
 */
@SuppressWarnings("deprecation")
public class NewsWebviewActivity extends Activity {

    private WebView mweb;
    private String strID;
    private ImageView imgBack, imgShare;
    /**
     * Activity context used by the SSL error dialog; an AlertDialog needs an activity context
     * rather than the application one.
     */
    Context mContext = this;
    BannerShow bannerShow;
    RelativeLayout mRlBanner;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Random rand = new Random();

        rand.nextInt(100);

        setContentView(R.layout.activity_newswebview);
        Utils.setHideStatusBar(this);
        // Lets the page follow the device orientation.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);

        CMTextView TitleName = (CMTextView) findViewById(R.id.mTitle);
        TitleName.setText(Consts.strTitle);
        TitleName.setSelected(true);

        mweb = (WebView) findViewById(R.id.webView1);

        imgBack = (ImageView) findViewById(R.id.imgBack);
        imgBack.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                finish();
            }
        });

        imgShare = (ImageView) findViewById(R.id.imgShare);
        imgShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                Intent sharingIntent = new Intent(Intent.ACTION_SEND);
                sharingIntent.setType("text/plain");

                // The share text is the title and page URL on one line, then the hashtag and page
                // link string resources on their own lines, sent as plain text through the system
                // chooser.
                String shareBody = Consts.strTitle + " " + Consts.urlWebView + "\n" + getResources().getString(R.string.str_hashTag) + "\n" + getResources().getString(R.string.url_randindpage);
                sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
                startActivity(Intent.createChooser(sharingIntent, "Share"));
            }
        });

        //SET UP WEB VIEW
        startWebView(Consts.urlWebView);

        Log.e("TES ERB ", Consts.urlWebView);


        mRlBanner = (RelativeLayout) findViewById(R.id.mRlBanner);
        if (!SvConst.INSTANCE.isUnlock()) {

            bannerShow = new BannerShow(this, Consts.getUUID(this));
            bannerShow.getShowBannerSmall(0);

        } else {
            mRlBanner.setVisibility(View.GONE);
        }


    }


    private void startWebView(String url) {
        mweb.setWebViewClient(new WebViewClient() {
            // Loading the URL in the same WebView and returning true keeps navigation in the app
            // instead of handing links to a browser.
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;

            }

            @Override
            public void onReceivedSslError(WebView view, final SslErrorHandler handler, SslError error) {

                Log.e("TAG", "onReceivedSslError");
                final AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
                // The dialog is created before any button exists, so the buttons are added with
                // setButton on the dialog rather than through the builder.
                AlertDialog dialog = builder.create();

                String message = "Certificate error.";
                switch (error.getPrimaryError()) {
                    case SslError.SSL_UNTRUSTED:
                        message = "The certificate authority is not trusted.";
                        break;
                    case SslError.SSL_EXPIRED:
                        message = "The certificate has expired.";
                        break;
                    case SslError.SSL_IDMISMATCH:
                        message = "The certificate Hostname mismatch.";
                        break;
                    case SslError.SSL_NOTYETVALID:
                        message = "The certificate is not yet valid.";
                        break;
                }
                message += " The page cannot be loaded securely.";

                dialog.setTitle("SSL Certificate Error");
                dialog.setMessage(message);
                dialog.setButton(DialogInterface.BUTTON_POSITIVE, "OK", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Log.d("CHECK", "Button ok pressed");
                        handler.cancel();
                    }
                });
                dialog.setButton(DialogInterface.BUTTON_NEGATIVE, "Cancel", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Log.d("CHECK", "Button cancel pressed");
                        handler.cancel();
                    }
                });
                dialog.show();
            }

            public void onLoadResource(WebView view, String url) {
            }

            public void onPageFinished(WebView view, String url) {
            }
        });
        // JavaScript is enabled for the article pages and file access is off. Compatibility mode
        // lets an HTTPS page load some HTTP content, such as images.
        mweb.getSettings().setBlockNetworkImage(false);
        mweb.getSettings().setJavaScriptEnabled(true);
        mweb.getSettings().setAllowFileAccess(false);
        mweb.getSettings().setBuiltInZoomControls(true);
        mweb.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        mweb.loadUrl(url);
    }

    /**
     * clearCache(true) also removes the WebView's disk cache when the activity is destroyed.
     */
    protected void onDestroy() {
        mweb.goBack();
        mweb.clearCache(true);
        super.onDestroy();
    }
}

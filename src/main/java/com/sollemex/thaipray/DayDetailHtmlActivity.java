/*
 * Shows a local HTML file from the app's assets in a WebView, with the path built from
 * Consts.strfolder and Consts.strFileName_html and the title from Consts.strTitle. startWebView
 * installs a client that keeps link loads inside the WebView and shows a progress dialog on the
 * first resource load, dismissed when a page finishes. On a certificate error it shows a dialog
 * whose buttons both cancel the load. The home button opens MainActivity and finishes this screen.
 */
package com.sollemex.thaipray;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.http.SslError;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sollemex.commonclass.BannerShow;
import com.sollemex.commonclass.ChkInternet;
import com.sollemex.commonclass.Consts;
import com.sollemex.data.SvConst;
import com.sollemex.utils.Utils;

public class DayDetailHtmlActivity extends Activity {
	Context context = this;
	private WebView mweb;
	private TextView mTvTitle;
	BannerShow bannerShow;
	private RelativeLayout mRlBanner;
	private ChkInternet chkInternet = new ChkInternet(this);
	private ImageView imgHome;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_daydetialhtml);
		Utils.setHideStatusBar(this);
		mTvTitle = (TextView) findViewById(R.id.mTvTitle);
		imgHome =(ImageView) findViewById(R.id.imgHome);
		mTvTitle.setText(Consts.strTitle);
		mTvTitle.setSelected(true);

		mRlBanner = (RelativeLayout) findViewById(R.id.mRlBanner);

		mweb = (WebView) findViewById(R.id.webView1);
		startWebView("file:///android_asset/" + Consts.strfolder + "/"
				+ Consts.strFileName_html);
	    ImageView back = (ImageView) findViewById(R.id.mBack);
        back.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                finish();
            }
        });
    	imgHome.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
            	Intent intent = new Intent(DayDetailHtmlActivity.this, MainActivity.class);
				startActivity(intent);
				finish();
            }
        });
		// The banner shows only when online and not unlocked; in every other case its area is
		// hidden.
		if (chkInternet.isOnline()) {
			mRlBanner = (RelativeLayout) findViewById(R.id.mRlBanner);
			if (!SvConst.INSTANCE.isUnlock()) {
				BannerShow mBanner = new BannerShow(this, Consts.getUUID(this));
				mBanner.getShowBannerSmall(0);
			} else
				mRlBanner.setVisibility(View.GONE);	
		}else 
			mRlBanner.setVisibility(View.GONE);

	}

	private void startWebView(String url) {

		// Create new webview Client to show progress dialog
		// When opening a url or click on link

		mweb.setWebViewClient(new WebViewClient() {
			// Created at most once, because onLoadResource checks for null and never resets it.
			// Later resource and page loads therefore do not open another dialog.
			ProgressDialog progressDialog;

			// If you will not use this method url links are opened in a new browser
			// not in webview
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				// Returning true after loading the URL in the same view keeps navigation inside
				// this WebView.
				view.loadUrl(url);
				return true;
			}

			// Show loader on url load
			public void onLoadResource(WebView view, String url) {
				if (progressDialog == null) {
					progressDialog = new ProgressDialog(
							DayDetailHtmlActivity.this);
					progressDialog.setMessage("Loading...");
					progressDialog.show();
				}
			}

			public void onPageFinished(WebView view, String url) {
				try {
					// progressDialog is still null if no resource was loaded, so the call can
					// throw; the exception is caught and logged.
					progressDialog.dismiss();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}

			@Override
			public void onReceivedSslError(WebView view,
					final SslErrorHandler handler, SslError error) {
				Log.e("TAG", "onReceivedSslError");
				// The message starts as a generic text and is replaced for the four known primary
				// errors. Both dialog buttons call handler.cancel, so the page load is abandoned
				// either way.
				AlertDialog ad = new AlertDialog.Builder(context).create();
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

				ad.setTitle("SSL Certificate Error");
				ad.setMessage(message);
				ad.setButton(DialogInterface.BUTTON_POSITIVE, "OK",
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog,
									int which) {
								Log.d("CHECK", "Button ok pressed");
								handler.cancel();
							}
						});
				ad.setButton(DialogInterface.BUTTON_NEGATIVE, "Cancel",
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog,
									int which) {
								Log.d("CHECK", "Button cancel pressed");
								handler.cancel();
							}
						});
				ad.show();
			}

		});

		// Javascript enabled on webview
		mweb.getSettings().setJavaScriptEnabled(true);
		// Lets the WebView read file: URLs, which the asset page uses.
		mweb.getSettings().setAllowFileAccess(true);
		mweb.getSettings().setBuiltInZoomControls(true);

		// Load url in webview
		mweb.loadUrl(url);

	}

	@Override
	protected void onDestroy() {
		// Steps the WebView back once and clears its cache, including files on disk, before the
		// activity is torn down.
		mweb.goBack();
		mweb.clearCache(true);
		super.onDestroy();
	}

}

/*
 * Binds the popup_webview_dialog layout. inflate creates the tree from the resource, and bind
 * collects nine required children: three Buttons, two WebViews, a ProgressBar, an ImageView, a
 * FrameLayout and a plain View. These sit alongside the root FrameLayout, which is exposed as
 * popup. bind casts the root partway through the lookups, so its failure order mixes type and
 * presence checks. Any missing child raises a NullPointerException naming the first absent id, and
 * only a fully resolved tree yields a binding.
 */
package com.sollemex.bannersdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sollemex.bannersdk.R;

public final class PopupWebviewDialogBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView mBtClosePopUp;

  @NonNull
  public final Button mBtGoBack;

  @NonNull
  public final Button mBtGoForword;

  @NonNull
  public final Button mBtGoHome;

  @NonNull
  public final FrameLayout mFlBackground;

  @NonNull
  public final ProgressBar mPbLoad;

  @NonNull
  public final WebView mWebView;

  @NonNull
  public final FrameLayout popup;

  /**
   * Plain View type: bind accepts any view class carrying the view1 id.
   */
  @NonNull
  public final View view1;

  /**
   * A second WebView, separate from mWebView; both ids must be present for bind to succeed.
   */
  @NonNull
  public final WebView webView1;

  private PopupWebviewDialogBinding(@NonNull FrameLayout rootView, @NonNull ImageView mBtClosePopUp,
      @NonNull Button mBtGoBack, @NonNull Button mBtGoForword, @NonNull Button mBtGoHome,
      @NonNull FrameLayout mFlBackground, @NonNull ProgressBar mPbLoad, @NonNull WebView mWebView,
      @NonNull FrameLayout popup, @NonNull View view1, @NonNull WebView webView1) {
    this.rootView = rootView;
    this.mBtClosePopUp = mBtClosePopUp;
    this.mBtGoBack = mBtGoBack;
    this.mBtGoForword = mBtGoForword;
    this.mBtGoHome = mBtGoHome;
    this.mFlBackground = mFlBackground;
    this.mPbLoad = mPbLoad;
    this.mWebView = mWebView;
    this.popup = popup;
    this.view1 = view1;
    this.webView1 = webView1;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupWebviewDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupWebviewDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root's layout params come from parent when one is given. Attaching is left to the
    // addView below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.popup_webview_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupWebviewDialogBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.mBtClosePopUp;
      ImageView mBtClosePopUp = ViewBindings.findChildViewById(rootView, id);
      if (mBtClosePopUp == null) {
        break missingId;
      }

      // The three Buttons are checked as mBtGoBack, mBtGoForword, mBtGoHome; a layout lacking the
      // last two reports mBtGoForword.
      id = R.id.mBtGoBack;
      Button mBtGoBack = ViewBindings.findChildViewById(rootView, id);
      if (mBtGoBack == null) {
        break missingId;
      }

      id = R.id.mBtGoForword;
      Button mBtGoForword = ViewBindings.findChildViewById(rootView, id);
      if (mBtGoForword == null) {
        break missingId;
      }

      id = R.id.mBtGoHome;
      Button mBtGoHome = ViewBindings.findChildViewById(rootView, id);
      if (mBtGoHome == null) {
        break missingId;
      }

      id = R.id.mFlBackground;
      FrameLayout mFlBackground = ViewBindings.findChildViewById(rootView, id);
      if (mFlBackground == null) {
        break missingId;
      }

      id = R.id.mPbLoad;
      ProgressBar mPbLoad = ViewBindings.findChildViewById(rootView, id);
      if (mPbLoad == null) {
        break missingId;
      }

      id = R.id.mWebView;
      WebView mWebView = ViewBindings.findChildViewById(rootView, id);
      if (mWebView == null) {
        break missingId;
      }

      // The root cast sits before the view1 and webView1 lookups: with a non-FrameLayout root, a
      // ClassCastException is thrown here even if view1 or webView1 is also missing.
      FrameLayout popup = (FrameLayout) rootView;

      id = R.id.view1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      // webView1 is the last check, so it is reported only when every earlier view resolved.
      id = R.id.webView1;
      WebView webView1 = ViewBindings.findChildViewById(rootView, id);
      if (webView1 == null) {
        break missingId;
      }

      return new PopupWebviewDialogBinding((FrameLayout) rootView, mBtClosePopUp, mBtGoBack,
          mBtGoForword, mBtGoHome, mFlBackground, mPbLoad, mWebView, popup, view1, webView1);
    }
    // id is whichever value was assigned last before the break; the cast above never changes it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the popup_web_dialog layout. inflate produces the view tree from the resource and hands
 * its root to bind. bind requires five children by id, namely mBtClosePopUp, mFlBackground,
 * mFlBanner, mPbLoad and mWebView, and stores them with the root FrameLayout, which is also
 * exposed as popup. Binding is all-or-nothing: the first missing id ends it with a
 * NullPointerException naming that id, and otherwise the returned object holds only non-null
 * views.
 */
package com.sollemex.bannersdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sollemex.bannersdk.R;

public final class PopupWebDialogBinding implements ViewBinding {
  /**
   * Same object as popup; returned by getRoot for use through the ViewBinding interface.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView mBtClosePopUp;

  @NonNull
  public final FrameLayout mFlBackground;

  @NonNull
  public final FrameLayout mFlBanner;

  @NonNull
  public final ProgressBar mPbLoad;

  @NonNull
  public final WebView mWebView;

  @NonNull
  public final FrameLayout popup;

  private PopupWebDialogBinding(@NonNull FrameLayout rootView, @NonNull ImageView mBtClosePopUp,
      @NonNull FrameLayout mFlBackground, @NonNull FrameLayout mFlBanner,
      @NonNull ProgressBar mPbLoad, @NonNull WebView mWebView, @NonNull FrameLayout popup) {
    this.rootView = rootView;
    this.mBtClosePopUp = mBtClosePopUp;
    this.mFlBackground = mFlBackground;
    this.mFlBanner = mFlBanner;
    this.mPbLoad = mPbLoad;
    this.mWebView = mWebView;
    this.popup = popup;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupWebDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupWebDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching. Attaching here and again at addView would
    // throw, because a view can have only one parent.
    View root = inflater.inflate(R.layout.popup_web_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupWebDialogBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.mBtClosePopUp;
      ImageView mBtClosePopUp = ViewBindings.findChildViewById(rootView, id);
      if (mBtClosePopUp == null) {
        break missingId;
      }

      id = R.id.mFlBackground;
      FrameLayout mFlBackground = ViewBindings.findChildViewById(rootView, id);
      if (mFlBackground == null) {
        break missingId;
      }

      id = R.id.mFlBanner;
      FrameLayout mFlBanner = ViewBindings.findChildViewById(rootView, id);
      if (mFlBanner == null) {
        break missingId;
      }

      id = R.id.mPbLoad;
      ProgressBar mPbLoad = ViewBindings.findChildViewById(rootView, id);
      if (mPbLoad == null) {
        break missingId;
      }

      // mWebView is checked last, so a layout missing only this view fails after the four earlier
      // views were found.
      id = R.id.mWebView;
      WebView mWebView = ViewBindings.findChildViewById(rootView, id);
      if (mWebView == null) {
        break missingId;
      }

      FrameLayout popup = (FrameLayout) rootView;

      return new PopupWebDialogBinding((FrameLayout) rootView, mBtClosePopUp, mFlBackground,
          mFlBanner, mPbLoad, mWebView, popup);
    }
    // The message is built from the resource name, such as package:id/mPbLoad, not from the raw
    // integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

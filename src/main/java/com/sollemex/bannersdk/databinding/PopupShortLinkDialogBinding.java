/*
 * Binds the popup_short_link_dialog layout. inflate builds the tree from the resource and passes
 * its root to bind. bind requires a ProgressBar mPbLoad and a WebView mWebView among the root's
 * descendants, and aliases the root FrameLayout as popup. If either child is absent, bind throws a
 * NullPointerException naming its resource, checking mPbLoad first, so a binding is only returned
 * when both exist.
 */
package com.sollemex.bannersdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sollemex.bannersdk.R;

public final class PopupShortLinkDialogBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ProgressBar mPbLoad;

  @NonNull
  public final WebView mWebView;

  @NonNull
  public final FrameLayout popup;

  private PopupShortLinkDialogBinding(@NonNull FrameLayout rootView, @NonNull ProgressBar mPbLoad,
      @NonNull WebView mWebView, @NonNull FrameLayout popup) {
    this.rootView = rootView;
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
  public static PopupShortLinkDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params from a container and stays detached
    // until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupShortLinkDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.popup_short_link_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupShortLinkDialogBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    missingId: {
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

      FrameLayout popup = (FrameLayout) rootView;

      return new PopupShortLinkDialogBinding((FrameLayout) rootView, mPbLoad, mWebView, popup);
    }
    // getResourceName gives the full package:id/name form; for example, a missing mWebView is
    // reported by that name even when mPbLoad was found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the popup_banner_dialog layout to typed view references. inflate builds the view tree from
 * the layout resource and hands its root to bind. bind looks up four required children by id,
 * treats the root FrameLayout itself as popup, and returns an instance holding them all. bind can
 * also be called directly on a tree inflated elsewhere. A missing child stops binding with a
 * NullPointerException naming the first absent id, so a caller gets either a complete binding or
 * none.
 */
package com.sollemex.bannersdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sollemex.bannersdk.R;

public final class PopupBannerDialogBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView mBtClosePopUp;

  @NonNull
  public final FrameLayout mFlBackground;

  @NonNull
  public final FrameLayout mFlBanner;

  @NonNull
  public final ImageView mIvBannerPopup;

  /**
   * Same object as the root view; bind casts the root rather than searching for it.
   */
  @NonNull
  public final FrameLayout popup;

  private PopupBannerDialogBinding(@NonNull FrameLayout rootView, @NonNull ImageView mBtClosePopUp,
      @NonNull FrameLayout mFlBackground, @NonNull FrameLayout mFlBanner,
      @NonNull ImageView mIvBannerPopup, @NonNull FrameLayout popup) {
    this.rootView = rootView;
    this.mBtClosePopUp = mBtClosePopUp;
    this.mFlBackground = mFlBackground;
    this.mFlBanner = mFlBanner;
    this.mIvBannerPopup = mIvBannerPopup;
    this.popup = popup;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupBannerDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is passed to the inflater only so the root gets layout params that fit it, and
   * attaching is done by hand below, so attachToParent true with a null parent fails at addView.
   */
  @NonNull
  public static PopupBannerDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.popup_banner_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupBannerDialogBinding bind(@NonNull View rootView) {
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

      id = R.id.mIvBannerPopup;
      ImageView mIvBannerPopup = ViewBindings.findChildViewById(rootView, id);
      if (mIvBannerPopup == null) {
        break missingId;
      }

      // The root itself is the popup view; a root that isn't a FrameLayout throws
      // ClassCastException here, after all four children were found.
      FrameLayout popup = (FrameLayout) rootView;

      return new PopupBannerDialogBinding((FrameLayout) rootView, mBtClosePopUp, mFlBackground,
          mFlBanner, mIvBannerPopup, popup);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

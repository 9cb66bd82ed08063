/*
 * Wraps the big popup banner dialog layout, with a FrameLayout root, in a holder for the close
 * image, background and banner frames, the banner image, and the root itself exposed as popup.
 * inflate inflates the layout and passes its root to bind. bind requires the four child views and
 * throws naming the first one missing. popup and getRoot return the same view.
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

public final class PopupBannerBigDialogBinding implements ViewBinding {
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

  @NonNull
  public final FrameLayout popup;

  private PopupBannerBigDialogBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView mBtClosePopUp, @NonNull FrameLayout mFlBackground,
      @NonNull FrameLayout mFlBanner, @NonNull ImageView mIvBannerPopup,
      @NonNull FrameLayout popup) {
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
  public static PopupBannerBigDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupBannerBigDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached returns this layout's root rather than parent, and parent's layout
    // params still apply. When attachToParent is true the root is added manually, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.popup_banner_big_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupBannerBigDialogBinding bind(@NonNull View rootView) {
    // A missing child view breaks out to report its resource name.
    int id;
    // id records the lookup in progress, so the code after the block names the child that was not
    // found. The order is close button, background, banner frame, then banner image.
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

      // popup is the root view itself, so it is taken by a cast rather than a child lookup. A root
      // that is not a FrameLayout fails this cast after the four children have already been found.
      FrameLayout popup = (FrameLayout) rootView;

      return new PopupBannerBigDialogBinding((FrameLayout) rootView, mBtClosePopUp, mFlBackground,
          mFlBanner, mIvBannerPopup, popup);
    }
    // The message gives the full package:type/entry resource name of the missing view, e.g. one
    // ending in id/mFlBanner when the banner frame is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

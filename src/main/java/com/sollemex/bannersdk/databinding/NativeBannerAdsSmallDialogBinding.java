/*
 * Wraps the small dialog variant of the native banner layout, with a LinearLayout root, in a
 * holder for its install text, icon and banner images, two LinearLayout containers and the name
 * and description texts. inflate produces the view tree and hands the root to bind. bind resolves
 * the seven children one by one in a fixed order. The first absent ID stops the process with an
 * exception naming it, and a holder is returned only when every view is present.
 */
package com.sollemex.bannersdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sollemex.bannersdk.R;

public final class NativeBannerAdsSmallDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView mBtInstall;

  @NonNull
  public final ImageView mIvAppIcon;

  @NonNull
  public final ImageView mIvBanner;

  @NonNull
  public final LinearLayout mLnNameApp;

  @NonNull
  public final LinearLayout mLnTotalText;

  @NonNull
  public final TextView mTvAppDesc;

  @NonNull
  public final TextView mTvAppName;

  private NativeBannerAdsSmallDialogBinding(@NonNull LinearLayout rootView,
      @NonNull TextView mBtInstall, @NonNull ImageView mIvAppIcon, @NonNull ImageView mIvBanner,
      @NonNull LinearLayout mLnNameApp, @NonNull LinearLayout mLnTotalText,
      @NonNull TextView mTvAppDesc, @NonNull TextView mTvAppName) {
    this.rootView = rootView;
    this.mBtInstall = mBtInstall;
    this.mIvAppIcon = mIvAppIcon;
    this.mIvBanner = mIvBanner;
    this.mLnNameApp = mLnNameApp;
    this.mLnTotalText = mLnTotalText;
    this.mTvAppDesc = mTvAppDesc;
    this.mTvAppName = mTvAppName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NativeBannerAdsSmallDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NativeBannerAdsSmallDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so the method gets the layout's own root back, with parent
    // supplying layout params. addView attaches it only when attachToParent is true, and parent
    // must then be non-null.
    View root = inflater.inflate(R.layout.native_banner_ads_small_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NativeBannerAdsSmallDialogBinding bind(@NonNull View rootView) {
    // A missing child view breaks out to report its resource name.
    int id;
    // Because id is written just before each lookup, the exception after the block always names
    // the child whose lookup failed. With several missing, the first in this order is reported.
    missingId: {
      id = R.id.mBtInstall;
      TextView mBtInstall = ViewBindings.findChildViewById(rootView, id);
      if (mBtInstall == null) {
        break missingId;
      }

      id = R.id.mIvAppIcon;
      ImageView mIvAppIcon = ViewBindings.findChildViewById(rootView, id);
      if (mIvAppIcon == null) {
        break missingId;
      }

      id = R.id.mIvBanner;
      ImageView mIvBanner = ViewBindings.findChildViewById(rootView, id);
      if (mIvBanner == null) {
        break missingId;
      }

      // The two LinearLayout containers are as mandatory as the content views. A layout lacking
      // mLnNameApp or mLnTotalText fails bind even when every text and image is present.
      id = R.id.mLnNameApp;
      LinearLayout mLnNameApp = ViewBindings.findChildViewById(rootView, id);
      if (mLnNameApp == null) {
        break missingId;
      }

      id = R.id.mLnTotalText;
      LinearLayout mLnTotalText = ViewBindings.findChildViewById(rootView, id);
      if (mLnTotalText == null) {
        break missingId;
      }

      id = R.id.mTvAppDesc;
      TextView mTvAppDesc = ViewBindings.findChildViewById(rootView, id);
      if (mTvAppDesc == null) {
        break missingId;
      }

      id = R.id.mTvAppName;
      TextView mTvAppName = ViewBindings.findChildViewById(rootView, id);
      if (mTvAppName == null) {
        break missingId;
      }

      // The root's LinearLayout cast is evaluated only after all seven lookups pass.
      return new NativeBannerAdsSmallDialogBinding((LinearLayout) rootView, mBtInstall, mIvAppIcon,
          mIvBanner, mLnNameApp, mLnTotalText, mTvAppDesc, mTvAppName);
    }
    // getResourceName turns the stored int ID into a readable package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

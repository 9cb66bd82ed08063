/*
 * Wraps the picture variant of the small native banner layout, with a LinearLayout root, in a
 * holder for its install text, app icon, banner image, name and description texts and the text
 * container. inflate turns the layout into views and delegates to bind. bind checks the six
 * children in a fixed order and either returns a fully populated holder or throws naming the first
 * absent ID. The private constructor ensures every holder comes from bind, so each field refers to
 * a view found in that one tree.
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

public final class NativeBannerAdsSmallPicBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView mBtInstall;

  @NonNull
  public final ImageView mIvAppIcon;

  @NonNull
  public final ImageView mIvBanner;

  @NonNull
  public final TextView mTvAppDesc;

  @NonNull
  public final TextView mTvAppName;

  @NonNull
  public final LinearLayout textLinear;

  private NativeBannerAdsSmallPicBinding(@NonNull LinearLayout rootView,
      @NonNull TextView mBtInstall, @NonNull ImageView mIvAppIcon, @NonNull ImageView mIvBanner,
      @NonNull TextView mTvAppDesc, @NonNull TextView mTvAppName,
      @NonNull LinearLayout textLinear) {
    this.rootView = rootView;
    this.mBtInstall = mBtInstall;
    this.mIvAppIcon = mIvAppIcon;
    this.mIvBanner = mIvBanner;
    this.mTvAppDesc = mTvAppDesc;
    this.mTvAppName = mTvAppName;
    this.textLinear = textLinear;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NativeBannerAdsSmallPicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NativeBannerAdsSmallPicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false argument makes the inflater return this layout's root instead of parent, while
    // parent still determines layout params. Adding to parent is done only on request, and then
    // parent cannot be null.
    View root = inflater.inflate(R.layout.native_banner_ads_small_pic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NativeBannerAdsSmallPicBinding bind(@NonNull View rootView) {
    // A missing child view breaks out to report its resource name.
    int id;
    // Setting id ahead of each lookup lets the single error path report exactly which view was
    // missing. If mIvBanner and textLinear were both absent, the message would name mIvBanner, as
    // it is checked earlier.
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

      id = R.id.textLinear;
      LinearLayout textLinear = ViewBindings.findChildViewById(rootView, id);
      if (textLinear == null) {
        break missingId;
      }

      // No cast of the root happens until all six children are found, so a non-LinearLayout root
      // fails here with ClassCastException.
      return new NativeBannerAdsSmallPicBinding((LinearLayout) rootView, mBtInstall, mIvAppIcon,
          mIvBanner, mTvAppDesc, mTvAppName, textLinear);
    }
    // The int ID becomes a package:type/entry name, so the message for a missing textLinear ends
    // in id/textLinear.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the "new" small native banner layout, with a LinearLayout root, in a holder for the
 * install text, app icon, name text and description text. The views are reached through inflate,
 * which inflates and then binds, or by calling bind directly on an existing tree. bind finds the
 * four children in order and fails fast on the first one missing, so a holder never has an absent
 * view.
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

public final class NativeBannerAdsSmallNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView mBtInstall;

  @NonNull
  public final ImageView mIvAppIcon;

  @NonNull
  public final TextView mTvAppDesc;

  @NonNull
  public final TextView mTvAppName;

  private NativeBannerAdsSmallNewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView mBtInstall, @NonNull ImageView mIvAppIcon, @NonNull TextView mTvAppDesc,
      @NonNull TextView mTvAppName) {
    this.rootView = rootView;
    this.mBtInstall = mBtInstall;
    this.mIvAppIcon = mIvAppIcon;
    this.mTvAppDesc = mTvAppDesc;
    this.mTvAppName = mTvAppName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NativeBannerAdsSmallNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NativeBannerAdsSmallNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // This inflates without attaching so the layout root, not parent, comes back, while parent's
    // layout params are still used. Attachment is done separately and requires parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.native_banner_ads_small_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NativeBannerAdsSmallNewBinding bind(@NonNull View rootView) {
    // A missing child view breaks out to report its resource name.
    int id;
    // id tracks the lookup in progress, so when a child is absent the code after the block knows
    // which one it was. For example, a missing mTvAppDesc stops the checks before mTvAppName is
    // looked up.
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

      // The LinearLayout cast of the root runs only after every child is found, so a wrongly typed
      // root surfaces as ClassCastException at this point.
      return new NativeBannerAdsSmallNewBinding((LinearLayout) rootView, mBtInstall, mIvAppIcon,
          mTvAppDesc, mTvAppName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

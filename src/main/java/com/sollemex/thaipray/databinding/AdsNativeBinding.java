/*
 * Gives typed field access to the ads_native layout: an AdsContentsBinding for its included ad
 * content and a NativeBannerAds view. bind finds the include, binds it through AdsContentsBinding,
 * then finds the banner view. If any lookup fails, inside the include or out of it, bind throws
 * before an instance exists.
 */
package com.sollemex.thaipray.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sollemex.bannersdk.NativeBannerAds;
import com.sollemex.thaipray.R;

public final class AdsNativeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A nested binding, so the included layout's ad views are reached through this object's fields;
   * its root must be a NativeAdView, because AdsContentsBinding.bind casts it.
   */
  @NonNull
  public final AdsContentsBinding adContent;

  @NonNull
  public final NativeBannerAds nativeBanner;

  private AdsNativeBinding(@NonNull LinearLayout rootView, @NonNull AdsContentsBinding adContent,
      @NonNull NativeBannerAds nativeBanner) {
    this.rootView = rootView;
    this.adContent = adContent;
    this.nativeBanner = nativeBanner;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdsNativeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdsNativeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so bind gets the LinearLayout root; parent, if given, only supplies
    // layout params.
    View root = inflater.inflate(R.layout.ads_native, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdsNativeBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.adContent;
      View adContent = ViewBindings.findChildViewById(rootView, id);
      if (adContent == null) {
        break missingId;
      }
      // Runs the included layout's own checks. A view missing inside the include throws there,
      // naming the inner id, before nativeBanner is looked for.
      AdsContentsBinding binding_adContent = AdsContentsBinding.bind(adContent);

      id = R.id.nativeBanner;
      NativeBannerAds nativeBanner = ViewBindings.findChildViewById(rootView, id);
      if (nativeBanner == null) {
        break missingId;
      }

      // The root is cast to LinearLayout here, so a different top element throws
      // ClassCastException after both lookups succeed.
      return new AdsNativeBinding((LinearLayout) rootView, binding_adContent, nativeBanner);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

package com.sollemex.thaipray.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.ads.AdView;
import com.sollemex.bannersdk.BannerAds;
import com.sollemex.thaipray.R;

/**
 * View binding for R.layout.item_banner, whose root must be a RelativeLayout. The screens that
 * show a banner include this layout and bind it through their own include field.
 */
public final class ItemBannerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AdView adView;

  @NonNull
  public final BannerAds bannerAds;

  /**
   * The container that BannerShow empties and fills with its own AdView when the house SDK hands
   * the slot to AdMob; the screens show or hide the whole banner through it.
   */
  @NonNull
  public final RelativeLayout layoutBannerAll;

  private ItemBannerBinding(@NonNull RelativeLayout rootView, @NonNull AdView adView,
      @NonNull BannerAds bannerAds, @NonNull RelativeLayout layoutBannerAll) {
    this.rootView = rootView;
    this.adView = adView;
    this.bannerAds = bannerAds;
    this.layoutBannerAll = layoutBannerAll;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBannerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes from the XML have nothing to build layout
    // params from, so they are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that bind gets the RelativeLayout root; it is added to the parent
    // afterwards only when requested, and a null parent then throws.
    View root = inflater.inflate(R.layout.item_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBannerBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // The lookups run in this order, so when several views are missing, only the first absent one
    // is reported.
    missingId: {
      id = R.id.adView;
      AdView adView = ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }

      id = R.id.bannerAds;
      BannerAds bannerAds = ViewBindings.findChildViewById(rootView, id);
      if (bannerAds == null) {
        break missingId;
      }

      id = R.id.layoutBannerAll;
      RelativeLayout layoutBannerAll = ViewBindings.findChildViewById(rootView, id);
      if (layoutBannerAll == null) {
        break missingId;
      }

      // This cast is where a root other than RelativeLayout fails, with ClassCastException rather
      // than the missing-view message.
      return new ItemBannerBinding((RelativeLayout) rootView, adView, bannerAds, layoutBannerAll);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

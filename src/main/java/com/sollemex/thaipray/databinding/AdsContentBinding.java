/*
 * Gives typed field access to the views of the ads_content layout, whose root is a NativeAdView
 * from the Google Mobile Ads library. inflate builds the tree and passes its root to bind. bind
 * requires each child by id in a fixed order, takes the root itself as the last field, and hands
 * all of them to the private constructor. A missing child makes bind throw with the name of the
 * first absent id, so a returned instance never holds a null view.
 */
package com.sollemex.thaipray.databinding;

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

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.sollemex.thaipray.R;

public final class AdsContentBinding implements ViewBinding {
  /**
   * Typed as NativeAdView, so the layout's top element must be a NativeAdView or bind's cast fails
   * with ClassCastException.
   */
  @NonNull
  private final NativeAdView rootView;

  @NonNull
  public final TextView contentadAdvertiser;

  @NonNull
  public final TextView contentadBody;

  @NonNull
  public final TextView contentadCallToAction;

  @NonNull
  public final TextView contentadHeadline;

  /**
   * Typed as the ads library's MediaView rather than ImageView, so the view at contentad_image
   * must be a MediaView or its assignment in bind throws ClassCastException.
   */
  @NonNull
  public final MediaView contentadImage;

  @NonNull
  public final ImageView contentadLogo;

  @NonNull
  public final TextView contentadTextView;

  @NonNull
  public final TextView contentadTextView2;

  @NonNull
  public final LinearLayout layoutContentAds;

  /**
   * Holds the same object as rootView, not a separate child; it is set from a cast of the root,
   * not found by a lookup.
   */
  @NonNull
  public final NativeAdView nativeContentAdView;

  /**
   * Private, so every instance comes from bind with all of its views already checked for null.
   */
  private AdsContentBinding(@NonNull NativeAdView rootView, @NonNull TextView contentadAdvertiser,
      @NonNull TextView contentadBody, @NonNull TextView contentadCallToAction,
      @NonNull TextView contentadHeadline, @NonNull MediaView contentadImage,
      @NonNull ImageView contentadLogo, @NonNull TextView contentadTextView,
      @NonNull TextView contentadTextView2, @NonNull LinearLayout layoutContentAds,
      @NonNull NativeAdView nativeContentAdView) {
    this.rootView = rootView;
    this.contentadAdvertiser = contentadAdvertiser;
    this.contentadBody = contentadBody;
    this.contentadCallToAction = contentadCallToAction;
    this.contentadHeadline = contentadHeadline;
    this.contentadImage = contentadImage;
    this.contentadLogo = contentadLogo;
    this.contentadTextView = contentadTextView;
    this.contentadTextView2 = contentadTextView2;
    this.layoutContentAds = layoutContentAds;
    this.nativeContentAdView = nativeContentAdView;
  }

  @NonNull
  @Override
  public NativeAdView getRoot() {
    return rootView;
  }

  @NonNull
  public static AdsContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdsContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false, so parent only supplies layout params and bind receives the
    // NativeAdView root itself. With true, the inflater would return parent instead.
    View root = inflater.inflate(R.layout.ads_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdsContentBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // Lookups run top to bottom, and the first null ends the block; views after it are not
    // checked, so only one missing id is reported at a time.
    missingId: {
      id = R.id.contentad_advertiser;
      TextView contentadAdvertiser = ViewBindings.findChildViewById(rootView, id);
      if (contentadAdvertiser == null) {
        break missingId;
      }

      id = R.id.contentad_body;
      TextView contentadBody = ViewBindings.findChildViewById(rootView, id);
      if (contentadBody == null) {
        break missingId;
      }

      id = R.id.contentad_call_to_action;
      TextView contentadCallToAction = ViewBindings.findChildViewById(rootView, id);
      if (contentadCallToAction == null) {
        break missingId;
      }

      id = R.id.contentad_headline;
      TextView contentadHeadline = ViewBindings.findChildViewById(rootView, id);
      if (contentadHeadline == null) {
        break missingId;
      }

      id = R.id.contentad_image;
      MediaView contentadImage = ViewBindings.findChildViewById(rootView, id);
      if (contentadImage == null) {
        break missingId;
      }

      id = R.id.contentad_logo;
      ImageView contentadLogo = ViewBindings.findChildViewById(rootView, id);
      if (contentadLogo == null) {
        break missingId;
      }

      id = R.id.contentad_textView;
      TextView contentadTextView = ViewBindings.findChildViewById(rootView, id);
      if (contentadTextView == null) {
        break missingId;
      }

      id = R.id.contentad_textView2;
      TextView contentadTextView2 = ViewBindings.findChildViewById(rootView, id);
      if (contentadTextView2 == null) {
        break missingId;
      }

      id = R.id.layout_content_ads;
      LinearLayout layoutContentAds = ViewBindings.findChildViewById(rootView, id);
      if (layoutContentAds == null) {
        break missingId;
      }

      // Not looked up, because it is the root passed in; it cannot be missing, but a root of
      // another type throws ClassCastException here.
      NativeAdView nativeContentAdView = (NativeAdView) rootView;

      return new AdsContentBinding((NativeAdView) rootView, contentadAdvertiser, contentadBody,
          contentadCallToAction, contentadHeadline, contentadImage, contentadLogo,
          contentadTextView, contentadTextView2, layoutContentAds, nativeContentAdView);
    }
    // id still names the lookup that failed. If the first five views were found but contentad_logo
    // was not, the message reports the logo's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed field access to the views of the ads_contents layout, a NativeAdView root with one
 * text view fewer than the ads_content layout: there is no contentad_textView2. inflate builds the
 * tree and passes its root to bind, which checks the required children in a fixed order before
 * building the object. AdsNativeBinding.bind also calls bind here for its included adContent
 * layout, so a change to these ids affects that layout too.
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

public final class AdsContentsBinding implements ViewBinding {
  /**
   * bind casts the given root to NativeAdView, so the top element of ads_contents, and of any
   * include bound through this class, must be that type.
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
   * Typed as the ads library's MediaView, so the view at contentad_image must be one or bind
   * throws ClassCastException.
   */
  @NonNull
  public final MediaView contentadImage;

  @NonNull
  public final ImageView contentadLogo;

  @NonNull
  public final TextView contentadTextView;

  @NonNull
  public final LinearLayout layoutContentAds;

  /**
   * Holds the same object as rootView, taken from the root rather than found among its children.
   */
  @NonNull
  public final NativeAdView nativeContentAdView;

  /**
   * Private, so every instance comes from bind with all of its views already checked for null.
   */
  private AdsContentsBinding(@NonNull NativeAdView rootView,
      @NonNull TextView contentadAdvertiser, @NonNull TextView contentadBody,
      @NonNull TextView contentadCallToAction, @NonNull TextView contentadHeadline,
      @NonNull MediaView contentadImage, @NonNull ImageView contentadLogo,
      @NonNull TextView contentadTextView, @NonNull LinearLayout layoutContentAds,
      @NonNull NativeAdView nativeContentAdView) {
    this.rootView = rootView;
    this.contentadAdvertiser = contentadAdvertiser;
    this.contentadBody = contentadBody;
    this.contentadCallToAction = contentadCallToAction;
    this.contentadHeadline = contentadHeadline;
    this.contentadImage = contentadImage;
    this.contentadLogo = contentadLogo;
    this.contentadTextView = contentadTextView;
    this.layoutContentAds = layoutContentAds;
    this.nativeContentAdView = nativeContentAdView;
  }

  @NonNull
  @Override
  public NativeAdView getRoot() {
    return rootView;
  }

  @NonNull
  public static AdsContentsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdsContentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false, so bind receives the NativeAdView root, not parent; parent is used
    // only for layout params.
    View root = inflater.inflate(R.layout.ads_contents, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdsContentsBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // The block stops at the first missing view in this order, and id holds that view for the
    // error message below.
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

      id = R.id.layout_content_ads;
      LinearLayout layoutContentAds = ViewBindings.findChildViewById(rootView, id);
      if (layoutContentAds == null) {
        break missingId;
      }

      // The root is used as this field directly, so it needs no lookup and cannot be reported
      // missing.
      NativeAdView nativeContentAdView = (NativeAdView) rootView;

      return new AdsContentsBinding((NativeAdView) rootView, contentadAdvertiser, contentadBody,
          contentadCallToAction, contentadHeadline, contentadImage, contentadLogo,
          contentadTextView, layoutContentAds, nativeContentAdView);
    }
    // getResourceName turns the stored id into its full resource name, so the exception names the
    // missing view, not a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

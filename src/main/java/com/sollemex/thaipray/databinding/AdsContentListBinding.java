/*
 * Gives typed field access to the views of the ads_content_list layout, using the same ids, view
 * types and field set as AdsContentBinding but a different layout resource. inflate builds the
 * tree from ads_content_list and passes its root to bind. bind looks up each required child in
 * order, reuses the NativeAdView root as one of the fields, and builds the object through the
 * private constructor. Any absent child stops bind with an exception naming the first missing id.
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

public final class AdsContentListBinding implements ViewBinding {
  /**
   * The layout's top element must be a NativeAdView, since bind casts the given root to that type.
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
   * Must be the ads library's MediaView; a plain ImageView at this id would throw
   * ClassCastException when assigned in bind.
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
   * Same object as rootView, not a separate view, so it always matches what getRoot returns.
   */
  @NonNull
  public final NativeAdView nativeContentAdView;

  /**
   * Private, so every instance comes from bind with all of its views already checked for null.
   */
  private AdsContentListBinding(@NonNull NativeAdView rootView,
      @NonNull TextView contentadAdvertiser, @NonNull TextView contentadBody,
      @NonNull TextView contentadCallToAction, @NonNull TextView contentadHeadline,
      @NonNull MediaView contentadImage, @NonNull ImageView contentadLogo,
      @NonNull TextView contentadTextView, @NonNull TextView contentadTextView2,
      @NonNull LinearLayout layoutContentAds, @NonNull NativeAdView nativeContentAdView) {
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
  public static AdsContentListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdsContentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is fixed at false so parent only supplies layout params and the returned view is the
    // layout root; attaching, when requested, is done by the addView call below.
    View root = inflater.inflate(R.layout.ads_content_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdsContentListBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // Each lookup overwrites id before searching, so when the block is left early, id holds
    // exactly the view that was not found.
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

      // The wrapper layout is checked last among the children. A layout missing both it and
      // contentad_body reports only contentad_body, because body is checked earlier.
      id = R.id.layout_content_ads;
      LinearLayout layoutContentAds = ViewBindings.findChildViewById(rootView, id);
      if (layoutContentAds == null) {
        break missingId;
      }

      // The root is used directly rather than searched for, so this field can never be the one
      // reported as missing.
      NativeAdView nativeContentAdView = (NativeAdView) rootView;

      return new AdsContentListBinding((NativeAdView) rootView, contentadAdvertiser, contentadBody,
          contentadCallToAction, contentadHeadline, contentadImage, contentadLogo,
          contentadTextView, contentadTextView2, layoutContentAds, nativeContentAdView);
    }
    // Reached only by a break from the block above, so every successful bind returns before this
    // line.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps an already inflated ads_content_sdk root and exposes the NativeAdView found in it by id.
 * There is no inflate method, so the caller inflates the layout and passes its root to bind.
 */
package app.center.databinding;

import android.view.View;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import com.google.android.gms.ads.nativead.NativeAdView;

import com.sollemex.centersdk.databinding.Views;
import com.sollemex.thaipray.R;

/** Binds ads_content_sdk, the native ad row of the centre page (views looked up by id). */
public final class AdsContentSdkBinding implements ViewBinding {
  @NonNull private final FrameLayout rootView;
  @NonNull public final NativeAdView nativeAdView;

  private AdsContentSdkBinding(@NonNull FrameLayout rootView, @NonNull NativeAdView nativeAdView) {
    this.rootView = rootView;
    this.nativeAdView = nativeAdView;
  }

  @Override @NonNull public FrameLayout getRoot() { return rootView; }

  @NonNull
  public static AdsContentSdkBinding bind(@NonNull View rootView) {
    // The root must be a FrameLayout or the cast throws.
    return new AdsContentSdkBinding((FrameLayout) rootView, Views.<NativeAdView>req(rootView, R.id.nativeAdView));
  }
}

/*
 * Gives typed, non-null access to a detail screen made of a title TextView, a WebView, back and
 * home images, and an included banner. inflate loads R.layout.activity_daydetialhtml and hands the
 * root to bind. bind finds each view by id in a fixed order and constructs the binding only when
 * all of them exist. If any is absent, bind stops at that id and throws a NullPointerException
 * naming it.
 */
package com.sollemex.thaipray.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sollemex.thaipray.R;

public final class ActivityDaydetialhtmlBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final ImageView imageView5;

  @NonNull
  public final ImageView imgHome;

  @NonNull
  public final ItemBannerBinding include;

  @NonNull
  public final ImageView mBack;

  @NonNull
  public final RelativeLayout mRlBanner;

  /**
   * A plain TextView. Its text is set by the screen that uses this binding, not by the binding.
   */
  @NonNull
  public final TextView mTvTitle;

  /**
   * The binding only locates this WebView. Settings and the loaded content are left to the caller.
   */
  @NonNull
  public final WebView webView1;

  private ActivityDaydetialhtmlBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout constraintLayout, @NonNull ImageView imageView5,
      @NonNull ImageView imgHome, @NonNull ItemBannerBinding include, @NonNull ImageView mBack,
      @NonNull RelativeLayout mRlBanner, @NonNull TextView mTvTitle, @NonNull WebView webView1) {
    this.rootView = rootView;
    this.constraintLayout = constraintLayout;
    this.imageView5 = imageView5;
    this.imgHome = imgHome;
    this.include = include;
    this.mBack = mBack;
    this.mRlBanner = mRlBanner;
    this.mTvTitle = mTvTitle;
    this.webView1 = webView1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDaydetialhtmlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDaydetialhtmlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so a non-null parent only provides layout parameters. Attaching, when
    // requested, is done by the addView call below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_daydetialhtml, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDaydetialhtmlBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // A break out of this labeled block skips the constructor and leaves id at the lookup that
    // failed. For example, if mTvTitle is missing, id holds R.id.mTvTitle when the exception is
    // built.
    missingId: {
      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.imageView5;
      ImageView imageView5 = ViewBindings.findChildViewById(rootView, id);
      if (imageView5 == null) {
        break missingId;
      }

      id = R.id.imgHome;
      ImageView imgHome = ViewBindings.findChildViewById(rootView, id);
      if (imgHome == null) {
        break missingId;
      }

      id = R.id.include;
      View include = ViewBindings.findChildViewById(rootView, id);
      if (include == null) {
        break missingId;
      }
      // Only the included layout's root is checked here. The views inside the banner are resolved
      // by ItemBannerBinding.bind before the lookups continue with mBack.
      ItemBannerBinding binding_include = ItemBannerBinding.bind(include);

      id = R.id.mBack;
      ImageView mBack = ViewBindings.findChildViewById(rootView, id);
      if (mBack == null) {
        break missingId;
      }

      id = R.id.mRlBanner;
      RelativeLayout mRlBanner = ViewBindings.findChildViewById(rootView, id);
      if (mRlBanner == null) {
        break missingId;
      }

      id = R.id.mTvTitle;
      TextView mTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (mTvTitle == null) {
        break missingId;
      }

      id = R.id.webView1;
      WebView webView1 = ViewBindings.findChildViewById(rootView, id);
      if (webView1 == null) {
        break missingId;
      }

      // The LinearLayout cast requires the layout's top-level element to be a LinearLayout. Other
      // roots fail here even after every child was found.
      return new ActivityDaydetialhtmlBinding((LinearLayout) rootView, constraintLayout, imageView5,
          imgHome, binding_include, mBack, mRlBanner, mTvTitle, webView1);
    }
    // getResourceName turns the failing integer id into its package:type/name form, so the message
    // names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed, non-null access to the views of the about-screen layout. inflate builds the tree
 * from R.layout.activity_about and hands it to bind. bind looks up each required child by id,
 * wraps the included banner in an ItemBannerBinding, and only then calls the private constructor,
 * so a returned instance never holds a missing view. If any lookup fails, bind throws a
 * NullPointerException that names the resource id of the first view it could not find.
 */
package com.sollemex.thaipray.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sollemex.thaipray.CMTextView;
import com.sollemex.thaipray.R;

public final class ActivityAboutBinding implements ViewBinding {
  /**
   * The layout's top view, exposed through getRoot. bind casts it to LinearLayout, so a layout
   * whose root is another type fails there with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final ImageView imageView1;

  @NonNull
  public final ImageView imageView5;

  @NonNull
  public final ImageView imgView1;

  /**
   * Held as a nested binding rather than a plain View. The <include> root is checked here, and the
   * views inside it are reached through ItemBannerBinding.
   */
  @NonNull
  public final ItemBannerBinding include;

  @NonNull
  public final ImageView mBack;

  @NonNull
  public final RelativeLayout mRlBanner;

  @NonNull
  public final ScrollView scrollView2;

  @NonNull
  public final CMTextView textView1;

  @NonNull
  public final CMTextView textView2;

  @NonNull
  public final CMTextView textView3;

  @NonNull
  public final CMTextView tvVersion;

  private ActivityAboutBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout constraintLayout, @NonNull ImageView imageView1,
      @NonNull ImageView imageView5, @NonNull ImageView imgView1,
      @NonNull ItemBannerBinding include, @NonNull ImageView mBack,
      @NonNull RelativeLayout mRlBanner, @NonNull ScrollView scrollView2,
      @NonNull CMTextView textView1, @NonNull CMTextView textView2, @NonNull CMTextView textView3,
      @NonNull CMTextView tvVersion) {
    this.rootView = rootView;
    this.constraintLayout = constraintLayout;
    this.imageView1 = imageView1;
    this.imageView5 = imageView5;
    this.imgView1 = imgView1;
    this.include = include;
    this.mBack = mBack;
    this.mRlBanner = mRlBanner;
    this.scrollView2 = scrollView2;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.tvVersion = tvVersion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a tree that is not attached to anything. The caller must place getRoot() into a
    // window or parent itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when the caller asks to attach. A non-null parent
    // still supplies the layout parameters, and the inflated root comes back directly. addView
    // then does the attaching, which means attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_about, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAboutBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // A break leaves this labeled block with id still holding the lookup that failed, skips the
    // constructor, and falls through to the exception below. Only when every lookup succeeds does
    // the method return from inside the block.
    missingId: {
      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.imageView1;
      ImageView imageView1 = ViewBindings.findChildViewById(rootView, id);
      if (imageView1 == null) {
        break missingId;
      }

      id = R.id.imageView5;
      ImageView imageView5 = ViewBindings.findChildViewById(rootView, id);
      if (imageView5 == null) {
        break missingId;
      }

      id = R.id.img_View1;
      ImageView imgView1 = ViewBindings.findChildViewById(rootView, id);
      if (imgView1 == null) {
        break missingId;
      }

      id = R.id.include;
      View include = ViewBindings.findChildViewById(rootView, id);
      if (include == null) {
        break missingId;
      }
      // Only the include's root is checked in this method. Resolving the views inside the banner
      // is left to ItemBannerBinding.bind.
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

      id = R.id.scrollView2;
      ScrollView scrollView2 = ViewBindings.findChildViewById(rootView, id);
      if (scrollView2 == null) {
        break missingId;
      }

      id = R.id.textView1;
      CMTextView textView1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      id = R.id.textView2;
      CMTextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.textView3;
      CMTextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.tvVersion;
      CMTextView tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      return new ActivityAboutBinding((LinearLayout) rootView, constraintLayout, imageView1,
          imageView5, imgView1, binding_include, mBack, mRlBanner, scrollView2, textView1, textView2,
          textView3, tvVersion);
    }
    // getResourceName turns the numeric id into its package:type/name form. A missing tvVersion is
    // therefore reported by name rather than as a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

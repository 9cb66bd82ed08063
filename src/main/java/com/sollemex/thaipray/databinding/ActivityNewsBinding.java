/*
 * Binds the activity_news layout, whose root is a LinearLayout, to final, typed references to its
 * views. Both inflate overloads lead into bind. bind resolves the required children one at a time
 * by id, wraps the included banner in an ItemBannerBinding, and builds the binding only when all
 * of them are present. Otherwise it throws a NullPointerException naming the first id not found,
 * so the lookup order decides which one is reported when several are missing.
 */
package com.sollemex.thaipray.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvirel.android.RefreshAndLoadListView;
import com.sollemex.thaipray.R;

public final class ActivityNewsBinding implements ViewBinding {
  /**
   * The root of the tree, the same view passed to bind and returned by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout RLNonet;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final ImageView imageView1;

  @NonNull
  public final ImageView imageView5;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgView1;

  /**
   * Nested binding over the view whose id is include; the banner's own children are reached
   * through it.
   */
  @NonNull
  public final ItemBannerBinding include;

  @NonNull
  public final RefreshAndLoadListView mListview;

  @NonNull
  public final RelativeLayout mRlBanner;

  @NonNull
  public final ProgressBar proBarLoading;

  @NonNull
  public final RelativeLayout rdata;

  @NonNull
  public final TextView textView1;

  /**
   * Private, so instances come only from bind, after every reference has been found. The
   * constructor stores them without checks.
   */
  private ActivityNewsBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout RLNonet,
      @NonNull ConstraintLayout constraintLayout, @NonNull ImageView imageView1,
      @NonNull ImageView imageView5, @NonNull ImageView imgBack, @NonNull ImageView imgView1,
      @NonNull ItemBannerBinding include, @NonNull RefreshAndLoadListView mListview,
      @NonNull RelativeLayout mRlBanner, @NonNull ProgressBar proBarLoading,
      @NonNull RelativeLayout rdata, @NonNull TextView textView1) {
    this.rootView = rootView;
    this.RLNonet = RLNonet;
    this.constraintLayout = constraintLayout;
    this.imageView1 = imageView1;
    this.imageView5 = imageView5;
    this.imgBack = imgBack;
    this.imgView1 = imgView1;
    this.include = include;
    this.mListview = mListview;
    this.mRlBanner = mRlBanner;
    this.proBarLoading = proBarLoading;
    this.rdata = rdata;
    this.textView1 = textView1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewsBinding inflate(@NonNull LayoutInflater inflater) {
    // Parentless variant; the root is neither attached nor given layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching is asked for, so the returned view is the layout
    // root. It is then added to parent by hand, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.activity_news, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewsBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block with id still set to that lookup's id. For example,
    // if RLNonet and constraintLayout are found but imageView1 is not, the exception reports
    // R.id.imageView1.
    missingId: {
      id = R.id.RLNonet;
      RelativeLayout RLNonet = ViewBindings.findChildViewById(rootView, id);
      if (RLNonet == null) {
        break missingId;
      }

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

      id = R.id.imgBack;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.img_View1;
      ImageView imgView1 = ViewBindings.findChildViewById(rootView, id);
      if (imgView1 == null) {
        break missingId;
      }

      id = R.id.include;
      // Looked up as a plain View, then passed to ItemBannerBinding.bind to get a typed binding
      // for the included layout.
      View include = ViewBindings.findChildViewById(rootView, id);
      if (include == null) {
        break missingId;
      }
      ItemBannerBinding binding_include = ItemBannerBinding.bind(include);

      id = R.id.mListview;
      // The lookup is generic, so a view of another class under mListview fails with
      // ClassCastException here rather than returning null.
      RefreshAndLoadListView mListview = ViewBindings.findChildViewById(rootView, id);
      if (mListview == null) {
        break missingId;
      }

      id = R.id.mRlBanner;
      RelativeLayout mRlBanner = ViewBindings.findChildViewById(rootView, id);
      if (mRlBanner == null) {
        break missingId;
      }

      id = R.id.proBarLoading;
      ProgressBar proBarLoading = ViewBindings.findChildViewById(rootView, id);
      if (proBarLoading == null) {
        break missingId;
      }

      id = R.id.rdata;
      RelativeLayout rdata = ViewBindings.findChildViewById(rootView, id);
      if (rdata == null) {
        break missingId;
      }

      id = R.id.textView1;
      TextView textView1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      // Only reached when all lookups succeeded. The cast requires the view given to bind to be a
      // LinearLayout.
      return new ActivityNewsBinding((LinearLayout) rootView, RLNonet, constraintLayout,
          imageView1, imageView5, imgBack, imgView1, binding_include, mListview, mRlBanner,
          proBarLoading, rdata, textView1);
    }
    // Turns the numeric id into its resource name, which is appended to the message of the thrown
    // exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed field access to every required view of the activity_suprasit layout, so callers do
 * not look views up by id themselves. Either inflate overload builds the view tree and passes its
 * root to bind. bind finds each child by id, binds the two included layouts through their own
 * binding classes, and passes everything to the private constructor. Every field is final and set
 * once, and bind fails at once if any required view is absent, so a returned instance never holds
 * a null view.
 */
package com.sollemex.thaipray.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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

public final class ActivitySuprasitBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot; bind casts the view it is given to ConstraintLayout, so
   * the layout's top element must be that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout RLNonet;

  @NonNull
  public final RelativeLayout RlShare;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final ImageView imageView1;

  @NonNull
  public final ImageView imageView5;

  @NonNull
  public final ImageView imgBack;

  /**
   * Filled from the resource id img_View1, so this field's name does not match the id's spelling;
   * search for the id, not the field name, when editing the layout.
   */
  @NonNull
  public final ImageView imgView1;

  /**
   * A nested binding object, not a raw view; the included layout's child views are reached through
   * this object's own fields.
   */
  @NonNull
  public final ItemBannerBinding includeBanner;

  @NonNull
  public final LayoutShareProverbBinding includeNative;

  /**
   * bind only checks that this view exists and casts it; nothing in this class sets it up.
   */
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
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private ActivitySuprasitBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout RLNonet, @NonNull RelativeLayout RlShare,
      @NonNull ConstraintLayout constraintLayout, @NonNull ImageView imageView1,
      @NonNull ImageView imageView5, @NonNull ImageView imgBack, @NonNull ImageView imgView1,
      @NonNull ItemBannerBinding includeBanner, @NonNull LayoutShareProverbBinding includeNative,
      @NonNull RefreshAndLoadListView mListview, @NonNull RelativeLayout mRlBanner,
      @NonNull ProgressBar proBarLoading, @NonNull RelativeLayout rdata,
      @NonNull TextView textView1) {
    this.rootView = rootView;
    this.RLNonet = RLNonet;
    this.RlShare = RlShare;
    this.constraintLayout = constraintLayout;
    this.imageView1 = imageView1;
    this.imageView5 = imageView5;
    this.imgBack = imgBack;
    this.imgView1 = imgView1;
    this.includeBanner = includeBanner;
    this.includeNative = includeNative;
    this.mListview = mListview;
    this.mRlBanner = mRlBanner;
    this.proBarLoading = proBarLoading;
    this.rdata = rdata;
    this.textView1 = textView1;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySuprasitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySuprasitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach fixed at false lets the inflater build layout params from parent
    // without attaching. With true it would return parent, so bind would get the wrong root;
    // attaching happens separately below.
    View root = inflater.inflate(R.layout.activity_suprasit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySuprasitBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // The views are checked in this fixed order and the block stops at the first absent one. If
    // both RlShare and rdata were missing, id would still hold R.id.RlShare on exit, and only that
    // view would be reported.
    missingId: {
      id = R.id.RLNonet;
      RelativeLayout RLNonet = ViewBindings.findChildViewById(rootView, id);
      if (RLNonet == null) {
        break missingId;
      }

      id = R.id.RlShare;
      RelativeLayout RlShare = ViewBindings.findChildViewById(rootView, id);
      if (RlShare == null) {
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

      id = R.id.includeBanner;
      // The include is found as a plain View and only then handed to ItemBannerBinding.bind, which
      // can itself throw for a view missing inside the included layout.
      View includeBanner = ViewBindings.findChildViewById(rootView, id);
      if (includeBanner == null) {
        break missingId;
      }
      ItemBannerBinding binding_includeBanner = ItemBannerBinding.bind(includeBanner);

      id = R.id.includeNative;
      View includeNative = ViewBindings.findChildViewById(rootView, id);
      if (includeNative == null) {
        break missingId;
      }
      LayoutShareProverbBinding binding_includeNative = LayoutShareProverbBinding.bind(includeNative);

      id = R.id.mListview;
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

      // If the root is not a ConstraintLayout, the cast throws ClassCastException here, after
      // every child lookup has already succeeded.
      return new ActivitySuprasitBinding((ConstraintLayout) rootView, RLNonet, RlShare,
          constraintLayout, imageView1, imageView5, imgBack, imgView1, binding_includeBanner,
          binding_includeNative, mListview, mRlBanner, proBarLoading, rdata, textView1);
    }
    // This line is reached only through a break, so id is the first required view that was not
    // found; getResourceName turns it into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

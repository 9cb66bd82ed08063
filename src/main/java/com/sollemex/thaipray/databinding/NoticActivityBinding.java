/*
 * Binds the notic_activity layout: a root LinearLayout holding a ConstraintLayout, three
 * ImageViews, a FrameLayout and a TextView. The inflate overloads create the tree and call bind,
 * which finds all six children by ID before calling the private constructor. The first ID not
 * found aborts bind with a NullPointerException carrying its resource name.
 */
package com.sollemex.thaipray.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sollemex.thaipray.R;

public final class NoticActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final ImageView imageView5;

  @NonNull
  public final ImageView imgView1;

  @NonNull
  public final ImageView mBack;

  @NonNull
  public final FrameLayout mFlRoot;

  @NonNull
  public final TextView mTvError;

  private NoticActivityBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout constraintLayout, @NonNull ImageView imageView5,
      @NonNull ImageView imgView1, @NonNull ImageView mBack, @NonNull FrameLayout mFlRoot,
      @NonNull TextView mTvError) {
    this.rootView = rootView;
    this.constraintLayout = constraintLayout;
    this.imageView5 = imageView5;
    this.imgView1 = imgView1;
    this.mBack = mBack;
    this.mFlRoot = mFlRoot;
    this.mTvError = mTvError;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout_* attributes are not turned into layout params.
   */
  @NonNull
  public static NoticActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NoticActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached so bind receives the layout root. The parent, if given, only
    // supplies layout params and is added to by hand below when attachToParent is true, which
    // requires it to be non-null.
    View root = inflater.inflate(R.layout.notic_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NoticActivityBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run from constraintLayout to mTvError. id is reassigned before each one, so a
    // failure reports the view being searched.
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

      // The layout ID is img_View1, while the field is imgView1.
      id = R.id.img_View1;
      ImageView imgView1 = ViewBindings.findChildViewById(rootView, id);
      if (imgView1 == null) {
        break missingId;
      }

      id = R.id.mBack;
      ImageView mBack = ViewBindings.findChildViewById(rootView, id);
      if (mBack == null) {
        break missingId;
      }

      id = R.id.mFlRoot;
      FrameLayout mFlRoot = ViewBindings.findChildViewById(rootView, id);
      if (mFlRoot == null) {
        break missingId;
      }

      id = R.id.mTvError;
      TextView mTvError = ViewBindings.findChildViewById(rootView, id);
      if (mTvError == null) {
        break missingId;
      }

      // Requires a LinearLayout root, or the cast throws ClassCastException; all six children are
      // non-null at this point.
      return new NoticActivityBinding((LinearLayout) rootView, constraintLayout, imageView5,
          imgView1, mBack, mFlRoot, mTvError);
    }
    // getResourceName gives package:type/entry text for the int ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

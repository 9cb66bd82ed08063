/*
 * Gives typed access to the views of the splash_activity layout, whose root is a FrameLayout. The
 * inflate overloads inflate that layout and pass its root to bind. bind looks up RLSplash and
 * imageView1 by id and throws a NullPointerException naming the first one absent; the root itself
 * needs no lookup.
 */
package com.sollemex.thaipray.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sollemex.thaipray.R;

public final class SplashActivityBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RelativeLayout RLSplash;

  @NonNull
  public final ImageView imageView1;

  /**
   * Same object as rootView, because bind casts the root into this field instead of searching for
   * it, so getRoot and mFlRoot are interchangeable.
   */
  @NonNull
  public final FrameLayout mFlRoot;

  private SplashActivityBinding(@NonNull FrameLayout rootView, @NonNull RelativeLayout RLSplash,
      @NonNull ImageView imageView1, @NonNull FrameLayout mFlRoot) {
    this.rootView = rootView;
    this.RLSplash = RLSplash;
    this.imageView1 = imageView1;
    this.mFlRoot = mFlRoot;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SplashActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SplashActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.splash_activity, parent, false);
    // parent must be non-null when attachToParent is true; the inflater itself is never asked to
    // attach, so root stays the FrameLayout that bind expects.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SplashActivityBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // Lookup order decides which id is reported: if both children are absent, the message names
      // RLSplash.
      id = R.id.RLSplash;
      RelativeLayout RLSplash = ViewBindings.findChildViewById(rootView, id);
      if (RLSplash == null) {
        break missingId;
      }

      id = R.id.imageView1;
      ImageView imageView1 = ViewBindings.findChildViewById(rootView, id);
      if (imageView1 == null) {
        break missingId;
      }

      FrameLayout mFlRoot = (FrameLayout) rootView;

      return new SplashActivityBinding((FrameLayout) rootView, RLSplash, imageView1, mFlRoot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

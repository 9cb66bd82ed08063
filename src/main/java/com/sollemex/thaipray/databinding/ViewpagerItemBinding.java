/*
 * Provides typed fields for the viewpager_item layout, rooted in a RelativeLayout with two image
 * views, a LinearLayout and four text views. The inflate overloads build that hierarchy and
 * forward its root to bind. bind fetches the seven children by id in field order and constructs
 * the binding only when all are present. The first missing child ends the lookup with a
 * NullPointerException carrying its resource name.
 */
package com.sollemex.thaipray.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sollemex.thaipray.R;

/**
 * Each inflate call creates a new, independent view tree and binding, so every item built this way
 * needs its own call.
 */
public final class ViewpagerItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView IvBG;

  @NonNull
  public final LinearLayout LiBG;

  @NonNull
  public final ImageView imageView1;

  @NonNull
  public final TextView mTvTitle;

  @NonNull
  public final TextView mTvTitleRead;

  @NonNull
  public final TextView mTvTranslate;

  @NonNull
  public final TextView textView2;

  private ViewpagerItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView IvBG,
      @NonNull LinearLayout LiBG, @NonNull ImageView imageView1, @NonNull TextView mTvTitle,
      @NonNull TextView mTvTitleRead, @NonNull TextView mTvTranslate, @NonNull TextView textView2) {
    this.rootView = rootView;
    this.IvBG = IvBG;
    this.LiBG = LiBG;
    this.imageView1 = imageView1;
    this.mTvTitle = mTvTitle;
    this.mTvTitleRead = mTvTitleRead;
    this.mTvTranslate = mTvTranslate;
    this.textView2 = textView2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewpagerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewpagerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the parent supply layout parameters to the root while
    // the returned view stays the RelativeLayout that bind casts.
    View root = inflater.inflate(R.layout.viewpager_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewpagerItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id tracks the child being fetched. For example, if IvBG and LiBG are found but imageView1 is
    // not, the break leaves id equal to R.id.imageView1, and only that name appears in the
    // message.
    missingId: {
      id = R.id.IvBG;
      ImageView IvBG = ViewBindings.findChildViewById(rootView, id);
      if (IvBG == null) {
        break missingId;
      }

      id = R.id.LiBG;
      LinearLayout LiBG = ViewBindings.findChildViewById(rootView, id);
      if (LiBG == null) {
        break missingId;
      }

      id = R.id.imageView1;
      ImageView imageView1 = ViewBindings.findChildViewById(rootView, id);
      if (imageView1 == null) {
        break missingId;
      }

      id = R.id.mTvTitle;
      TextView mTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (mTvTitle == null) {
        break missingId;
      }

      id = R.id.mTvTitleRead;
      TextView mTvTitleRead = ViewBindings.findChildViewById(rootView, id);
      if (mTvTitleRead == null) {
        break missingId;
      }

      id = R.id.mTvTranslate;
      TextView mTvTranslate = ViewBindings.findChildViewById(rootView, id);
      if (mTvTranslate == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeeded; the cast assumes a RelativeLayout root.
      return new ViewpagerItemBinding((RelativeLayout) rootView, IvBG, LiBG, imageView1, mTvTitle,
          mTvTitleRead, mTvTranslate, textView2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

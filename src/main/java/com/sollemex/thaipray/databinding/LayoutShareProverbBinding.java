/*
 * Binds the layout_share_proverb layout, exposing two ImageViews, a nested LinearLayout and four
 * TextViews under a root LinearLayout. The inflate overloads build the tree and call bind, which
 * finds each child by ID in a fixed order and builds the binding only after all seven are found.
 * Any ID absent from the tree ends bind with a NullPointerException naming it.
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

import com.sollemex.thaipray.R;

public final class LayoutShareProverbBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView IvBG;

  /**
   * A LinearLayout child found by ID, distinct from the root LinearLayout held in rootView.
   */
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
  public final TextView textShare;

  private LayoutShareProverbBinding(@NonNull LinearLayout rootView, @NonNull ImageView IvBG,
      @NonNull LinearLayout LiBG, @NonNull ImageView imageView1, @NonNull TextView mTvTitle,
      @NonNull TextView mTvTitleRead, @NonNull TextView mTvTranslate,
      @NonNull TextView textShare) {
    this.rootView = rootView;
    this.IvBG = IvBG;
    this.LiBG = LiBG;
    this.imageView1 = imageView1;
    this.mTvTitle = mTvTitle;
    this.mTvTitleRead = mTvTitleRead;
    this.mTvTranslate = mTvTranslate;
    this.textShare = textShare;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument overload with a null parent and no attaching.
   */
  @NonNull
  public static LayoutShareProverbBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutShareProverbBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so the returned view is the layout root itself. With true
    // and a parent, inflate would return the parent instead, and bind would search that tree.
    View root = inflater.inflate(R.layout.layout_share_proverb, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutShareProverbBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The seven lookups run in order. Each sets id first, so a null result breaks out with the
    // missing ID ready for the message.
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

      id = R.id.textShare;
      TextView textShare = ViewBindings.findChildViewById(rootView, id);
      if (textShare == null) {
        break missingId;
      }

      // The root cast assumes a LinearLayout root; any other type throws ClassCastException.
      return new LayoutShareProverbBinding((LinearLayout) rootView, IvBG, LiBG, imageView1,
          mTvTitle, mTvTitleRead, mTvTranslate, textShare);
    }
    // Uses the resource name rather than the raw int, so the message names the view ID as written
    // in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

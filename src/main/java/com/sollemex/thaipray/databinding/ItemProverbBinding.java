/*
 * Binds the item_proverb layout. The inflate overloads build the view tree and hand it to bind,
 * which looks up seven child views by ID and passes them, with the root LinearLayout, to the
 * private constructor. Any view not found stops the lookups and throws, so every public field of a
 * returned binding is non-null. The field names follow the layout IDs, with img_bg becoming imgBg.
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

public final class ItemProverbBinding implements ViewBinding {
  /**
   * The inflated root itself. It is not among the looked-up children because findChildViewById
   * searches only below it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView TvShare;

  @NonNull
  public final ImageView imgBg;

  @NonNull
  public final ImageView imgShare;

  @NonNull
  public final TextView mTvDate;

  @NonNull
  public final TextView mTvTitle;

  @NonNull
  public final TextView mTvTitleRead;

  @NonNull
  public final TextView mTvTranslate;

  private ItemProverbBinding(@NonNull LinearLayout rootView, @NonNull TextView TvShare,
      @NonNull ImageView imgBg, @NonNull ImageView imgShare, @NonNull TextView mTvDate,
      @NonNull TextView mTvTitle, @NonNull TextView mTvTitleRead, @NonNull TextView mTvTranslate) {
    this.rootView = rootView;
    this.TvShare = TvShare;
    this.imgBg = imgBg;
    this.imgShare = imgShare;
    this.mTvDate = mTvDate;
    this.mTvTitle = mTvTitle;
    this.mTvTitleRead = mTvTitleRead;
    this.mTvTranslate = mTvTranslate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for the three-argument overload with no parent and no attaching.
   */
  @NonNull
  public static ItemProverbBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProverbBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached in every case, then adds the root to parent only when asked, so
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.item_proverb, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProverbBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labelled block lets any failed lookup jump straight to the throw below, with id holding
    // the ID being searched for. Reaching the return means all seven views were found.
    missingId: {
      id = R.id.TvShare;
      // findChildViewById is generic, so the result is cast to TextView on assignment. A view of
      // another class under this ID throws ClassCastException here.
      TextView TvShare = ViewBindings.findChildViewById(rootView, id);
      if (TvShare == null) {
        break missingId;
      }

      id = R.id.img_bg;
      ImageView imgBg = ViewBindings.findChildViewById(rootView, id);
      if (imgBg == null) {
        break missingId;
      }

      id = R.id.imgShare;
      ImageView imgShare = ViewBindings.findChildViewById(rootView, id);
      if (imgShare == null) {
        break missingId;
      }

      id = R.id.mTvDate;
      TextView mTvDate = ViewBindings.findChildViewById(rootView, id);
      if (mTvDate == null) {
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

      // The root is cast to LinearLayout; a different root type in the layout throws
      // ClassCastException.
      return new ItemProverbBinding((LinearLayout) rootView, TvShare, imgBg, imgShare, mTvDate,
          mTvTitle, mTvTitleRead, mTvTranslate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the resource name, so the failure points at the exact view ID absent
    // from the inflated tree.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

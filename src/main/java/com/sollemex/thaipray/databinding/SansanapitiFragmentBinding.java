/*
 * Holds typed references to the root LinearLayout, a RelativeLayout and a ListView of the
 * sansanapiti_fragment layout. The inflate overloads build the view tree and pass it to bind,
 * which looks up both children by ID and returns the binding or throws naming the first missing
 * ID.
 */
package com.sollemex.thaipray.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sollemex.thaipray.R;

public final class SansanapitiFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout mRlBanner;

  @NonNull
  public final ListView mlistview;

  private SansanapitiFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout mRlBanner, @NonNull ListView mlistview) {
    this.rootView = rootView;
    this.mRlBanner = mRlBanner;
    this.mlistview = mlistview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SansanapitiFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root without parent-derived layout params and unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SansanapitiFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; the attach below happens by hand, so attachToParent
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.sansanapiti_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SansanapitiFragmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id is updated before each lookup so that after a break it names the missing view; if
      // mRlBanner is absent the message names mRlBanner and mlistview is never searched.
      id = R.id.mRlBanner;
      RelativeLayout mRlBanner = ViewBindings.findChildViewById(rootView, id);
      if (mRlBanner == null) {
        break missingId;
      }

      id = R.id.mlistview;
      ListView mlistview = ViewBindings.findChildViewById(rootView, id);
      if (mlistview == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast, otherwise ClassCastException.
      return new SansanapitiFragmentBinding((LinearLayout) rootView, mRlBanner, mlistview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

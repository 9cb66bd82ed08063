/*
 * Binds the list_item_relate layout, whose root is a RelativeLayout holding an ImageView, a nested
 * RelativeLayout and a TextView. Inflate builds the tree and calls bind, which finds the three
 * children by ID and throws naming the first missing one, so a returned binding has no null
 * fields.
 */
package com.sollemex.thaipray.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sollemex.thaipray.R;

public final class ListItemRelateBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgDay;

  /**
   * Declared as RelativeLayout to match the view under ID linearLayout1; the cast happens on
   * assignment in bind.
   */
  @NonNull
  public final RelativeLayout linearLayout1;

  @NonNull
  public final TextView tvTitle;

  private ListItemRelateBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgDay,
      @NonNull RelativeLayout linearLayout1, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.imgDay = imgDay;
    this.linearLayout1 = linearLayout1;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemRelateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemRelateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that the layout root is returned. The parent, when given,
    // still shapes the root's layout params.
    View root = inflater.inflate(R.layout.list_item_relate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemRelateBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The order imgDay, linearLayout1, tvTitle decides which ID is reported when several are
    // missing.
    missingId: {
      id = R.id.imgDay;
      ImageView imgDay = ViewBindings.findChildViewById(rootView, id);
      if (imgDay == null) {
        break missingId;
      }

      id = R.id.linearLayout1;
      RelativeLayout linearLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout1 == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root cast requires a RelativeLayout root; the children are already typed by their
      // assignments.
      return new ListItemRelateBinding((RelativeLayout) rootView, imgDay, linearLayout1, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the item_recycleview_mypray layout, whose root is a ConstraintLayout, and exposes a
 * RecyclerView and the TextView under txtTitle_head as fields. Inflate builds the tree and calls
 * bind, which finds both children by ID or throws naming the first one absent.
 */
package com.sollemex.thaipray.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sollemex.thaipray.R;

public final class ItemRecycleviewMyprayBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView txtTitleHead;

  private ItemRecycleviewMyprayBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull TextView txtTitleHead) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.txtTitleHead = txtTitleHead;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root layout params from the XML are not applied.
   */
  @NonNull
  public static ItemRecycleviewMyprayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecycleviewMyprayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never lets the inflater attach. Attaching is done below only when attachToParent is true,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_recycleview_mypray, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecycleviewMyprayBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // recyclerView is looked up first, so if both views are missing the exception names
    // recyclerView.
    missingId: {
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.txtTitle_head;
      TextView txtTitleHead = ViewBindings.findChildViewById(rootView, id);
      if (txtTitleHead == null) {
        break missingId;
      }

      // Requires the layout root to be a ConstraintLayout, or the cast throws ClassCastException.
      return new ItemRecycleviewMyprayBinding((ConstraintLayout) rootView, recyclerView,
          txtTitleHead);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

package com.sollemex.centersdk.databinding;

import android.view.View;

import androidx.viewbinding.ViewBindings;

/** The lookup of the centre's hand-written bindings: a view of root, or the generated bindings' error. */
public final class Views {
  private Views() {}

  @SuppressWarnings("unchecked")
  public static <T extends View> T req(View root, int id) {
    // A view of the wrong type is not caught here; it fails with ClassCastException where the
    // result is assigned.
    View view = ViewBindings.findChildViewById(root, id);
    if (view == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }
    return (T) view;
  }
}

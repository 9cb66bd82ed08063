/*
 * Binds the list_items layout, which holds three ImageViews, a RelativeLayout, a TableRow and the
 * app's own CMTextView under a root LinearLayout. Inflate builds the tree and calls bind. bind
 * looks up the six children by ID and passes them to the private constructor, or throws a
 * NullPointerException naming the first ID it cannot find. The field set resembles
 * ItemMyprayBinding but has no FrameLayout, imgDelete or LinearRoot.
 */
package com.sollemex.thaipray.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TableRow;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sollemex.thaipray.CMTextView;
import com.sollemex.thaipray.R;

public final class ListItemsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView dragHandle;

  @NonNull
  public final ImageView imgCandle;

  @NonNull
  public final ImageView imgSound;

  @NonNull
  public final RelativeLayout mRLitem;

  @NonNull
  public final TableRow tableRow1;

  /**
   * Typed as the app's CMTextView. The view under txtTitle must be that class or a subclass, or
   * bind throws ClassCastException.
   */
  @NonNull
  public final CMTextView txtTitle;

  private ListItemsBinding(@NonNull LinearLayout rootView, @NonNull ImageView dragHandle,
      @NonNull ImageView imgCandle, @NonNull ImageView imgSound,
      @NonNull RelativeLayout mRLitem, @NonNull TableRow tableRow1, @NonNull CMTextView txtTitle) {
    this.rootView = rootView;
    this.dragHandle = dragHandle;
    this.imgCandle = imgCandle;
    this.imgSound = imgSound;
    this.mRLitem = mRLitem;
    this.tableRow1 = tableRow1;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates unattached with no parent.
   */
  @NonNull
  public static ListItemsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. attachToParent true adds the root afterwards and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.list_items, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step sets id before searching, and the first null leaves the block with id naming that
    // view. For example, if tableRow1 and txtTitle are both missing, only tableRow1 is reported.
    missingId: {
      // The layout ID is drag_handle; the field name drops the underscore.
      id = R.id.drag_handle;
      ImageView dragHandle = ViewBindings.findChildViewById(rootView, id);
      if (dragHandle == null) {
        break missingId;
      }

      id = R.id.imgCandle;
      ImageView imgCandle = ViewBindings.findChildViewById(rootView, id);
      if (imgCandle == null) {
        break missingId;
      }

      id = R.id.imgSound;
      ImageView imgSound = ViewBindings.findChildViewById(rootView, id);
      if (imgSound == null) {
        break missingId;
      }

      id = R.id.mRLitem;
      RelativeLayout mRLitem = ViewBindings.findChildViewById(rootView, id);
      if (mRLitem == null) {
        break missingId;
      }

      id = R.id.tableRow1;
      TableRow tableRow1 = ViewBindings.findChildViewById(rootView, id);
      if (tableRow1 == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      CMTextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded, so every field is non-null.
      return new ListItemsBinding((LinearLayout) rootView, dragHandle, imgCandle, imgSound,
          mRLitem, tableRow1, txtTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

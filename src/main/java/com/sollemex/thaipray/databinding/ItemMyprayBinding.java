/*
 * Wraps one inflated item_mypray layout and exposes its nine views as final fields, so callers
 * reach them without repeated lookups. Either inflate overload builds the view tree and hands it
 * to bind. bind finds every child by ID, and only once all of them are found does it call the
 * private constructor. The root LinearLayout is stored twice, as rootView and as LinearRoot. A
 * missing child ends bind with an exception naming its ID, so a returned binding never holds a
 * null view.
 */
package com.sollemex.thaipray.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sollemex.thaipray.R;

public final class ItemMyprayBinding implements ViewBinding {
  /**
   * Same object as LinearRoot; this is what getRoot returns.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout FrameLayout;

  /**
   * Not found by a child lookup: bind casts the root view itself into this field, because
   * findChildViewById searches only below the root.
   */
  @NonNull
  public final LinearLayout LinearRoot;

  @NonNull
  public final ImageView dragHandle;

  @NonNull
  public final ImageView imgCandle;

  @NonNull
  public final ImageView imgDelete;

  @NonNull
  public final ImageView imgSound;

  @NonNull
  public final ConstraintLayout mRLitem;

  @NonNull
  public final TableRow tableRow1;

  @NonNull
  public final TextView txtTitle;

  private ItemMyprayBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout FrameLayout, @NonNull LinearLayout LinearRoot,
      @NonNull ImageView dragHandle, @NonNull ImageView imgCandle, @NonNull ImageView imgDelete,
      @NonNull ImageView imgSound, @NonNull ConstraintLayout mRLitem, @NonNull TableRow tableRow1,
      @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.FrameLayout = FrameLayout;
    this.LinearRoot = LinearRoot;
    this.dragHandle = dragHandle;
    this.imgCandle = imgCandle;
    this.imgDelete = imgDelete;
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
   * Inflates with no parent, so the root's layout_* attributes are not turned into layout params
   * and nothing is attached.
   */
  @NonNull
  public static ItemMyprayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyprayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the returned view is the layout root. A non-null
    // parent still lets the inflater build layout params for that root. Attaching happens by hand
    // below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_mypray, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyprayBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its ID in id before searching, and the first null breaks out with id
    // still naming that view. For example, if both drag_handle and imgSound are absent, the
    // lookups stop at drag_handle and only that ID is reported.
    missingId: {
      id = R.id.FrameLayout;
      FrameLayout FrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (FrameLayout == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a LinearLayout.
      LinearLayout LinearRoot = (LinearLayout) rootView;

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

      id = R.id.imgDelete;
      ImageView imgDelete = ViewBindings.findChildViewById(rootView, id);
      if (imgDelete == null) {
        break missingId;
      }

      id = R.id.imgSound;
      ImageView imgSound = ViewBindings.findChildViewById(rootView, id);
      if (imgSound == null) {
        break missingId;
      }

      id = R.id.mRLitem;
      ConstraintLayout mRLitem = ViewBindings.findChildViewById(rootView, id);
      if (mRLitem == null) {
        break missingId;
      }

      id = R.id.tableRow1;
      TableRow tableRow1 = ViewBindings.findChildViewById(rootView, id);
      if (tableRow1 == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      return new ItemMyprayBinding((LinearLayout) rootView, FrameLayout, LinearRoot, dragHandle,
          imgCandle, imgDelete, imgSound, mRLitem, tableRow1, txtTitle);
    }
    // getResourceName turns the int ID into a readable name of the form package:type/entry for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

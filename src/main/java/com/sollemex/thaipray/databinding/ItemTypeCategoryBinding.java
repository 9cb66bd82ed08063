/*
 * Binds the item_type_category layout. Inflate creates the tree and passes it to bind, which looks
 * up a RelativeLayout, a TableRow and a TextView under the root LinearLayout and hands them to the
 * private constructor. The first ID not found stops the lookups and is reported in a
 * NullPointerException, so the fields of a returned binding are never null.
 */
package com.sollemex.thaipray.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sollemex.thaipray.R;

public final class ItemTypeCategoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same ID name as mRLitem in ItemMyprayBinding, where it is a ConstraintLayout. Here the view
   * found must be a RelativeLayout, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final RelativeLayout mRLitem;

  @NonNull
  public final TableRow tableRow1;

  @NonNull
  public final TextView txtTitleHead;

  private ItemTypeCategoryBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout mRLitem, @NonNull TableRow tableRow1,
      @NonNull TextView txtTitleHead) {
    this.rootView = rootView;
    this.mRLitem = mRLitem;
    this.tableRow1 = tableRow1;
    this.txtTitleHead = txtTitleHead;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTypeCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTypeCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; the root is added to it afterwards when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_type_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTypeCategoryBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookup order is mRLitem, tableRow1, txtTitle_head. id always holds the ID currently
    // searched, which is the one reported on failure.
    missingId: {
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

      id = R.id.txtTitle_head;
      TextView txtTitleHead = ViewBindings.findChildViewById(rootView, id);
      if (txtTitleHead == null) {
        break missingId;
      }

      return new ItemTypeCategoryBinding((LinearLayout) rootView, mRLitem, tableRow1,
          txtTitleHead);
    }
    // Resolves the failed int ID to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed field access to the advance_activity layout, whose LinearLayout root holds one
 * required ListView. inflate builds the tree and passes its root to bind, which checks for the
 * list view before building the object.
 */
package com.sollemex.thaipray.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sollemex.thaipray.R;

public final class AdvanceActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found by the resource id mlistview; bind throws if the layout lacks it, so this field is never
   * null.
   */
  @NonNull
  public final ListView mlistview;

  private AdvanceActivityBinding(@NonNull LinearLayout rootView, @NonNull ListView mlistview) {
    this.rootView = rootView;
    this.mlistview = mlistview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdvanceActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdvanceActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is fixed at false so bind receives the layout root; addView below attaches it only
    // when asked, and needs a non-null parent then.
    View root = inflater.inflate(R.layout.advance_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdvanceActivityBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // With a single lookup, a missing list view is the only way out of this block.
    missingId: {
      id = R.id.mlistview;
      ListView mlistview = ViewBindings.findChildViewById(rootView, id);
      if (mlistview == null) {
        break missingId;
      }

      // Casts the root to LinearLayout, which throws ClassCastException if the layout's top
      // element is another type.
      return new AdvanceActivityBinding((LinearLayout) rootView, mlistview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

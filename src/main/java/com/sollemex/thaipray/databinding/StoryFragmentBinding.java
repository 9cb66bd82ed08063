/*
 * Binds the story_fragment layout, a LinearLayout root holding one required ListView. inflate
 * builds the hierarchy and hands it to bind. bind returns a binding only when mlistview is found
 * and otherwise throws a NullPointerException carrying the id's resource name.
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

public final class StoryFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView mlistview;

  /**
   * Called only from bind after the lookup succeeded, so mlistview is non-null here.
   */
  private StoryFragmentBinding(@NonNull LinearLayout rootView, @NonNull ListView mlistview) {
    this.rootView = rootView;
    this.mlistview = mlistview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StoryFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StoryFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.story_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StoryFragmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.mlistview;
      ListView mlistview = ViewBindings.findChildViewById(rootView, id);
      if (mlistview == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; any other root type throws ClassCastException even
      // when the list view exists.
      return new StoryFragmentBinding((LinearLayout) rootView, mlistview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the notice-list layout, whose FrameLayout root holds a RecyclerView, in a holder with
 * typed fields. Both inflate overloads inflate the layout and pass its root to bind. bind can also
 * be called on a view inflated elsewhere. The constructor is private, so bind is the only place a
 * holder is built, and it throws if the RecyclerView child is absent. The FrameLayout field and
 * getRoot return the same root view.
 */
package com.sollemex.bannersdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sollemex.bannersdk.R;

public final class ListviewNoticeMessageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout FrameLayout;

  @NonNull
  public final RecyclerView mTvTextNoticeMessage;

  private ListviewNoticeMessageBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout frameLayout, @NonNull RecyclerView mTvTextNoticeMessage) {
    this.rootView = rootView;
    this.FrameLayout = frameLayout;
    this.mTvTextNoticeMessage = mTvTextNoticeMessage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListviewNoticeMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListviewNoticeMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets parent supply layout params while still
    // returning the layout's own root. Attaching is left to addView, so attachToParent true needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.listview_notice_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListviewNoticeMessageBinding bind(@NonNull View rootView) {
    // A missing child view breaks out to report its resource name.
    int id;
    missingId: {
      // The root itself fills the FrameLayout field, so a root of any other type fails this cast
      // before any child is looked up.
      FrameLayout frameLayout = (FrameLayout) rootView;

      id = R.id.mTvTextNoticeMessage;
      RecyclerView mTvTextNoticeMessage = ViewBindings.findChildViewById(rootView, id);
      if (mTvTextNoticeMessage == null) {
        break missingId;
      }

      return new ListviewNoticeMessageBinding((FrameLayout) rootView, frameLayout, mTvTextNoticeMessage);
    }
    // id still holds the ID that was being looked up when the break happened, so the message names
    // that view's full package:type/entry resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

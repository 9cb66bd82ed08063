/*
 * Wraps one notice list item layout, with a FrameLayout root, in a holder for four TextViews:
 * date, message, read-more and show-read-more. inflate inflates the layout and hands the root to
 * bind, which requires all four texts and throws on the first one it cannot find. Since
 * RecyclerView rows are usually inflated with a parent and attachToParent false, the inflate
 * overload that takes a parent is the one row creation needs.
 */
package com.sollemex.bannersdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sollemex.bannersdk.R;

public final class NoticesMessageItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView mTvDate;

  @NonNull
  public final TextView mTvNoticeMessage;

  @NonNull
  public final TextView mTvReadMore;

  @NonNull
  public final TextView mTvShowReadMore;

  private NoticesMessageItemBinding(@NonNull FrameLayout rootView, @NonNull TextView mTvDate,
      @NonNull TextView mTvNoticeMessage, @NonNull TextView mTvReadMore,
      @NonNull TextView mTvShowReadMore) {
    this.rootView = rootView;
    this.mTvDate = mTvDate;
    this.mTvNoticeMessage = mTvNoticeMessage;
    this.mTvReadMore = mTvReadMore;
    this.mTvShowReadMore = mTvShowReadMore;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NoticesMessageItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NoticesMessageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returning the item root rather than parent depends on attachToRoot being false, and parent
    // still supplies layout params. Passing attachToParent true adds the row to parent directly
    // and needs parent non-null.
    View root = inflater.inflate(R.layout.notices_message_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NoticesMessageItemBinding bind(@NonNull View rootView) {
    // A missing child view breaks out to report its resource name.
    int id;
    // id is updated before each of the four lookups, so after a break it identifies the missing
    // text view. Checking follows the order date, message, read-more, show-read-more, and the
    // first gap found is reported.
    missingId: {
      id = R.id.mTvDate;
      TextView mTvDate = ViewBindings.findChildViewById(rootView, id);
      if (mTvDate == null) {
        break missingId;
      }

      id = R.id.mTvNoticeMessage;
      TextView mTvNoticeMessage = ViewBindings.findChildViewById(rootView, id);
      if (mTvNoticeMessage == null) {
        break missingId;
      }

      id = R.id.mTvReadMore;
      TextView mTvReadMore = ViewBindings.findChildViewById(rootView, id);
      if (mTvReadMore == null) {
        break missingId;
      }

      id = R.id.mTvShowReadMore;
      TextView mTvShowReadMore = ViewBindings.findChildViewById(rootView, id);
      if (mTvShowReadMore == null) {
        break missingId;
      }

      // The FrameLayout cast of the root runs only after all four texts are found.
      return new NoticesMessageItemBinding((FrameLayout) rootView, mTvDate, mTvNoticeMessage,
          mTvReadMore, mTvShowReadMore);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds one news row of the list. Both inflate overloads build the row from item_list_news_new and
 * hand its root to bind. bind finds the picture, an inner LinearLayout, the date, the CMTextView
 * title and the view count, and keeps them with the root. Callers fill the row through these
 * public fields, and getRoot returns the row itself. A layout missing any of the five views fails
 * with the same exception, whichever overload is used.
 */
package com.sollemex.thaipray.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sollemex.thaipray.CMTextView;
import com.sollemex.thaipray.R;

/**
 * Binding for item_list_news_new, one news row of the RecyclerView list, with a LinearLayout root.
 */
public final class ItemListNewsNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final LinearLayout linearLayout1;

  @NonNull
  public final TextView txtDate;

  @NonNull
  public final CMTextView txtTitle;

  @NonNull
  public final TextView txtTotalView;

  private ItemListNewsNewBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageView,
      @NonNull LinearLayout linearLayout1, @NonNull TextView txtDate, @NonNull CMTextView txtTitle,
      @NonNull TextView txtTotalView) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.linearLayout1 = linearLayout1;
    this.txtDate = txtDate;
    this.txtTitle = txtTitle;
    this.txtTotalView = txtTotalView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemListNewsNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemListNewsNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false still resolves the row's width and height attributes against
    // parent. Adding the row is left to the caller or to the lines below.
    View root = inflater.inflate(R.layout.item_list_news_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemListNewsNewBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, and the first one that comes back null breaks out with its id
    // still held in id.
    missingId: {
      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.linearLayout1;
      LinearLayout linearLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout1 == null) {
        break missingId;
      }

      id = R.id.txtDate;
      TextView txtDate = ViewBindings.findChildViewById(rootView, id);
      if (txtDate == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      CMTextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // The id is spelled txtTotal_View with an underscore that the field name drops, so the
      // lookup must use that spelling.
      id = R.id.txtTotal_View;
      TextView txtTotalView = ViewBindings.findChildViewById(rootView, id);
      if (txtTotalView == null) {
        break missingId;
      }

      return new ItemListNewsNewBinding((LinearLayout) rootView, imageView, linearLayout1, txtDate,
          txtTitle, txtTotalView);
    }
    // getResourceName turns the int id into its full name, such as
    // com.sollemex.thaipray:id/txtDate when txtDate is absent, so the message names the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

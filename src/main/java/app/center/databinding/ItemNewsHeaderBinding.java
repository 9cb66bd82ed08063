/*
 * Wraps an inflated item_news_header root and exposes the nested rvPin list found in it, so the
 * header row can host its own RecyclerView. The caller inflates the layout and passes the root to
 * bind.
 */
package app.center.databinding;

import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.sollemex.centersdk.databinding.Views;
import com.sollemex.thaipray.R;

/** Binds item_news_header, the pinned-news row of the centre page (views looked up by id). */
public final class ItemNewsHeaderBinding implements ViewBinding {
  @NonNull private final LinearLayout rootView;
  @NonNull public final RecyclerView rvPin;

  private ItemNewsHeaderBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvPin) {
    this.rootView = rootView;
    this.rvPin = rvPin;
  }

  @Override @NonNull public LinearLayout getRoot() { return rootView; }

  @NonNull
  public static ItemNewsHeaderBinding bind(@NonNull View rootView) {
    // The cast assumes the layout's top element is a LinearLayout.
    return new ItemNewsHeaderBinding((LinearLayout) rootView, Views.<RecyclerView>req(rootView, R.id.rvPin));
  }
}

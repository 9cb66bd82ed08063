/*
 * Exposes the recyclerView list inside an inflated page_contact root, looked up by id once in
 * bind; the caller inflates the layout.
 */
package app.center.databinding;

import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.sollemex.centersdk.databinding.Views;
import com.sollemex.thaipray.R;

/** Binds page_contact, the contacts row of the centre page (views looked up by id). */
public final class PageContactBinding implements ViewBinding {
  @NonNull private final LinearLayout rootView;
  @NonNull public final RecyclerView recyclerView;

  private PageContactBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override @NonNull public LinearLayout getRoot() { return rootView; }

  @NonNull
  public static PageContactBinding bind(@NonNull View rootView) {
    // The root must be a LinearLayout for this cast to hold.
    return new PageContactBinding((LinearLayout) rootView, Views.<RecyclerView>req(rootView, R.id.recyclerView));
  }
}

/*
 * Holds an app group's views that the caller has already found. The public constructor only stores
 * them: it does no inflation or lookup, and getRoot returns the root it was given.
 */
package databinding;

import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/** Binds item_apps_inner, an app group (its callers look the views up and build it). */
public final class ItemAppsInnerBinding implements ViewBinding {
  @NonNull private final ConstraintLayout rootView;
  /**
   * rvApp holds the group's apps, while tvAppMore and tvAppType are its text views.
   */
  @NonNull public final RecyclerView rvApp;
  @NonNull public final TextView tvAppMore;
  @NonNull public final TextView tvAppType;

  public ItemAppsInnerBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView rvApp, @NonNull TextView tvAppMore, @NonNull TextView tvAppType) {
    this.rootView = rootView;
    this.rvApp = rvApp;
    this.tvAppMore = tvAppMore;
    this.tvAppType = tvAppType;
  }

  @Override @NonNull public ConstraintLayout getRoot() { return rootView; }
}

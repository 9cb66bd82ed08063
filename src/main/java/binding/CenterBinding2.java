/*
 * Groups the footer, list and swipe-refresh views of the centre page under their root. It does no
 * lookup or inflation: the public constructor takes views already found, and getRoot hands back
 * the root it was given.
 */
package binding;

import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

/** Binds page_sollemex, the centre page (center.CenterFragment) (its callers look the views up and build it). */
public final class CenterBinding2 implements ViewBinding {
  @NonNull private final LinearLayout rootView;
  @NonNull public final LinearLayout footerLayout;
  @NonNull public final RecyclerView rvMain;
  @NonNull public final SwipeRefreshLayout swipeRefresh;

  public CenterBinding2(@NonNull LinearLayout rootView, @NonNull LinearLayout footerLayout, @NonNull RecyclerView rvMain, @NonNull SwipeRefreshLayout swipeRefresh) {
    this.rootView = rootView;
    this.footerLayout = footerLayout;
    this.rvMain = rvMain;
    this.swipeRefresh = swipeRefresh;
  }

  @Override @NonNull public LinearLayout getRoot() { return rootView; }
}

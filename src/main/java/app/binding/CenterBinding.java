/*
 * Holds page_lg's root and its refresh layout, list and footer, each found once when bound.
 * inflate inflates the layout without attaching it, adds the root to parent only when asked, then
 * binds it. bind can also wrap a root the caller inflated itself.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.sollemex.centersdk.databinding.Views;
import com.sollemex.thaipray.R;

/** Binds page_lg, the games page (center.view.CenterFragment) (views looked up by id). */
public final class CenterBinding implements ViewBinding {
  @NonNull private final LinearLayout rootView;
  @NonNull public final SwipeRefreshLayout swipeRefresh;
  @NonNull public final RecyclerView recycleView;
  @NonNull public final LinearLayout footerLayout;

  private CenterBinding(@NonNull LinearLayout rootView, @NonNull SwipeRefreshLayout swipeRefresh, @NonNull RecyclerView recycleView, @NonNull LinearLayout footerLayout) {
    this.rootView = rootView;
    this.swipeRefresh = swipeRefresh;
    this.recycleView = recycleView;
    this.footerLayout = footerLayout;
  }

  @Override @NonNull public LinearLayout getRoot() { return rootView; }

  @NonNull
  public static CenterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached returns the layout's own root, which bind needs, rather than parent.
    View root = inflater.inflate(R.layout.page_lg, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) parent.addView(root);
    return bind(root);
  }

  @NonNull
  public static CenterBinding bind(@NonNull View rootView) {
    // The root must be a LinearLayout or the cast throws; each child is fetched by id through
    // Views.req.
    return new CenterBinding((LinearLayout) rootView, Views.<SwipeRefreshLayout>req(rootView, R.id.swipeRefresh), Views.<RecyclerView>req(rootView, R.id.recycleView), Views.<LinearLayout>req(rootView, R.id.footerLayout));
  }
}

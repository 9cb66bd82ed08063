package databinding;

import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/** Binds page_recommended, a group of recommended apps (its callers look the views up and build it). */
public final class PageRecommendedBinding implements ViewBinding {
  @NonNull private final ConstraintLayout rootView;
  @NonNull public final RecyclerView recyclerView;
  @NonNull public final TextView tvHeader;

  /**
   * Public so callers pass views they found themselves; all three must come from one
   * page_recommended, with the ConstraintLayout as root.
   */
  public PageRecommendedBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView recyclerView, @NonNull TextView tvHeader) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.tvHeader = tvHeader;
  }

  @Override @NonNull public ConstraintLayout getRoot() { return rootView; }
}

/*
 * Holds one recommended-app row: the get button text, the app image and the app name, under its
 * ConstraintLayout root.
 */
package databinding;

import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/** Binds item_page_recommended, a recommended app (its callers look the views up and build it). */
public final class RecommendedAppBinding implements ViewBinding {
  @NonNull private final ConstraintLayout rootView;
  @NonNull public final TextView btnGetApp;
  @NonNull public final ImageView imgApp;
  @NonNull public final TextView tvNameApp;

  /**
   * Only stores what it is given; btnGetApp and tvNameApp are both TextViews, so passing them in
   * the wrong order still compiles.
   */
  public RecommendedAppBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnGetApp, @NonNull ImageView imgApp, @NonNull TextView tvNameApp) {
    this.rootView = rootView;
    this.btnGetApp = btnGetApp;
    this.imgApp = imgApp;
    this.tvNameApp = tvNameApp;
  }

  @Override @NonNull public ConstraintLayout getRoot() { return rootView; }
}

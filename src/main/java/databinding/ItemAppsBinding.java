package databinding;

import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/** Binds item_apps, an app of an app group (its callers look the views up and build it). */
public final class ItemAppsBinding implements ViewBinding {
  @NonNull private final ConstraintLayout rootView;
  @NonNull public final ImageView imgApp;
  @NonNull public final TextView tvName;

  /**
   * Callers pass views they found themselves. Nothing here checks that they sit under rootView.
   */
  public ItemAppsBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imgApp, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.imgApp = imgApp;
    this.tvName = tvName;
  }

  @Override @NonNull public ConstraintLayout getRoot() { return rootView; }
}

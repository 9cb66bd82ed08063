package app.databinding;

import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/** Binds sv_item_banner_inapp, a banner of the top-up page (BannerAdapter looks its view up). */
public final class ItemBannerInappBinding implements ViewBinding {
  @NonNull private final ConstraintLayout rootView;
  @NonNull public final ImageView imgSlide;

  /**
   * The caller looks imgSlide up itself and hands both views in; this binding only holds them.
   */
  public ItemBannerInappBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imgSlide) {
    this.rootView = rootView;
    this.imgSlide = imgSlide;
  }

  @Override @NonNull public ConstraintLayout getRoot() { return rootView; }
}

/*
 * Holds a contact item's root and icon as the caller hands them in. The binding does no inflation
 * or lookup.
 */
package databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.imageview.ShapeableImageView;

/** Binds item_page_contact, a contact (its callers look the views up and build it). */
public final class ItemPageContactBinding implements ViewBinding {
  @NonNull private final ConstraintLayout rootView;
  /**
   * A ShapeableImageView, so its shape comes from the Material component.
   */
  @NonNull public final ShapeableImageView shapeableIcon;

  public ItemPageContactBinding(@NonNull ConstraintLayout rootView, @NonNull ShapeableImageView shapeableIcon) {
    this.rootView = rootView;
    this.shapeableIcon = shapeableIcon;
  }

  @Override @NonNull public ConstraintLayout getRoot() { return rootView; }
}

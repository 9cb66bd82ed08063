/*
 * Groups a tab's radio button, underline frame and underline card under their ConstraintLayout
 * root. It inflates and looks up nothing: the public constructor stores the views it is given, and
 * getRoot returns that root.
 */
package binding;

import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/** Binds item_tabss, a tab of the centre's tab strip (its callers look the views up and build it). */
public final class TabItemBinding implements ViewBinding {
  @NonNull private final ConstraintLayout rootView;
  @NonNull public final AppCompatRadioButton textType;
  @NonNull public final FrameLayout underline;
  @NonNull public final CardView undertext;

  /**
   * The arguments are kept as passed, without null checks.
   */
  public TabItemBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatRadioButton textType, @NonNull FrameLayout underline, @NonNull CardView undertext) {
    this.rootView = rootView;
    this.textType = textType;
    this.underline = underline;
    this.undertext = undertext;
  }

  @Override @NonNull public ConstraintLayout getRoot() { return rootView; }
}

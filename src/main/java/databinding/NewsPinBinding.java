/*
 * Holds the card root and the three child views of one pinned news item, so a caller that has
 * already found those views can pass them around as a single ViewBinding.
 */
package databinding;

import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

/** Binds item_news_pin, a pinned news item (its callers look the views up and build it). */
public final class NewsPinBinding implements ViewBinding {
  @NonNull private final CardView rootView;
  @NonNull public final ImageView imgPin;
  @NonNull public final TextView moreButton;
  @NonNull public final TextView tvTitle;

  /**
   * Nothing is inflated or looked up here; the fields keep the references passed in, in the order
   * given.
   */
  public NewsPinBinding(@NonNull CardView rootView, @NonNull ImageView imgPin, @NonNull TextView moreButton, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.imgPin = imgPin;
    this.moreButton = moreButton;
    this.tvTitle = tvTitle;
  }

  @Override @NonNull public CardView getRoot() { return rootView; }
}

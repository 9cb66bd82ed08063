/*
 * Wraps an already-inflated coin-pack row: bind takes the caller's root, and the private
 * constructor fills the coin and price texts from it by id through Views.req.
 */
package databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.sollemex.centersdk.databinding.Views;
import com.sollemex.thaipray.R;

/** Binds sv_item_inapp, a coin pack of the top-up page (InAppAdapter). */
public final class ItemInappBinding implements ViewBinding {
  @NonNull private final View rootView;
  @NonNull public final TextView tvNumCoin;
  @NonNull public final TextView tvNumBaht;

  private ItemInappBinding(@NonNull View rootView) {
    this.rootView = rootView;
    tvNumCoin = Views.req(rootView, R.id.tv_num_coin);
    tvNumBaht = Views.req(rootView, R.id.tv_num_baht);
  }

  @Override @NonNull public View getRoot() { return rootView; }

  /**
   * There is no inflate here, so the caller inflates the row and passes its root to bind.
   */
  @NonNull
  public static ItemInappBinding bind(@NonNull View rootView) {
    return new ItemInappBinding(rootView);
  }
}

/*
 * Gives an event row typed access to its pin image, title and detail. inflate builds the row
 * against the given parent, adds it to that parent only when asked, and passes the root to the
 * private constructor, which fills the fields by id through Views.req.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sollemex.centersdk.databinding.Views;
import com.sollemex.thaipray.R;

/** Binds item_sub_event, an event row (EventAdapter). */
public final class ItemSubEventBinding implements ViewBinding {
  @NonNull private final LinearLayout rootView;
  @NonNull public final ImageView imgPin;
  @NonNull public final TextView tvTitle;
  @NonNull public final TextView tvDetail;

  private ItemSubEventBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
    imgPin = Views.req(rootView, R.id.imgPin);
    tvTitle = Views.req(rootView, R.id.tvTitle);
    tvDetail = Views.req(rootView, R.id.tvDetail);
  }

  @Override @NonNull public LinearLayout getRoot() { return rootView; }

  @NonNull
  public static ItemSubEventBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false, so the parent supplies only the layout params at this point.
    LinearLayout root = (LinearLayout) inflater.inflate(R.layout.item_sub_event, parent, false);
    // The row is added to the parent here only when attachToParent is true. A RecyclerView caller
    // passes false and adds the row itself.
    if (attachToParent) parent.addView(root);
    return new ItemSubEventBinding(root);
  }
}

/*
 * Inflates the events list layout and resolves its title, back control, empty-list message,
 * RecyclerView and small banner holder in the constructor. Only inflate creates it, from a
 * detached tree.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.sollemex.centersdk.databinding.Views;
import com.sollemex.thaipray.R;

/** Binds page_sub_event, the events list (EventDialog). */
public final class PopupEventBinding implements ViewBinding {
  @NonNull private final LinearLayout rootView;
  @NonNull public final TextView tvTitle;
  @NonNull public final View imgBack;
  @NonNull public final View tvNotHaveEvent;
  @NonNull public final RecyclerView mRecycleView;
  @NonNull public final LinearLayout ViewBannerSmall;

  private PopupEventBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
    tvTitle = Views.req(rootView, R.id.tvTitle);
    imgBack = Views.req(rootView, R.id.imgBack);
    // Typed as plain View, so callers can show or hide the no-events message but need a cast to
    // change its text.
    tvNotHaveEvent = Views.req(rootView, R.id.tv_not_have_event);
    mRecycleView = Views.req(rootView, R.id.mRecycleView);
    ViewBannerSmall = Views.req(rootView, R.id.ViewBannerSmall);
  }

  @Override @NonNull public LinearLayout getRoot() { return rootView; }

  @NonNull
  public static PopupEventBinding inflate(@NonNull LayoutInflater inflater) {
    // The cast throws ClassCastException unless page_sub_event's top element is a LinearLayout.
    return new PopupEventBinding((LinearLayout) inflater.inflate(R.layout.page_sub_event, null, false));
  }
}

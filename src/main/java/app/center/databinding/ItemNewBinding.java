/*
 * Wraps an inflated item_new root and keeps its date, view-count, title and image views. They are
 * found by id once, so a row holder can fill them without further lookups. Only bind exists, so
 * the caller does the inflating.
 */
package app.center.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.sollemex.centersdk.databinding.Views;
import com.sollemex.thaipray.R;

/** Binds item_new, a news row of the centre page (views looked up by id). */
public final class ItemNewBinding implements ViewBinding {
  @NonNull private final LinearLayout rootView;
  @NonNull public final TextView tvDate;
  @NonNull public final TextView tvTotalView;
  @NonNull public final TextView tvTitle;
  @NonNull public final ImageView imgNews;

  private ItemNewBinding(@NonNull LinearLayout rootView, @NonNull TextView tvDate, @NonNull TextView tvTotalView, @NonNull TextView tvTitle, @NonNull ImageView imgNews) {
    this.rootView = rootView;
    this.tvDate = tvDate;
    this.tvTotalView = tvTotalView;
    this.tvTitle = tvTitle;
    this.imgNews = imgNews;
  }

  @Override @NonNull public LinearLayout getRoot() { return rootView; }

  @NonNull
  public static ItemNewBinding bind(@NonNull View rootView) {
    // The root has to be a LinearLayout; each of the four children is fetched with Views.req.
    return new ItemNewBinding((LinearLayout) rootView, Views.<TextView>req(rootView, R.id.tvDate), Views.<TextView>req(rootView, R.id.tvTotalView), Views.<TextView>req(rootView, R.id.tvTitle), Views.<ImageView>req(rootView, R.id.imgNews));
  }
}

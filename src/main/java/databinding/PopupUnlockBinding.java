/*
 * Inflates the coin unlock popup and resolves, in the constructor, its close control, app icon,
 * ad-years row and text, condition heading and text, RecyclerView and progress card. A binding
 * comes only from inflate, which casts the detached root to LinearLayout. Each id is fetched once,
 * so a renamed id in page_popup_unlock must be renamed here as well.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.sollemex.centersdk.databinding.Views;
import com.sollemex.thaipray.R;

/** Binds page_popup_unlock, unlocking the ads with coins (BuyDialogFragment). */
public final class PopupUnlockBinding implements ViewBinding {
  @NonNull private final LinearLayout rootView;
  @NonNull public final View btnClose;
  @NonNull public final ImageView imgIcApp;
  /**
   * Kept as plain View, which allows visibility and click handling but no type-specific calls.
   */
  @NonNull public final View lnAdYears;
  @NonNull public final TextView tvAdYears;
  @NonNull public final TextView tvHeadCondition;
  @NonNull public final TextView tvCondition;
  @NonNull public final RecyclerView recycleView;
  @NonNull public final View cvProgressBar;

  private PopupUnlockBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
    btnClose = Views.req(rootView, R.id.btn_close);
    imgIcApp = Views.req(rootView, R.id.img_ic_app);
    lnAdYears = Views.req(rootView, R.id.ln_ad_years);
    tvAdYears = Views.req(rootView, R.id.tv_ad_years);
    tvHeadCondition = Views.req(rootView, R.id.tv_head_condition);
    tvCondition = Views.req(rootView, R.id.tv_condition);
    recycleView = Views.req(rootView, R.id.recycleView);
    cvProgressBar = Views.req(rootView, R.id.cv_progressBar);
  }

  @Override @NonNull public LinearLayout getRoot() { return rootView; }

  @NonNull
  public static PopupUnlockBinding inflate(@NonNull LayoutInflater inflater) {
    return new PopupUnlockBinding((LinearLayout) inflater.inflate(R.layout.page_popup_unlock, null, false));
  }
}

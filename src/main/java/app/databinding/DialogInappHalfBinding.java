/*
 * Holds the views of the sv_page_inapp layout as typed final fields, so callers reach them without
 * repeated id lookups. The constructor is private, so inflate is the only way to build one.
 * inflate inflates the layout with no parent and casts its root to LinearLayout. The constructor
 * then fills every field through Views.req, passing that root and one R.id each. Nothing is
 * attached to a window here; the caller places getRoot() itself.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.sollemex.centersdk.databinding.Views;
import com.sollemex.thaipray.R;

/** Binds sv_page_inapp, the coin top-up page (InAppDialogFragment). */
public final class DialogInappHalfBinding implements ViewBinding {
  @NonNull private final LinearLayout rootView;
  @NonNull public final TextView tvCoinnum;
  @NonNull public final TextView tvAdYears;
  @NonNull public final RecyclerView recyclerView;
  @NonNull public final ViewPager2 viewPager;
  @NonNull public final RecyclerView dotTab;
  @NonNull public final TextView tvTextalert;
  @NonNull public final View cardviewProgressBar;
  @NonNull public final View imgGoBack;
  @NonNull public final View closeButton;
  @NonNull public final View btnAds;
  @NonNull public final TextView tvIdx;
  @NonNull public final View linearLayout10;
  @NonNull public final ImageView imgBtnAds;

  /**
   * Fills the fields from the one root. All of them are final, so the binding never points at
   * other views later.
   */
  private DialogInappHalfBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
    tvCoinnum = Views.req(rootView, R.id.tv_coinnum);
    tvAdYears = Views.req(rootView, R.id.tv_ad_years);
    recyclerView = Views.req(rootView, R.id.recyclerView);
    viewPager = Views.req(rootView, R.id.viewPager);
    dotTab = Views.req(rootView, R.id.dotTab);
    tvTextalert = Views.req(rootView, R.id.tv_textalert);
    cardviewProgressBar = Views.req(rootView, R.id.cardview_progress_bar);
    imgGoBack = Views.req(rootView, R.id.imgGoBack);
    closeButton = Views.req(rootView, R.id.close_button);
    btnAds = Views.req(rootView, R.id.btn_ads);
    tvIdx = Views.req(rootView, R.id.tv_idx);
    linearLayout10 = Views.req(rootView, R.id.linearLayout10);
    imgBtnAds = Views.req(rootView, R.id.img_btn_ads);
  }

  @Override @NonNull public LinearLayout getRoot() { return rootView; }

  @NonNull
  public static DialogInappHalfBinding inflate(@NonNull LayoutInflater inflater) {
    // The null parent and false leave the view unattached. A layout root that is not a
    // LinearLayout fails here with a ClassCastException.
    return new DialogInappHalfBinding((LinearLayout) inflater.inflate(R.layout.sv_page_inapp, null, false));
  }
}

/*
 * Gives the gold-price sheet typed access to its header, banner, arrows, price and change texts,
 * date, table, note and progress views. inflate builds the layout with no parent and passes it to
 * bind. bind runs the constructor, which fills every field from the root by layout id through
 * Views.req.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.sollemex.centersdk.databinding.Views;
import com.sollemex.thaipray.R;

/** Binds page_goldtoday_sub, the gold-price sheet (FirstSheetFragment, GoldPriceCallback); e-h the arrows and n-u the prices and changes of gold bars (buy, sell) and ornaments, v the dated heading, k the progress, j and i the price table and its note (views looked up by id). */
public final class GoldTodayBinding implements ViewBinding {
  @NonNull private final View rootView;
  @NonNull public final TextView tvNameApp;
  @NonNull public final TextView tvDesApp;
  @NonNull public final View cvApp;
  @NonNull public final View imgBack;
  /**
   * This field keeps the id's capitalised name, unlike ExchangeBinding, which calls the same id
   * bannerSmall.
   */
  @NonNull public final LinearLayout ViewBannerSmall;
  /**
   * e and f are filled from img_buy and img_buy2, g and h from img_sell and img_sell2, all as
   * ImageView.
   */
  @NonNull public final ImageView e;
  @NonNull public final ImageView f;
  @NonNull public final ImageView g;
  @NonNull public final ImageView h;
  /**
   * i, j and k are plain View fields filled from layout_bottom, layoutPrice and progressBar, so
   * showing or hiding them needs only View methods.
   */
  @NonNull public final View i;
  @NonNull public final View j;
  @NonNull public final View k;
  /**
   * n to q come from the tv_price_* ids and r to u from the matching tv_progress_* ids, in the
   * order buy, buy2, sell, sell2.
   */
  @NonNull public final TextView n;
  @NonNull public final TextView o;
  @NonNull public final TextView p;
  @NonNull public final TextView q;
  @NonNull public final TextView r;
  @NonNull public final TextView s;
  @NonNull public final TextView t;
  @NonNull public final TextView u;
  /**
   * v is filled from tv_date.
   */
  @NonNull public final TextView v;

  private GoldTodayBinding(@NonNull View rootView) {
    this.rootView = rootView;
    tvNameApp = Views.req(rootView, R.id.tv_name_app);
    tvDesApp = Views.req(rootView, R.id.tv_des_app);
    cvApp = Views.req(rootView, R.id.cv_app);
    imgBack = Views.req(rootView, R.id.imgBack);
    ViewBannerSmall = Views.req(rootView, R.id.ViewBannerSmall);
    e = Views.req(rootView, R.id.img_buy);
    f = Views.req(rootView, R.id.img_buy2);
    g = Views.req(rootView, R.id.img_sell);
    h = Views.req(rootView, R.id.img_sell2);
    i = Views.req(rootView, R.id.layout_bottom);
    j = Views.req(rootView, R.id.layoutPrice);
    k = Views.req(rootView, R.id.progressBar);
    n = Views.req(rootView, R.id.tv_price_buy);
    o = Views.req(rootView, R.id.tv_price_buy2);
    p = Views.req(rootView, R.id.tv_price_sell);
    q = Views.req(rootView, R.id.tv_price_sell2);
    r = Views.req(rootView, R.id.tv_progress_buy);
    s = Views.req(rootView, R.id.tv_progress_buy2);
    t = Views.req(rootView, R.id.tv_progress_sell);
    u = Views.req(rootView, R.id.tv_progress_sell2);
    v = Views.req(rootView, R.id.tv_date);
  }

  @Override @NonNull public View getRoot() { return rootView; }

  @NonNull
  public static GoldTodayBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating through bind means a root inflated elsewhere is wrapped the same way.
    return bind(inflater.inflate(R.layout.page_goldtoday_sub, null, false));
  }

  @NonNull
  public static GoldTodayBinding bind(@NonNull View rootView) {
    return new GoldTodayBinding(rootView);
  }
}

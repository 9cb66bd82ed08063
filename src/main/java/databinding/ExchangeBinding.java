/*
 * Gives the exchange-rate dialog typed access to its list, progress bar, app card, back button and
 * banner. inflate builds the layout with no parent and passes it to bind, which wraps any
 * already-inflated root. The constructor fills each field by id through Views.req.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.sollemex.centersdk.databinding.Views;
import com.sollemex.thaipray.R;

/** Binds page_exhange_sub, the exchange-rate dialog (SvExchangeDialogFragment) (views looked up by id). */
public final class ExchangeBinding implements ViewBinding {
  /**
   * Kept as a plain View, so the layout's top element may be of any type.
   */
  @NonNull private final View rootView;
  @NonNull public final RecyclerView rvExchange;
  @NonNull public final ProgressBar progressBar;
  @NonNull public final View cvApp;
  @NonNull public final View imgBack;
  @NonNull public final LinearLayout bannerSmall;

  private ExchangeBinding(@NonNull View rootView) {
    this.rootView = rootView;
    rvExchange = Views.req(rootView, R.id.rvExchange);
    progressBar = Views.req(rootView, R.id.progressBar);
    cvApp = Views.req(rootView, R.id.cv_app);
    imgBack = Views.req(rootView, R.id.imgBack);
    // The field is named bannerSmall while its id is ViewBannerSmall.
    bannerSmall = Views.req(rootView, R.id.ViewBannerSmall);
  }

  @Override @NonNull public View getRoot() { return rootView; }

  @NonNull
  public static ExchangeBinding inflate(@NonNull LayoutInflater inflater) {
    // inflate goes through bind, so both routes build the binding the same way.
    return bind(inflater.inflate(R.layout.page_exhange_sub, null, false));
  }

  @NonNull
  public static ExchangeBinding bind(@NonNull View rootView) {
    return new ExchangeBinding(rootView);
  }
}

/*
 * Keeps the views of page_smilelotto_sub as typed final fields. Both inflate and bind end in the
 * private constructor, which fills each field through Views.req with the root view and one R.id.
 * bind lets a caller wrap a view it inflated itself. inflate inflates with no parent and leaves
 * attaching to the caller. The root is kept as a plain View, so bind makes no cast.
 */
package b;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.sollemex.centersdk.databinding.Views;
import com.sollemex.thaipray.R;

/** Binds page_smilelotto_sub, the lotto results and number-check sheet (LottoCheckFragment, LottoResultCallback); c the check button, f the number field (views looked up by id). */
public final class LottoSubBinding implements ViewBinding {
  @NonNull private final View rootView;
  @NonNull public final TextView tvNameApp;
  @NonNull public final TextView tvDesApp;
  @NonNull public final View mProgressBar;
  @NonNull public final View cvApp;
  @NonNull public final View imgBack;
  @NonNull public final LinearLayout viewBannerSmall;
  @NonNull public final TextView mSpinner;
  @NonNull public final LinearLayout mLnHome;
  @NonNull public final View c;
  @NonNull public final EditText f;

  /**
   * Every field is final and set once from the given root.
   */
  private LottoSubBinding(@NonNull View rootView) {
    this.rootView = rootView;
    tvNameApp = Views.req(rootView, R.id.tv_name_app);
    tvDesApp = Views.req(rootView, R.id.tv_des_app);
    mProgressBar = Views.req(rootView, R.id.mProgressBar);
    cvApp = Views.req(rootView, R.id.cv_app);
    imgBack = Views.req(rootView, R.id.imgBack);
    viewBannerSmall = Views.req(rootView, R.id.ViewBannerSmall);
    mSpinner = Views.req(rootView, R.id.mSpinner);
    mLnHome = Views.req(rootView, R.id.mLnHome);
    c = Views.req(rootView, R.id.btnCheck);
    f = Views.req(rootView, R.id.mEditCheck);
  }

  @Override @NonNull public View getRoot() { return rootView; }

  @NonNull
  public static LottoSubBinding inflate(@NonNull LayoutInflater inflater) {
    // The null parent and false leave the inflated view unattached.
    return bind(inflater.inflate(R.layout.page_smilelotto_sub, null, false));
  }

  @NonNull
  public static LottoSubBinding bind(@NonNull View rootView) {
    return new LottoSubBinding(rootView);
  }
}

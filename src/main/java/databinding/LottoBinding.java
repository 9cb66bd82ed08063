package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.sollemex.centersdk.databinding.Views;
import com.sollemex.thaipray.R;

/** Binds page_lottothai_sub, the Thai-lotto suggestions sheet (FifthSheetFragment, LottoListCallback); b the banner, c the app card, d back, e the pull-to-refresh, f the progress, g the list, h and i the app name and text, j the date label (views looked up by id). */
public final class LottoBinding implements ViewBinding {
  @NonNull private final View rootView;
  @NonNull public final LinearLayout b;
  @NonNull public final View c;
  @NonNull public final View d;
  @NonNull public final SwipeRefreshLayout e;
  @NonNull public final View f;
  @NonNull public final RecyclerView g;
  @NonNull public final TextView h;
  @NonNull public final TextView i;
  @NonNull public final TextView j;

  private LottoBinding(@NonNull View rootView) {
    this.rootView = rootView;
    // b to j take ViewBannerSmall, cv_app, imgBack, swipeRefresh, mProgressBar, mRecycleView,
    // tv_name_app, tv_des_app and tv_date, in letter order.
    b = Views.req(rootView, R.id.ViewBannerSmall);
    c = Views.req(rootView, R.id.cv_app);
    d = Views.req(rootView, R.id.imgBack);
    e = Views.req(rootView, R.id.swipeRefresh);
    f = Views.req(rootView, R.id.mProgressBar);
    g = Views.req(rootView, R.id.mRecycleView);
    h = Views.req(rootView, R.id.tv_name_app);
    i = Views.req(rootView, R.id.tv_des_app);
    j = Views.req(rootView, R.id.tv_date);
  }

  @Override @NonNull public View getRoot() { return rootView; }

  @NonNull
  public static LottoBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's layout_ attributes are ignored. bind also accepts a view
    // inflated elsewhere.
    return bind(inflater.inflate(R.layout.page_lottothai_sub, null, false));
  }

  @NonNull
  public static LottoBinding bind(@NonNull View rootView) {
    return new LottoBinding(rootView);
  }
}

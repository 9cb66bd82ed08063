/*
 * Inflates the lotto check result layout and keeps its close control and its three text views.
 * inflate creates the view tree and hands it to bind, and the private constructor fetches each
 * child by id once through Views.req, so the public fields stay fixed for the binding's life.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.sollemex.centersdk.databinding.Views;
import com.sollemex.thaipray.R;

/** Binds page_check_lotto, the result of a lotto number check (LottoCheckDialog) (views looked up by id). */
public final class PageCheckLottoBinding implements ViewBinding {
  @NonNull private final View rootView;
  @NonNull public final View cvClose;
  @NonNull public final TextView tvDate;
  @NonNull public final TextView tvNumber;
  @NonNull public final TextView tvToken;

  private PageCheckLottoBinding(@NonNull View rootView) {
    this.rootView = rootView;
    cvClose = Views.req(rootView, R.id.cv_close);
    tvDate = Views.req(rootView, R.id.tvDate);
    tvNumber = Views.req(rootView, R.id.tv_number);
    tvToken = Views.req(rootView, R.id.tv_token);
  }

  @Override @NonNull public View getRoot() { return rootView; }

  @NonNull
  public static PageCheckLottoBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToRoot false gives a detached tree, which the caller must add to a
    // window or dialog itself.
    return bind(inflater.inflate(R.layout.page_check_lotto, null, false));
  }

  @NonNull
  public static PageCheckLottoBinding bind(@NonNull View rootView) {
    return new PageCheckLottoBinding(rootView);
  }
}

/*
 * Keeps the message, the yes and no buttons, and the no button's card of page_logout_confirm as
 * typed final fields. inflate inflates the layout unattached and passes it to bind. bind casts the
 * root to LinearLayout and looks up each view through Views.req with an explicit type argument. It
 * then hands them all to the private constructor.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.sollemex.centersdk.databinding.Views;
import com.sollemex.thaipray.R;

/** Binds page_logout_confirm, the log-out / banned / double-login confirmation (LogoutConfirmDialog) (views looked up by id). */
public final class LogoutConfirmBinding implements ViewBinding {
  @NonNull private final LinearLayout rootView;
  @NonNull public final TextView tvConfirm;
  @NonNull public final TextView btnYes;
  @NonNull public final TextView btnNo;
  @NonNull public final CardView btnNoCardview;

  private LogoutConfirmBinding(@NonNull LinearLayout rootView, @NonNull TextView tvConfirm, @NonNull TextView btnYes, @NonNull TextView btnNo, @NonNull CardView btnNoCardview) {
    this.rootView = rootView;
    this.tvConfirm = tvConfirm;
    this.btnYes = btnYes;
    this.btnNo = btnNo;
    this.btnNoCardview = btnNoCardview;
  }

  @Override @NonNull public LinearLayout getRoot() { return rootView; }

  @NonNull
  public static LogoutConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.page_logout_confirm, null, false));
  }

  @NonNull
  public static LogoutConfirmBinding bind(@NonNull View rootView) {
    // Because of the cast, bind throws ClassCastException for a view whose root is another type.
    return new LogoutConfirmBinding((LinearLayout) rootView, Views.<TextView>req(rootView, R.id.tvConfirm), Views.<TextView>req(rootView, R.id.btnYes), Views.<TextView>req(rootView, R.id.btnNo), Views.<CardView>req(rootView, R.id.btnNo_cardview));
  }
}

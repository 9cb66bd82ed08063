/*
 * Keeps the close image, name field and confirm button of page_edit_name_dialog as typed final
 * fields. Only inflate builds it: the layout is inflated unattached and its root cast to
 * LinearLayout. The private constructor then fills each field through Views.req with that root and
 * one id.
 */
package binding;

import android.view.LayoutInflater;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.sollemex.centersdk.databinding.Views;
import com.sollemex.thaipray.R;

/** Binds page_edit_name_dialog, the change-name dialog (EditNameDialog) (views looked up by id). */
public final class EditNameDialogBinding implements ViewBinding {
  @NonNull private final LinearLayout rootView;
  @NonNull public final ImageView imgClose;
  @NonNull public final EditText editUsername2;
  @NonNull public final TextView btnYes;

  private EditNameDialogBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
    imgClose = Views.req(rootView, R.id.img_close);
    editUsername2 = Views.req(rootView, R.id.edit_username2);
    btnYes = Views.req(rootView, R.id.btnYes);
  }

  @Override @NonNull public LinearLayout getRoot() { return rootView; }

  @NonNull
  public static EditNameDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the caller attaches getRoot() itself.
    return new EditNameDialogBinding((LinearLayout) inflater.inflate(R.layout.page_edit_name_dialog, null, false));
  }
}

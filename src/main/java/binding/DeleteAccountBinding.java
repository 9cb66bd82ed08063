/*
 * Keeps the views of page_delete_account as typed final fields. inflate inflates the layout with
 * no parent, casts the root to LinearLayout and hands it to the private constructor. The
 * constructor fills each field through Views.req with that root and one R.id.
 */
package binding;

import android.view.LayoutInflater;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.sollemex.centersdk.databinding.Views;
import com.sollemex.thaipray.R;

/** Binds page_delete_account, the delete-account page (DeleteAccountDialog) (views looked up by id). */
public final class DeleteAccountBinding implements ViewBinding {
  @NonNull private final LinearLayout rootView;
  @NonNull public final ImageView imgBack;
  @NonNull public final TextView tvIdx;
  @NonNull public final TextView tvText;
  @NonNull public final CheckBox checkBox;
  @NonNull public final TextView tvDelete;

  private DeleteAccountBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
    imgBack = Views.req(rootView, R.id.imgBack);
    tvIdx = Views.req(rootView, R.id.tv_idx);
    tvText = Views.req(rootView, R.id.tv_text);
    checkBox = Views.req(rootView, R.id.checkBox);
    tvDelete = Views.req(rootView, R.id.tv_delete);
  }

  @Override @NonNull public LinearLayout getRoot() { return rootView; }

  @NonNull
  public static DeleteAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // The view is not attached anywhere, so the caller places getRoot() itself. A root that is not
    // a LinearLayout fails the cast.
    return new DeleteAccountBinding((LinearLayout) inflater.inflate(R.layout.page_delete_account, null, false));
  }
}

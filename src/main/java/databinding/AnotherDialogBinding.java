/*
 * Holds typed references to the views of the question or notice dialog so callers can reach them
 * without lookups. inflate builds the layout with no parent and hands its root to the private
 * constructor. The constructor fills each field from that root by its id through Views.req.
 * Because the constructor is private, inflate is the only way to get a binding.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.sollemex.centersdk.databinding.Views;
import com.sollemex.thaipray.R;

/** Binds page_another_dialog, the centre's question / notice dialog (AlertDialogFragment). */
public final class AnotherDialogBinding implements ViewBinding {
  @NonNull private final LinearLayout rootView;
  @NonNull public final TextView tvConText;
  @NonNull public final TextView tvConText2;
  /**
   * The cancel, ok, close and line views are typed as plain View, so callers get only View methods
   * on them unless they cast.
   */
  @NonNull public final View cvCancel;
  @NonNull public final View cvOk;
  @NonNull public final View cvCancelBgWhite;
  @NonNull public final TextView tvOk;
  @NonNull public final TextView tvCancel;
  @NonNull public final View btnClose;
  @NonNull public final View viewLine;

  /**
   * The field assignment order is free, since each lookup depends only on the root and an id.
   */
  private AnotherDialogBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
    tvConText = Views.req(rootView, R.id.tv_con_text);
    tvConText2 = Views.req(rootView, R.id.tv_con_text_2);
    cvCancel = Views.req(rootView, R.id.cv_cancel);
    cvOk = Views.req(rootView, R.id.cv_ok);
    cvCancelBgWhite = Views.req(rootView, R.id.cv_cancel_bg_white);
    tvOk = Views.req(rootView, R.id.tv_ok);
    tvCancel = Views.req(rootView, R.id.tv_cancel);
    btnClose = Views.req(rootView, R.id.btn_close);
    viewLine = Views.req(rootView, R.id.view_line);
  }

  @Override @NonNull public LinearLayout getRoot() { return rootView; }

  @NonNull
  public static AnotherDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is cast to LinearLayout, so the layout's top element must be one or a
    // ClassCastException is thrown.
    return new AnotherDialogBinding((LinearLayout) inflater.inflate(R.layout.page_another_dialog, null, false));
  }
}

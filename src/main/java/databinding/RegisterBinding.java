/*
 * Inflates the registration layout and exposes its back and logo images, the username, password,
 * confirm-password and email fields with two show-password toggles, the policy check box and text,
 * and the register button text. inflate builds a detached tree and passes it to bind, which casts
 * the root to LinearLayout. The private constructor then looks up every child by id once.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.sollemex.centersdk.databinding.Views;
import com.sollemex.thaipray.R;

/** Binds page_register, the register page (RegisterFragment) (views looked up by id). */
public final class RegisterBinding implements ViewBinding {
  @NonNull private final LinearLayout rootView;
  @NonNull public final ImageView btnBack;
  @NonNull public final ImageView imgLogo;
  @NonNull public final EditText editUsername;
  @NonNull public final EditText editPassword;
  @NonNull public final ImageView seePassword;
  @NonNull public final EditText editConfirmPassword;
  @NonNull public final ImageView seeConfirmPassword;
  @NonNull public final EditText editEmail;
  @NonNull public final CheckBox policyCheckBox;
  @NonNull public final TextView tvPolicyRegister;
  /**
   * The register control is held as a TextView, so a layout change to another view type must be
   * matched here.
   */
  @NonNull public final TextView cvRegister;

  private RegisterBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
    btnBack = Views.req(rootView, R.id.btn_back);
    imgLogo = Views.req(rootView, R.id.img_logo);
    editUsername = Views.req(rootView, R.id.edit_username);
    // The ids edit_Password and edit_Confirm_Password keep their capital letters; generated R id
    // names are case sensitive, so they must match the layout exactly.
    editPassword = Views.req(rootView, R.id.edit_Password);
    seePassword = Views.req(rootView, R.id.see_password);
    editConfirmPassword = Views.req(rootView, R.id.edit_Confirm_Password);
    seeConfirmPassword = Views.req(rootView, R.id.see_confirm_password);
    editEmail = Views.req(rootView, R.id.edit_email);
    // The field name and the id differ: policyCheckBox is checkbox_accept_policy in the layout.
    policyCheckBox = Views.req(rootView, R.id.checkbox_accept_policy);
    tvPolicyRegister = Views.req(rootView, R.id.tv_policy_register);
    cvRegister = Views.req(rootView, R.id.cv_register);
  }

  @Override @NonNull public LinearLayout getRoot() { return rootView; }

  @NonNull
  public static RegisterBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.page_register, null, false));
  }

  @NonNull
  public static RegisterBinding bind(@NonNull View rootView) {
    // Throws ClassCastException if the given root is not a LinearLayout.
    return new RegisterBinding((LinearLayout) rootView);
  }
}

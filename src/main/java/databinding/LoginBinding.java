/*
 * Gives the login screen typed access to its back button, logo, name and password fields, reveal
 * button, remember box, login and register texts, and the fragment frame. inflate builds the
 * layout with no parent and casts the root. The private constructor then fills each field by id
 * through Views.req, and inflate is the only way to build the binding.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.sollemex.centersdk.databinding.Views;
import com.sollemex.thaipray.R;

/** Binds page_login, the login screen (SvLoginActivity) (views looked up by id). */
public final class LoginBinding implements ViewBinding {
  @NonNull private final FrameLayout rootView;
  @NonNull public final ImageView btnBack;
  @NonNull public final ImageView imgLogo;
  @NonNull public final EditText editUsername;
  @NonNull public final EditText editPassword;
  @NonNull public final ImageView seePassword;
  @NonNull public final CheckBox checkboxRememberPass;
  /**
   * The login control is a TextView, so clicks are set on the text itself.
   */
  @NonNull public final TextView cvLogin;
  @NonNull public final TextView tvRegister;
  /**
   * SvLoginActivity replaces this frame's content with the register fragment.
   */
  @NonNull public final FrameLayout frameFragment;

  private LoginBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
    btnBack = Views.req(rootView, R.id.btn_back);
    imgLogo = Views.req(rootView, R.id.img_logo);
    editUsername = Views.req(rootView, R.id.edit_username);
    // The id is spelled edit_Password, with a capital P.
    editPassword = Views.req(rootView, R.id.edit_Password);
    seePassword = Views.req(rootView, R.id.see_password);
    checkboxRememberPass = Views.req(rootView, R.id.checkbox_remember_pass);
    cvLogin = Views.req(rootView, R.id.cv_login);
    tvRegister = Views.req(rootView, R.id.tv_register);
    frameFragment = Views.req(rootView, R.id.frameFragment);
  }

  @Override @NonNull public FrameLayout getRoot() { return rootView; }

  @NonNull
  public static LoginBinding inflate(@NonNull LayoutInflater inflater) {
    // The layout's top element must be a FrameLayout, or this cast throws ClassCastException.
    return new LoginBinding((FrameLayout) inflater.inflate(R.layout.page_login, null, false));
  }
}

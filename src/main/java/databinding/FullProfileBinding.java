/*
 * Gives the profile page typed access to its back and settings buttons, picture, name, idx, logout
 * and delete views. inflate is the only way in: it builds the layout with no parent, casts the
 * root, and the private constructor fills each field by id through Views.req.
 */
package databinding;

import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.sollemex.centersdk.databinding.Views;
import com.sollemex.thaipray.R;

/** Binds page_full_profile, the centre's profile page (ProfileDialogFragment) (views looked up by id). */
public final class FullProfileBinding implements ViewBinding {
  /**
   * Declared as a LinearLayout and returned as one by getRoot.
   */
  @NonNull private final LinearLayout rootView;
  @NonNull public final ImageView imgBack;
  @NonNull public final ImageView imgProfile;
  @NonNull public final ImageView imgSetting;
  @NonNull public final TextView tvName;
  @NonNull public final TextView tvIdx;
  @NonNull public final TextView tvLogout;
  @NonNull public final TextView tvDelete;

  private FullProfileBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
    imgBack = Views.req(rootView, R.id.imgBack);
    imgProfile = Views.req(rootView, R.id.img_profile);
    imgSetting = Views.req(rootView, R.id.img_setting);
    tvName = Views.req(rootView, R.id.tv_name);
    tvIdx = Views.req(rootView, R.id.tv_idx);
    tvLogout = Views.req(rootView, R.id.tv_logout);
    tvDelete = Views.req(rootView, R.id.tv_delete);
  }

  @Override @NonNull public LinearLayout getRoot() { return rootView; }

  @NonNull
  public static FullProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // The layout's top element must be a LinearLayout, or this cast throws ClassCastException.
    return new FullProfileBinding((LinearLayout) inflater.inflate(R.layout.page_full_profile, null, false));
  }
}

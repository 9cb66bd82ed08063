/*
 * Groups the settings page views the profile screen works with: a progress frame, the back and
 * edit images, the profile picture and two text views. The public constructor only stores the
 * references, so whoever builds it decides which views go in; there is no inflate or bind.
 */
package databinding;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/** The views of page_setting that ProfileSettingFragment keeps (it looks them up itself). */
public final class ProfileSettingBinding implements ViewBinding {
  @NonNull private final ConstraintLayout rootView;
  @NonNull public final FrameLayout framProgressBar4;
  @NonNull public final ImageView imgBack;
  @NonNull public final ImageView imgEditName;
  @NonNull public final ImageView imgEditPicture;
  @NonNull public final ImageView imgProfile;
  @NonNull public final TextView tvIdx;
  @NonNull public final TextView tvName;

  /**
   * Arguments are positional and several share a type (four ImageViews, two TextViews), so
   * swapping two of them still compiles and silently mislabels the fields.
   */
  public ProfileSettingBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout framProgressBar4, @NonNull ImageView imgBack,
      @NonNull ImageView imgEditName, @NonNull ImageView imgEditPicture, @NonNull ImageView imgProfile, @NonNull TextView tvIdx,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.framProgressBar4 = framProgressBar4;
    this.imgBack = imgBack;
    this.imgEditName = imgEditName;
    this.imgEditPicture = imgEditPicture;
    this.imgProfile = imgProfile;
    this.tvIdx = tvIdx;
    this.tvName = tvName;
  }

  @Override @NonNull public ConstraintLayout getRoot() { return rootView; }
}

/*
 * Binds the setting_about layout, whose root is a LinearLayout rather than a FrameLayout. inflate
 * builds the tree from the resource, and bind resolves four required children, storing them under
 * camel-case field names that differ from some resource ids. A missing child makes bind throw a
 * NullPointerException naming the first absent resource. Otherwise the binding exposes the
 * children, and getRoot returns the root LinearLayout.
 */
package com.sollemex.bannersdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sollemex.bannersdk.R;

public final class SettingAboutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Resolved from R.id.layout_public; the field name and the resource id differ in form.
   */
  @NonNull
  public final LinearLayout layoutPublic;

  @NonNull
  public final ImageView mBtClosePopUp;

  @NonNull
  public final TextView mTvText;

  /**
   * Resolved from R.id.mTvTitle_setting.
   */
  @NonNull
  public final TextView mTvTitleSetting;

  private SettingAboutBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout layoutPublic,
      @NonNull ImageView mBtClosePopUp, @NonNull TextView mTvText,
      @NonNull TextView mTvTitleSetting) {
    this.rootView = rootView;
    this.layoutPublic = layoutPublic;
    this.mBtClosePopUp = mBtClosePopUp;
    this.mTvText = mTvText;
    this.mTvTitleSetting = mTvTitleSetting;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingAboutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent supplies layout params only. Attaching is done by addView below, so attachToParent true
   * needs a non-null parent.
   */
  @NonNull
  public static SettingAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.setting_about, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingAboutBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.layout_public;
      LinearLayout layoutPublic = ViewBindings.findChildViewById(rootView, id);
      if (layoutPublic == null) {
        break missingId;
      }

      id = R.id.mBtClosePopUp;
      ImageView mBtClosePopUp = ViewBindings.findChildViewById(rootView, id);
      if (mBtClosePopUp == null) {
        break missingId;
      }

      id = R.id.mTvText;
      TextView mTvText = ViewBindings.findChildViewById(rootView, id);
      if (mTvText == null) {
        break missingId;
      }

      // Error messages use the resource id form, so a missing view here is reported as
      // mTvTitle_setting, not mTvTitleSetting.
      id = R.id.mTvTitle_setting;
      TextView mTvTitleSetting = ViewBindings.findChildViewById(rootView, id);
      if (mTvTitleSetting == null) {
        break missingId;
      }

      // The root cast to LinearLayout comes after all lookups, so a root of another class throws
      // ClassCastException only once every child was found.
      return new SettingAboutBinding((LinearLayout) rootView, layoutPublic, mBtClosePopUp, mTvText,
          mTvTitleSetting);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

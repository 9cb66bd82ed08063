/*
 * View binding for the centre screen. inflate() builds the layout and bind() casts its root to
 * LinearLayout. The constructor resolves each of the five child views through Views.req, so a
 * missing id fails at bind time rather than at first use.
 */
package com.sollemex.centersdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.sollemex.thaipray.R;

/** Binds main_page, the centre's screen (SvMainActivity): header, tab strip, pages, small banner. */
public final class MainPageBinding implements ViewBinding {
  @NonNull private final LinearLayout rootView;
  @NonNull public final ImageView imgProfile;
  @NonNull public final TextView txtCoin;
  @NonNull public final RecyclerView menuTab;
  @NonNull public final ViewPager2 viewPager;
  @NonNull public final LinearLayout bannerContainer;

  private MainPageBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
    imgProfile = Views.req(rootView, R.id.imgProfile);
    txtCoin = Views.req(rootView, R.id.txtCoin);
    menuTab = Views.req(rootView, R.id.menuTab);
    viewPager = Views.req(rootView, R.id.viewPager);
    bannerContainer = Views.req(rootView, R.id.bannerContainer);
  }

  @Override @NonNull public LinearLayout getRoot() { return rootView; }

  @NonNull
  public static MainPageBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's XML layout params are not resolved against any container, and
    // the caller must attach getRoot() itself.
    return bind(inflater.inflate(R.layout.main_page, null, false));
  }

  @NonNull
  public static MainPageBinding bind(@NonNull View rootView) {
    // A root that is not a LinearLayout throws ClassCastException here.
    return new MainPageBinding((LinearLayout) rootView);
  }
}

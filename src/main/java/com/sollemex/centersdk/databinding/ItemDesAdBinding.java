/*
 * Hand-written view binding for one unlock row. The constructor resolves the two text views
 * through Views.req, which throws when either id is absent, and bind() is the only way to build
 * one.
 */
package com.sollemex.centersdk.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.sollemex.thaipray.R;

/** Binds item_des_ad, an unlock option (DetailUnlockAdapter); the row itself is ln_detail. */
public final class ItemDesAdBinding implements ViewBinding {
  @NonNull private final View rootView;
  @NonNull public final View lnDetail;
  @NonNull public final TextView tvTextDes;
  @NonNull public final TextView tvTextPrice;

  private ItemDesAdBinding(@NonNull View rootView) {
    this.rootView = rootView;
    // The row is the root itself, so lnDetail and getRoot() are the same view.
    lnDetail = rootView;
    tvTextDes = Views.req(rootView, R.id.tv_textDes);
    tvTextPrice = Views.req(rootView, R.id.tv_textPrice);
  }

  @Override @NonNull public View getRoot() { return rootView; }

  @NonNull
  public static ItemDesAdBinding bind(@NonNull View rootView) {
    return new ItemDesAdBinding(rootView);
  }
}

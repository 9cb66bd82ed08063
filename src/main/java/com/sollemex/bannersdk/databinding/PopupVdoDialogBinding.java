/*
 * Binds the popup_vdo_dialog layout to sixteen typed child references plus the root. inflate turns
 * the layout resource into a view tree and passes the root to bind. bind checks each child id in a
 * fixed order, from mBtClosePopUp to mViewBackground, and builds the instance only when every
 * lookup succeeds, with popup and rootView being the same FrameLayout. The first absent id aborts
 * binding with a NullPointerException, so a caller holding a binding can use every field without
 * null checks.
 */
package com.sollemex.bannersdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sollemex.bannersdk.R;

public final class PopupVdoDialogBinding implements ViewBinding {
  /**
   * Root of the inflated tree, exposed only through getRoot.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView mBtClosePopUp;

  /**
   * Looked up as a CardView, so the layout's mCardSkip must be that class or a subclass; a
   * different view type there fails on assignment in bind with a ClassCastException.
   */
  @NonNull
  public final CardView mCardSkip;

  @NonNull
  public final FrameLayout mFlBackground;

  @NonNull
  public final FrameLayout mFlBanner;

  @NonNull
  public final FrameLayout mFlDetail;

  @NonNull
  public final ImageView mIvAppIcon;

  @NonNull
  public final ImageView mIvDownload;

  @NonNull
  public final ImageView mIvPlay;

  @NonNull
  public final ImageView mIvSound;

  @NonNull
  public final ImageView mIvVdoPoster;

  @NonNull
  public final ProgressBar mPbLoad;

  @NonNull
  public final TextView mTvAppDesc;

  @NonNull
  public final TextView mTvAppName;

  @NonNull
  public final TextView mTvSkip;

  @NonNull
  public final VideoView mVideoView;

  /**
   * Typed as a plain View, so any view class with id mViewBackground satisfies bind.
   */
  @NonNull
  public final View mViewBackground;

  @NonNull
  public final FrameLayout popup;

  /**
   * Private: instances come only from bind, which has checked every argument for null first.
   */
  private PopupVdoDialogBinding(@NonNull FrameLayout rootView, @NonNull ImageView mBtClosePopUp,
      @NonNull CardView mCardSkip, @NonNull FrameLayout mFlBackground,
      @NonNull FrameLayout mFlBanner, @NonNull FrameLayout mFlDetail,
      @NonNull ImageView mIvAppIcon, @NonNull ImageView mIvDownload, @NonNull ImageView mIvPlay,
      @NonNull ImageView mIvSound, @NonNull ImageView mIvVdoPoster, @NonNull ProgressBar mPbLoad,
      @NonNull TextView mTvAppDesc, @NonNull TextView mTvAppName, @NonNull TextView mTvSkip,
      @NonNull VideoView mVideoView, @NonNull View mViewBackground, @NonNull FrameLayout popup) {
    this.rootView = rootView;
    this.mBtClosePopUp = mBtClosePopUp;
    this.mCardSkip = mCardSkip;
    this.mFlBackground = mFlBackground;
    this.mFlBanner = mFlBanner;
    this.mFlDetail = mFlDetail;
    this.mIvAppIcon = mIvAppIcon;
    this.mIvDownload = mIvDownload;
    this.mIvPlay = mIvPlay;
    this.mIvSound = mIvSound;
    this.mIvVdoPoster = mIvVdoPoster;
    this.mPbLoad = mPbLoad;
    this.mTvAppDesc = mTvAppDesc;
    this.mTvAppName = mTvAppName;
    this.mTvSkip = mTvSkip;
    this.mVideoView = mVideoView;
    this.mViewBackground = mViewBackground;
    this.popup = popup;
  }

  /**
   * Returns the same FrameLayout object as popup.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout params come from the layout alone, and the caller attaches
   * it.
   */
  @NonNull
  public static PopupVdoDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupVdoDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater create root layout params suited to it, while false defers
    // attaching to the addView below; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.popup_vdo_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupVdoDialogBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run in this order, which decides the reported id when several are missing: without
      // both mCardSkip and mTvSkip, the message names mCardSkip.
      id = R.id.mBtClosePopUp;
      ImageView mBtClosePopUp = ViewBindings.findChildViewById(rootView, id);
      if (mBtClosePopUp == null) {
        break missingId;
      }

      id = R.id.mCardSkip;
      CardView mCardSkip = ViewBindings.findChildViewById(rootView, id);
      if (mCardSkip == null) {
        break missingId;
      }

      id = R.id.mFlBackground;
      FrameLayout mFlBackground = ViewBindings.findChildViewById(rootView, id);
      if (mFlBackground == null) {
        break missingId;
      }

      id = R.id.mFlBanner;
      FrameLayout mFlBanner = ViewBindings.findChildViewById(rootView, id);
      if (mFlBanner == null) {
        break missingId;
      }

      id = R.id.mFlDetail;
      FrameLayout mFlDetail = ViewBindings.findChildViewById(rootView, id);
      if (mFlDetail == null) {
        break missingId;
      }

      id = R.id.mIvAppIcon;
      ImageView mIvAppIcon = ViewBindings.findChildViewById(rootView, id);
      if (mIvAppIcon == null) {
        break missingId;
      }

      id = R.id.mIvDownload;
      ImageView mIvDownload = ViewBindings.findChildViewById(rootView, id);
      if (mIvDownload == null) {
        break missingId;
      }

      id = R.id.mIvPlay;
      ImageView mIvPlay = ViewBindings.findChildViewById(rootView, id);
      if (mIvPlay == null) {
        break missingId;
      }

      id = R.id.mIvSound;
      ImageView mIvSound = ViewBindings.findChildViewById(rootView, id);
      if (mIvSound == null) {
        break missingId;
      }

      id = R.id.mIvVdoPoster;
      ImageView mIvVdoPoster = ViewBindings.findChildViewById(rootView, id);
      if (mIvVdoPoster == null) {
        break missingId;
      }

      id = R.id.mPbLoad;
      ProgressBar mPbLoad = ViewBindings.findChildViewById(rootView, id);
      if (mPbLoad == null) {
        break missingId;
      }

      id = R.id.mTvAppDesc;
      TextView mTvAppDesc = ViewBindings.findChildViewById(rootView, id);
      if (mTvAppDesc == null) {
        break missingId;
      }

      id = R.id.mTvAppName;
      TextView mTvAppName = ViewBindings.findChildViewById(rootView, id);
      if (mTvAppName == null) {
        break missingId;
      }

      id = R.id.mTvSkip;
      TextView mTvSkip = ViewBindings.findChildViewById(rootView, id);
      if (mTvSkip == null) {
        break missingId;
      }

      id = R.id.mVideoView;
      // mVideoView must resolve to a VideoView; the type is enforced by the assignment, not by the
      // lookup.
      VideoView mVideoView = ViewBindings.findChildViewById(rootView, id);
      if (mVideoView == null) {
        break missingId;
      }

      id = R.id.mViewBackground;
      View mViewBackground = ViewBindings.findChildViewById(rootView, id);
      if (mViewBackground == null) {
        break missingId;
      }

      // The cast happens only after all sixteen lookups, so a missing child is reported before a
      // wrong root type would raise ClassCastException.
      FrameLayout popup = (FrameLayout) rootView;

      return new PopupVdoDialogBinding((FrameLayout) rootView, mBtClosePopUp, mCardSkip,
          mFlBackground, mFlBanner, mFlDetail, mIvAppIcon, mIvDownload, mIvPlay, mIvSound,
          mIvVdoPoster, mPbLoad, mTvAppDesc, mTvAppName, mTvSkip, mVideoView, mViewBackground,
          popup);
    }
    // Reached only through a break; id still holds the value set just before the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

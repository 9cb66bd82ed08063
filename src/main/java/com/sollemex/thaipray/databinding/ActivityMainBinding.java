/*
 * Binds the activity_main layout to final, typed references to its views; the layout's root is a
 * ConstraintLayout. The two inflate overloads build the view tree from the layout resource and
 * hand its root to bind. bind looks up each required child by id, wraps the two included
 * sub-layouts in their own binding objects, and passes everything to the private constructor. bind
 * can also be called on its own when the tree was inflated elsewhere. If any required view is
 * absent, nothing is built and a NullPointerException names the first missing id in lookup order.
 */
package com.sollemex.thaipray.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sollemex.bannersdk.NoticeAds;
import com.sollemex.thaipray.R;
import com.sollemex.view.dragable.SvDraggableCustomView;

public final class ActivityMainBinding implements ViewBinding {
  /**
   * Root of the inflated tree, reachable only through getRoot. It is the same object later stored
   * in mFrmRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout ImgBook;

  @NonNull
  public final LinearLayout LIMain;

  @NonNull
  public final Button btnSetting;

  @NonNull
  public final ImageView btnStar;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final ConstraintLayout constraintLayout2;

  @NonNull
  public final FrameLayout frameProgressBar;

  @NonNull
  public final SvDraggableCustomView iconDrag;

  @NonNull
  public final ImageView imageView4;

  @NonNull
  public final ImageView imageView5;

  @NonNull
  public final ConstraintLayout imgMenu1;

  @NonNull
  public final ConstraintLayout imgMenu2;

  @NonNull
  public final ConstraintLayout imgMenu3;

  @NonNull
  public final ConstraintLayout imgMenu4;

  @NonNull
  public final ImageView imgMenu5;

  @NonNull
  public final ConstraintLayout imgMenu6;

  @NonNull
  public final ImageView imgView1;

  /**
   * Nested binding built over the view whose id is includeBanner, so that layout's children are
   * reached through this object rather than through fields here.
   */
  @NonNull
  public final ItemBannerBinding includeBanner;

  /**
   * Nested binding over the view whose id is includeNative, built the same way as includeBanner.
   */
  @NonNull
  public final AdsNativeBinding includeNative;

  /**
   * Not found by an id lookup: bind stores the root view itself here, cast to ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout mFrmRoot;

  @NonNull
  public final NoticeAds noticeAds;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView textimgMenu5;

  @NonNull
  public final TextView tvCalendar;

  @NonNull
  public final TextView tvInteresting;

  @NonNull
  public final TextView tvNews;

  @NonNull
  public final TextView tvPray;

  @NonNull
  public final TextView tvSupasit;

  @NonNull
  public final TextView tvTales;

  /**
   * Private, so instances come only from bind or inflate, which have already checked every view.
   * The constructor only stores the references and checks nothing.
   */
  private ActivityMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout ImgBook, @NonNull LinearLayout LIMain, @NonNull Button btnSetting,
      @NonNull ImageView btnStar, @NonNull ConstraintLayout constraintLayout,
      @NonNull ConstraintLayout constraintLayout2, @NonNull FrameLayout frameProgressBar,
      @NonNull SvDraggableCustomView iconDrag, @NonNull ImageView imageView4,
      @NonNull ImageView imageView5, @NonNull ConstraintLayout imgMenu1,
      @NonNull ConstraintLayout imgMenu2, @NonNull ConstraintLayout imgMenu3,
      @NonNull ConstraintLayout imgMenu4, @NonNull ImageView imgMenu5,
      @NonNull ConstraintLayout imgMenu6, @NonNull ImageView imgView1,
      @NonNull ItemBannerBinding includeBanner, @NonNull AdsNativeBinding includeNative,
      @NonNull ConstraintLayout mFrmRoot, @NonNull NoticeAds noticeAds,
      @NonNull TextView textView1, @NonNull TextView textimgMenu5, @NonNull TextView tvCalendar,
      @NonNull TextView tvInteresting, @NonNull TextView tvNews, @NonNull TextView tvPray,
      @NonNull TextView tvSupasit, @NonNull TextView tvTales) {
    this.rootView = rootView;
    this.ImgBook = ImgBook;
    this.LIMain = LIMain;
    this.btnSetting = btnSetting;
    this.btnStar = btnStar;
    this.constraintLayout = constraintLayout;
    this.constraintLayout2 = constraintLayout2;
    this.frameProgressBar = frameProgressBar;
    this.iconDrag = iconDrag;
    this.imageView4 = imageView4;
    this.imageView5 = imageView5;
    this.imgMenu1 = imgMenu1;
    this.imgMenu2 = imgMenu2;
    this.imgMenu3 = imgMenu3;
    this.imgMenu4 = imgMenu4;
    this.imgMenu5 = imgMenu5;
    this.imgMenu6 = imgMenu6;
    this.imgView1 = imgView1;
    this.includeBanner = includeBanner;
    this.includeNative = includeNative;
    this.mFrmRoot = mFrmRoot;
    this.noticeAds = noticeAds;
    this.textView1 = textView1;
    this.textimgMenu5 = textimgMenu5;
    this.tvCalendar = tvCalendar;
    this.tvInteresting = tvInteresting;
    this.tvNews = tvNews;
    this.tvPray = tvPray;
    this.tvSupasit = tvSupasit;
    this.tvTales = tvTales;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root stored at construction, which is the same instance bind received.
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root is left unattached and gets no layout
    // parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout root itself rather than
    // parent, while parent can still supply layout parameters. When attaching is requested, the
    // root is added by hand below.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    // parent must be non-null whenever attachToParent is true, or the addView call throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a failed lookup leaves the block it still
    // names the view that was not found.
    int id;
    // Labelled block: a failed lookup breaks out of it, skips the return and falls through to the
    // exception after it. For example, if ImgBook is found but LIMain is not, id equals
    // R.id.LIMain at the break and the message names that resource. When several views are
    // missing, the order of the lookups decides which one is reported.
    missingId: {
      id = R.id.ImgBook;
      ConstraintLayout ImgBook = ViewBindings.findChildViewById(rootView, id);
      if (ImgBook == null) {
        break missingId;
      }

      id = R.id.LIMain;
      LinearLayout LIMain = ViewBindings.findChildViewById(rootView, id);
      if (LIMain == null) {
        break missingId;
      }

      id = R.id.btnSetting;
      Button btnSetting = ViewBindings.findChildViewById(rootView, id);
      if (btnSetting == null) {
        break missingId;
      }

      id = R.id.btnStar;
      ImageView btnStar = ViewBindings.findChildViewById(rootView, id);
      if (btnStar == null) {
        break missingId;
      }

      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.constraintLayout2;
      ConstraintLayout constraintLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout2 == null) {
        break missingId;
      }

      // The resource entry is frame_progress_bar while the field is frameProgressBar; the lookup
      // follows the id constant, not the field name.
      id = R.id.frame_progress_bar;
      FrameLayout frameProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (frameProgressBar == null) {
        break missingId;
      }

      id = R.id.iconDrag;
      SvDraggableCustomView iconDrag = ViewBindings.findChildViewById(rootView, id);
      if (iconDrag == null) {
        break missingId;
      }

      id = R.id.imageView4;
      ImageView imageView4 = ViewBindings.findChildViewById(rootView, id);
      if (imageView4 == null) {
        break missingId;
      }

      id = R.id.imageView5;
      ImageView imageView5 = ViewBindings.findChildViewById(rootView, id);
      if (imageView5 == null) {
        break missingId;
      }

      id = R.id.imgMenu1;
      ConstraintLayout imgMenu1 = ViewBindings.findChildViewById(rootView, id);
      if (imgMenu1 == null) {
        break missingId;
      }

      id = R.id.imgMenu2;
      ConstraintLayout imgMenu2 = ViewBindings.findChildViewById(rootView, id);
      if (imgMenu2 == null) {
        break missingId;
      }

      id = R.id.imgMenu3;
      ConstraintLayout imgMenu3 = ViewBindings.findChildViewById(rootView, id);
      if (imgMenu3 == null) {
        break missingId;
      }

      id = R.id.imgMenu4;
      ConstraintLayout imgMenu4 = ViewBindings.findChildViewById(rootView, id);
      if (imgMenu4 == null) {
        break missingId;
      }

      id = R.id.imgMenu5;
      ImageView imgMenu5 = ViewBindings.findChildViewById(rootView, id);
      if (imgMenu5 == null) {
        break missingId;
      }

      id = R.id.imgMenu6;
      ConstraintLayout imgMenu6 = ViewBindings.findChildViewById(rootView, id);
      if (imgMenu6 == null) {
        break missingId;
      }

      id = R.id.img_View1;
      ImageView imgView1 = ViewBindings.findChildViewById(rootView, id);
      if (imgView1 == null) {
        break missingId;
      }

      id = R.id.includeBanner;
      // The included layout is fetched as a plain View, and ItemBannerBinding.bind then builds a
      // binding over it. The result is kept rather than the raw view.
      View includeBanner = ViewBindings.findChildViewById(rootView, id);
      if (includeBanner == null) {
        break missingId;
      }
      ItemBannerBinding binding_includeBanner = ItemBannerBinding.bind(includeBanner);

      id = R.id.includeNative;
      View includeNative = ViewBindings.findChildViewById(rootView, id);
      if (includeNative == null) {
        break missingId;
      }
      AdsNativeBinding binding_includeNative = AdsNativeBinding.bind(includeNative);

      // The root needs no lookup and no null check. The cast throws ClassCastException if bind is
      // given a view that is not a ConstraintLayout.
      ConstraintLayout mFrmRoot = (ConstraintLayout) rootView;

      id = R.id.noticeAds;
      NoticeAds noticeAds = ViewBindings.findChildViewById(rootView, id);
      if (noticeAds == null) {
        break missingId;
      }

      id = R.id.textView1;
      TextView textView1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      id = R.id.textimgMenu5;
      TextView textimgMenu5 = ViewBindings.findChildViewById(rootView, id);
      if (textimgMenu5 == null) {
        break missingId;
      }

      id = R.id.tv_calendar;
      TextView tvCalendar = ViewBindings.findChildViewById(rootView, id);
      if (tvCalendar == null) {
        break missingId;
      }

      id = R.id.tv_interesting;
      TextView tvInteresting = ViewBindings.findChildViewById(rootView, id);
      if (tvInteresting == null) {
        break missingId;
      }

      id = R.id.tv_news;
      TextView tvNews = ViewBindings.findChildViewById(rootView, id);
      if (tvNews == null) {
        break missingId;
      }

      id = R.id.tv_pray;
      TextView tvPray = ViewBindings.findChildViewById(rootView, id);
      if (tvPray == null) {
        break missingId;
      }

      id = R.id.tv_supasit;
      TextView tvSupasit = ViewBindings.findChildViewById(rootView, id);
      if (tvSupasit == null) {
        break missingId;
      }

      id = R.id.tv_tales;
      TextView tvTales = ViewBindings.findChildViewById(rootView, id);
      if (tvTales == null) {
        break missingId;
      }

      // Reached only when every lookup above succeeded, so no argument passed to the constructor
      // is null.
      return new ActivityMainBinding((ConstraintLayout) rootView, ImgBook, LIMain, btnSetting,
          btnStar, constraintLayout, constraintLayout2, frameProgressBar, iconDrag, imageView4,
          imageView5, imgMenu1, imgMenu2, imgMenu3, imgMenu4, imgMenu5, imgMenu6, imgView1,
          binding_includeBanner, binding_includeNative, mFrmRoot, noticeAds, textView1,
          textimgMenu5, tvCalendar, tvInteresting, tvNews, tvPray, tvSupasit, tvTales);
    }
    // getResourceName turns the numeric id into its resource name, so the error message shows a
    // readable name instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

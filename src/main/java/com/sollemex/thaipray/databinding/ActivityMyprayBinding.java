/*
 * Binds the activity_mypray layout, whose root is a LinearLayout, to final, typed references to
 * its views. inflate builds the view tree and hands its root to bind. bind resolves each required
 * child by id in a fixed order, wraps the included banner layout in an ItemBannerBinding, and
 * passes all of them to the private constructor. A missing view stops binding with a
 * NullPointerException that names the first absent id.
 */
package com.sollemex.thaipray.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sollemex.commonclass.GifMovieView;
import com.sollemex.thaipray.CMTextView;
import com.sollemex.thaipray.R;

public final class ActivityMyprayBinding implements ViewBinding {
  /**
   * The root view, returned by getRoot. Unlike the other fields it is not looked up; it is the
   * view passed to bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout RLNotAddMyPray;

  @NonNull
  public final ImageView btnSave;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final ImageView imageView5;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final GifMovieView imgGif;

  @NonNull
  public final ImageView imgView1;

  /**
   * Nested binding over the view whose id is include; the banner's children are reached through
   * it.
   */
  @NonNull
  public final ItemBannerBinding include;

  @NonNull
  public final RecyclerView mRecycleView;

  @NonNull
  public final RelativeLayout mRlBanner;

  @NonNull
  public final ScrollView scrollView1;

  @NonNull
  public final CMTextView textView1;

  @NonNull
  public final TextView tvEdit;

  /**
   * Private, so an instance exists only after bind has found every view. The constructor only
   * stores the references.
   */
  private ActivityMyprayBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout RLNotAddMyPray, @NonNull ImageView btnSave,
      @NonNull ConstraintLayout constraintLayout, @NonNull ImageView imageView5,
      @NonNull ImageView imgBack, @NonNull GifMovieView imgGif, @NonNull ImageView imgView1,
      @NonNull ItemBannerBinding include, @NonNull RecyclerView mRecycleView,
      @NonNull RelativeLayout mRlBanner, @NonNull ScrollView scrollView1,
      @NonNull CMTextView textView1, @NonNull TextView tvEdit) {
    this.rootView = rootView;
    this.RLNotAddMyPray = RLNotAddMyPray;
    this.btnSave = btnSave;
    this.constraintLayout = constraintLayout;
    this.imageView5 = imageView5;
    this.imgBack = imgBack;
    this.imgGif = imgGif;
    this.imgView1 = imgView1;
    this.include = include;
    this.mRecycleView = mRecycleView;
    this.mRlBanner = mRlBanner;
    this.scrollView1 = scrollView1;
    this.textView1 = textView1;
    this.tvEdit = tvEdit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyprayBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyprayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the root itself is returned rather than parent. If
    // attaching is requested, the root is added by hand, and parent must then be non-null or
    // addView throws.
    View root = inflater.inflate(R.layout.activity_mypray, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyprayBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so a break out of this block leaves id naming the view
    // that was not found. For example, it holds R.id.btnSave when RLNotAddMyPray exists but
    // btnSave does not.
    missingId: {
      id = R.id.RLNotAddMyPray;
      RelativeLayout RLNotAddMyPray = ViewBindings.findChildViewById(rootView, id);
      if (RLNotAddMyPray == null) {
        break missingId;
      }

      id = R.id.btnSave;
      ImageView btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.imageView5;
      ImageView imageView5 = ViewBindings.findChildViewById(rootView, id);
      if (imageView5 == null) {
        break missingId;
      }

      id = R.id.imgBack;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.imgGif;
      GifMovieView imgGif = ViewBindings.findChildViewById(rootView, id);
      if (imgGif == null) {
        break missingId;
      }

      id = R.id.img_View1;
      ImageView imgView1 = ViewBindings.findChildViewById(rootView, id);
      if (imgView1 == null) {
        break missingId;
      }

      id = R.id.include;
      // Fetched as a plain View and then wrapped by ItemBannerBinding.bind, which produces the
      // include field.
      View include = ViewBindings.findChildViewById(rootView, id);
      if (include == null) {
        break missingId;
      }
      ItemBannerBinding binding_include = ItemBannerBinding.bind(include);

      id = R.id.mRecycleView;
      RecyclerView mRecycleView = ViewBindings.findChildViewById(rootView, id);
      if (mRecycleView == null) {
        break missingId;
      }

      id = R.id.mRlBanner;
      RelativeLayout mRlBanner = ViewBindings.findChildViewById(rootView, id);
      if (mRlBanner == null) {
        break missingId;
      }

      id = R.id.scrollView1;
      ScrollView scrollView1 = ViewBindings.findChildViewById(rootView, id);
      if (scrollView1 == null) {
        break missingId;
      }

      id = R.id.textView1;
      // findChildViewById is generic, so a view of another class under this id fails with
      // ClassCastException at this assignment instead of coming back null.
      CMTextView textView1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      id = R.id.tv_edit;
      TextView tvEdit = ViewBindings.findChildViewById(rootView, id);
      if (tvEdit == null) {
        break missingId;
      }

      // Only reached when every lookup succeeded. The cast throws ClassCastException if the view
      // given to bind is not a LinearLayout.
      return new ActivityMyprayBinding((LinearLayout) rootView, RLNotAddMyPray, btnSave,
          constraintLayout, imageView5, imgBack, imgGif, imgView1, binding_include, mRecycleView,
          mRlBanner, scrollView1, textView1, tvEdit);
    }
    // Converts the id left by the failed lookup into its resource name, so the error message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed, non-null access to the category screen: a back image, a home image, a ListView, a
 * banner area and an included banner layout. inflate loads R.layout.activity_category and passes
 * the root to bind. bind resolves each child by id in turn and calls the private constructor only
 * when every one is present. A missing view ends bind with a NullPointerException that carries the
 * resource name of the first id not found.
 */
package com.sollemex.thaipray.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sollemex.thaipray.R;

public final class ActivityCategoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final ImageView imageView5;

  /**
   * imgBack and imgHome are both plain ImageViews. Any click behaviour is attached by the screen
   * that uses this binding.
   */
  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgHome;

  @NonNull
  public final ImageView imgView1;

  @NonNull
  public final ItemBannerBinding include;

  /**
   * The list container of this layout. The binding only locates it, so the adapter has to be set
   * by the screen that uses the binding.
   */
  @NonNull
  public final ListView mListView;

  @NonNull
  public final RelativeLayout mRlBanner;

  private ActivityCategoryBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout constraintLayout, @NonNull ImageView imageView5,
      @NonNull ImageView imgBack, @NonNull ImageView imgHome, @NonNull ImageView imgView1,
      @NonNull ItemBannerBinding include, @NonNull ListView mListView,
      @NonNull RelativeLayout mRlBanner) {
    this.rootView = rootView;
    this.constraintLayout = constraintLayout;
    this.imageView5 = imageView5;
    this.imgBack = imgBack;
    this.imgHome = imgHome;
    this.imgView1 = imgView1;
    this.include = include;
    this.mListView = mListView;
    this.mRlBanner = mRlBanner;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so that the returned root is the layout itself. When
    // attachToParent is true, addView attaches the root and parent must be non-null.
    View root = inflater.inflate(R.layout.activity_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCategoryBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // A break exits this labeled block early, leaving id at the failed lookup. Normal completion
    // returns from inside the block, so the code after it runs only on failure.
    missingId: {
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

      id = R.id.imgHome;
      ImageView imgHome = ViewBindings.findChildViewById(rootView, id);
      if (imgHome == null) {
        break missingId;
      }

      // The resource id is img_View1, and the underscore drops out of the field name imgView1.
      id = R.id.img_View1;
      ImageView imgView1 = ViewBindings.findChildViewById(rootView, id);
      if (imgView1 == null) {
        break missingId;
      }

      id = R.id.include;
      View include = ViewBindings.findChildViewById(rootView, id);
      if (include == null) {
        break missingId;
      }
      // The <include> is checked only for its own root here. Wrapping it in ItemBannerBinding
      // gives access to the banner's inner views.
      ItemBannerBinding binding_include = ItemBannerBinding.bind(include);

      id = R.id.mListView;
      ListView mListView = ViewBindings.findChildViewById(rootView, id);
      if (mListView == null) {
        break missingId;
      }

      id = R.id.mRlBanner;
      RelativeLayout mRlBanner = ViewBindings.findChildViewById(rootView, id);
      if (mRlBanner == null) {
        break missingId;
      }

      // Casting rootView to LinearLayout ties this binding to a layout whose top element is a
      // LinearLayout. Any other root type throws a ClassCastException here, after all lookups have
      // already succeeded.
      return new ActivityCategoryBinding((LinearLayout) rootView, constraintLayout, imageView5,
          imgBack, imgHome, imgView1, binding_include, mListView, mRlBanner);
    }
    // Runs only after a break. For a missing mListView, the message shows the full resource name
    // of that id instead of its integer value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

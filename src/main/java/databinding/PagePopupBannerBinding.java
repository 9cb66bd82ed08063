/*
 * Inflates the popup banner layout and exposes its image pager, the dot indicator list, the
 * don't-show-again check box and the close image. bind resolves every child by id first and hands
 * the finished views to a private constructor that only stores them, so the constructor itself
 * never touches the view tree.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.sollemex.centersdk.databinding.Views;
import com.sollemex.thaipray.R;

/** Binds page_popup_banner, the popup banner dialog (views looked up by id). */
public final class PagePopupBannerBinding implements ViewBinding {
  @NonNull private final FrameLayout rootView;
  @NonNull public final ViewPager2 imageSlider;
  @NonNull public final RecyclerView dotTab;
  @NonNull public final CheckBox checkboxRememberNoAlert;
  @NonNull public final ImageView imgClose;

  private PagePopupBannerBinding(@NonNull FrameLayout rootView, @NonNull ViewPager2 imageSlider, @NonNull RecyclerView dotTab,
      @NonNull CheckBox checkboxRememberNoAlert, @NonNull ImageView imgClose) {
    this.rootView = rootView;
    this.imageSlider = imageSlider;
    this.dotTab = dotTab;
    this.checkboxRememberNoAlert = checkboxRememberNoAlert;
    this.imgClose = imgClose;
  }

  @Override @NonNull public FrameLayout getRoot() { return rootView; }

  @NonNull
  public static PagePopupBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.page_popup_banner, null, false));
  }

  @NonNull
  public static PagePopupBannerBinding bind(@NonNull View rootView) {
    // The root is cast to FrameLayout, so bind only works on a tree whose top element is a
    // FrameLayout; the four children are then looked up left to right beneath that root.
    return new PagePopupBannerBinding((FrameLayout) rootView, Views.req(rootView, R.id.image_slider), Views.req(rootView, R.id.dotTab),
        Views.req(rootView, R.id.checkbox_remember_no_alert), Views.req(rootView, R.id.img_close));
  }
}

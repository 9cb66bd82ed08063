/*
 * Pairs the banner ViewPager2 with the dotTab RecyclerView of an inflated page_banner_apps root:
 * the pages and their dots of one banner row. Both are looked up by id once in bind, and the
 * caller inflates the layout.
 */
package app.center.databinding;

import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.sollemex.centersdk.databinding.Views;
import com.sollemex.thaipray.R;

/** Binds page_banner_apps, the banner row of the centre page (views looked up by id). */
public final class PageBannerAppsBinding implements ViewBinding {
  @NonNull private final LinearLayout rootView;
  @NonNull public final ViewPager2 imageSlider;
  @NonNull public final RecyclerView dotTab;

  private PageBannerAppsBinding(@NonNull LinearLayout rootView, @NonNull ViewPager2 imageSlider, @NonNull RecyclerView dotTab) {
    this.rootView = rootView;
    this.imageSlider = imageSlider;
    this.dotTab = dotTab;
  }

  @Override @NonNull public LinearLayout getRoot() { return rootView; }

  @NonNull
  public static PageBannerAppsBinding bind(@NonNull View rootView) {
    // The root is cast to LinearLayout, and the two children are fetched in the order the
    // constructor takes them.
    return new PageBannerAppsBinding((LinearLayout) rootView, Views.<ViewPager2>req(rootView, R.id.imageSlider), Views.<RecyclerView>req(rootView, R.id.dotTab));
  }
}

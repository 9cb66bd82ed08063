/*
 * Inflates the sub-services pager layout and keeps its ViewPager2. inflate builds a detached tree
 * and passes it to bind, which accepts any root view.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import androidx.viewpager2.widget.ViewPager2;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.sollemex.centersdk.databinding.Views;
import com.sollemex.thaipray.R;

/** Binds page_show_all_sub, the sub-services pager (PageShowAllSubDialog) (views looked up by id). */
public final class PageShowAllSubBinding implements ViewBinding {
  @NonNull private final View rootView;
  @NonNull public final ViewPager2 pager;

  private PageShowAllSubBinding(@NonNull View rootView) {
    this.rootView = rootView;
    // The field is named pager but the layout id is vp_showsub, so a search for one name in the
    // other file finds nothing.
    pager = Views.req(rootView, R.id.vp_showsub);
  }

  @Override @NonNull public View getRoot() { return rootView; }

  @NonNull
  public static PageShowAllSubBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.page_show_all_sub, null, false));
  }

  @NonNull
  public static PageShowAllSubBinding bind(@NonNull View rootView) {
    return new PageShowAllSubBinding(rootView);
  }
}

/*
 * Gives typed access to the appList RecyclerView inside an inflated page_app_sollemex root. bind
 * is the only factory, so the layout is inflated elsewhere.
 */
package app.center.databinding;

import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.sollemex.centersdk.databinding.Views;
import com.sollemex.thaipray.R;

/** Binds page_app_sollemex, the app-groups and recommended rows of the centre page (views looked up by id). */
public final class PageAppSollemexBinding implements ViewBinding {
  @NonNull private final LinearLayout rootView;
  @NonNull public final RecyclerView appList;

  private PageAppSollemexBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView appList) {
    this.rootView = rootView;
    this.appList = appList;
  }

  @Override @NonNull public LinearLayout getRoot() { return rootView; }

  @NonNull
  public static PageAppSollemexBinding bind(@NonNull View rootView) {
    // A root of any type other than LinearLayout makes this cast throw.
    return new PageAppSollemexBinding((LinearLayout) rootView, Views.<RecyclerView>req(rootView, R.id.appList));
  }
}

package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sollemex.centersdk.databinding.Views;
import com.sollemex.thaipray.R;

/** Binds item_dots, a page dot of a banner slider (views looked up by id). */
public final class DotsItemBinding implements ViewBinding {
  @NonNull private final FrameLayout rootView;
  @NonNull public final ImageView dot;
  /** The names the top-up page's dots (BannerIndicatorAdapter) use: the dot's frame and the dot. */
  @NonNull public final FrameLayout container;
  @NonNull public final ImageView indicator;

  private DotsItemBinding(@NonNull FrameLayout rootView, @NonNull ImageView dot) {
    this.rootView = rootView;
    this.dot = dot;
    // container and indicator are the same objects as rootView and dot, not copies. Changing one
    // changes the other.
    this.container = rootView;
    this.indicator = dot;
  }

  @Override @NonNull public FrameLayout getRoot() { return rootView; }

  /** Inflated detached from parent: a RecyclerView adds its item views itself. */
  @NonNull
  public static DotsItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
    return bind(inflater.inflate(R.layout.item_dots, parent, false));
  }

  @NonNull
  public static DotsItemBinding bind(@NonNull View rootView) {
    // The cast requires item_dots' root to be a FrameLayout. Any inflated item_dots view can be
    // bound.
    return new DotsItemBinding((FrameLayout) rootView, Views.<ImageView>req(rootView, R.id.dot));
  }
}

/*
 * Inflates the web page layout and resolves its title, small banner holder, top bar, back control,
 * WebView and loading indicator by id in the constructor. There is no bind method, so a binding
 * only comes from inflate, which builds a detached tree with no parent.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.sollemex.centersdk.databinding.Views;
import com.sollemex.thaipray.R;

/** Binds page_news, a centre web page (SvWebViewActivity). */
public final class PageNewsBinding implements ViewBinding {
  @NonNull private final LinearLayout rootView;
  @NonNull public final TextView tvTitle;
  /**
   * The field keeps the layout id's capitalised spelling, so searching for either name finds the
   * other.
   */
  @NonNull public final LinearLayout ViewBannerSmall;
  @NonNull public final View topBar;
  @NonNull public final View imgBack;
  @NonNull public final WebView mWebView;
  @NonNull public final View mPbLoad;

  private PageNewsBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
    tvTitle = Views.req(rootView, R.id.tvTitle);
    ViewBannerSmall = Views.req(rootView, R.id.ViewBannerSmall);
    topBar = Views.req(rootView, R.id.topBar);
    imgBack = Views.req(rootView, R.id.imgBack);
    mWebView = Views.req(rootView, R.id.mWebView);
    mPbLoad = Views.req(rootView, R.id.mPbLoad);
  }

  @Override @NonNull public LinearLayout getRoot() { return rootView; }

  @NonNull
  public static PageNewsBinding inflate(@NonNull LayoutInflater inflater) {
    // The cast throws ClassCastException unless page_news has a LinearLayout as its top element.
    return new PageNewsBinding((LinearLayout) inflater.inflate(R.layout.page_news, null, false));
  }
}

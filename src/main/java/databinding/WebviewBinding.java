/*
 * Inflates the game web layout, a FrameLayout holding a WebView and a progress view, and resolves
 * both children by id in the constructor. Only inflate builds it.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.sollemex.centersdk.databinding.Views;
import com.sollemex.thaipray.R;

/** Binds page_webview, the game page (SvWebViewLGActivity). */
public final class WebviewBinding implements ViewBinding {
  @NonNull private final FrameLayout rootView;
  @NonNull public final WebView webView;
  /**
   * Kept as plain View, enough to show or hide the indicator; no progress value can be set through
   * this field.
   */
  @NonNull public final View progressBar;

  private WebviewBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
    webView = Views.req(rootView, R.id.webView);
    progressBar = Views.req(rootView, R.id.progressBar);
  }

  @Override @NonNull public FrameLayout getRoot() { return rootView; }

  @NonNull
  public static WebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return new WebviewBinding((FrameLayout) inflater.inflate(R.layout.page_webview, null, false));
  }
}

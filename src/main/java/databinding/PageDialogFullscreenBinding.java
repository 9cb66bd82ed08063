/*
 * Inflates the fullscreen video layout, whose top element is itself a WebView, so the single field
 * and getRoot return the same object.
 */
package databinding;

import android.view.LayoutInflater;
import android.webkit.WebView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.sollemex.thaipray.R;

/** Binds page_dialog_fullscreen, the video page (WebDialogFragment): the page is the root. */
public final class PageDialogFullscreenBinding implements ViewBinding {
  @NonNull public final WebView frameFullscreen;

  private PageDialogFullscreenBinding(@NonNull WebView rootView) {
    frameFullscreen = rootView;
  }

  @Override @NonNull public WebView getRoot() { return frameFullscreen; }

  @NonNull
  public static PageDialogFullscreenBinding inflate(@NonNull LayoutInflater inflater) {
    // The cast throws ClassCastException unless page_dialog_fullscreen's top element is a WebView.
    return new PageDialogFullscreenBinding((WebView) inflater.inflate(R.layout.page_dialog_fullscreen, null, false));
  }
}

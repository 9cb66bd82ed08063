// PLACEHOLDER (lead removes)
package com.sollemex.view.center;

import com.sollemex.centersdk.databinding.MainPageBinding;

/** Compile-only stand-in for the centre (src/main/java/com/sollemex/view/center/SvMainActivity.kt). */
public class SvMainActivity extends androidx.appcompat.app.AppCompatActivity {
    public final String tag = "SvMainActivity";

    public MainPageBinding getBinding() { throw new UnsupportedOperationException(); }

    public void loadProfile() {}
}

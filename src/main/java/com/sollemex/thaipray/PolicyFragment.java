/*
 * Bottom-docked dialog that shows the privacy policy page in a WebView with a close button.
 * onCreateView inflates the layout, then onViewCreated styles the dialog window and loads the
 * page. The fragment must be shown as a dialog, because onViewCreated requires getDialog() and its
 * window to be non-null.
 */
package com.sollemex.thaipray;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;

import androidx.fragment.app.DialogFragment;

import java.util.Objects;

public class PolicyFragment extends DialogFragment {
    WebView webView;
    ImageView mImg_policy_close;


    public PolicyFragment() {
        // Required empty public constructor
    }

    /**
     * The Bundle is empty; the fragment takes no parameters.
     */
    public static PolicyFragment newInstance() {
        PolicyFragment fragment = new PolicyFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getArguments();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // requireNonNull throws if there is no dialog or window, and the calls after it rely on
        // this check passing. The window sits at the bottom, spans the full width, wraps its
        // content height and has a transparent background.
        Objects.requireNonNull(Objects.requireNonNull(getDialog()).getWindow()).setGravity(Gravity.BOTTOM);
        getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        getDialog().getWindow().setBackgroundDrawableResource(R.color.sv_transparent);
        getDialog().show();

        webView = view.findViewById(R.id.web_policy);
        mImg_policy_close = view.findViewById(R.id.img_policy_close);

        // A plain WebViewClient keeps link clicks inside this WebView instead of opening a
        // browser.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl("https://www.newsapp.example/term/privacy.html");

        mImg_policy_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PolicyFragment.this.dismiss();
            }
        });

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // attachToRoot is false because the fragment manager adds the view to its container
        // itself.
        return inflater.inflate(R.layout.fragment_policy, container, false);
    }
}

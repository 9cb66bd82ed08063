/*
 * Gives a screen two buttons that both open ShowSmallActivity, one with type "Small" and one with
 * type "PopUp". The buttons start disabled, and a runnable posted 3000 ms after each onResume
 * enables them. onPause removes that runnable, so a pause before the delay runs out cancels it.
 * When SvConst reports the app as not unlocked, onCreate builds a BannerShow and preloads a popup
 * banner. The popup button then shows that banner and opens the next screen only from the
 * ad-closed callback.
 */
package com.sollemex.thaipray;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

import com.sollemex.commonclass.BannerShow;
import com.sollemex.commonclass.Consts;
import com.sollemex.data.SvConst;
import com.sollemex.utils.Utils;

public class ShowActivity extends AppCompatActivity {

    Context mContext;
    Button btn_small, btn_popup;

    /**
     * The no-argument Handler binds to the thread that constructs the activity, the main thread,
     * so the runnable can touch the buttons.
     */
    private Handler handler = new Handler();
    /**
     * One shared instance, so removeCallbacks in onPause cancels the same runnable that onResume
     * posted.
     */
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            setShowButton();
        }
    };

    /**
     * Only assigned when the app is not unlocked; otherwise it stays null.
     */
    BannerShow bannerShow;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_show);
        Utils.setHideStatusBar(this);

        mContext = ShowActivity.this;

        if (!SvConst.INSTANCE.isUnlock()) {
            bannerShow = new BannerShow(ShowActivity.this, Consts.getUUID(ShowActivity.this));
            bannerShow.loadPopupBanner(0);
        }

        setObj();
    }

    private void setObj()
    {
        btn_small = (Button)findViewById(R.id.btn_small);
        btn_popup = (Button)findViewById(R.id.btn_popup);

        // Both stay disabled until setShowButton runs from the delayed runnable.
        btn_small.setEnabled(false);
        btn_popup.setEnabled(false);

        btn_small.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view)
            {
                Intent i = new Intent(mContext, ShowSmallActivity.class);
                i.putExtra("type", "Small");
                // If ShowSmallActivity is already in the task, CLEAR_TOP drops the activities
                // above it, and SINGLE_TOP hands the intent to that existing instance instead of
                // creating a new one.
                i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(i);
            }
        });

        btn_popup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!SvConst.INSTANCE.isUnlock()) {
                    // Navigation happens inside the close callback, so the user reaches the next
                    // screen only after the popup ad is dismissed.
                    bannerShow.showPopupBannerNow(1, new BannerShow.onAdClosed() {
                        @Override
                        public void onAdClosed() {

                            Intent i = new Intent(mContext, ShowSmallActivity.class);
                            i.putExtra("type", "PopUp");
                            i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                            startActivity(i);
                        }
                    });
                } else {
                    Intent i = new Intent(mContext, ShowSmallActivity.class);
                    i.putExtra("type", "PopUp");
                    i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    startActivity(i);
                }
            }
        });

    }

    private void setShowButton()
    {
        btn_small.setEnabled(true);
        btn_popup.setEnabled(true);
    }

    @Override
    protected void onResume()
    {
        super.onResume();

        // Each resume restarts the full delay: paused at 2 s, resumed, the buttons unlock 3 s
        // after that resume. Nothing disables them again once enabled.
        handler.postDelayed(runnable, 3000);
    }

    @Override
    protected void onPause()
    {
        super.onPause();
        handler.removeCallbacks(runnable);
    }
}

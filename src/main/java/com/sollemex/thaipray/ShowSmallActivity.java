/*
 * Shows the screen that ShowActivity opens. It reads the "type" extra and keeps the banner
 * container only for "Small", loads a small banner on each create, and closes when the back button
 * is pressed.
 */
package com.sollemex.thaipray;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.sollemex.commonclass.BannerShow;
import com.sollemex.commonclass.Consts;
import com.sollemex.utils.Utils;

public class ShowSmallActivity extends AppCompatActivity {

    String strType;

    BannerShow bannerShow;

    RelativeLayout rlBanner;
    Button btnBack;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show_small);
        Utils.setHideStatusBar(this);

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            try {
                // strType stays null when the intent has no extras. The callers in ShowActivity
                // pass "Small" or "PopUp".
                strType = extras.getString("type");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        setObj();

        bannerShow = new BannerShow(ShowSmallActivity.this, Consts.getUUID(ShowSmallActivity.this));
        bannerShow.getShowBannerSmall(0);

    }

    private void setObj()
    {
        rlBanner = (RelativeLayout)findViewById(R.id.rlBanner);
        btnBack = (Button)findViewById(R.id.btnBack);

        // Any value other than "Small", such as "PopUp", hides the container with GONE, so it
        // takes no layout space.
        if (strType.equals("Small")) {
            rlBanner.setVisibility(View.VISIBLE);
        } else {
            rlBanner.setVisibility(View.GONE);
        }

        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }
}

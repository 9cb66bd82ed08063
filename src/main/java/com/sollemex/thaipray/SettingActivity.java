/*
 * Runs the settings screen: five animated menu buttons that open other screens, the store page or
 * a share sheet, a switch that flips a saved push-notification preference, a policy bottom sheet,
 * and a banner shown only when online. setObject must run before onCreate reads the preference,
 * because it creates mAppPreference and finds the views on which the initial notification state is
 * painted. Navigation taps start the button's animation and delay the action by 300 ms on a
 * Handler, so the animation plays first.
 */
package com.sollemex.thaipray;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.sollemex.commonclass.AppPreference;
import com.sollemex.commonclass.BannerShow;
import com.sollemex.commonclass.ChkInternet;
import com.sollemex.commonclass.Consts;
import com.sollemex.utils.Utils;

public class SettingActivity extends AppCompatActivity implements View.OnClickListener {
    private boolean mShowingBack = false;
    private ImageView btnBack, imgMenu1, imgMenu2, imgMenu3, imgMenu4, imgMenu5, imgMenu6;
    private RelativeLayout mRlBanner, btn_policy;
    Animation animAlpha, middle;
    private AppPreference mAppPreference;
    private ChkInternet chkInternet;
    private TextView tv_noti;

    /**
     * The connectivity checker is created at construction, before onCreate runs, and is used only
     * for the banner decision.
     */
    public SettingActivity() {
        chkInternet = new ChkInternet(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        Utils.setHideStatusBar(this);

        //Show Banner Online
        BannerShow bannerShow = new BannerShow(SettingActivity.this, Consts.getUUID(this));

        setObject();

          tv_noti = (TextView) findViewById(R.id.tv_noti);

        //Hide toolbar
        getSupportActionBar().hide();

        // The initial image and label follow the saved preference, using the same drawable and
        // text pairs that the toggle in onClick sets.
        boolean booCheckNoti = mAppPreference.getStatusPushNoticfication();

        if (booCheckNoti) {
            imgMenu6.setImageResource(R.drawable.bg_text_setting_noti_on);
            tv_noti.setText(R.string.text_setting_noti_on);
        } else {
            imgMenu6.setImageResource(R.drawable.bg_text_setting_noti_off);
            tv_noti.setText(R.string.text_setting_noti_off);
        }

        if (chkInternet.isOnline()) { // Return true if connected else return false.
            bannerShow.getShowBannerSmall(0);
        } else {
            //Hide Banner
            mRlBanner.setVisibility(View.GONE);
        }
    }

    private void setObject() {

        //initial object
        mAppPreference = new AppPreference(this);
        animAlpha = AnimationUtils.loadAnimation(this, R.anim.move_y);
        middle = AnimationUtils.loadAnimation(this, R.anim.from_middle);
        mRlBanner = findViewById(R.id.mRlBanner);
        imgMenu1 = findViewById(R.id.imgMenu1);
        imgMenu2 = findViewById(R.id.imgMenu2);
        imgMenu3 = findViewById(R.id.imgMenu3);
        imgMenu4 = findViewById(R.id.imgMenu4);
        imgMenu5 = findViewById(R.id.imgMenu5);
        imgMenu6 = findViewById(R.id.imgMenu6);
        btn_policy = findViewById(R.id.btn_policy);

        btnBack = findViewById(R.id.mBack);

        //Add Event
        imgMenu1.setOnClickListener(this);
        imgMenu2.setOnClickListener(this);
        imgMenu3.setOnClickListener(this);
        imgMenu4.setOnClickListener(this);
        imgMenu5.setOnClickListener(this);
        imgMenu6.setOnClickListener(this);
        btnBack.setOnClickListener(this);
        btn_policy.setOnClickListener(this);

    }

    @Override
    public void onClick(View view) {
        // Branches on the tapped view's id. Buttons 1 to 5 animate and then act after the delay;
        // the others act at once.
        if (view.getId() == R.id.imgMenu1) {
            imgMenu1.startAnimation(animAlpha);
            // onClick runs on the main thread, so this Handler posts to the main looper, and the
            // Runnable may start activities.
            Handler mHandler = new Handler();
            mHandler.postDelayed(new Runnable() {

                @Override
                public void run() {
                    Intent intent = new Intent(SettingActivity.this, SettingFrontBGActivity.class);
                    // If the target activity is already in the task, the activities above it are
                    // closed and the existing instance receives the intent instead of a new one
                    // being created.
                    intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                }
            }, 300);
        } else if (view.getId() == R.id.imgMenu2) {
            imgMenu2.startAnimation(animAlpha);
            Handler mHandler = new Handler();
            mHandler.postDelayed(new Runnable() {

                @Override
                public void run() {
                    Intent intent = new Intent(SettingActivity.this, AboutActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                }
            }, 300);
        } else if (view.getId() == R.id.imgMenu3) {
            imgMenu3.startAnimation(animAlpha);
            Handler mHandler = new Handler();
            mHandler.postDelayed(new Runnable() {

                @Override
                public void run() {
                    Intent intent = new Intent(SettingActivity.this, NoticActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                }
            }, 300);
        } else if (view.getId() == R.id.imgMenu4) {
            imgMenu4.startAnimation(animAlpha);
            Handler mHandler = new Handler();
            mHandler.postDelayed(new Runnable() {

                @Override
                public void run() {
                    openPlayStore(SettingActivity.this);
                }
            }, 300);
        } else if (view.getId() == R.id.imgMenu5) {
            imgMenu5.startAnimation(animAlpha);
            Handler mHandler = new Handler();
            mHandler.postDelayed(new Runnable() {

                @Override
                public void run() {
                    Intent shareIntent = new Intent(Intent.ACTION_SEND);
                    shareIntent.setType("text/plain");
                    // The share text is the hashtag string followed directly by the app link
                    // string, joined with no separator.
                    shareIntent.putExtra(Intent.EXTRA_TEXT, getResources().getString(R.string.str_hashTag) + getResources().getString(R.string.link_app_url));
                    startActivity(Intent.createChooser(shareIntent, "Share App"));
                }
            }, 300);
        } else if (view.getId() == R.id.imgMenu6) {
            // Reads the current value, saves its opposite, and repaints the image and label to
            // match the new value.
            boolean booCheckNoti = mAppPreference.getStatusPushNoticfication();

            if (booCheckNoti) {
                mAppPreference.saveCheckStatusPushNoticfication(false);
                imgMenu6.setImageResource(R.drawable.bg_text_setting_noti_off);
                tv_noti.setText(R.string.text_setting_noti_off);
            } else {
                mAppPreference.saveCheckStatusPushNoticfication(true);
                imgMenu6.setImageResource(R.drawable.bg_text_setting_noti_on);
                tv_noti.setText(R.string.text_setting_noti_on);
            }
        } else if (view.getId() == R.id.mBack) {
            finish();
        } else if (view.getId() == R.id.btn_policy) {

            // The policy sheet is shown as a bottom-sheet fragment under the tag
            // "fragment_policy".
            PolicyFragment bottomSheetDialog = PolicyFragment.newInstance();
            bottomSheetDialog.show(getSupportFragmentManager(), "fragment_policy");

        }
    }

    /**
     * Tries the Play Store app first, by an explicit activity class, when its package is
     * installed; otherwise it opens the web page for this package. If the explicit activity cannot
     * be found, it falls back to the same web URL. Other exceptions are printed and ignored.
     */
    public void openPlayStore(Context context) {
        try {
            if (Utils.appInstalledOrNot(context, "com.android.vending")) {
                Intent marketIntent = new Intent(Intent.ACTION_VIEW);
                marketIntent.setData(Uri.parse("market://details?id=" + context.getPackageName()));
                marketIntent.setClassName("com.android.vending", "com.android.vending.AssetBrowserActivity");
                context.startActivity(marketIntent);
            } else {

                context.startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/details?id=" + context.getPackageName())));

            }
        } catch (ActivityNotFoundException anfe) {
            context.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=" + context.getPackageName())));
            anfe.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


}

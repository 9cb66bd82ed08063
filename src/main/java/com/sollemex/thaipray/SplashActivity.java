/*
 * Shows a splash screen that decides whether and when to open MainActivity. Offline, it shows a
 * dialog that can't be cancelled, and its button closes the activity. Online, a first launch waits
 * for the user to accept the policy dialog before it starts the one-second timer. Later launches
 * either open a pushed news page and go to MainActivity when that page is closed, or start the
 * timer at once. Each tick opens MainActivity once both Consts.booAds and booData are true, or on
 * the tenth tick in any case.
 */
package com.sollemex.thaipray;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.StrictMode;
import android.util.Log;
import android.view.ContextThemeWrapper;
import android.view.Gravity;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.sollemex.data.SvAppPreferences;
import com.sollemex.commonclass.AppPreference;
import com.sollemex.commonclass.CallDataCheckServer;
import com.sollemex.commonclass.ChkInternet;
import com.sollemex.commonclass.Consts;
import com.sollemex.data.SvCenterShow;
import com.sollemex.utils.Utils;

import java.util.Timer;
import java.util.TimerTask;

public class SplashActivity extends AppCompatActivity {
    private String TAG = getClass().getSimpleName();

    Context context;
    private String news_url = "";
    ChkInternet chkInternet;
    CallDataCheckServer callDataCheckServer;
    /**
     * Set true by the server-check callback started in onResume and read by the timer on its own
     * thread. It is never reset to false here.
     */
    boolean booData = false;
    Timer timer;
    /**
     * Milliseconds counted by the timer, raised by 1000 on each tick.
     */
    int second = 0;
    private CountDownTimer countDownTimer;
    private AppPreference mAppPreference;
    private SvCenterShow centerShow;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.splash_activity);
        Utils.setHideStatusBar(this);

        mAppPreference = new AppPreference(this);


        context = this;
        centerShow = new SvCenterShow(this);
        centerShow.checkStatus("15");

        // Cleared so the timer can't leave early on a value left over from an earlier launch; the
        // early exit needs it set again.
        Consts.booAds = false;

        // Null when the activity was started without this extra; the online branch checks for null
        // and empty before using it.
        news_url = getIntent().getStringExtra("news_url");

        MobileAds.initialize(this, (InitializationStatus initializationStatus) -> {
        });

        SvAppPreferences.INSTANCE.setPreferences(this, "KEY_CHECK_LOAD_ADS_API", true);
        getSupportActionBar().hide();
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        chkInternet = new ChkInternet(this);
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        StrictMode.setThreadPolicy(policy);


        mAppPreference.saveAdvertisingIdClient(Consts.getUUID(context));

        // Created before any branch so that gotoMain and onDestroy can cancel it even when it was
        // never scheduled.
        timer = new Timer();

        if (chkInternet.isOnline()){

            // Stays false until the user accepts the policy dialog. Declining leaves it false,
            // nothing else happens, and the dialog is shown again on the next launch.
            if (!mAppPreference.getOpenAppFrist()){
                PolicyDialogFragment dialog = PolicyDialogFragment.newInstance();
                dialog.show(getSupportFragmentManager(), "PolicyDialogFragment");
                dialog.setOnClickAdapterListener(new PolicyDialogFragment.onClickAdapterListener() {
                    @Override
                    public void onClick(boolean b) {
                        if (b){
                            mAppPreference.saveOpenAppFrist(true);
                            extracted();
                        }
                    }
                });

            }else{
                // For a push launch the news page takes the timer's place, so MainActivity opens
                // only when the user closes that page.
                if (news_url != null && !news_url.isEmpty()){
                    centerShow.getUrlToWebView(news_url, "push", "ไปดูสวดมนต์ คาถามงคล", new SvCenterShow.ListenerAfterCloseNews() {
                        @Override
                        public void onClickClose() {
                            gotoMain();
                        }
                    });
                }else{
                    extracted();
                }

            }

        }else {
            try {
                AlertDialog.Builder alertadd = new AlertDialog.Builder(new ContextThemeWrapper(SplashActivity.this, R.style.AppTheme));
                alertadd.setMessage("กรุณาเชื่อมต่ออินเตอร์เน็ต");
                alertadd.setPositiveButton(getString(R.string.yes), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        finish();
                    }
                });
                alertadd.setCancelable(false);
                alertadd.create();
                AlertDialog dlg = alertadd.show();
                // The message view is looked up after show() because the dialog builds its views
                // when shown; any failure here falls into the catch below.
                TextView messageText = (TextView) dlg.findViewById(android.R.id.message);
                messageText.setGravity(Gravity.CENTER);
                messageText.setMinHeight(120);
                dlg.show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void extracted() {
        // Runs on the Timer's background thread: first tick at once (delay 0), then every 1000 ms.
        // Ticks fall at 0, 1000, … ms, so second reaches 10000 on the tenth tick, about nine
        // seconds after scheduling.
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                second += 1000;
                if (Consts.booAds) {
                    if (booData) {
                        gotoMain();
                    }
                }
                // Fallback that fires on the tenth tick whether or not the flags were set.
                if (second == 10000) {
                    gotoMain();
                }
            }
        }, 0, 1000);
    }

    /**
     * Reached from the timer thread or from the news page's close callback. The flags bring an
     * existing MainActivity to the front, clearing anything above it, instead of stacking a new
     * one. Cancelling the timer stops later ticks from starting it again.
     */
    private void gotoMain() {
        Intent intent = new Intent(SplashActivity.this, MainActivity.class);
        intent.setFlags(intent.FLAG_ACTIVITY_CLEAR_TOP | intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
        timer.cancel();
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        timer.cancel();
    }

    @Override
    protected void onResume() {
        super.onResume();
        Log.e("onResume", "onResume");
        // A fresh check is started on every resume, so coming back to the splash repeats the
        // request.
        callDataCheckServer = new CallDataCheckServer(this, new CallDataCheckServer.StatusListener() {
            @Override
            public void onSuccess(Boolean booStatus) {
                booData = true;
                Log.e("booStatus", "" + booStatus);
            }
        });
        callDataCheckServer.execute();
        // Records the time of each resume in milliseconds.
        mAppPreference.saveCountdownThreeMin(System.currentTimeMillis());
    }

    @Override
    protected void onPause() {
        super.onPause();
    }
}

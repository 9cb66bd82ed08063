/*
 * Builds the app's home screen: it wires the menu tiles to other screens, brings up the ad banners
 * once the SvCenterShow status check reports back, and registers local alarms for pray days read
 * from a bundled JSON asset. onCreate registers the status callbacks before starting the SDK
 * services, then checks the network, binds the views and, when the stored schedule stamp is out of
 * date, starts the CallDataPushLocal task. The status callbacks set isRun, and onResume uses it to
 * rebuild the banners on each later return. Navigation goes through helpers that first show a
 * popup ad when the app is not unlocked and a banner object exists.
 */
package com.sollemex.thaipray;

import android.Manifest;
import android.app.Activity;
import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.PendingIntent;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.ContextThemeWrapper;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.FirebaseMessaging;
import com.sollemex.Const;
import com.sollemex.bannersdk.NoticeAds;
import com.sollemex.ccusdk.SolleMexCcuSDK;
import com.sollemex.commonclass.AppPreference;
import com.sollemex.commonclass.BannerShow;
import com.sollemex.commonclass.ChkInternet;
import com.sollemex.commonclass.Consts;
import com.sollemex.data.SvCenterShow;
import com.sollemex.data.SvConst;
import com.sollemex.installsdk.SolleMexInstallSDK;
import com.sollemex.thaipray.databinding.ActivityMainBinding;
import com.sollemex.utils.Utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Random;
import java.util.TimeZone;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MainActivity extends FragmentActivity implements View.OnClickListener {
    private ActivityMainBinding binding;
    /**
     * Digits that showRateAppDialog draws from, so two draws always give a numeric string from
     * "00" to "99".
     */
    private static final String RANDOM_CODE = "0123456789";
    private ConstraintLayout imgMenu1, imgMenu2, imgMenu3, imgMenu4, imgMenu6;
    private ImageView imgMenu5, btnStar;
    private Button btnSetting;
    private TextView textimgMenu5;
    private SvCenterShow svCenterShow;
    private ConstraintLayout ImgBook, mRLFable;
    private RelativeLayout MenuNews1, MenuNews2;
    final String TAG = MainActivity.class.getSimpleName();
    /**
     * Public and static, so it outlives this instance; onCreate sets it back to true every time
     * the activity is created.
     */
    public static Boolean firstOpenApp = true;
    private Context context;
    private AppPreference mAppPreference;
    private Animation middle;
    private String strDate;
    private Calendar calendar;
    /**
     * Built with this activity as its context during field initialisation, which is before
     * onCreate runs.
     */
    private ChkInternet chkInternet = new ChkInternet(MainActivity.this);
    Random rand = new Random();
    SolleMexCcuSDK solleMexCcuSDK = null;
    BannerShow bannerShow;
    BannerShow bannerShow_native;
    NoticeAds noticeAds;
    private Animation animAlpha, animLittle;
    /**
     * Main-thread handler that onClick uses to re-enable a clicked view one second later.
     */
    android.os.Handler handler = new android.os.Handler();
    private String myPackage = "", Page;
    AlarmManager alarmManager;
    PendingIntent pendingIntent;

    /**
     * Stays false until onCheckUnlock runs; after that every onResume rebuilds the banner and
     * native ad views.
     */
    boolean isRun = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityMainBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        Utils.setHideStatusBar(this);
        firstOpenApp = true;
        Const.INSTANCE.setActive(true);
        mAppPreference = new AppPreference(this);
        context = this;
        myPackage = "com.sollemex.thaipray";

        svCenterShow = new SvCenterShow(this);
        // The callbacks are attached on the next lines, right after this call, and every status
        // result reaches this screen only through them.
        svCenterShow.checkStatus("15");

        svCenterShow.setCheckVersion(new SvCenterShow.CheckVersion() {
            @Override
            public void onLoadFailed() {

            }
        });

        svCenterShow.setClickListener(new SvCenterShow.CheckListener() {
            @Override
            public void onCheckFloat(boolean isInstallSdk) {
                Log.e("MainThayPray", "onCheckFloat " + isInstallSdk);
            }

            @Override
            public void onCheckIsSDK(boolean isInstallSdk) {
                // Shows the star button only when the SDK status says so; setObject may also make
                // it visible from SvConst, and whichever runs last decides.
                if (!isInstallSdk) {
                    binding.btnStar.setVisibility(View.GONE);
                } else {
                    binding.btnStar.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onSetOffcialIcon(String strTypeIconUnlock) {
                svCenterShow.setOfficialIcon(strTypeIconUnlock, R.drawable.icon_official, binding.btnStar);
            }

            @Override
            public void onCheckUnlock(boolean isPopupSdk) {
                // Recorded here so onResume knows the status check has come back and can safely
                // rebuild the banners.
                isRun = true;

                // Unless Utils.CheckAlert is set, the window ignores touches and shows the
                // progress frame until BannerShow reports its load through the callback; that
                // callback lifts the block and then offers the popup through setAlertAdmob.
                if (!Utils.CheckAlert) {
                    getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                    binding.frameProgressBar.setVisibility(View.VISIBLE);
                    BannerShow.setCheckLoad(() -> {
                        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                        binding.frameProgressBar.setVisibility(View.GONE);
                        setAlertAdmob();
                    });
                }

                // When no popup SDK is in use, the regular banner and native ads are built here;
                // the native list appears only while the app-install preference is false.
                if (!isPopupSdk) {
                    bannerShow = new BannerShow(MainActivity.this, Consts.getUUID(MainActivity.this));
                    bannerShow_native = new BannerShow(MainActivity.this, Consts.getUUID(MainActivity.this), getString(R.string.admob_ad_unit_native));
                    bannerShow.loadPopupBanner(0);
                    bannerShow.setAdsToCenter();
                    bannerShow.getShowBannerSmall(0);
                    binding.includeBanner.layoutBannerAll.setVisibility(View.VISIBLE);
                    if (!mAppPreference.getCheckAppInstall()) {
                        bannerShow_native.showNativeList(String.valueOf(10), 1, findViewById(R.id.includeNative));
                        binding.includeNative.getRoot().setVisibility(View.VISIBLE);
                    } else {
                        binding.includeNative.getRoot().setVisibility(View.GONE);
                    }
                } else {
                    // In the popup-SDK case there is nothing to wait for, so the touch block and
                    // progress frame are cleared at once and both ad containers are hidden.
                    getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                    binding.frameProgressBar.setVisibility(View.GONE);
                    setAlertAdmob();
                    binding.includeBanner.layoutBannerAll.setVisibility(View.GONE);
                    binding.includeNative.getRoot().setVisibility(View.GONE);
                }
            }

            @Override
            public void onCheckIsAd(boolean isCheckIsAd) {

            }

            @Override
            public void onCheckLogin(boolean b) {
                // Ads are skipped only when the login succeeded and SvConst reports the app
                // unlocked; a failed login always builds the banners.
                if (b) {
                    if (!SvConst.INSTANCE.isUnlock()) {
                        bannerShow = new BannerShow(MainActivity.this, Consts.getUUID(MainActivity.this));
                        bannerShow_native = new BannerShow(MainActivity.this, Consts.getUUID(MainActivity.this), getString(R.string.admob_ad_unit_native));
                        bannerShow.loadPopupBanner(0);
                        bannerShow.setAdsToCenter();
                        bannerShow.getShowBannerSmall(0);
                        binding.includeBanner.layoutBannerAll.setVisibility(View.VISIBLE);
                        if (!mAppPreference.getCheckAppInstall()) {
                            bannerShow_native.showNativeList(String.valueOf(10), 1, findViewById(R.id.includeNative));
                            binding.includeNative.getRoot().setVisibility(View.VISIBLE);
                        } else {
                            binding.includeNative.getRoot().setVisibility(View.GONE);
                        }
                    } else {
                        binding.includeBanner.layoutBannerAll.setVisibility(View.GONE);
                        binding.includeNative.getRoot().setVisibility(View.GONE);
                    }

                } else {
                    bannerShow = new BannerShow(MainActivity.this, Consts.getUUID(MainActivity.this));
                    bannerShow_native = new BannerShow(MainActivity.this, Consts.getUUID(MainActivity.this), getString(R.string.admob_ad_unit_native));
                    bannerShow.loadPopupBanner(0);
                    bannerShow.setAdsToCenter();
                    bannerShow.getShowBannerSmall(0);
                    binding.includeBanner.layoutBannerAll.setVisibility(View.VISIBLE);
                    if (!mAppPreference.getCheckAppInstall()) {
                        bannerShow_native.showNativeList(String.valueOf(10), 1, findViewById(R.id.includeNative));
                        binding.includeNative.getRoot().setVisibility(View.VISIBLE);
                    } else {
                        binding.includeNative.getRoot().setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onCheckIsInstall(boolean b) {
            }

            @Override
            public void onCheckLG(boolean b) {
            }

            @Override
            public void onCheckPopup(boolean b) {
            }
        });


        Log.e("MainThayPray", "isPopupSdk " + SvConst.INSTANCE.isPopupSdk());
        svCenterShow.setImageIcAppPageUnlock(R.mipmap.ic_launcher);
        svCenterShow.setRunThreeMin();

        // Only logs the messaging token or the failure; the token is not stored or sent anywhere
        // by this screen.
        FirebaseMessaging.getInstance().getToken().addOnCompleteListener(new OnCompleteListener<String>() {
            @Override
            public void onComplete(Task<String> task) {
                if (!task.isSuccessful()) {
                    Log.e("FirebaseInstanceId", "GetInstanceId failed " + task.getException());
                    return;
                }
                Log.d("token", task.getResult());
            }
        });

        askNotificationPermission();

        // The install SDK, the notice banner and the service below are all started before the
        // network check, so they are launched even when the offline dialog is about to close the
        // screen.
        runInstallSDK();

        setSolleMexSDK();

        solleMexCcuSDK = new SolleMexCcuSDK(this);
        String packageName = getPackageName();
        // Starts the service with a fixed numeric ID string, the device UUID from Consts, this
        // package name and a fixed tag.
        solleMexCcuSDK.startService("18443", Consts.getUUID(this), packageName, "thaipray");


        // With no connection, a non-cancelable dialog whose only button finishes the activity is
        // shown; any failure while building it is only printed.
        if (!chkInternet.isOnline()) {
            try {
                AlertDialog.Builder builder = new AlertDialog.Builder(new ContextThemeWrapper(this, R.style.AppTheme));
                builder.setMessage("กรุณาเชื่อมต่ออินเตอร์เน็ต");
                builder.setPositiveButton(getString(R.string.yes), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        finish();
                    }
                });
                builder.setCancelable(false);
                builder.create();
                AlertDialog alertDialog = builder.show();
                TextView messageText = alertDialog.findViewById(android.R.id.message);
                // Centres the message text and gives it a minimum height of 120 pixels; the same
                // styling is used by the rating and exit dialogs.
                messageText.setGravity(Gravity.CENTER);
                messageText.setMinHeight(120);
                alertDialog.show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        setObject();

        // The stored stamp equals the modification date only after CallDataPushLocal has run
        // successfully once, so a matching stamp skips reparsing and rescheduling on later
        // launches.
        if (!mAppPreference.getRegisPushLocalUpdate().equals(mAppPreference.getModificationdate_buddhist_day())) {
            new CallDataPushLocal().execute();
        }
    }

    /**
     * On API 33 and above, asks for the notification permission only when it is not yet granted
     * and no rationale is due; older versions grant it at install time, so nothing is done there.
     */
    private void askNotificationPermission() {
        // This is only necessary for API level >= 33 (TIRAMISU)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS) ==
                    PackageManager.PERMISSION_GRANTED) {
                // FCM SDK (and your app) can post notifications.
            } else if (shouldShowRequestPermissionRationale(Manifest.permission.POST_NOTIFICATIONS)) {
                // A rationale should be shown; the permission is not requested here.
            } else {
                // Directly ask for the permission
                requestPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS);
            }
        }
    }

    /**
     * Registered as a field initialiser because the Activity Result API requires registration
     * before the activity reaches STARTED; calling registerForActivityResult later would throw.
     */
    ActivityResultLauncher<String> requestPermissionLauncher =
            registerForActivityResult(new ActivityResultContracts.RequestPermission(), isGranted -> {
                if (isGranted) {
                    // FCM SDK (and your app) can post notifications.
                } else {
                    // Notifications were denied; nothing else is done.
                }
            });

    /**
     * Offers the SDK popup only when the app-install preference is false and SvConst reports a
     * popup SDK; closing that popup chains into a BannerShow popup.
     */
    private void setAlertAdmob() {
        if (!mAppPreference.getCheckAppInstall()) {
            if (SvConst.INSTANCE.isPopupSdk()) {
                svCenterShow.setPopupBannerSDK(getPackageName(), new SvCenterShow.LisClickClosePopup() {
                    @Override
                    public void onClose() {
                        // bannerShow is assigned only in the ad branches of the status callbacks
                        // and onResume, so this call is skipped until one of them has run.
                        if (bannerShow != null) {
                            bannerShow.showPopupBannerNow(1, new BannerShow.onAdClosed() {
                                @Override
                                public void onAdClosed() {
                                }
                            });
                        }
                    }
                });
            }
        }
    }

    /**
     * Shows popup ad slot 3 and opens the prayer screen once the ad closes; when the app is
     * unlocked or no banner has been built yet, it opens the screen directly. CLEAR_TOP with
     * SINGLE_TOP reuses an existing instance on the back stack instead of stacking a second one.
     */
    private void goMyPrayActivity() {
        final Intent intent = new Intent(MainActivity.this, MyPrayActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        if (!SvConst.INSTANCE.isUnlock() && bannerShow != null) {
            bannerShow.showPopupBanner(3, new BannerShow.onAdClosed() {
                @Override
                public void onAdClosed() {
                    startActivity(intent);
                }
            });
        } else {
            startActivity(intent);
        }
    }

    /**
     * Same pattern as goMyPrayActivity, using popup slot 4 before the spell screen.
     */
    private void goSpellActivity() {
        final Intent intent = new Intent(MainActivity.this, SpellActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        if (!SvConst.INSTANCE.isUnlock() && bannerShow != null) {
            bannerShow.showPopupBanner(4, new BannerShow.onAdClosed() {
                @Override
                public void onAdClosed() {
                    startActivity(intent);
                }
            });
        } else {
            startActivity(intent);
        }
    }

    /**
     * Same pattern, using popup slot 5 before the news screen.
     */
    private void goNews() {
        final Intent intent = new Intent(MainActivity.this, NewsActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        if (!SvConst.INSTANCE.isUnlock() && bannerShow != null) {
            bannerShow.showPopupBanner(5, new BannerShow.onAdClosed() {
                @Override
                public void onAdClosed() {
                    startActivity(intent);
                }

            });
        } else {
            startActivity(intent);
        }
    }

    private void goFable() {
        // Consts.strTitle is a static field that the opened screen can read, so it is set before
        // the intent is built.
        Consts.strTitle = getResources().getString(R.string.txtSpell_menu4);
        final Intent intent = new Intent(MainActivity.this, FableActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // Same pattern, using popup slot 6 before the fable screen.
        if (!SvConst.INSTANCE.isUnlock() && bannerShow != null) {
            bannerShow.showPopupBanner(6, new BannerShow.onAdClosed() {
                @Override
                public void onAdClosed() {
                    startActivity(intent);
                }
            });
        } else {
            startActivity(intent);
        }
    }

    /**
     * Loads the three animations that onClick plays, binds the menu views and routes every click
     * to this activity's onClick.
     */
    private void setObject() {
        mAppPreference = new AppPreference(this);
        animAlpha = AnimationUtils.loadAnimation(this, R.anim.move_y);
        middle = AnimationUtils.loadAnimation(this, R.anim.from_middle);
        animLittle = AnimationUtils.loadAnimation(this, R.anim.little_move_y);
        imgMenu1 = findViewById(R.id.imgMenu1);
        imgMenu2 = findViewById(R.id.imgMenu2);
        imgMenu3 = findViewById(R.id.imgMenu3);
        imgMenu4 = findViewById(R.id.imgMenu4);
        imgMenu5 = findViewById(R.id.imgMenu5);
        imgMenu6 = findViewById(R.id.imgMenu6);
        btnSetting = findViewById(R.id.btnSetting);
        ImgBook = findViewById(R.id.ImgBook);
        textimgMenu5 = findViewById(R.id.textimgMenu5);
        btnStar = findViewById(R.id.btnStar);
        btnSetting.setOnClickListener(this);
        imgMenu1.setOnClickListener(this);
        imgMenu2.setOnClickListener(this);
        imgMenu3.setOnClickListener(this);
        imgMenu4.setOnClickListener(this);
        imgMenu5.setOnClickListener(this);
        imgMenu6.setOnClickListener(this);
        ImgBook.setOnClickListener(this);
        textimgMenu5.setOnClickListener(this);
        btnStar.setOnClickListener(this);
        if (mAppPreference.getMenuNews().equals("true")) {
        }
        if (mAppPreference.getMenuFable().equals("true")) {
        }
        // Makes the star button visible from the SvConst flag; it is never hidden here, only by
        // onCheckIsSDK.
        if (SvConst.INSTANCE.isSdkSDK()) {
            btnStar.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Styles the notice banner with a brown background and white text, then loads it; the view is
     * shown only after onSuccess and hidden again on failure or close.
     */
    public void setSolleMexSDK() {
        noticeAds = findViewById(R.id.noticeAds);
        noticeAds.setBackGroundNoticeAd(Color.parseColor("#5c3c1a"));
        noticeAds.setTextColor(Color.WHITE);

        // The listener is attached before loadAds so that a fast result is not missed.
        noticeAds.setNoticeAdsListener(new NoticeAds.NoticeAdsListener() {
            @Override
            public void onSuccess(String strJson) {
                Log.e("noticeAds", "noticeAds onSuccessListener: strJson " + strJson);
                noticeAds.setVisibility(View.VISIBLE);
            }

            @Override
            public void onFailed(String errorMessage) {
                noticeAds.setVisibility(View.GONE);
            }

            @Override
            public void onClose() {
                noticeAds.setVisibility(View.GONE);
            }

            @Override
            public void onBannerClick(String strJson) {
            }
        });
        noticeAds.loadAds();
    }

    /**
     * Handles every view that setObject registers; most menu tiles play an animation and open
     * their screen after a 400 ms delay so the animation can run first.
     */
    @Override
    public void onClick(View v) {
        // Limit rapid repeated clicks
        v.setEnabled(false);
        // The view stays disabled for one second, so a double tap cannot open the same screen
        // twice; the 400 ms navigation delay falls inside that window.
        handler.postDelayed(() -> v.setEnabled(true), 1000);
        if (v.getId() == R.id.imgMenu1) {

            Page = "Spell";
            imgMenu1.startAnimation(animAlpha);

            // The spell and fable tiles, and both My Pray targets, go through helpers that may
            // show a popup ad first; the calendar and relate tiles start their screens directly.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    goSpellActivity();
                }
            }, 400);


        } else if (v.getId() == R.id.imgMenu2) {

            imgMenu2.startAnimation(animAlpha);

            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    final Intent intent = new Intent(MainActivity.this, CalendarNewActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    startActivity(intent);
                }
            }, 400);


        } else if (v.getId() == R.id.imgMenu3) {

            imgMenu3.startAnimation(animAlpha);

            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    goFable();
                }
            }, 400);


        } else if (v.getId() == R.id.imgMenu4) {

            imgMenu4.startAnimation(animAlpha);

            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    final Intent intent = new Intent(MainActivity.this, RelateActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    startActivity(intent);
                }
            }, 400);


        } else if (v.getId() == R.id.imgMenu5) {

            Page = "MyPray";
            imgMenu5.startAnimation(animLittle);
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    goMyPrayActivity();
                }
            }, 400);


        } else if (v.getId() == R.id.imgMenu6) {

            imgMenu6.startAnimation(animAlpha);

            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    goNews();
                }
            }, 400);


        } else if (v.getId() == R.id.btnSetting) {
            // Settings and the book tile open at once with no delay and no ad; the book still
            // starts its animation, but the new screen appears while it is playing.
            startActivity(new Intent(this, SettingActivity.class));
        } else if (v.getId() == R.id.ImgBook) {
            ImgBook.startAnimation(animAlpha);
            startActivity(new Intent(this, SuprasitActivity.class));
        } else if (v.getId() == R.id.textimgMenu5) {

            Page = "MyPray";
            textimgMenu5.startAnimation(animLittle);
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    goMyPrayActivity();
                }
            }, 400);


        } else if (v.getId() == R.id.btnStar) {
            // The star button hands this package name to SvCenterShow, which shows its own main
            // page.
            svCenterShow.getMainCenter(myPackage);
        }
    }

    /**
     * Draws n from 0 to 99 and returns true when n is at most perCent; for example perCent 30 is
     * true for 31 of the 100 values.
     */
    public static boolean getRandPercent(int perCent) {
        Random rand = new Random();
        int n = rand.nextInt(100);
        return n <= perCent;
    }

    /**
     * All settings must be applied before startService; contact sending and account reading are
     * turned off and banner ID "43" is used.
     */
    public void runInstallSDK() {
        SolleMexInstallSDK solleMexInstallSDK = new SolleMexInstallSDK(this);
        solleMexInstallSDK.setUrlInstall("https://install.example/appbannersdk/serverweb/sdk_app_install.php");
        solleMexInstallSDK.setPacketNameInstall(getPackageName());
        solleMexInstallSDK.setAppBannerID("43");
        solleMexInstallSDK.setSendContact(false);
        solleMexInstallSDK.setGetAccount(false);
        solleMexInstallSDK.startService();

    }

    // function to generate a random string of length n
    private String getRandomString(int length, String strValue) {

        // chose a Character random from this String
        String AlphaNumericArr = strValue;

        // Each character is picked on its own, so repeats are allowed; a length of 0 gives an
        // empty string, and an empty strValue makes nextInt(0) throw IllegalArgumentException.
        StringBuilder sb = new StringBuilder();
        Random random = new Random();
        for (int i = 0; i < length; i++) {

            // generate a random number between
            // 0 to AlphaNumericArr length - 1
            int index = (int) (random.nextInt(AlphaNumericArr.length()));

            // add Character one by one in end of sb
            sb.append(AlphaNumericArr.charAt(index));
        }
        return sb.toString();
    }

    /**
     * Decides between the rating dialog and the popup ad with a two-digit random number;
     * strCurrent is the value saved as the last rating check.
     */
    public void showRateAppDialog(String strCurrent) {
        String strRandCode = getRandomString(2, RANDOM_CODE);
        // Leading zeros parse away, for example "07" becomes 7.0; the values 50 to 99 show the
        // rating dialog, so roughly half of all calls do.
        double value = Double.parseDouble(strRandCode);
        Log.e("MainActivity", "RANDOM STRING: " + value);
        if (value >= 50) {
            mAppPreference.saveRateAppDayForCheck(strCurrent);
            customAlertDialogRating(strCurrent);
        } else {
            setAlertAdmob();
        }
    }

    /**
     * Both the later and the no buttons mark the app as rated and reset the install time, while
     * the OK button clears the rated flag and opens the app page; every exit path ends in
     * setAlertAdmob through the dismiss listener.
     */
    public void customAlertDialogRating(String strCurrent) {
        try {
            mAppPreference.saveRateAppDayForCheck(strCurrent);
            AlertDialog.Builder builder1 = new AlertDialog.Builder(new ContextThemeWrapper(MainActivity.this, R.style.AppTheme));
            builder1.setTitle(R.string.string_rating_title);
            builder1.setMessage(R.string.string_rating_message);
            builder1.setPositiveButton(R.string.string_rating_ok, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    mAppPreference.saveCheckRateAppIsRated(false);
                    try {
                        // Opens the store link from resources with ACTION_VIEW; the catch branch
                        // makes the same call again, so a second failure propagates to the outer
                        // catch, which swallows it.
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(getResources().getString(R.string.link_app_url))));
                    } catch (ActivityNotFoundException anfe) {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(getResources().getString(R.string.link_app_url))));
                    }
                }
            });
            builder1.setNeutralButton(R.string.string_rating_later, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    mAppPreference.saveCheckRateAppIsRated(true);
                    mAppPreference.saveFirstDayInstall(System.currentTimeMillis());
                }
            });
            builder1.setNegativeButton(R.string.string_rating_no, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    mAppPreference.saveCheckRateAppIsRated(true);
                    mAppPreference.saveFirstDayInstall(System.currentTimeMillis());
                }
            });
            // Runs after any button closes the dialog, since it cannot be cancelled, so the popup
            // ad is offered only once the rating choice is made.
            builder1.setOnDismissListener(dialog -> setAlertAdmob());
            builder1.setCancelable(false);
            builder1.create();
            AlertDialog alertDialog = builder1.show();
            TextView messageText = alertDialog.findViewById(android.R.id.message);
            messageText.setGravity(Gravity.CENTER);
            messageText.setMinHeight(120);
            alertDialog.show();
        } catch (Exception e) {
        }
    }

    /**
     * Schedules one pre-pray-day reminder with request code 3 for a fixed moment; because
     * setRegisLocalNotification skips times in the past, this only sets an alarm while that moment
     * is still ahead.
     */
    private void setPrayDay() {

        setRegisLocalNotification(this.context, getString(R.string.app_name), getString(R.string.befor_prayday), 3, 10, 11, 2016, 12, 4);


    }

    /**
     * Sets an exact alarm that delivers title and message extras to AlarmBroadcastReceiver at the
     * given local date and time; month is 1 to 12 and id becomes the PendingIntent request code.
     */
    public void setRegisLocalNotification(Context ctx, String msg, String desc, int id, int day, int month, int year, int hour, int minute) {
        try {
            java.util.Calendar c = java.util.Calendar.getInstance();
            c.set(Calendar.DAY_OF_MONTH, day);
            // Calendar months are zero-based, so month 3 is stored as index 2 (March).
            c.set(Calendar.MONTH, month - 1);
            c.set(Calendar.YEAR, year);
            c.set(Calendar.HOUR_OF_DAY, hour);
            c.set(Calendar.MINUTE, minute);
            c.set(Calendar.SECOND, 00);

            Calendar e = java.util.Calendar.getInstance();

            // Only future moments are scheduled; a date already past is dropped silently and
            // nothing is recorded.
            if (c.compareTo(e) > 0) {
                Intent intent = new Intent(ctx, AlarmBroadcastReceiver.class);
                intent.putExtra("title", msg);
                intent.putExtra("message", desc);
                // The request code id identifies the alarm. Reusing an id with FLAG_UPDATE_CURRENT
                // replaces that alarm's extras instead of adding a second one; FLAG_IMMUTABLE is
                // required from API 31 and matches the flags cancelPushLocalPrayDay uses.
                pendingIntent = PendingIntent.getBroadcast(ctx, id, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                alarmManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
                // RTC does not wake a sleeping device, so the broadcast arrives when the device
                // next wakes; any exception here, such as a missing exact-alarm permission, is
                // only printed.
                alarmManager.setExact(AlarmManager.RTC, c.getTimeInMillis(), pendingIntent);
            }


        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }

    /**
     * Rebuilds a PendingIntent with the same receiver and request code as the scheduled one;
     * intent matching ignores extras, so this finds the alarm that setRegisLocalNotification
     * created.
     */
    private void cancelPushLocalPrayDay(int id) {
        Log.e("Cancel Push ", "" + id);
        alarmManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
        // FLAG_CANCEL_CURRENT replaces any existing PendingIntent, and the alarm is then removed
        // from AlarmManager and the PendingIntent itself cancelled, so the old reminder cannot
        // fire.
        pendingIntent = PendingIntent.getBroadcast(this, id, new Intent(this, AlarmBroadcastReceiver.class), PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        alarmManager.cancel(pendingIntent);
        pendingIntent.cancel();
    }


    /**
     * Inner class, so it holds this activity; the asset is read in the background and the results
     * are used on the main thread in onPostExecute.
     */
    public class CallDataPushLocal extends AsyncTask<String, Void, String> {
        JSONObject jsonObject;
        JSONArray jsonArray;
        private String jsonString = "";

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(String... params) {

            try {
                // Any read or parse error leaves jsonObject null, and onPostExecute then does
                // nothing.
                jsonString = Utils.loadJSONFromAsset(context, "prayday.json");
                jsonObject = new JSONObject(jsonString);
            } catch (Exception e) {
                e.printStackTrace();
            }

            return null;
        }

        /**
         * Expects the asset to hold "Status" and a "Datarow" array of rows with
         * "buddhist_calendar_date" as yyyy-MM-dd; each row gets one alarm the day before at 09:10
         * and one on the day at 06:10.
         */
        @Override
        protected void onPostExecute(String result) {

            try {
                if (jsonObject != null) {
                    String strStatus = jsonObject.getString("Status").trim();
                    // The stamp is saved before any alarm work, so the whole reschedule is
                    // considered done for this modification date even if a later step throws.
                    if (strStatus.equals("True")) {
                        // save modification date
                        mAppPreference.saveRegisPushLocalUpdate(mAppPreference.getModificationdate_buddhist_day());

                        // cancel all push local
                        if (mAppPreference.getRigesPushLocalPrayDay() != 0) {
                            // Cancels request codes 1 through the saved count, for example a
                            // stored count of 10 clears codes 1 to 10, so the earlier schedule is
                            // removed before new codes are assigned from 1.
                            for (int i = 0; i < mAppPreference.getRigesPushLocalPrayDay(); i++) {
                                cancelPushLocalPrayDay(i + 1);
                            }
                        }

                        // Counts request codes as they are used; when every row parses, row i gets
                        // id 2i+1 for the day before and 2i+2 for the day itself.
                        int id = 0;// ID push local
                        String buddhist_calendar_date = "";
                        jsonArray = jsonObject.getJSONArray("Datarow");
                        for (int i = 0; i < jsonArray.length(); i++) {
                            buddhist_calendar_date = jsonArray.getJSONObject(i).getString("buddhist_calendar_date").trim();
                            // /////////////////////////BEFOR PRAY DAY/////////////////////////////////////////
                            // Set day
                            int previous_date = 86400000;

                            // The day before is found by subtracting 86,400,000 ms, one day, from
                            // the parsed date and formatting it back, so a row on the first of a
                            // month moves correctly into the previous month.
                            java.util.Calendar c = java.util.Calendar.getInstance();
                            c.setTimeZone(TimeZone.getTimeZone("Asia/Bangkok"));
                            SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
                            String PrayDay = buddhist_calendar_date;
                            Date date_Pray;
                            try {
                                date_Pray = df.parse(PrayDay);
                                date_Pray.setTime(date_Pray.getTime() - previous_date);
                                String data_befor_pray = df.format(date_Pray);

                                String[] arrSplits_beforpray = data_befor_pray.split("-");

                                int year = Integer.parseInt(arrSplits_beforpray[0]);
                                int month = Integer.parseInt(arrSplits_beforpray[1]);
                                int date = Integer.parseInt(arrSplits_beforpray[2]);

                                // Incremented only after the eve date parses; a failure in this
                                // inner try skips the id, shifting the codes of every later alarm
                                // down by one.
                                id++;
                                Log.e("", " :------------------------before--------------------------");
                                Log.e("id", " :" + id);
                                Log.e("year", " :" + year);
                                Log.e("month", " :" + month);
                                Log.e("date", " :" + date);

                                // Set Push Local
                                setRegisLocalNotification(MainActivity.this.context, getString(R.string.app_name), getString(R.string.befor_prayday), id, date, month, year, 9, 10);

                                Log.e("", " :--------------------------------------------------");

                            } catch (Exception e) {
                                e.printStackTrace();
                            }


                            // /////////////////////////PRAY DAY/////////////////////////////////////////

                            id++;
                            Log.e("", " :----------------------prayday----------------------------");

                            // This split is outside the inner try, so a malformed date here jumps
                            // to the outer catch, ends the loop and skips saving the count.
                            String[] arrSplits = buddhist_calendar_date.split("-");

                            int year = Integer.parseInt(arrSplits[0]);
                            int month = Integer.parseInt(arrSplits[1]);
                            int date = Integer.parseInt(arrSplits[2]);

                            Log.e("id", " :" + id);
                            Log.e("year", " :" + year);
                            Log.e("month", " :" + month);
                            Log.e("date", " :" + date);

                            // Set Push Local
                            setRegisLocalNotification(MainActivity.this.context, getString(R.string.app_name), getString(R.string.prayday), id, date, month, year, 6, 10);

                            Log.e("", " :--------------------------------------------------");
                        }

                        // The highest id used is stored as the count that the next run cancels.
                        mAppPreference.saveRigesPushLocalPrayDay(id);

                        Log.e("mAppPreference id", " :" + id);

                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }

            super.onPostExecute(result);
        }
    }

    /**
     * Yes finishes the activity; No shows popup slot 2 while the app is locked and a banner
     * exists, then closes the dialog. The dialog cannot be cancelled, so one of the two buttons
     * must be chosen.
     */
    public void alertDialogExit() {
        try {
            AlertDialog.Builder builder = new AlertDialog.Builder(new ContextThemeWrapper(context, R.style.AppTheme));
            builder.setMessage(getString(R.string.text_out_app));
            builder.setPositiveButton(getString(R.string.yes), new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    finish();
                }
            });

            builder.setNeutralButton(getString(R.string.no), new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    if (!SvConst.INSTANCE.isUnlock() && bannerShow != null) {
                        bannerShow.showPopupBanner(2, new BannerShow.onAdClosed() {
                            @Override
                            public void onAdClosed() {
                            }
                        });
                    }
                    dialog.dismiss();
                }
            });
            builder.setCancelable(false);
            builder.create();
            AlertDialog alertDialog = builder.show();
            TextView messageText = alertDialog.findViewById(android.R.id.message);
            messageText.setGravity(Gravity.CENTER);
            messageText.setMinHeight(120);
            alertDialog.show();
        } catch (Exception ex) {
        }
    }

    @Override
    protected void onStart() {
        super.onStart();

    }

    @Override
    protected void onPause() {
        Log.e("onPause", "onPause");
        super.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Consumes the back key by returning true, so leaving the screen always goes through the exit
     * dialog; every other key uses the default handling.
     */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if ((keyCode == KeyEvent.KEYCODE_BACK)) {
            alertDialogExit();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // The rating check runs on every resume, including the first one right after onCreate.
        if (svCenterShow != null) {
            svCenterShow.setAlertRating();
        }
        // New BannerShow objects replace the old ones on each resume after the status callback, so
        // goMyPrayActivity and the other helpers use the latest instance.
        if (isRun) {
            if (!SvConst.INSTANCE.isUnlock()) {
                bannerShow = new BannerShow(MainActivity.this, Consts.getUUID(MainActivity.this));
                bannerShow_native = new BannerShow(MainActivity.this, Consts.getUUID(MainActivity.this), getString(R.string.admob_ad_unit_native));
                bannerShow.loadPopupBanner(0);
                bannerShow.setAdsToCenter();
                bannerShow.getShowBannerSmall(0);
                binding.includeBanner.layoutBannerAll.setVisibility(View.VISIBLE);
                if (!mAppPreference.getCheckAppInstall()) {
                    bannerShow_native.showNativeList(String.valueOf(10), 1, findViewById(R.id.includeNative));
                    binding.includeNative.getRoot().setVisibility(View.VISIBLE);
                } else {
                    binding.includeNative.getRoot().setVisibility(View.GONE);
                }
            } else {
                // The unlocked branch also hides the progress frame, which onCheckUnlock may have
                // shown while waiting for BannerShow.
                binding.frameProgressBar.setVisibility(View.GONE);
                binding.includeBanner.layoutBannerAll.setVisibility(View.GONE);
                binding.includeNative.getRoot().setVisibility(View.GONE);
            }
        }
    }

    /**
     * Sets or clears the given flag bits on the activity window and writes the attributes back,
     * for example flags 0x4 turned on over existing 0x1 gives 0x5, and clearing 0x4 again restores
     * 0x1.
     */
    public static void setWindowFlag(final Activity activity, final int flags, final boolean on) {
        Window win = activity.getWindow();
        WindowManager.LayoutParams winParams = win.getAttributes();
        if (on) winParams.flags |= flags;
        else winParams.flags &= ~flags;
        win.setAttributes(winParams);
    }


}

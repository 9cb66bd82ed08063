/*
 * Shows a preview of reading text in a scroll view and lets the user change its background scheme
 * (1 to 4), text size, scroll speed, auto-scroll state and two sound flags. onCreate loads stored
 * values from AppPreference into pending fields and widgets, and the listeners wired in setObject
 * update those fields and the preview straight away. Nothing is written until Save, or until the
 * dialog opened from the back arrow or system back is accepted. Auto-scroll runs on a
 * java.util.Timer that posts moveScrollView to the UI thread every 30 ms. A looping MediaPlayer is
 * built in onResume and released in onPause and onDestroy.
 */
package com.sollemex.thaipray;

import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.text.Html;
import android.view.GestureDetector;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AppCompatActivity;

import com.sollemex.commonclass.AppPreference;
import com.sollemex.commonclass.CustomScrollView;
import com.sollemex.dialog.AskSaveDialogFragment;
import com.sollemex.utils.Utils;

import java.util.Timer;
import java.util.TimerTask;

/**
 * Edits live in the intSetting* and boo* fields, apart from the stored preferences, so back
 * navigation can compare the two and offer to save only when they differ.
 */
public class SettingFrontBGActivity extends AppCompatActivity  implements View.OnClickListener {

    private LinearLayout LIRead;
    String txtTranslate;
    private CMTextView btnSave;
    private TextView tv_speed, tv_size;
    private CMTextView mBtnTxtAuto;
    private SeekBar skTextSize, skSpeedText;
    private CMTextView detail;
    private RadioGroup rgOpinion;
    private RadioButton mOpBg1, mOpBg2, mOpBg3, mOpBg4;
    CustomScrollView scrollView1;
    RelativeLayout layoutScroll;
    private LinearLayout layoutScroll2, LIoption;
    private Button btnTextAuto, btnSound, btnSoundBG;
    private Button btnOpBGFront;
    private ImageView btnBack;
    private Animation animAlpha;
    AppPreference mAppPreference;
    GestureDetector gd;
    int number;
    int pagerPosition;
    int speed_stop = 1000;
    int speed_current = 10;
    /**
     * Pixels added to the scroll offset on each 30 ms tick, so the default 3 moves about 100 px
     * per second; a stored value or the speed slider replaces it.
     */
    int speed = 3;
    int speed_str = 0;
    boolean isBottom = true;
    boolean ShowControl = false;
    /**
     * Current preview text size in sp, kept at 12 or more by the size slider listener.
     */
    int size = 20;
    boolean isOpenSetting=false;
    boolean isCloseTap=false;
    private final long lastClickTime = 0;
    /**
     * isTextAuto drives the toggle logic and booAutoText is the value that gets saved; every
     * branch that changes one sets the other to match.
     */
    boolean isTextAuto = false;
    boolean booAutoText;
    /**
     * Boxed flags read from preferences in onCreate, before onResume calls setSound, which reads
     * booSound.
     */
    private Boolean booSound, booSoundBg;

    /**
     * A non-null scrollTimer means auto-scroll is running; startAutoScrolling does nothing while
     * it is set, and stopAutoScrolling clears it.
     */
    private Timer scrollTimer = null;
    private TimerTask scrollerSchedule = null;
    private int scrollPos = 0;
    /**
     * Pending values handed to saveSettigReadPray; 0 means no choice has been loaded or made yet.
     */
    int intSettingBG = 0, intSettingTextSize = 0, intSettingTextSpeed = 0;
    /**
     * Used only for the size label's first text, which onCreate overwrites when a size is stored.
     */
    private final int fontSizeDefault = 29;
    public MediaPlayer mediaPlayer;
    private OnBackPressedCallback callback;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.setting_text_bg);
        Utils.setHideStatusBar(this);
       
        setObject();
        getSupportActionBar().hide();

        // Read here so the back comparison and setSound start from the stored state.
        booSoundBg = mAppPreference.getSoundBg();
        booSound =mAppPreference.getStatusSound();
        // Gives system back the same rule as the back arrow: finish at once if all six pending
        // values equal the stored ones, otherwise show the ask-save dialog whose listener writes
        // them.
        callback = new OnBackPressedCallback(true /* enabled by default */) {
            @Override
            public void handleOnBackPressed() {
    
                if (intSettingTextSize == mAppPreference.getSettigReadPray_TEXTSIZE() &&
                        intSettingTextSpeed == mAppPreference.getSettigReadPray_TEXTSPEED() &&
                        intSettingBG == mAppPreference.getSettigReadPray_BG() &&
                        booAutoText == mAppPreference.getSettigReadPray_AUTOTEXT() &&
                        booSoundBg == mAppPreference.getSoundBg() &&
                        booSound == mAppPreference.getStatusSound() ){
                    finish();
                } else {
                    AskSaveDialogFragment askSaveDialogFragment = new AskSaveDialogFragment(SettingFrontBGActivity.this);
                    askSaveDialogFragment.setClickListener(()->{
                        mAppPreference.saveSettigReadPray(intSettingBG, intSettingTextSize, intSettingTextSpeed, booAutoText);
                        mAppPreference.savesSoundBg(booSoundBg);
                        mAppPreference.saveCheckStatusSound(booSound);
                    });
                    askSaveDialogFragment.show(getSupportFragmentManager(), "dialog");
                }
            }
        };
        this.getOnBackPressedDispatcher().addCallback(this, callback);
        // Calling setChecked on a grouped button also fires rgOpinion's listener, which sets the
        // option panel shade that this switch leaves alone. A stored value outside 1 to 4 leaves
        // intSettingBG at 0 and no button checked.
        int intSet = mAppPreference.getSettigReadPray_BG();
        switch (intSet) {
            case 1:
                intSettingBG = 1;
                mOpBg1.setChecked(true);
                detail.setTextColor(getResources().getColor(R.color.black));
                scrollView1.setBackgroundResource(R.color.bg_yello);
                break;
            case 2:
                intSettingBG = 2;
                mOpBg2.setChecked(true);
                detail.setTextColor(getResources().getColor(R.color.black));
                scrollView1.setBackgroundResource(R.color.white);
                break;
            case 3:
                intSettingBG = 3;
                mOpBg3.setChecked(true);
                detail.setTextColor(getResources().getColor(R.color.text_yello));
                scrollView1.setBackgroundResource(R.color.black);
                break;
            case 4:
                intSettingBG = 4;
                mOpBg4.setChecked(true);
                detail.setTextColor(getResources().getColor(R.color.white));
                scrollView1.setBackgroundResource(R.color.black);
                break;
        }
        // A stored 0 means no size has been saved, so the defaults stay and intSettingTextSize
        // stays 0, which still matches the stored 0 when back is pressed. setProgress re-runs the
        // slider listener, which clamps values below 12.
        if (mAppPreference.getSettigReadPray_TEXTSIZE() != 0) {
            intSettingTextSize = mAppPreference.getSettigReadPray_TEXTSIZE();
            size = intSettingTextSize;
            detail.setTextSize(intSettingTextSize);
            tv_size.setText(String.valueOf(size));
            skTextSize.setProgress(size);
        }
        // When the progress changes, setProgress fires the speed listener, which scrolls to the
        // top and starts the timer; the auto-text block below then stops it again if auto-scroll
        // is off.
        if (mAppPreference.getSettigReadPray_TEXTSPEED() != 0) {
            intSettingTextSpeed = mAppPreference.getSettigReadPray_TEXTSPEED();
            speed = intSettingTextSpeed;
            tv_speed.setText(String.valueOf(speed));
            skSpeedText.setProgress(speed);
        }
        // This block has to come after the speed block, because it decides whether the timer the
        // speed listener may have started keeps running.
        if (!mAppPreference.getSettigReadPray_AUTOTEXT()) {
            isTextAuto = false;
            stopAutoScrolling();
            booAutoText=false;
            btnTextAuto.setBackgroundResource(R.drawable.toggle_off);
            mBtnTxtAuto.setText("เลื่อน");
        } else {
            isTextAuto = true;
            isBottom = true;
            booAutoText=true;
            getScrollMaxAmount();
            startAutoScrolling();
            mBtnTxtAuto.setText("หยุด");
            btnTextAuto.setBackgroundResource(R.drawable.togle_on);
        }
        // This flag only sets the button image and the saved value; no code in this class plays
        // anything for it.
        if (!mAppPreference.getSoundBg()) {
            btnSoundBG.setBackgroundResource(R.drawable.toggle_off);
            booSoundBg = false;
        } else {
            btnSoundBG.setBackgroundResource(R.drawable.togle_on);
            booSoundBg = true;
        }
    }

    /**
     * Binds every view and listener, so onCreate must call it before any field such as detail,
     * scrollView1 or mAppPreference is used.
     */
    private void setObject() {
        mAppPreference = new AppPreference(this);
        animAlpha = AnimationUtils.loadAnimation(this, R.anim.filp_in);
        detail = (CMTextView) findViewById(R.id.detail);
        scrollView1 = (CustomScrollView) findViewById(R.id.scrollview);
        layoutScroll = (RelativeLayout) findViewById(R.id.layoutScroll);
        LIoption = (LinearLayout) findViewById(R.id.option);
        layoutScroll2 = (LinearLayout) findViewById(R.id.layoutScroll2);
        btnSound = (Button) findViewById(R.id.btnSound);
        LIRead = (LinearLayout) findViewById(R.id.LIRead);
        btnSave = (CMTextView) findViewById(R.id.btnSave);
        btnSave.setOnClickListener(this);
        tv_speed = (TextView) findViewById(R.id.tv_speed);
        tv_size = (TextView) findViewById(R.id.tv_fontsize);
        skTextSize = (SeekBar) findViewById(R.id.seekBar1);
        skSpeedText = (SeekBar) findViewById(R.id.SeekBar01);
        tv_size.setText(String.valueOf(fontSizeDefault));
        mBtnTxtAuto = (CMTextView) findViewById(R.id.mBtnTxtAuto);
        btnTextAuto = (Button) findViewById(R.id.btnTextAuto);
        mBtnTxtAuto.setOnClickListener(this);
        btnSoundBG = (Button) findViewById(R.id.btnSoundBG);
        btnSoundBG.setOnClickListener(this);
        btnBack = (ImageView) findViewById(R.id.mBack);
        btnBack.setOnClickListener(this);
        txtTranslate = getResources().getString(R.string.txtTranslate);
        rgOpinion = (RadioGroup) findViewById(R.id.rgOpinion);
        mOpBg1 = (RadioButton) findViewById(R.id.mOpBg1);
        mOpBg2 = (RadioButton) findViewById(R.id.mOpBg2);
        mOpBg3 = (RadioButton) findViewById(R.id.mOpBg3);
        mOpBg4 = (RadioButton) findViewById(R.id.mOpBg4);
        mOpBg1.setBackgroundResource(R.drawable.radio_opbg1);
        mOpBg2.setBackgroundResource(R.drawable.radio_opbg2);
        mOpBg3.setBackgroundResource(R.drawable.radio_opbg3);
        mOpBg4.setBackgroundResource(R.drawable.radio_opbg4);
        btnSound.setOnClickListener(this);
        // Maps the checked button to scheme 1 to 4. Light backgrounds (1 and 2) get black text and
        // a dark option panel shade, and black backgrounds (3 and 4) get light text and a light
        // panel shade.
        rgOpinion.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.mOpBg1) {
                    intSettingBG = 1;
                    detail.setTextColor(getResources().getColor(R.color.black));
                    scrollView1.setBackgroundResource(R.color.bg_yello);
                    LIoption.setBackgroundResource(R.color.black_shadow);
                } else if (checkedId == R.id.mOpBg2) {
                    intSettingBG = 2;
                    detail.setTextColor(getResources().getColor(R.color.black));
                    scrollView1.setBackgroundResource(R.color.white);
                    LIoption.setBackgroundResource(R.color.black_shadow);
                } else if (checkedId == R.id.mOpBg3) {
                    intSettingBG = 3;
                    detail.setTextColor(getResources().getColor(R.color.text_yello));
                    scrollView1.setBackgroundResource(R.color.black);
                    LIoption.setBackgroundResource(R.color.white_shadow);
                } else if (checkedId == R.id.mOpBg4) {
                    intSettingBG = 4;
                    detail.setTextColor(getResources().getColor(R.color.white));
                    scrollView1.setBackgroundResource(R.color.black);
                    LIoption.setBackgroundResource(R.color.white_shadow);
                }
            }
        });

        skTextSize.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // The field is set before the clamp. Dragging to 5 first stores 5, then
                // setProgress(12) calls this method again with 12, so intSettingTextSize ends at
                // 12.
                size = progress;
                intSettingTextSize =size;
                // Text size never goes below 12
                if (progress == 0 || progress < 12) {
                    size = 12;
                    detail.setTextSize(size);
                    tv_size.setText(String.valueOf(size));
                    skTextSize.setProgress(12);
                } else {
                    detail.setTextSize(size);
                    tv_size.setText(String.valueOf(size));
                }
            }
        });
        skSpeedText.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Each speed change restarts the preview from the top. startAutoScrolling does not
                // check isTextAuto, so moving the slider also starts scrolling. An already running
                // timer is kept, and because moveScrollView reads speed on each tick, the new
                // speed takes effect at once.
                scrollView1.scrollTo(0, 0);
                speed = progress;
                intSettingTextSpeed = speed;
                tv_speed.setText("" + speed);
                startAutoScrolling();
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        // Replaces the activity listener set on this view earlier in this method, so this handler
        // is the one that runs.
        mBtnTxtAuto.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Flips the same state as btnTextAuto but changes only this view's label, not
                // btnTextAuto's toggle image.
                if (isTextAuto) {
                    isTextAuto = false;
                    stopAutoScrolling();
                   
                    mBtnTxtAuto.setText("เลื่อน");
                    booAutoText=false;
                } else {
                    isTextAuto = true;
                    isBottom = true;
                  
                    booAutoText=true;
                    mBtnTxtAuto.setText("หยุด");
                    getScrollMaxAmount();
                    startAutoScrolling();
                }
            }
        });
        btnTextAuto.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Keeps the toggle image, the label, both auto flags and the timer in step;
                // turning on resets isBottom and records the scroll view height before starting.
                if (isTextAuto) {
                    isTextAuto = false;
                    btnTextAuto.setBackgroundResource(R.drawable.toggle_off);
                    stopAutoScrolling();
                    mBtnTxtAuto.setText("เลื่อน");
                    booAutoText=false;
                } else {
                    isTextAuto = true;
                    btnTextAuto.setBackgroundResource(R.drawable.togle_on);
                    isBottom = true;
                    booAutoText=true;
                    mBtnTxtAuto.setText("หยุด");
                    getScrollMaxAmount();
                    startAutoScrolling();
                }
            }
        });
    }
    /**
     * Releases any previous player first, so at most one exists. It then builds a looping player
     * for the raw track and starts it only when booSound is true.
     */
    public void setSound() {
        // A new player is built on every call, after the one before is released, so there is at
        // most one player at a time.
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
        mediaPlayer = MediaPlayer.create(getApplicationContext(), R.raw.buchapraruttanattrai);
        mediaPlayer.setLooping(true);
        
        if(booSound) {
            booSound=true;
            btnSound.setBackgroundResource(R.drawable.togle_on);
            mediaPlayer.start();
        }else{
            booSound=false;
            btnSound.setBackgroundResource(R.drawable.toggle_off);
            mediaPlayer.stop();
        }
    }

    private int verticalScrollMax;

    /**
     * Stores the scroll view's measured height; it is 0 until the view has been measured in a
     * layout pass.
     */
    public void getScrollMaxAmount() {
        verticalScrollMax = scrollView1.getMeasuredHeight();
    }

    /**
     * Starts only when no timer exists. The first tick comes after 30 ms and then one every 30 ms,
     * about 33 steps per second, and each is handed to the UI thread.
     */
    public void startAutoScrolling() {
        if (scrollTimer == null) {
            scrollTimer = new Timer();
            final Runnable Timer_Tick = new Runnable() {
                public void run() {
                    moveScrollView();
                }
            };
            // Cancels a task left from a previous run before building a new one, so at most one
            // task is assigned to the field.
            if (scrollerSchedule != null) {
                scrollerSchedule.cancel();
                scrollerSchedule = null;
            }
            // The timer thread posts each scroll step to the UI thread
            scrollerSchedule = new TimerTask() {
                @Override
                public void run() {
                    // Timer runs its tasks on its own background thread, while views may only be
                    // changed on the UI thread.
                    SettingFrontBGActivity.this.runOnUiThread(Timer_Tick);
                }
            };
            scrollTimer.schedule(scrollerSchedule, 30, 30);
        }

    }

    /**
     * Reads the live offset each tick, so manual scrolling is kept and the next step adds to it;
     * for example, an offset of 300 at speed 3 moves to 303.
     */
    public void moveScrollView() {
        scrollPos = scrollView1.getScrollY();
        scrollPos = scrollPos + speed;
        scrollView1.scrollTo(0, scrollPos);
    }

    /**
     * A cancelled Timer cannot schedule again, so the field is cleared and the next start builds a
     * new one.
     */
    public void stopAutoScrolling() {
        if (scrollTimer != null) {
            scrollTimer.cancel();
            scrollTimer = null;
        }
    }

    @Override
    public void onClick(View v) {
        // Writes all six pending values and closes without asking.
        if (v.getId() == R.id.btnSave) {
            mAppPreference.saveSettigReadPray(intSettingBG, intSettingTextSize, intSettingTextSpeed, booAutoText);
            mAppPreference.savesSoundBg(booSoundBg);
            mAppPreference.saveCheckStatusSound(booSound);
            finish();

        } else if (v.getId() == R.id.btnSound) {

            // Turning sound off releases the player and nulls the field; turning it on goes
            // through setSound, which builds a new one because the field may be null.
            if(booSound) {
                mediaPlayer.stop();
                mediaPlayer.release();
                mediaPlayer = null;
                btnSound.setBackgroundResource(R.drawable.toggle_off);;
                booSound=false;
            }else{
                btnSound.setBackgroundResource(R.drawable.togle_on);
                booSound=true;
                setSound();
            }

        }else if (v.getId() == R.id.mBack) {
            // Same six-way comparison as the system back callback, so both ways out act alike.
            if (intSettingTextSize == mAppPreference.getSettigReadPray_TEXTSIZE() &&
                    intSettingTextSpeed == mAppPreference.getSettigReadPray_TEXTSPEED() &&
                    intSettingBG == mAppPreference.getSettigReadPray_BG() &&
                    booAutoText == mAppPreference.getSettigReadPray_AUTOTEXT() &&
                    booSoundBg == mAppPreference.getSoundBg() &&
                    booSound == mAppPreference.getStatusSound() ){
                finish();
            } else {
                AskSaveDialogFragment askSaveDialogFragment = new AskSaveDialogFragment(SettingFrontBGActivity.this);
                askSaveDialogFragment.setClickListener(()->{
                    mAppPreference.saveSettigReadPray(intSettingBG, intSettingTextSize, intSettingTextSpeed, booAutoText);
                    mAppPreference.savesSoundBg(booSoundBg);
                    mAppPreference.saveCheckStatusSound(booSound);
                });
                askSaveDialogFragment.show(getSupportFragmentManager(), "dialog");
            }
        }else if (v.getId() == R.id.btnSoundBG) {
            // Only flips the flag and the image; the change is kept when the values are saved.
            if(booSoundBg) {
                btnSoundBG.setBackgroundResource(R.drawable.toggle_off);
                booSoundBg=false;
            }else{
                btnSoundBG.setBackgroundResource(R.drawable.togle_on);
                booSoundBg=true;
            }

        }
    }

    /**
     * Html.ImageGetter that resolves only the footer image name to its drawable, with bounds set
     * to its intrinsic size, and returns null for any other source.
     */
    private class ImageGetter implements Html.ImageGetter {

        public ImageGetter() {
        }

        @Override
        public Drawable getDrawable(String source) {
            Drawable drawable = null;
            if (source.equals("main_img_footer.png")) {
                drawable = getResources().getDrawable(
                        R.drawable.main_img_footer);
                drawable.setBounds(0, 0, drawable.getIntrinsicWidth(),
                        drawable.getIntrinsicHeight());
            }
            return drawable;
        }

    }

    /**
     * Releases the player when the screen leaves the foreground; onResume builds a fresh one
     * through setSound.
     */
    @Override
    protected void onPause() {
        super.onPause();
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        
    }
    @Override
    protected void onResume() {
        setSound();
        super.onResume();
     
    }
    @Override
    protected void onDestroy() {
        // Cancels the timer and its task so that no tick posts moveScrollView after the views are
        // gone.
        clearTimers(scrollTimer);
        clearTimerTaks(scrollerSchedule);
        scrollerSchedule = null;
        scrollTimer = null;
        // Exceptions from stopping or releasing the player are ignored so that super.onDestroy
        // still runs.
        try {
            if (mediaPlayer != null) {
                mediaPlayer.stop();
                mediaPlayer.release();
                mediaPlayer = null;
            }
        } catch (Exception ex) {
        }
        super.onDestroy();
    }


    /**
     * Null-safe cancel, since no timer exists when auto-scroll never ran or was stopped.
     */
    private void clearTimers(Timer mTimer) {
        if (mTimer != null)
            mTimer.cancel();
    }
    private void clearTimerTaks(TimerTask scroolTimer) {
        if (scroolTimer != null)
            scroolTimer.cancel();
    }


}

/*
 * Checks the reading-settings screen, the other settings menu entries, and the ad test screen, all
 * under Robolectric. tap clicks a view, advances the main looper by 400 ms and follows to the
 * screen that opens, and settings() uses it to reach settings from a fresh Main. row, sp, colour
 * and background let tests compare built views with expected sizes and colours. Saved choices are
 * checked through AppPreference, and the BannerShow statics that ad paths change are restored
 * after each test.
 */
package com.sollemex.thaipray;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.util.TypedValue;
import android.view.View;
import android.widget.AdapterView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.WrapperListAdapter;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.sollemex.commonclass.AppPreference;
import com.sollemex.commonclass.BannerShow;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J14 settings from Main's btnSetting, and J15 ads on these screens and the ad test screens. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    @Before
    public void startProcess() throws Exception {
        AppLauncher.startProcess();
        // the reading-settings and reading screens load their chants into MediaPlayer
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60_000, 0));
    }

    @After
    public void resetStatics() {
        // These are statics of BannerShow, so a value left by one ad path would change how the
        // next test's ads behave.
        BannerShow.numberShowPopup = 1;
        BannerShow.mOnAdClosed = null;
    }

    /** Clicks view id of a, lets its press animation delay pass and follows to the screen it opens. */
    static Activity tap(Activity a, int id) throws Exception {
        return tap(a, a.findViewById(id));
    }

    static Activity tap(Activity a, View v) throws Exception {
        v.performClick();
        // Advancing the looper clock by 400 ms runs the click handlers that wait for the press
        // animation before starting the next screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        return AppLauncher.follow(a, 2_000);
    }

    static Activity settings() throws Exception {
        return tap(Robolectric.buildActivity(MainActivity.class).setup().get(), R.id.btnSetting);
    }

    static boolean bannerHidden(Activity a) throws InterruptedException {
        // Returns false if the banner is still visible after 2 s; callers assert on the result.
        return AppLauncher.idleUntil(() -> a.findViewById(R.id.bannerAds).getVisibility() == View.GONE, 2_000);
    }

    /** Row pos of the list or grid id, as the adapter builds it (past any header). */
    static View row(Activity a, int id, int pos) {
        AdapterView<?> list = a.findViewById(id);
        Object adapter = list.getAdapter();
        // A list with headers wraps its adapter. Unwrapping it makes pos count from the first data
        // row; for example, pos 0 is the first item and not the header.
        if (adapter instanceof WrapperListAdapter) adapter = ((WrapperListAdapter) adapter).getWrappedAdapter();
        // Passing a null convertView makes the adapter build a new row that is not attached to the
        // list, so clicks on it only reach listeners the adapter sets on the row.
        return ((android.widget.Adapter) adapter).getView(pos, null, list);
    }

    static float sp(Activity a, int size) {
        // getTextSize reports pixels, so expected sp sizes are converted with the screen's
        // metrics. For example, 40 sp is 40 px at a scale of 1 and 80 px at a scale of 2.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, size, a.getResources().getDisplayMetrics());
    }

    static int colour(Activity a, int id) {
        return ContextCompat.getColor(a, id);
    }

    static int background(View v) {
        // Throws ClassCastException if the background is not a plain colour drawable.
        return ((ColorDrawable) v.getBackground()).getColor();
    }

    @Test
    public void readingSettingsPreviewLiveAreSavedAndUsedByTheReadingScreen() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Activity setting = tap(main, R.id.btnSetting);
        assertTrue(bannerHidden(setting));
        Activity bg = tap(setting, R.id.imgMenu1);
        TextView detail = bg.findViewById(R.id.detail);
        View scroll = bg.findViewById(R.id.scrollview);

        // Background option 3 is expected to give yellow text on black; the same choice is later
        // saved as the number 3.
        bg.findViewById(R.id.mOpBg3).performClick();
        assertEquals(colour(bg, R.color.text_yello), detail.getCurrentTextColor());
        assertEquals(colour(bg, R.color.black), background(scroll));
        ((SeekBar) bg.findViewById(R.id.seekBar1)).setProgress(40);
        // Setting the seek bar runs its listener, so progress 40 becomes a 40 sp preview size and
        // the label "40".
        assertEquals(sp(bg, 40), detail.getTextSize(), 0.01);
        assertEquals("40", ((TextView) bg.findViewById(R.id.tv_fontsize)).getText().toString());
        ((SeekBar) bg.findViewById(R.id.SeekBar01)).setProgress(5);
        // Turning auto-scroll on swaps the button's label and starts the preview scrolling checked
        // next.
        bg.findViewById(R.id.btnTextAuto).performClick();
        assertEquals("หยุด", ((TextView) bg.findViewById(R.id.mBtnTxtAuto)).getText().toString());
        assertTrue(AppLauncher.idleUntil(() -> scroll.getScrollY() > 0, 3_000));

        bg.findViewById(R.id.btnSave).performClick();
        // Save finishes the screen right away, so the preferences read below must already have
        // been written.
        assertTrue(bg.isFinishing());
        AppPreference pref = new AppPreference(bg);
        assertEquals(3, pref.getSettigReadPray_BG());
        assertEquals(40, pref.getSettigReadPray_TEXTSIZE());
        assertEquals(5, pref.getSettigReadPray_TEXTSPEED());
        assertTrue(pref.getSettigReadPray_AUTOTEXT());

        // Main → chapters → first chapter → its first prayer
        Activity spell = tap(main, R.id.imgMenu1);
        // The clicked row is a freshly built grid item, which opens the first chapter through the
        // listener its adapter set.
        Activity category = tap(spell, row(spell, R.id.mGridView, 0));
        Activity read = tap(category, row(category, R.id.mListView, 0));
        TextView text = read.findViewById(R.id.detail);
        View readScroll = read.findViewById(R.id.scrollview);
        assertEquals(sp(read, 40), text.getTextSize(), 0.01);
        assertEquals(colour(read, R.color.text_yello), text.getCurrentTextColor());
        assertEquals(colour(read, R.color.black), background(readScroll));
        // The reading screen applies the saved size, colours and auto-scroll without being told
        // anything by the settings screen.
        assertTrue(AppLauncher.idleUntil(() -> readScroll.getScrollY() > 0, 3_000));
    }

    @Test
    public void leavingUnchangedClosesAndNoLeavesChangesUnsaved() throws Exception {
        FragmentActivity bg = Robolectric.buildActivity(SettingFrontBGActivity.class).setup().get();
        // With nothing changed, back closes the screen without asking.
        bg.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(bg.isFinishing());

        bg = Robolectric.buildActivity(SettingFrontBGActivity.class).setup().get();
        bg.findViewById(R.id.mOpBg4).performClick();
        bg.getOnBackPressedDispatcher().onBackPressed();
        // Idling commits the pending fragment transaction, so the question dialog can be found by
        // its tag.
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment ask = (DialogFragment) bg.getSupportFragmentManager().findFragmentByTag("dialog");
        assertFalse(bg.isFinishing());
        ask.getView().findViewById(R.id.btnNo).performClick();
        assertTrue(bg.isFinishing());
        // "No" closes without saving, so the background stays at 1, the value a fresh start has.
        assertEquals(1, new AppPreference(bg).getSettigReadPray_BG());
    }

    @Test
    public void yesSavesTheChangesAndCloses() throws Exception {
        FragmentActivity bg = Robolectric.buildActivity(SettingFrontBGActivity.class).setup().get();
        bg.findViewById(R.id.mOpBg2).performClick();
        bg.findViewById(R.id.btnSoundBG).performClick();
        // The screen's own back button leads to the same save question as system back.
        bg.findViewById(R.id.mBack).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment ask = (DialogFragment) bg.getSupportFragmentManager().findFragmentByTag("dialog");
        ask.getView().findViewById(R.id.btnYes).performClick();
        assertTrue(bg.isFinishing());
        assertEquals(2, new AppPreference(bg).getSettigReadPray_BG());
        // "Yes" saves every pending change, the sound toggle included, not only the background.
        assertTrue(new AppPreference(bg).getSoundBg());

        // recreated by the system while asking, the screen closes the question
        ActivityController<SettingFrontBGActivity> again = Robolectric.buildActivity(SettingFrontBGActivity.class).setup();
        again.get().findViewById(R.id.mOpBg3).performClick();
        again.get().findViewById(R.id.mBack).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Recreated while the question is up, the screen must drop the dialog rather than restore
        // it.
        again.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(again.get().getSupportFragmentManager().findFragmentByTag("dialog"));
    }

    @Test
    public void aboutShowsTheVersion() throws Exception {
        Activity about = tap(settings(), R.id.imgMenu2);
        // The version label is compared as a whole, so a change in the app's version name breaks
        // this line.
        assertEquals("Version 4.7", ((TextView) about.findViewById(R.id.tvVersion)).getText().toString());
        assertTrue(bannerHidden(about));
    }

    @Test
    public void noticesShowTheirErrorWhenTheServiceHasNone() throws Exception {
        Activity notices = tap(settings(), R.id.imgMenu3);
        // The error view becomes visible only after the notices request fails.
        assertTrue(AppLauncher.idleUntil(() -> notices.findViewById(R.id.mTvError).getVisibility() == View.VISIBLE, 2_000));
        assertEquals("ไม่สามารถโหลดประกาศได้ในขณะนี้", ((TextView) notices.findViewById(R.id.mTvError)).getText().toString());
    }

    @Test
    public void rateOpensTheStorePageAndShareTheChooser() throws Exception {
        Activity setting = settings();
        setting.findViewById(R.id.imgMenu4).performClick();
        // The rate and share entries start their activity after a short delay, which 300 ms of
        // looper time covers.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        Intent rate = shadowOf(setting).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=com.sollemex.thaipray", rate.getDataString());

        setting.findViewById(R.id.imgMenu5).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        Intent chooser = shadowOf(setting).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // This typed form of getParcelableExtra is the API 33 one; it returns the intent that the
        // chooser wraps.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent.class);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        // Only the end of the shared text is checked, so any wording before the store link passes.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("details?id=com.sollemex.thaipray"));
    }

    @Test
    public void pushSwitchTurnsOffAndOnAndIsKept() throws Exception {
        Activity setting = settings();
        TextView label = setting.findViewById(R.id.tv_noti);
        assertEquals("การแจ้งเตือน: เปิด", label.getText().toString());
        setting.findViewById(R.id.imgMenu6).performClick();
        assertEquals("การแจ้งเตือน: ปิด", label.getText().toString());
        // The preference changes on the same click that updates the label.
        assertFalse(new AppPreference(setting).getStatusPushNoticfication());

        Activity again = Robolectric.buildActivity(SettingActivity.class).setup().get();
        // A new settings screen reads the stored value, showing that the choice outlives the
        // screen.
        assertEquals("การแจ้งเตือน: ปิด", ((TextView) again.findViewById(R.id.tv_noti)).getText().toString());
        again.findViewById(R.id.imgMenu6).performClick();
        // Both screens share the app's preferences, so reading through the first screen's context
        // sees the second screen's change.
        assertTrue(new AppPreference(setting).getStatusPushNoticfication());
    }

    @Test
    public void privacyPolicyOpensItsPage() throws Exception {
        FragmentActivity setting = (FragmentActivity) settings();
        setting.findViewById(R.id.btn_policy).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The policy dialog is looked up by its tag; loading the page is checked through the web
        // view shadow's last URL, since nothing is fetched.
        DialogFragment policy = (DialogFragment) setting.getSupportFragmentManager().findFragmentByTag("fragment_policy");
        assertEquals("https://www.newsapp.example/term/privacy.html",
                shadowOf((android.webkit.WebView) policy.getView().findViewById(R.id.web_policy)).getLastLoadedUrl());
        policy.getView().findViewById(R.id.img_policy_close).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The close button removes the dialog fragment entirely, so the tag lookup returns null.
        assertNull(setting.getSupportFragmentManager().findFragmentByTag("fragment_policy"));
    }

    @Test
    public void adTestScreenRunsTheBannerAndThePopupPaths() throws Exception {
        Activity show = Robolectric.buildActivity(ShowActivity.class).setup().get();
        // The button stays disabled until the screen's setup is done, which the 3 s of looper time
        // below lets finish.
        assertFalse(show.findViewById(R.id.btn_small).isEnabled());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));

        Activity small = tap(show, R.id.btn_small);
        // The banner area is shown on this path while the ad loads, then the banner is hidden
        // because no ad arrives.
        assertEquals(View.VISIBLE, small.findViewById(R.id.rlBanner).getVisibility());
        assertTrue(bannerHidden(small));

        // the house popup hands over to AdMob, which has no interstitial either; then the screen opens
        Activity popup = tap(show, R.id.btn_popup);
        // The screen opened after the popup path carries type "PopUp" and keeps its banner area
        // hidden.
        assertEquals("PopUp", popup.getIntent().getStringExtra("type"));
        assertEquals(View.GONE, popup.findViewById(R.id.rlBanner).getVisibility());
    }
}

/*
 * Checks Main's popup banner and its rating prompt under Robolectric, both driven by the status
 * config the app loads at start. popupOn edits the status JSON file and puts the result in a
 * system property before Main is built. popup waits for the dialog fragment tagged "popup_banner".
 * resumeAfter backdates the first-install preference, then pauses and resumes Main to see whether
 * a prompt shows. Utils.CheckAlert and the SvConst singleton hold state for the whole process, so
 * @Before resets the flag and @After clears the property and every SvConst field a test can touch.
 */
package com.sollemex.thaipray;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.sollemex.data.SvAppPreferences;
import com.sollemex.data.SvConst;
import com.sollemex.models.SvCheckVersionModels;
import com.sollemex.utils.Utils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;

import dialogs.PopupBannerDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J23: the centre's popup banner and rating prompt on Main, from the status config of the stub server. */
@RunWith(RobolectricTestRunner.class)
public class PopupsTest {

    @Before
    public void startProcess() throws Exception {
        AppLauncher.startProcess();
        Utils.CheckAlert = false; // Main offers the popup after the first ad load of the process
    }

    @After
    public void restore() {
        System.clearProperty("stubs.data.status_sdk");
        // SvConst.INSTANCE lives for the whole process, so popup, rating and link values loaded by
        // Main here would otherwise still be set when the next test starts.
        SvConst.INSTANCE.setPopupSdk(false);
        SvConst.INSTANCE.setCheckBox(false);
        SvConst.INSTANCE.setPopup_banner(null);
        SvConst.INSTANCE.setRatingAppData(null);
        SvConst.INSTANCE.setLinkSdk(null);
        SvConst.INSTANCE.setSdkSDK(false);
    }

    /** The status with the popup on, "don't remind" offered, and a banner of this app added to the config's one. */
    private static void popupOn() throws Exception {
        // The trailing ", " lets this entry be put in front of the existing array items. The first
        // test expects only the config's own banner to be listed, so Main is expected to drop a
        // banner whose store package is this app's own.
        String own = "{\"id_popup\": 2, \"type_popup\": \"app\", \"img_popup\": \"\", \"url_popup\": \"\", \"popupLinkstoreapp\": \"\","
                + " \"popupLinkstoregoogle\": \"com.sollemex.thaipray\", \"popupLinkkeyopenapp\": \"\", \"boo\": false}, ";
        // Each replace only matches the exact spacing used in the file; if a pattern is not found,
        // the string stays as it was and the popup stays off.
        System.setProperty("stubs.data.status_sdk", Files.readString(Path.of("stubs/server/data/status_sdk.json"))
                .replace("\"is_popup\": false", "\"is_popup\": true").replace("\"cancel_popup\": false", "\"cancel_popup\": true")
                .replace("\"popup_banner\": [", "\"popup_banner\": [" + own));
    }

    private static PopupBannerDialog popup(MainActivity main) throws Exception {
        // When the fragment never appears within 10 s, the lookup below returns null and the
        // caller fails on first use.
        AppLauncher.idleUntil(() -> main.getSupportFragmentManager().findFragmentByTag("popup_banner") != null, 10_000);
        return (PopupBannerDialog) main.getSupportFragmentManager().findFragmentByTag("popup_banner");
    }

    @Test
    public void popupBannerShowsTheConfigsBannersAndOneOpensItsStorePage() throws Exception {
        popupOn();
        // setup() takes the activity through create, start and resume, which starts the status
        // load that decides on the popup.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        PopupBannerDialog popup = popup(main);
        ArrayList<String> shown = new ArrayList<>();
        for (SvCheckVersionModels.DataRow.PopupBanner b : popup.getBanners()) shown.add(b.getPopupLinkstoregoogle());
        assertEquals("[com.sollemex.peace]", shown.toString());
        // The slide image may be added only after the banner view is built, so the test waits for
        // it before clicking.
        AppLauncher.idleUntil(() -> popup.requireView().findViewById(R.id.img_slide) != null, 3_000);
        popup.requireView().findViewById(R.id.img_slide).performClick();
        // getNextStartedActivity takes the intent off the shadow's queue, so each call sees the
        // next activity start in order.
        Intent store = shadowOf(main).getNextStartedActivity();
        assertEquals("market://details?id=com.sollemex.peace", store.getDataString());

        // recreated by the system, Main closes the popup it had
        controller.recreate();
        // The condition is never true, so this wait runs its full 200 ms and lets the recreated
        // Main finish its start-up work.
        AppLauncher.idleUntil(() -> false, 200);
        assertNull(controller.get().getSupportFragmentManager().findFragmentByTag("popup_banner"));
    }

    @Test
    public void dontRemindKeepsThePopupHiddenForTheDay() throws Exception {
        popupOn();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        PopupBannerDialog popup = popup(main);
        CheckBox noAlert = popup.requireView().findViewById(R.id.checkbox_remember_no_alert);
        assertEquals(View.VISIBLE, noAlert.getVisibility());
        noAlert.setChecked(true);
        // Closing with the box ticked is what records the suppression checked below; closing
        // without it would not.
        popup.requireView().findViewById(R.id.img_close).performClick();
        AppLauncher.idleUntil(() -> main.getSupportFragmentManager().findFragmentByTag("popup_banner") == null, 3_000);
        assertNull(main.getSupportFragmentManager().findFragmentByTag("popup_banner"));

        // Cleared again so the second Main goes through the same first-ad-load path that offers
        // the popup.
        Utils.CheckAlert = false;
        MainActivity again = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Main sets CheckAlert at the point where it decides on the popup, so waiting for it
        // proves the decision was made before the absence is asserted.
        assertTrue(AppLauncher.idleUntil(() -> Utils.CheckAlert, 10_000));
        AppLauncher.idleUntil(() -> false, 500);
        assertNull(again.getSupportFragmentManager().findFragmentByTag("popup_banner"));
    }

    /** Main with the status loaded and the first start [minutes] ago; back to Main, the prompt is asked for. */
    private static Dialog resumeAfter(ActivityController<MainActivity> main, int minutes) throws Exception {
        // The long literal makes the product a long, so large values cannot overflow int. For
        // example, minutes = 3 gives 180,000 ms, putting the first install three minutes in the
        // past.
        SvAppPreferences.INSTANCE.setPreferences(main.get(), SvAppPreferences.KEY_PREFS_DATE_FIRST_INSTALL,
                System.currentTimeMillis() - minutes * 60_000L);
        // Reset first, so that getLatestDialog can only return a dialog shown by this resume.
        ShadowDialog.reset();
        main.pause().resume();
        AppLauncher.idleUntil(() -> false, 200);
        Dialog d = ShadowDialog.getLatestDialog();
        // Null stands for both "no dialog" and "a dialog that is already dismissed", which is all
        // the callers need to tell apart.
        return d != null && d.isShowing() ? d : null;
    }

    private static ActivityController<MainActivity> mainWithStatus() throws Exception {
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        // The prompt's texts and minutes come from the rating data in the status, so resumeAfter
        // is meaningless until this field is filled.
        assertTrue(AppLauncher.idleUntil(() -> SvConst.INSTANCE.getRatingAppData() != null, 10_000));
        return main;
    }

    @Test
    public void ratingPromptShowsTheConfigsTextsAfterItsMinutesAndRateOpensTheStore() throws Exception {
        ActivityController<MainActivity> main = mainWithStatus();
        // No prompt at 2 minutes but a prompt at 3 places the config's threshold above 2 minutes
        // and at most 3.
        assertNull(resumeAfter(main, 2));
        Dialog rating = resumeAfter(main, 3);
        assertEquals("ชอบแอปนี้ไหม", ((TextView) rating.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("ให้คะแนนแอปสวดมนต์ใน Play Store", ((TextView) rating.findViewById(R.id.tv_description)).getText().toString());
        TextView rate = rating.findViewById(R.id.tv_btn_Rate);
        assertEquals("ให้คะแนน", rate.getText().toString());
        rate.performClick();
        Intent store = shadowOf(main.get()).getNextStartedActivity();
        assertEquals("com.sollemex.thaipray", store.getData().getQueryParameter("id"));
        assertFalse(rating.isShowing());
        // After rating, even an hour since install brings no new prompt.
        assertNull(resumeAfter(main, 60));
    }

    @Test
    public void laterAsksAgainAfterTheMinutesAndNoThanksStopsAsking() throws Exception {
        ActivityController<MainActivity> main = mainWithStatus();
        resumeAfter(main, 3).findViewById(R.id.tv_btn_Remind).performClick();
        main.pause().resume();
        AppLauncher.idleUntil(() -> false, 200);
        // No new dialog was shown, so the latest one is still the prompt dismissed by "Later".
        // This means a resume straight after "Later" does not ask again.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        resumeAfter(main, 3).findViewById(R.id.tv_btn_noThanks).performClick();
        // After "No thanks" the prompt stays off even at 60 minutes.
        assertNull(resumeAfter(main, 60));
    }
}

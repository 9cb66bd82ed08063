/*
 * Covers the three ways the splash can start. On a first run a policy dialog must be accepted
 * before Main opens. On a later run no dialog appears. Offline, an alert asks for a connection and
 * its button closes the splash.
 */
package com.sollemex.thaipray;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.sollemex.commonclass.AppPreference;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J1: the start, from the launcher through the splash into the home menu. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Before
    public void startProcess() throws Exception {
        AppLauncher.startProcess();
    }

    @Test
    public void firstRunAcceptsPolicyThenOpensMainWithItsMenu() throws Exception {
        // On a first run the splash shows the policy; its OK button saves that the app has been
        // opened.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Dialog policy = ShadowDialog.getLatestDialog();
        assertTrue(policy.isShowing());
        policy.findViewById(R.id.btn_ok).performClick();
        assertTrue(new AppPreference(splash).getOpenAppFrist());

        // Follows the splash to the activity it starts, up to 15 s; every home menu item must then
        // be visible.
        MainActivity main = (MainActivity) AppLauncher.follow(splash, 15_000);
        assertTrue(splash.isFinishing());
        for (int id : new int[]{R.id.imgMenu1, R.id.imgMenu2, R.id.imgMenu3, R.id.imgMenu4, R.id.imgMenu5,
                R.id.imgMenu6, R.id.ImgBook, R.id.btnSetting}) {
            assertEquals(View.VISIBLE, main.findViewById(id).getVisibility());
        }
    }

    @Test
    public void secondRunGoesStraightToMain() throws Exception {
        // Saves the policy as accepted, so no dialog is expected.
        new AppPreference(RuntimeEnvironment.getApplication()).saveOpenAppFrist(true);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertNull(ShadowDialog.getLatestDialog());
        assertTrue(AppLauncher.follow(splash, 15_000) instanceof MainActivity);
    }

    @Test
    public void offlineAsksToConnectAndItsButtonCloses() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network the device counts as offline.
        shadowOf(cm).setActiveNetworkInfo(null);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("กรุณาเชื่อมต่ออินเตอร์เน็ต", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        // The dialog's only button finishes the splash once the looper runs its posted work.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(splash.isFinishing());
    }
}

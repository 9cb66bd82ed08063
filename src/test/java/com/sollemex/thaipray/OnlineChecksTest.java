/*
 * Robolectric tests of the version check at the splash and the centre status at Main, run against
 * the stub server. The server is steered through system properties: stubs.data.status_and_version
 * replaces the version reply and stubs.down makes every stub fail. Each test starts the process
 * through AppLauncher, and the @After clears those properties and resets the fields of the shared
 * SvConst.INSTANCE that the tests read, because that object outlives any one test's activities.
 */
package com.sollemex.thaipray;

import android.app.AlertDialog;
import android.view.View;
import android.widget.TextView;

import com.sollemex.commonclass.AppPreference;
import com.sollemex.commonclass.CallDataCheckServer;
import com.sollemex.data.SvConst;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** J1's online checks: the version check at the splash and the centre status at Main, against the stub server. */
@RunWith(RobolectricTestRunner.class)
public class OnlineChecksTest {

    @Before
    public void startProcess() throws Exception {
        AppLauncher.startProcess();
    }

    @After
    public void restore() {
        // All three properties are cleared whether or not a test set them, so a failing test
        // cannot leak its server setup into the next one.
        System.clearProperty("stubs.data.status_and_version");
        System.clearProperty("stubs.data.status_sdk");
        System.clearProperty("stubs.down");
        // The star test waits for getLinkSdk() to become non-null and the down test asserts it
        // stays null, so both need it null at the start.
        SvConst.INSTANCE.setSdkSDK(false);
        SvConst.INSTANCE.setLinkSdk(null);
    }

    @Test
    public void newerPriorityVersionShowsTheUpdateDialog() throws Exception {
        // A reply with current_version 5.0 and priority true is the newer priority version the
        // test name refers to; its message_alert_update_version text must come back as the
        // dialog's body.
        System.setProperty("stubs.data.status_and_version", "{\"Status\":\"True\",\"Version\":[{\"message_alert_update_version\":\"อัปเดตด่วน\","
                + "\"current_version\":5.0,\"priority\":true,\"version_install_app\":\"5.0\",\"link\":\"\",\"platform\":\"Android\","
                + "\"menu_news_active\":\"true\",\"menu_fable_active\":\"true\",\"modificationdate_buddhist_day\":\"\",\"pray_year\":false}]}");
        new AppPreference(RuntimeEnvironment.getApplication()).saveOpenAppFrist(true);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertTrue(AppLauncher.idleUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null, 10_000));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("อัปเดตด่วน", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        // The install flag has to stay false while the update dialog is up.
        assertTrue(!new AppPreference(splash).getCheckAppInstall());
        // The neutral button is expected to finish the splash; the wait's result is ignored
        // because the next line asserts isFinishing itself.
        dialog.getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
        AppLauncher.idleUntil(splash::isFinishing, 2_000);
        assertTrue(splash.isFinishing());
    }

    @Test
    public void mainShowsTheStarWhenTheCentreConfigSaysSdk() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The centre config comes back asynchronously, so the star is only checked once
        // getLinkSdk() has been filled in.
        assertTrue(AppLauncher.idleUntil(() -> SvConst.INSTANCE.getLinkSdk() != null, 10_000));
        assertEquals(View.VISIBLE, main.findViewById(R.id.btnStar).getVisibility());
        assertEquals("/api/center", SvConst.INSTANCE.getLinkSdk().getUrl_center());
        assertNotNull(SvConst.INSTANCE.getRatingAppData());
        // unpaid: Main asks for its banner, the ad stand-in has none, and the slot is hidden
        assertTrue(AppLauncher.idleUntil(() -> main.findViewById(R.id.bannerAds).getVisibility() == View.GONE, 5_000));
    }

    @Test
    public void withTheServersDownTheSplashStillReachesMainWithoutTheStar() throws Exception {
        System.setProperty("stubs.down", "true");
        new AppPreference(RuntimeEnvironment.getApplication()).saveOpenAppFrist(true);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // follow waits up to 15 seconds for the splash to start its next screen and returns that
        // activity, which must be MainActivity even with every server failing.
        MainActivity main = (MainActivity) AppLauncher.follow(splash, 15_000);
        // A condition that never holds just runs the looper for two seconds, so late replies have
        // time to land before the checks that nothing arrived.
        AppLauncher.idleUntil(() -> false, 2_000);
        assertTrue(SvConst.INSTANCE.getLinkSdk() == null);
        assertTrue(main.findViewById(R.id.btnStar).getVisibility() != View.VISIBLE);
        // the failed version check reports to its listener once
        int[] reports = {0};
        // The counter lives in an array so that the lambda can increment it.
        new CallDataCheckServer(main, status -> reports[0]++).execute();
        // Waiting for more than one report gives a duplicate three seconds to show up; the wait is
        // expected to time out, so its result is ignored.
        AppLauncher.idleUntil(() -> reports[0] > 1, 3_000);
        assertEquals(1, reports[0]);
    }
}

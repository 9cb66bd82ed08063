/*
 * Checks the centre's web pages, where a WebView loads nothing, so behaviour is driven by calling
 * the page's chrome client with alert texts. Static helpers build Main, the centre and pages, and
 * SubServicesTest reuses them. settle and row drive the main looper while waiting.
 * useThisTestsApplicationInAppPrefs points AppPrefs at this test's application. Tests check the
 * intents the pages start and the dialog fragments they add; @After clears the stub properties and
 * SvConst values each test may set.
 */
package com.sollemex.thaipray;

import app.webpay.WebDialogFragment;
import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdView;
import com.sollemex.data.SvAppPreferences;
import com.sollemex.data.SvConst;
import com.sollemex.view.SvWebViewActivity;
import com.sollemex.view.SvWebViewLGActivity;
import com.sollemex.view.center.SvMainActivity;
import com.sollemex.view.login.SvLoginActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import app.config.AppPrefs;
import dialogs.AlertDialogFragment;
import dialogs.EventDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * J20, J21: the centre's web pages. Under Robolectric a WebView loads nothing, so each test hands
 * the page's chrome client the alert text its page would send.
 */
@RunWith(RobolectricTestRunner.class)
public class WebPagesTest {
    /**
     * Set by openMain for the instance helpers; the static helpers take Main as an argument
     * instead.
     */
    private MainActivity main;

    @Before
    public void startProcess() throws Exception {
        AppLauncher.startProcess();
    }

    @After
    public void restore() {
        System.clearProperty("stubs.down");
        System.clearProperty("stubs.data.coin_wallet");
        // Resets SvConst's values first; the setters that follow clear the fields this call leaves
        // set.
        SvConst.INSTANCE.getValueToDefault();
        SvConst.INSTANCE.setLinkSdk(null);
        SvConst.INSTANCE.setRatingAppData(null);
        SvConst.INSTANCE.setClickAble(true);
    }

    @Test
    public void aCentreNewsOpensItsPageWithTitleAndUrlAndTheBannerWhileLocked() throws Exception {
        SvMainActivity centre = openCentre();
        // More than 6 items are needed so that position 6 exists.
        assertTrue(settle(() -> centrePage(centre) != null && centrePage(centre).getNewsList().size() > 6));
        RecyclerView rv = centrePage(centre).getBinding().rvMain;
        rv.scrollToPosition(6);
        // The holder exists only after layout reaches the scrolled position, so the test waits for
        // it.
        assertTrue(settle(() -> rv.findViewHolderForAdapterPosition(6) != null));
        rv.findViewHolderForAdapterPosition(6).itemView.performClick();
        Activity news = AppLauncher.follow(centre, 5_000);
        assertTrue(news instanceof SvWebViewActivity);
        assertEquals("บทสวดชินบัญชรฉบับเต็มพร้อมคำแปล", ((TextView) news.findViewById(R.id.tvTitle)).getText().toString());
        // Only the requested URL is checked, since the WebView loads nothing.
        assertEquals("https://www.newsapp.example/news/102.html", shadowOf(webView(news)).getLastLoadedUrl());
        LinearLayout banner = news.findViewById(R.id.ViewBannerSmall);
        // While locked, the page puts an ad view in its banner container.
        assertTrue(banner.getChildAt(0) instanceof AdView);

        SvConst.INSTANCE.setUnlock(true);
        // After unlocking, a newly built page leaves the banner container empty.
        assertEquals(0, ((LinearLayout) page("https://www.newsapp.example/news/102.html").findViewById(R.id.ViewBannerSmall)).getChildCount());
    }

    @Test
    public void newsAlertOpensTheNewsPageOnceTheCentreWasOpenedAndTheCentreBefore() throws Exception {
        openMain();
        // This page is built before the centre was ever opened, which makes the news alert open
        // the centre rather than the news.
        SvWebViewActivity pushed = page("https://www.newsapp.example/news/1.html");
        alert(pushed, "https://www.newsapp.example/news/7.html?NEWS");
        Intent centre = shadowOf(pushed).getNextStartedActivity();
        assertEquals(SvMainActivity.class.getName(), centre.getComponent().getClassName());
        assertEquals("com.sollemex.thaipray", centre.getStringExtra("package"));

        // pageAfterCentre builds a new Main and opens the centre from it first, so the same alert
        // now opens the news page.
        SvWebViewActivity page = pageAfterCentre();
        alert(page, "https://www.newsapp.example/news/7.html?NEWS");
        Intent news = shadowOf(page).getNextStartedActivity();
        assertEquals(SvWebViewActivity.class.getName(), news.getComponent().getClassName());
        assertEquals("https://www.newsapp.example/news/7.html?NEWS", news.getStringExtra("link"));
        assertEquals("ข่าว", news.getStringExtra("title"));
    }

    @Test
    public void eventAlertListsTheServersEventsAndARowOpensItsLinkOrTheLogin() throws Exception {
        SvWebViewActivity page = pageAfterCentre();
        alert(page, "EVENT");
        assertTrue(settle(() -> fragment(page, EventDialog.class) != null && fragment(page, EventDialog.class).getView() != null));
        RecyclerView rows = fragment(page, EventDialog.class).requireView().findViewById(R.id.mRecycleView);
        // The stub server's event list holds three events for this app.
        assertEquals(3, rows.getAdapter().getItemCount()); // the events of this app
        row(rows, 0).performClick();
        Intent news = shadowOf(page).getNextStartedActivity();
        assertEquals(SvWebViewActivity.class.getName(), news.getComponent().getClassName());
        assertEquals("ทำบุญวันพระออนไลน์", news.getStringExtra("title"));
        assertEquals("https://www.newsapp.example/event/merit.html", news.getStringExtra("link"));
        // Row 1 is an EVENT row, which starts the login screen when no one is logged in.
        row(rows, 1).performClick(); // an EVENT row needs a login
        assertEquals(SvLoginActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
        page.recreate(); // by the system: the page closes the events it showed
        // Recreating with the events dialog up must finish without an exception; no assertion
        // follows.
        AppLauncher.idleUntil(() -> false, 200);
    }

    @Test
    public void eventAlertWithTheServerDownSaysTheEventsAreNotReady() throws Exception {
        SvWebViewActivity page = pageAfterCentre();
        // Set after the page is open, so only the event request made by the alert is affected.
        System.setProperty("stubs.down", "true");
        alert(page, "EVENT");
        assertTrue(settle(() -> "หน้ากิจกรรมยังไม่พร้อมใช้งาน".equals(ShadowToast.getTextOfLatestToast())));
        // No dialog is added when the events request fails, only the toast.
        assertEquals(null, fragment(page, EventDialog.class));
    }

    @Test
    public void lgAlertAsksForTheLoginThenOpensTheGamePageWhichCloseGameCloses() throws Exception {
        SvWebViewActivity page = pageAfterCentre();
        alert(page, "LG?id=7");
        SvLoginActivity login = (SvLoginActivity) AppLauncher.follow(page, 2_000);
        assertEquals("true", login.getIntent().getStringExtra("fromMain"));
        // Must be set before registering, because registering loads the account's coins.
        System.setProperty("stubs.data.coin_wallet", "{\"coin\": 50, \"play_paid\": false}");
        register(login); // which loads the account's coins from the server
        assertEquals("50", AppPrefs.INSTANCE.getCoin());

        alert(page, "LG?id=7");
        Activity game = AppLauncher.follow(page, 5_000);
        assertTrue(game instanceof SvWebViewLGActivity);
        // The link carries a token of "tk" followed by digits.
        assertTrue(game.getIntent().getStringExtra("link").matches("https://backend\\.example/lg/\\?token=tk\\d+"));
        WebView gameView = game.findViewById(R.id.webView);
        // The "closeGame" alert finishes the game page and returns to the centre's LG tab.
        shadowOf(gameView).getWebChromeClient().onJsAlert(gameView, "https://backend.example/lg/", "closeGame", new JsResult(r -> {}));
        assertTrue(settle(game::isFinishing));
        Intent centre = shadowOf(game).getNextStartedActivity();
        assertEquals(SvMainActivity.class.getName(), centre.getComponent().getClassName());
        assertEquals("TAB_LG", centre.getStringExtra("clickPPP"));
    }

    @Test
    public void lgAlertWithNoCoinsOffersCoinsFirstAndStillTheGame() throws Exception {
        SvWebViewActivity page = pageAfterCentre();
        alert(page, "LG?id=7");
        // Without the coin_wallet property, this account has 0 coins.
        register((SvLoginActivity) AppLauncher.follow(page, 2_000)); // the server's coins: 0
        alert(page, "LG?id=7");
        assertTrue(settle(() -> fragment(page, AlertDialogFragment.class) != null && fragment(page, AlertDialogFragment.class).getView() != null));
        View coins = fragment(page, AlertDialogFragment.class).requireView();
        assertEquals(page.getString(R.string.text_alert_not_enough_coin), ((TextView) coins.findViewById(R.id.tv_con_text)).getText().toString());
        // A second page is built from the same intent now, so the recreation part below has a page
        // that is still open after the cancel click.
        ActivityController<SvWebViewActivity> again = Robolectric.buildActivity(SvWebViewActivity.class, page.getIntent()).setup();
        // Cancel here leads on to the game instead of dismissing the flow.
        coins.findViewById(R.id.tv_cancel).performClick(); // "next to play"
        assertTrue(AppLauncher.follow(page, 5_000) instanceof SvWebViewLGActivity);

        // recreated by the system with the question shown, the page closes it
        alert(again.get(), "LG?id=7");
        assertTrue(settle(() -> fragment(again.get(), AlertDialogFragment.class) != null));
        again.recreate();
        AppLauncher.idleUntil(() -> false, 200);
        // After recreation the coin question is gone, so the page does not restore it.
        assertEquals(null, fragment(again.get(), AlertDialogFragment.class));
    }

    @Test
    public void pppLinkAndTabAlertsOpenTheLoginTheBrowserAndTheCentre() throws Exception {
        SvWebViewActivity page = pageAfterCentre();
        alert(page, "PPP");
        Intent login = shadowOf(page).getNextStartedActivity();
        assertEquals(SvLoginActivity.class.getName(), login.getComponent().getClassName());
        assertEquals("TAB_PPP", login.getStringExtra("clickPPP"));

        // For the "link" alert, the page opens the alert's URL argument in a browser, not its
        // text.
        shadowOf(webView(page)).getWebChromeClient().onJsAlert(webView(page), "https://www.newsapp.example/event/merit.html", "link", null);
        Intent browser = shadowOf(page).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("https://www.newsapp.example/event/merit.html", browser.getDataString());

        // the tab alerts reach their own branches, not those of LG, NEWS and PPP
        alert(page, "TAB_LG");
        Intent tabLogin = shadowOf(page).getNextStartedActivity();
        assertEquals(SvLoginActivity.class.getName(), tabLogin.getComponent().getClassName());
        assertEquals("TAB_LG", tabLogin.getStringExtra("clickPPP"));
        alert(page, "TAB_ST");
        Intent toLogin = shadowOf(page).getNextStartedActivity();
        assertEquals(SvLoginActivity.class.getName(), toLogin.getComponent().getClassName());
        // Logged out, TAB_ST opens login with "ST" as the tab to return to.
        assertEquals("ST", toLogin.getStringExtra("clickPPP"));
        // Marking the user as logged in makes the same alert open the centre directly.
        SvAppPreferences.INSTANCE.setPreferences(page, SvAppPreferences.KEY_PREFS_LOGIN, true);
        alert(page, "TAB_ST");
        Intent centre = shadowOf(page).getNextStartedActivity();
        assertEquals(SvMainActivity.class.getName(), centre.getComponent().getClassName());
        assertEquals("ST", centre.getStringExtra("clickPPP"));
        // logged in, PPP opens the video page on the alert's link, and it stays open
        alert(page, "https://backend.example/ppp/?token=tk1&PPP");
        assertTrue(settle(() -> fragment(page, WebDialogFragment.class) != null && fragment(page, WebDialogFragment.class).getView() != null));
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // The looper is idled once more before isShowing, so a dismissal queued after showing
        // would be caught.
        assertTrue(fragment(page, WebDialogFragment.class).requireDialog().isShowing());
        assertEquals("https://backend.example/ppp/?token=tk1&PPP", shadowOf((WebView) fragment(page, WebDialogFragment.class).requireView()).getLastLoadedUrl());
        page.recreate(); // by the system: the page closes the video page it showed
        AppLauncher.idleUntil(() -> false, 200);
    }

    // --- helpers

    private void openMain() throws Exception {
        main = startMain();
    }

    /** Main, once it has the centre's status. */
    static MainActivity startMain() throws Exception {
        // granted, so that Main's permission request stays out of the started activities followed here
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // LinkSdk is filled from the status, which marks the point where Main has the centre's
        // data.
        assertTrue(AppLauncher.idleUntil(() -> SvConst.INSTANCE.getLinkSdk() != null, 10_000));
        // Done after Main is up, so SvConst.appContext belongs to this test's application.
        useThisTestsApplicationInAppPrefs();
        return main;
    }

    private SvMainActivity openCentre() throws Exception {
        openMain();
        return openCentre(main);
    }

    /** From the start: Main's star opens the centre. */
    static SvMainActivity openCentre(MainActivity main) throws Exception {
        main.findViewById(R.id.btnStar).performClick();
        SvMainActivity centre = (SvMainActivity) AppLauncher.follow(main, 5_000);
        assertNotNull(centre);
        return centre;
    }

    private SvWebViewActivity pageAfterCentre() throws Exception {
        openMain();
        return pageAfterCentre(main);
    }

    /** A centre web page, opened after the centre (whose first opening the alerts wait for). */
    static SvWebViewActivity pageAfterCentre(MainActivity main) throws Exception {
        openCentre(main);
        return page("https://www.newsapp.example/news/101.html");
    }

    private static SvWebViewActivity page(String link) {
        // The page reads its URL and title from the "link" and "title" extras.
        Intent intent = new Intent().putExtra("link", link).putExtra("title", "ข่าว");
        return Robolectric.buildActivity(SvWebViewActivity.class, intent).setup().get();
    }

    private static WebView webView(Activity page) {
        return page.findViewById(R.id.mWebView);
    }

    /** What the page's script does with alert(text). */
    static void alert(Activity page, String text) {
        WebChromeClient client = shadowOf(webView(page)).getWebChromeClient();
        // A null JsResult is passed, so the alert branches these tests use are expected not to
        // confirm it.
        client.onJsAlert(webView(page), "https://www.newsapp.example/news/101.html", text, null);
        // Idling runs the work the alert posted, so callers can read the started intents and
        // fragments right away.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Registers a new account on the login screen's register page (which logs it in). */
    static void register(SvLoginActivity login) throws Exception {
        // nanoTime modulo 1,000,000 gives a suffix from 0 to 999999, for example "player123456",
        // so repeated registrations use different names.
        register(login, "player" + System.nanoTime() % 1_000_000);
    }

    static void register(SvLoginActivity login, String user) throws Exception {
        AccountTest.register(login, user, "secret99", "me@mail.example", true);
        // Registering finishes the login screen, which is the sign that the account is now logged
        // in.
        assertTrue(AppLauncher.idleUntil(login::isFinishing, 5_000));
    }

    /** AppPrefs keeps the application of the first test that used it (a static of the process). */
    static void useThisTestsApplicationInAppPrefs() throws Exception {
        Field context = AppPrefs.class.getDeclaredField("context");
        Field theUnsafe = sun.misc.Unsafe.class.getDeclaredField("theUnsafe");
        theUnsafe.setAccessible(true);
        sun.misc.Unsafe unsafe = (sun.misc.Unsafe) theUnsafe.get(null);
        // getPrefs runs before the write, so its first-use work is already done when the context
        // is replaced.
        AppPrefs.INSTANCE.getPrefs();
        // Unsafe writes the static field at its base and offset without the access checks that
        // Field.set applies, putting this test's SvConst.appContext in place.
        unsafe.putObject(unsafe.staticFieldBase(context), unsafe.staticFieldOffset(context), SvConst.appContext);
    }

    static center.CenterFragment centrePage(SvMainActivity centre) {
        return fragment(centre, center.CenterFragment.class);
    }

    static <T extends Fragment> T fragment(FragmentActivity activity, Class<T> cls) {
        // Returns the first fragment of that type in the activity's manager, or null if there is
        // none.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) if (cls.isInstance(f)) return cls.cast(f);
        return null;
    }

    /** The view of row position of rv, scrolled into view. */
    static View row(RecyclerView rv, int position) throws InterruptedException {
        rv.scrollToPosition(position);
        // The holder appears only after layout, so the test waits for it before clicking.
        assertTrue(settle(() -> rv.findViewHolderForAdapterPosition(position) != null));
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    static boolean settle(BooleanSupplier done) throws InterruptedException {
        // Ten seconds by default.
        return settle(done, 10_000);
    }

    /** Runs the main looper, its clock included (the centre's timers), until done holds or ms pass. */
    static boolean settle(BooleanSupplier done, long ms) throws InterruptedException {
        // The limit is wall-clock time, not looper time.
        long end = System.currentTimeMillis() + ms;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            // Each round advances the looper clock by 100 ms, so the centre's timed callbacks run.
            // The 20 ms sleep gives other threads real time. A 10,000 ms limit allows at most
            // about 500 rounds, up to roughly 50 s of looper time.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
        // The condition is checked once more, so a condition that becomes true just at the limit
        // still counts as met.
        return done.getAsBoolean();
    }
}

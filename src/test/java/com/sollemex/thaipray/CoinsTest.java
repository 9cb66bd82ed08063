/*
 * Drives the coin top-up and the coin-paid ad unlock end to end under Robolectric, starting each
 * test from a fresh process with the main screen open and a user logged in. Helpers open the
 * top-up page, either through a no-coins game alert or through the unlock dialog from an "adver"
 * alert, and store the dialogs' activity in host. The find and shown helpers then search that
 * activity's fragments, and packs reads the row texts. Balances come from the login prefs that
 * logIn writes, and the stub server's wallet answer is set through the "stubs.data.coin_wallet"
 * system property. restore clears that property and SvConst's flags after every test. Purchase
 * results skip Play: they are pushed into the billing client's own PurchasesUpdatedListener, found
 * by reflection.
 */
package com.sollemex.thaipray;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.android.billingclient.api.BillingClient.BillingResponseCode;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.google.gson.Gson;
import com.sollemex.data.SvAppPreferences;
import com.sollemex.data.SvConst;
import com.sollemex.data.SvParamUtil;
import com.sollemex.view.center.SvMainActivity;
import com.sollemex.view.login.SvLoginActivity;
import com.sollemex.view.lgsdk.models.SvOrderInAppModels;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.billing.InAppDialogFragment;
import app.billing.InAppHalfDialogFragment;
import app.billing.InAppPurchaseManager;
import app.config.AesEncryptor;
import app.config.AppPrefs;
import app.config.HttpRequest2;
import dialogs.AlertDialogFragment;
import dialogs.BuyDialogFragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * J18 coin top-up and J19 unlocking the ads with coins, from the centre: its coins open the half
 * top-up page; on a centre web page (SvWebChromeClient) a game with no coins opens the "AlertCoin"
 * alert, whose top-up button opens the top-up page, and an "adver" alert the unlock dialog
 * ("split"). Play billing has no service here (it answers unavailable) and the stub server gives no
 * coins; the purchase results are handed to the billing listener by the test.
 */
@RunWith(RobolectricTestRunner.class)
public class CoinsTest {
    /**
     * The main activity from setup; it is the starting point for every page and the context for
     * the HTTP request in order().
     */
    private MainActivity main;
    /** The screen the dialogs of a test show on. */
    private FragmentActivity host;

    /**
     * Runs before each test: a fresh process, then the main screen, then a login with zero coins;
     * tests that need a balance call logIn again to overwrite it.
     */
    @Before
    public void startProcess() throws Exception {
        AppLauncher.startProcess();
        main = WebPagesTest.startMain();
        // Zero coins makes a game alert take the no-coins path to "AlertCoin", and makes an unlock
        // option go straight to the top-up page.
        logIn("0");
    }

    /**
     * SvConst.INSTANCE is a singleton, so flags set during a test would carry into the next one;
     * for example, the unlock dialog sets booPopLock, and the billing test leaves clickAble false.
     */
    @After
    public void restore() {
        // Without clearing this, a later test's stub server would still answer with the wallet a
        // previous test set.
        System.clearProperty("stubs.data.coin_wallet");
        SvConst.INSTANCE.getValueToDefault();
        SvConst.INSTANCE.setLinkSdk(null);
        SvConst.INSTANCE.setBooPopLock(false);
        SvConst.INSTANCE.setClickAble(true);
    }

    /** The prefs the login and the profile set: logged in as idx 1001 with these coins. */
    private static void logIn(String coins) {
        // Coins are stored as the raw string; the pages format it themselves, so "1250" is shown
        // as "1,250".
        SvAppPreferences.INSTANCE.setPreferences(SvConst.appContext, SvAppPreferences.KEY_PREFS_LOGIN, true);
        SvAppPreferences.INSTANCE.setPreferences(SvConst.appContext, SvAppPreferences.KEY_PREFS_IDX, "1001");
        SvAppPreferences.INSTANCE.setPreferences(SvConst.appContext, SvAppPreferences.KEY_PREFS_COIN, coins);
    }

    /**
     * A missing id gives a NullPointerException and a non-text view a ClassCastException, and
     * either one fails the test.
     */
    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * Polls up to 5 s for the fragment on host. If it never appears, find returns null and the
     * caller's next call fails.
     */
    private <T extends Fragment> T shown(Class<T> type) throws InterruptedException {
        AppLauncher.idleUntil(() -> find(type) != null, 5_000);
        return find(type);
    }

    private <T extends Fragment> T find(Class<T> type) {
        // Looks only at fragments added to host's own manager, so host must be set first; the
        // first fragment of the type wins.
        for (Fragment f : host.getSupportFragmentManager().getFragments()) if (type.isInstance(f)) return type.cast(f);
        return null;
    }

    /** A centre web page's game with no coins: its "AlertCoin" alert's top-up button opens the top-up page. */
    private View openTopUp() throws Exception {
        // The returned activity hosts the page's dialogs, so it becomes host before any call to
        // shown.
        host = WebPagesTest.pageAfterCentre(main);
        WebPagesTest.alert(host, "LG?id=77");
        // In the "AlertCoin" alert, cv_ok is the top-up button.
        shown(AlertDialogFragment.class).requireView().findViewById(R.id.cv_ok).performClick();
        View page = shown(InAppDialogFragment.class).requireView();
        RecyclerView packs = page.findViewById(R.id.recyclerView);
        // The packs arrive from the stub server after the page opens, so the test waits until all
        // three rows are laid out.
        assertTrue(AppLauncher.idleUntil(() -> packs.getChildCount() == 3, 5_000));
        return page;
    }

    /** A centre web page's "adver" alert: the unlock dialog. */
    private View openUnlock() throws Exception {
        host = WebPagesTest.pageAfterCentre(main);
        WebPagesTest.alert(host, "adver");
        View page = shown(BuyDialogFragment.class).requireView();
        // The options load asynchronously; the progress bar going GONE marks that they have
        // arrived.
        assertTrue(AppLauncher.idleUntil(() -> page.findViewById(R.id.cv_progressBar).getVisibility() == View.GONE, 5_000));
        return page;
    }

    /** The packs' coins and prices as shown. */
    private static String packs(RecyclerView packs) {
        // Reads only the laid-out rows, each as "coins price|"; for example, three packs give "100
        // 35|350 109|1,200 349|".
        StringBuilder shown = new StringBuilder();
        for (int i = 0; i < packs.getChildCount(); i++)
            shown.append(text(packs.getChildAt(i), R.id.tv_num_coin)).append(" ").append(text(packs.getChildAt(i), R.id.tv_num_baht)).append("|");
        return shown.toString();
    }

    @Test
    public void theCentresCoinsOpenTheHalfTopUpWithTheServersPacksAndTheUsersCoins() throws Exception {
        // 1250 coins, shown on the page with a thousands separator as "1,250".
        logIn("1250");
        SvMainActivity centre = WebPagesTest.openCentre(main);
        host = centre;
        // The coin counter in the centre's header opens the half-height top-up page, not the full
        // one.
        centre.getBinding().txtCoin.performClick();
        View page = shown(InAppHalfDialogFragment.class).requireView();
        RecyclerView packs = page.findViewById(R.id.recyclerView);
        assertTrue(AppLauncher.idleUntil(() -> packs.getChildCount() == 3, 5_000));
        assertEquals("100 35|350 109|1,200 349|", packs(packs));
        assertEquals("1,250", text(page, R.id.tv_coinnum));
        assertEquals("1001", text(page, R.id.tv_idx));
    }

    @Test
    public void theTopUpPageListsTheServersPacksAndBannersWithTheUsersCoins() throws Exception {
        View page = openTopUp();
        assertEquals("100 35|350 109|1,200 349|", packs(page.findViewById(R.id.recyclerView)));
        assertEquals("0", text(page, R.id.tv_coinnum));
        assertEquals("1001", text(page, R.id.tv_idx));
        assertEquals("เติมเหรียญครั้งแรก รับเหรียญเพิ่ม 10%", text(page, R.id.tv_ad_years));
        // two banners, wrapped for the endless slide (last, both, first), and a dot for each
        assertEquals(4, ((androidx.viewpager2.widget.ViewPager2) page.findViewById(R.id.viewPager)).getAdapter().getItemCount());
        assertEquals(2, ((RecyclerView) page.findViewById(R.id.dotTab)).getAdapter().getItemCount());
    }

    @Test
    public void choosingAPackOrdersItAndStartsBillingWhichIsUnavailableHereAndLeavesTheCoins() throws Exception {
        View page = openTopUp();
        View progress = page.findViewById(R.id.cardview_progress_bar);
        ((RecyclerView) page.findViewById(R.id.recyclerView)).getChildAt(0).performClick();
        // The progress card shows as soon as the pack is tapped, before the order number comes
        // back.
        assertEquals(View.VISIBLE, progress.getVisibility());
        // the order number came and billing started (InAppAdapter logs it once initializeBilling returns)
        assertTrue(AppLauncher.idleUntil(() -> ShadowLog.getLogsForTag("a").stream().anyMatch(l -> l.msg.equals("onSuccess run")), 5_000));
        assertEquals(View.GONE, progress.getVisibility());
        // Play answered unavailable: no purchase result, the coins stay and the packs stay closed to taps
        AppLauncher.idleUntil(() -> false, 300);
        assertEquals("0", text(page, R.id.tv_coinnum));
        assertEquals("0", AppPrefs.INSTANCE.getCoin());
        assertEquals("", SvAppPreferences.INSTANCE.getPreferences(SvConst.appContext, SvAppPreferences.KEY_PREFS_ORDER_ID, ""));
        // Taps stay locked because no purchase result arrived to release them; restore resets this
        // for the next test.
        assertFalse(SvConst.INSTANCE.getClickAble());
    }

    @Test
    public void theUnlockDialogListsTheServersOptionsAndConditions() throws Exception {
        View page = openUnlock();
        RecyclerView options = page.findViewById(R.id.recycleView);
        // getItemCount counts every option from the server, while getChildAt below reaches only
        // the laid-out rows.
        assertEquals(3, options.getAdapter().getItemCount());
        assertEquals("ปิดโฆษณา 1 วัน", text(options.getChildAt(0), R.id.tv_textDes));
        assertEquals("10\nเหรียญ", text(options.getChildAt(0), R.id.tv_textPrice));
        assertEquals("150\nเหรียญ", text(options.getChildAt(2), R.id.tv_textPrice));
        assertEquals("เงื่อนไข", text(page, R.id.tv_head_condition));
        assertEquals("ใช้เหรียญปิดโฆษณาในแอปนี้ตามจำนวนวันที่เลือก", text(page, R.id.tv_condition));
        assertEquals(View.GONE, page.findViewById(R.id.ln_ad_years).getVisibility());
        // The open unlock dialog leaves booPopLock set.
        assertTrue(SvConst.INSTANCE.getBooPopLock());
    }

    @Test
    public void buyingAnOptionWithTooFewCoinsGetsNotEnoughAndOffersTheTopUp() throws Exception {
        // 5 coins is fewer than the 10 that the first option costs, so the confirmation leads to
        // the top-up page instead.
        logIn("5");
        View page = openUnlock();
        ((RecyclerView) page.findViewById(R.id.recycleView)).getChildAt(0).performClick();
        View confirm = shown(AlertDialogFragment.class).requireView();
        // The confirmation names the chosen days and the price before anything is spent.
        assertTrue(text(confirm, R.id.tv_con_text).contains("1 วัน, ราคา 10 เหรียญ"));
        confirm.findViewById(R.id.cv_ok).performClick();
        assertNotNull(shown(InAppDialogFragment.class));
        // the server kept its coins (none) and the ads stay on
        assertFalse(SvConst.INSTANCE.isUnlock());
        assertEquals("", AppPrefs.INSTANCE.getExpDate());
        assertEquals("5", AppPrefs.INSTANCE.getCoin());
    }

    @Test
    public void anOptionChosenWithNoCoinsAtAllOffersTheTopUpAtOnce() throws Exception {
        // With the zero coins from setup, the tap skips the confirmation and goes straight to the
        // top-up page.
        View page = openUnlock();
        ((RecyclerView) page.findViewById(R.id.recycleView)).getChildAt(0).performClick();
        assertNotNull(shown(InAppDialogFragment.class));
        assertTrue(find(AlertDialogFragment.class) == null);
    }

    @Test
    public void anOptionChosenRightAfterLoggingInBuysItWithTheAccountsCoinsOnTheServer() throws Exception {
        // The server wallet holds 100 coins, and with "play_paid" false no Play payment is on
        // record.
        System.setProperty("stubs.data.coin_wallet", "{\"coin\": 100, \"play_paid\": false}");
        SvConst.INSTANCE.getValueToDefault(); // logged out
        RecyclerView options = openUnlock().findViewById(R.id.recycleView);
        // While logged out, the first tap leads to the login screen; follow waits for it, and
        // register completes the login.
        options.getChildAt(0).performClick();
        WebPagesTest.register((SvLoginActivity) AppLauncher.follow(host, 2_000));
        // The same option tapped again after login now reaches the confirmation, whose OK spends
        // on the server.
        options.getChildAt(0).performClick();
        shown(AlertDialogFragment.class).requireView().findViewById(R.id.cv_ok).performClick();
        assertTrue(AppLauncher.idleUntil(SvConst.INSTANCE::isUnlock, 5_000));
        // 100 coins on the server minus the 10 for one day leaves 90.
        assertEquals("90", AppPrefs.INSTANCE.getCoin());
        // The one-day option sets expiry to tomorrow's ISO date, for example 2024-05-01 becomes
        // 2024-05-02.
        assertEquals(java.time.LocalDate.now().plusDays(1).toString(), AppPrefs.INSTANCE.getExpDate());
    }

    // ---- purchase results, as Play would hand them to the client's listener

    private static PurchasesUpdatedListener purchasesListener(InAppPurchaseManager manager) throws Exception {
        // Looks one level into the billing client: for each non-null field, it checks that
        // object's declared fields for one of type PurchasesUpdatedListener. This depends on the
        // library's internal layout, and throws AssertionError if no such field is found.
        for (Field f : manager.getBillingClient().getClass().getDeclaredFields()) {
            f.setAccessible(true);
            Object part = f.get(manager.getBillingClient());
            if (part == null) continue;
            for (Field g : part.getClass().getDeclaredFields())
                if (g.getType() == PurchasesUpdatedListener.class) {
                    g.setAccessible(true);
                    return (PurchasesUpdatedListener) g.get(part);
                }
        }
        throw new AssertionError("no purchases listener");
    }

    /** A pack ordered as InAppAdapter orders it: the server's order number. */
    private String order() throws Exception {
        // Mirrors the adapter's order: it posts the encrypted point and price to the pre_product
        // link, then waits up to 5 s for the order number. The one-slot array lets the anonymous
        // listener set the result.
        HashMap<String, String> params = SvParamUtil.INSTANCE.getParamsUid();
        params.put("point", AesEncryptor.encrypt("100"));
        params.put("price", AesEncryptor.encrypt("0.99"));
        String[] order = new String[1];
        new HttpRequest2(main).requestPost(SvConst.INSTANCE.getLinkSdk().getPre_product(), "", params, new HttpRequest2.RequestListener() {
            @Override public void onSuccess(String body) { order[0] = new Gson().fromJson(body, SvOrderInAppModels.class).getData().getOrder_no(); }
            // A failure leaves order[0] null, so the wait below times out and the assertion fails.
            @Override public void onFailed(String error) {}
        });
        assertTrue(AppLauncher.idleUntil(() -> order[0] != null, 5_000));
        return order[0];
    }

    /**
     * Only the response code is set; the debug message stays at the builder's default.
     */
    private static BillingResult result(int code) {
        return BillingResult.newBuilder().setResponseCode(code).build();
    }

    @Test
    public void purchaseResultsOkCancelledAndOwnedAreReportedToTheServer() throws Exception {
        SvConst.INSTANCE.setToken("tk-coins-purchases");
        // Records each callback in the order it fires, so the index checks follow the sequence of
        // results.
        List<String> results = new ArrayList<>();
        InAppPurchaseManager manager = new InAppPurchaseManager(main);
        manager.setResultListener(new InAppPurchaseManager.PurchaseResultListener() {
            @Override public void onPurchaseSuccess(String coins) { results.add("success " + coins); }
            @Override public void onPurchaseFailed() { results.add("failed"); }
            @Override public void onPurchaseCleared() { results.add("cleared"); }
        });
        PurchasesUpdatedListener play = purchasesListener(manager);
        // The productId matches the "coin_100" passed to initializeBilling, and purchaseState 0
        // marks it purchased.
        Purchase purchase = new Purchase("{\"orderId\":\"GPA.1\",\"packageName\":\"com.sollemex.thaipray\",\"productId\":\"coin_100\","
                + "\"purchaseTime\":1,\"purchaseState\":0,\"purchaseToken\":\"pt1\",\"quantity\":1}", "sig");
        String order = order();
        // Links the results that follow to this order number; the OK case below then stores it.
        manager.initializeBilling("coin_100", order);

        // OK: the server has no payment from Play for the order; it stays saved to send again
        play.onPurchasesUpdated(result(BillingResponseCode.OK), List.of(purchase));
        assertTrue(AppLauncher.idleUntil(() -> results.size() == 1, 5_000));
        assertEquals("failed", results.get(0));
        assertEquals("ยังไม่ได้รับการชำระเงิน", ShadowToast.getTextOfLatestToast());
        // The order id is stored encrypted; comparing it with encrypt(order) relies on equal input
        // giving equal output.
        assertEquals(AesEncryptor.encrypt(order), orderPref(SvAppPreferences.KEY_PREFS_ORDER_ID));
        // The saved JSON holds "productId:coin_100" without quotes, so the check looks for that
        // exact text.
        assertTrue(orderPref(SvAppPreferences.KEY_PREFS_ORIGINAL_JSON).contains("productId:coin_100"));

        // already owned: the saved purchase is sent again, with the same answer
        play.onPurchasesUpdated(result(BillingResponseCode.ITEM_ALREADY_OWNED), null);
        assertTrue(AppLauncher.idleUntil(() -> results.size() == 2, 5_000));
        assertEquals("failed", results.get(1));

        // cancelled: the server drops the order and the saved purchase is cleared
        play.onPurchasesUpdated(result(BillingResponseCode.USER_CANCELED), null);
        assertTrue(AppLauncher.idleUntil(() -> results.size() == 3, 5_000));
        assertEquals("ยกเลิก", ShadowToast.getTextOfLatestToast());
        // Clearing both keys means a later ITEM_ALREADY_OWNED would have no saved purchase to
        // send.
        assertEquals("", orderPref(SvAppPreferences.KEY_PREFS_ORDER_ID));
        assertEquals("", orderPref(SvAppPreferences.KEY_PREFS_ORIGINAL_JSON));

        // OK once the test has Play pay: the pack's coins are credited
        System.setProperty("stubs.data.coin_wallet", "{\"coin\": 0, \"play_paid\": true}");
        // The cancelled order was dropped on the server, so a new order number is needed.
        manager.initializeBilling("coin_100", order());
        play.onPurchasesUpdated(result(BillingResponseCode.OK), List.of(purchase));
        assertTrue(AppLauncher.idleUntil(() -> results.size() == 4, 5_000));
        // The coin_100 pack credits 100 coins, and success clears the saved order.
        assertEquals("success 100", results.get(3));
        assertEquals("", orderPref(SvAppPreferences.KEY_PREFS_ORDER_ID));
    }

    /**
     * Missing keys read as "", and String.valueOf turns any stored value into its text.
     */
    private static String orderPref(String key) {
        return String.valueOf(SvAppPreferences.INSTANCE.getPreferences(SvConst.appContext, key, ""));
    }
}

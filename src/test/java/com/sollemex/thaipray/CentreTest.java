/*
 * Robolectric tests of the app centre, opened from Main's star, against the test server's centre
 * data. Each test reaches the centre through openCentre, which waits for the link set and, unless
 * told otherwise, for the centre page to hold news. The tests share row, settle, fragment and
 * centrePage from WebPagesTest to read laid-out rows and wait on the looper. After each test the
 * centre's data override, the links, the clickable gate and the sdk flag are reset, so tests
 * cannot leak into one another.
 */
package com.sollemex.thaipray;

import android.content.Intent;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.sollemex.data.SvAppPreferences;
import com.sollemex.data.SvConst;
import com.sollemex.view.SvWebViewActivity;
import com.sollemex.view.center.SvMainActivity;
import com.sollemex.view.center.models.SvCenterModels.CenterData.PageData;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.sollemex.thaipray.WebPagesTest.centrePage;
import static com.sollemex.thaipray.WebPagesTest.fragment;
import static com.sollemex.thaipray.WebPagesTest.row;
import static com.sollemex.thaipray.WebPagesTest.settle;

/** J16: the app centre, from Main's star, against the stub server's centre data. */
@RunWith(RobolectricTestRunner.class)
public class CentreTest {

    @Before
    public void startProcess() throws Exception {
        AppLauncher.startProcess();
        // the rating prompt was answered: Main's resume shows no dialog of its own here
        SvAppPreferences.INSTANCE.setPreferences(RuntimeEnvironment.getApplication(), SvAppPreferences.KEY_PREFS_RATING_ALREADY, true);
    }

    @After
    public void restore() {
        // Without this the next test would get this test's replaced centre answer.
        System.clearProperty("stubs.data.centre");
        SvConst.INSTANCE.setLinkSdk(null);
        // Taps in the centre close this gate, and a later test needs it open.
        SvConst.INSTANCE.setClickAble(true);
        SvConst.INSTANCE.setSdkSDK(false);
    }

    @Test
    public void theStarOpensTheCentreOnItsCentreTab() throws Exception {
        SvMainActivity centre = openCentre();
        // Position 0 is the centre page; the games page is 1.
        assertEquals(0, centre.getBinding().viewPager.getCurrentItem());
        RecyclerView tabs = centre.getBinding().menuTab;
        assertEquals(2, tabs.getAdapter().getItemCount());
        RadioButton first = tabs.getChildAt(0).findViewById(R.id.textType);
        assertEquals("ศูนย์รวมแอป", first.getText().toString());
        assertTrue(first.isChecked());

        // recreated by the system, the centre comes back with its centre page filled
        ActivityController<SvMainActivity> again = Robolectric.buildActivity(SvMainActivity.class, centre.getIntent()).setup();
        assertTrue(settle(() -> centrePage(again.get()) != null && newsCount(centrePage(again.get())) > 0));
        // After recreation the restored pages already have their views, and the activity feeds
        // them the new answer itself, so the page fills again.
        again.recreate();
        assertTrue(settle(() -> centrePage(again.get()) != null && newsCount(centrePage(again.get())) > 0));
    }

    @Test
    public void theCentrePageShowsTheServersSections() throws Exception {
        center.CenterFragment page = centrePage(openCentre());
        List<String> rows = new ArrayList<>();
        // Rows whose newsapp id is "15" are listed by title and all others by id, so the section
        // rows appear by their ids ahead of the news.
        for (PageData.NewsData.News n : page.getNewsList()) rows.add(n.getNewsappId().equals("15") ? n.getNewsappTitle() : n.getNewsappId());
        assertEquals(List.of("banner", "contact", "recommended", "app", "header", "วันพระนี้ทำบุญอย่างไรให้ได้บุญมาก",
                "บทสวดชินบัญชรฉบับเต็มพร้อมคำแปล", "เปิดปฏิทินวันพระเดือนหน้า", "ไหว้พระ 9 วัดรับปีใหม่", "สวดมนต์ก่อนนอนช่วยให้หลับสบาย"), rows);
        // banners with a picture and not of this app, wrapped for the slider: [last, first, …, last, first]
        List<String> banners = new ArrayList<>();
        for (PageData.BannerData b : page.getBannerList()) banners.add(b.getBannerappLinkstoregoogle());
        // Two qualifying banners, wrapped at both ends, make four entries.
        assertEquals(List.of("com.sollemex.horo", "com.sollemex.peace", "com.sollemex.horo", "com.sollemex.peace"), banners);
        assertEquals(2, page.getContactList().size());
        assertEquals(2, page.getAppList().size());
        assertEquals(2, page.getAppList().get(0).getIconappdatarow().size()); // this app left out
        assertEquals("แอปแนะนำ", page.getRecommended().get(0).getIconappgroupname());
        assertEquals(2, page.getPinList().size());
        // what the rows show
        RecyclerView rv = page.getBinding().rvMain;
        assertEquals(2, ((RecyclerView) row(rv, 0).findViewById(R.id.dotTab)).getAdapter().getItemCount());
        assertEquals(2, ((RecyclerView) row(rv, 1).findViewById(R.id.recyclerView)).getAdapter().getItemCount());
        assertEquals("แอปแนะนำ", ((TextView) row(rv, 2).findViewById(R.id.tvHeader)).getText().toString());
        assertEquals("แอปสายบุญ", ((TextView) row(rv, 3).findViewById(R.id.tvAppType)).getText().toString());
        assertEquals(2, ((RecyclerView) row(rv, 4).findViewById(R.id.rvPin)).getAdapter().getItemCount());
        // Row 8 is the fourth news item, after the five section rows.
        assertEquals("ไหว้พระ 9 วัดรับปีใหม่", ((TextView) row(rv, 8).findViewById(R.id.tvTitle)).getText().toString());
    }

    @Test
    public void pullingDownReloadsAndScrollingLoadsMoreNews() throws Exception {
        center.CenterFragment page = centrePage(openCentre());
        RecyclerView rv = page.getBinding().rvMain;
        // Reaching the last row asks for the next page: news grows from 5 to 10 and the page
        // number to 2.
        rv.scrollToPosition(page.getNewsList().size() - 1);
        assertTrue(settle(() -> newsCount(page) == 10 && !page.getLoading()));
        // Index 14 is the last of five sections and ten news.
        assertEquals("ข้อควรรู้ก่อนบวชพระ", page.getNewsList().get(14).getNewsappTitle());
        assertEquals(2, page.getPage());

        SwipeRefreshLayout swipe = page.getBinding().swipeRefresh;
        // The refresh listener is SwipeRefreshLayout's private field, called directly in place of
        // a pull gesture.
        java.lang.reflect.Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(swipe)).onRefresh();
        assertTrue(swipe.isRefreshing());
        // the page starts over: sections and the first news again (a layout during the refresh may
        // show the emptied list to the scroll listener, whose page can come before the sections)
        assertTrue(settle(() -> !swipe.isRefreshing() && newsCount(page) >= 5 && !page.getLoading()));
        assertTrue(page.getNewsList().stream().anyMatch(n -> "banner".equals(n.getNewsappId())));
        assertTrue(page.getNewsList().stream().anyMatch(n -> "วันพระนี้ทำบุญอย่างไรให้ได้บุญมาก".equals(n.getNewsappTitle())));
        // no news twice (the section rows share the empty title)
        assertEquals(newsCount(page) + 1, page.getNewsList().stream().map(PageData.NewsData.News::getNewsappTitle).distinct().count());
        assertEquals(View.VISIBLE, rv.getVisibility());
    }

    @Test
    public void tappingAnAppOpensItsStorePage() throws Exception {
        SvMainActivity centre = openCentre();
        RecyclerView apps = row(centrePage(centre).getBinding().rvMain, 3).findViewById(R.id.rvApp);
        apps.getChildAt(0).performClick();
        Intent store = shadowOf(centre).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        // The store link built from the package of the first app in the app row.
        assertEquals("market://details?id=com.sollemex.buddhaday", store.getDataString());
    }

    @Test
    public void aNewsItemHandsItsLinkToTheWebPage() throws Exception {
        SvMainActivity centre = openCentre();
        // Row 6 is the second news item.
        row(centrePage(centre).getBinding().rvMain, 6).performClick();
        Intent web = shadowOf(centre).getNextStartedActivity();
        assertEquals(SvWebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("https://www.newsapp.example/news/102.html", web.getStringExtra("link"));
        assertEquals("บทสวดชินบัญชรฉบับเต็มพร้อมคำแปล", web.getStringExtra("title"));
    }

    @Test
    public void theGamesTabListsTheGamesAndLoadsMore() throws Exception {
        SvMainActivity centre = openCentre();
        RecyclerView tabs = centre.getBinding().menuTab;
        // Tapping the second tab switches the pager to the games page, which is created then.
        tabs.getChildAt(1).findViewById(R.id.textType).performClick();
        assertTrue(settle(() -> fragment(centre, center.view.CenterFragment.class) != null));
        center.view.CenterFragment games = fragment(centre, center.view.CenterFragment.class);
        assertEquals(5, games.getList().size());
        // The path the next page is asked from.
        assertEquals("/api/center/games", games.getMore());
        RecyclerView rv = games.getBinding().recycleView;
        assertEquals("เกมจับคู่พระเครื่อง", ((TextView) row(rv, 1).findViewById(R.id.tvName)).getText().toString());
        // Reaching row 5 loads the second page of five.
        rv.scrollToPosition(5);
        assertTrue(settle(() -> games.getList().size() == 10 && !games.getLoading()));
        assertEquals("เกมดอกบัวเรียงแถว", games.getList().get(9).getLgTitle());
        // the last page, then an empty one, which ends paging
        rv.scrollToPosition(10);
        assertTrue(settle(() -> games.getList().size() == 12 && !games.getLoading()));
        rv.scrollToPosition(12);
        assertTrue(settle(() -> games.getPage() == 3 && games.getLoading()));
        // A never-true condition just gives 500 ms for any further request to show up.
        settle(() -> false, 500);
        assertEquals(12, games.getList().size());
        assertEquals(View.GONE, games.getBinding().footerLayout.getVisibility());
    }

    @Test
    public void theHeaderShowsTheSavedLoginAndNothingWhenLoggedOut() throws Exception {
        android.content.Context app = RuntimeEnvironment.getApplication();
        // Saved before opening, because the header reads the saved login when the centre is
        // created and resumed.
        SvAppPreferences.INSTANCE.setPreferences(app, SvAppPreferences.KEY_PREFS_LOGIN, true);
        SvAppPreferences.INSTANCE.setPreferences(app, SvAppPreferences.KEY_PREFS_COIN, "1250");
        SvAppPreferences.INSTANCE.setPreferences(app, SvAppPreferences.KEY_PREFS_AVATAR, "https://backend.example/img/avatar.png");
        SvMainActivity centre = openCentre();
        assertEquals("1250", centre.getBinding().txtCoin.getText().toString());
        // Glide loads the picture asynchronously, so the test waits for it.
        assertTrue(settle(() -> centre.getBinding().imgProfile.getDrawable() != null));

        SvAppPreferences.INSTANCE.setPreferences(app, SvAppPreferences.KEY_PREFS_LOGIN, false);
        // Not waiting for the page here, since only the header is checked.
        SvMainActivity loggedOut = openCentre(false);
        settle(() -> false, 500);
        assertEquals("0", loggedOut.getBinding().txtCoin.getText().toString());
        assertNull(loggedOut.getBinding().imgProfile.getDrawable());
    }

    @Test
    public void aFailingCodeLeavesThePageEmptyAndABannedAccountIsLoggedOut() throws Exception {
        // A failing code never reaches the pages: the pager stays without an adapter, and this
        // code brings no dialog.
        System.setProperty("stubs.data.centre", "{\"code\": \"102\", \"message\": \"ปิดปรับปรุง\"}");
        SvMainActivity closed = openCentre(false);
        settle(() -> false, 1_000);
        assertNull(closed.getBinding().viewPager.getAdapter());
        assertNull(ShadowDialog.getLatestDialog());

        SvAppPreferences.INSTANCE.setPreferences(RuntimeEnvironment.getApplication(), SvAppPreferences.KEY_PREFS_LOGIN, true);
        // Logged in, a 205 answer shows the server's message in a dialog and clears the saved
        // login.
        System.setProperty("stubs.data.centre", "{\"code\": \"205\", \"message\": \"บัญชีถูกระงับ\"}");
        SvMainActivity banned = openCentre(false);
        assertTrue(settle(() -> ShadowDialog.getLatestDialog() != null));
        TextView message = ShadowDialog.getLatestDialog().findViewById(R.id.tvConfirm);
        assertEquals("บัญชีถูกระงับ", message.getText().toString());
        // Read with true as default, so false here means false was stored.
        assertFalse((Boolean) SvAppPreferences.INSTANCE.getPreferences(banned, SvAppPreferences.KEY_PREFS_LOGIN, true));
        assertNull(banned.getBinding().viewPager.getAdapter());
    }

    // --- helpers

    private SvMainActivity openCentre() throws Exception {
        return openCentre(true);
    }

    /** From the start: Main gets the centre's status, its star opens the centre; optionally waits for the centre page. */
    private SvMainActivity openCentre(boolean loaded) throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The star needs the link set, which Main loads at start.
        assertTrue(AppLauncher.idleUntil(() -> SvConst.INSTANCE.getLinkSdk() != null, 10_000));
        main.findViewById(R.id.btnStar).performClick();
        SvMainActivity centre = (SvMainActivity) AppLauncher.follow(main, 5_000);
        assertNotNull(centre);
        if (loaded) assertTrue(settle(() -> centrePage(centre) != null && newsCount(centrePage(centre)) > 0));
        return centre;
    }

    private static int newsCount(center.CenterFragment page) {
        int n = 0;
        // Only rows of type NEWS are counted, leaving the section rows out.
        for (PageData.NewsData.News news : page.getNewsList()) if (news.getNewsType().equals("NEWS")) n++;
        return n;
    }
}

/*
 * Robolectric tests of the fable, news and proverb list screens against the stub server: their
 * rows, the ad rows between news articles, paging on scroll, pull-down refresh, opening an item's
 * web page or pager, and sharing. The helper loaded subtracts 2 from the adapter count because
 * each list carries a pull header and a load-more footer, row scrolls an item into view before
 * returning its child view, and scrollBy sends a slow synthetic finger drag. The @After clears the
 * stubs.down property and resets static state, Consts.chkListView and SuprasitActivity.listData,
 * which otherwise carries over from one test to the next in the same JVM.
 */
package com.sollemex.thaipray;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.TransitionDrawable;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;
import androidx.viewpager.widget.ViewPager;

import com.sollemex.commonclass.Consts;

import org.json.JSONArray;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J9 fables, J10 news, J11 proverbs: the online lists from the stub server (10 rows a page), their pages and shares. */
@RunWith(RobolectricTestRunner.class)
public class OnlineListsTest {

    @Before
    public void startProcess() throws Exception {
        AppLauncher.startProcess();
        InstrumentationRegistry.getInstrumentation().setInTouchMode(true);  // as a phone held by a finger is
    }

    @After
    public void restore() {
        System.clearProperty("stubs.down");
        // Static fields outlive the activities of a test, so without these resets the next list
        // screen would start from this test's leftovers.
        Consts.chkListView = 0;
        SuprasitActivity.listData.clear();
    }

    @Test
    public void fablesListTheServersItemsAndARowOpensItsPageToShare() throws Exception {
        // The menu image on Main is tapped and the screen it leads to is cast to FableActivity.
        FableActivity fables = (FableActivity) ArticlesTest.tap(main(), R.id.imgMenu3);
        ListView list = loaded(fables, 10);
        View row = row(list, 0);
        assertEquals("กระต่ายกับเต่า", text(row, R.id.txtTitle));
        assertEquals("1200", text(row, R.id.txtTotal_View));
        ImageView image = row.findViewById(R.id.imageView);
        assertTrue(AppLauncher.idleUntil(() -> image.getDrawable() instanceof TransitionDrawable, 5_000));  // the server's picture faded in

        row(list, 1).performClick();
        NewsWebviewActivity page = (NewsWebviewActivity) AppLauncher.follow(fables, 2_000);
        // The page URL carries the fable's id, 2 for the second row, and p=fable_webview.
        String url = "https://www.content-site.example/mobileweb/webview_worship/webview.php?OS=Android&p=fable_webview&id=2";
        assertEquals("ราชสีห์กับหนู", text(page.getWindow().getDecorView(), R.id.mTitle));
        assertEquals(url, shadowOf((WebView) page.findViewById(R.id.webView1)).getLastLoadedUrl());
        page.findViewById(R.id.imgShare).performClick();
        Intent chooser = shadowOf(page).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // Only the start is checked, as the share text is title, a space and the URL, with
        // possibly more after it.
        assertTrue(((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT).startsWith("ราชสีห์กับหนู " + url));
    }

    @Test
    public void newsShowsAnAdRowAfterEverySixArticlesWhileLocked() throws Exception {
        NewsActivity news = (NewsActivity) ArticlesTest.tap(main(), R.id.imgMenu6);
        // 11 rows are 10 articles plus one ad row at position 6.
        ListView list = loaded(news, 11);
        View article = row(list, 0);
        assertEquals("ทำบุญวันพระอย่างไรให้ได้บุญ", text(article, R.id.txtTitle));
        assertEquals("2026-12-01", text(article, R.id.txtDate));
        assertEquals("950", text(article, R.id.txtTotal_View));
        View ad = row(list, 6);
        // The ad row is expected to collapse when no ad arrives, so this waits for its banner to
        // be hidden before asserting both parts are GONE.
        AppLauncher.idleUntil(() -> ad.findViewById(R.id.nativeBanner).getVisibility() == View.GONE, 2_000);
        assertEquals(View.GONE, ad.findViewById(R.id.nativeBanner).getVisibility());
        assertEquals(View.GONE, ad.findViewById(R.id.adContent).getVisibility());
        // The articles on either side of the ad stay in order: row 5 holds the 6th article and row
        // 7 the 7th.
        assertEquals("ตักบาตรเทโวโรหณะ", text(row(list, 5), R.id.txtTitle));
        assertEquals("บทแผ่เมตตาและความหมาย", text(row(list, 7), R.id.txtTitle));

        // scrolled through the ad rows to the next page and back, each row keeps its own kind
        JSONArray articles = new JSONArray(new String(Files.readAllBytes(Paths.get("stubs/server/data/artide.json")), StandardCharsets.UTF_8));
        // Up to 20 drags of 250 px, stopping once 23 item rows (count minus header and footer) are
        // in the list.
        for (int i = 0; i < 20 && list.getCount() - 2 < 23; i++) scrollBy(list, 250);
        AppLauncher.idleUntil(() -> false, 500);
        assertEquals(23, list.getCount() - 2);  // 20 articles, an ad row before the 7th, 13th and 19th
        for (int k = 0; k < 46; k++) {
            // k runs 0 to 22 and then back from 22 to 0 through i = 45 - k (k = 23 gives 22, k =
            // 45 gives 0), so every row is checked again after being scrolled away and rebound.
            int i = k < 23 ? k : 45 - k;
            // Ad rows sit at 6, 13 and 20; any other row i holds article i - i/7, e.g. row 14
            // holds article 12 because two ad rows come before it.
            if (i % 7 == 6) assertNotNull(row(list, i).findViewById(R.id.nativeBanner));
            else assertEquals(articles.getJSONObject(i - i / 7).getString("title"), text(row(list, i), R.id.txtTitle));
        }

        // Row 7 is the first article after the ad row, and the URL of the page it opens must carry
        // id=7 and p=artide_webview.
        row(list, 7).performClick();
        NewsWebviewActivity page = (NewsWebviewActivity) AppLauncher.follow(news, 2_000);
        assertEquals("https://www.content-site.example/mobileweb/webview_worship/webview.php?OS=Android&p=artide_webview&id=7",
                shadowOf((WebView) page.findViewById(R.id.webView1)).getLastLoadedUrl());
    }

    @Test
    public void aProverbOpensThePagerThereSwipesOnAndSharesItsCard() throws Exception {
        MainActivity main = main();
        main.findViewById(R.id.ImgBook).performClick();
        SuprasitActivity proverbs = (SuprasitActivity) AppLauncher.follow(main, 2_000);
        ListView list = loaded(proverbs, 10);
        assertEquals("น้ำขึ้นให้รีบตัก", text(row(list, 0), R.id.mTvTitle));
        assertEquals("มีโอกาสดีควรรีบทำ", text(row(list, 0), R.id.mTvTranslate));

        row(list, 2).performClick();
        ShowPagerProverbActivity pager = (ShowPagerProverbActivity) AppLauncher.follow(proverbs, 2_000);
        ViewPager viewPager = pager.findViewById(R.id.pager);
        // The pager opens on the tapped position, 2, and one swipe left moves it to 3.
        assertEquals(2, viewPager.getCurrentItem());
        ArticlesTest.swipeLeft(viewPager);
        assertEquals(3, viewPager.getCurrentItem());

        pager.findViewById(R.id.btnShare).performClick();
        // Sharing saves the card as an image and then starts the chooser; two seconds of looper
        // time let both finish.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // The card at pager position 3 shows the 4th proverb's title.
        assertEquals("ช้าๆ ได้พร้าเล่มงาม", text(pager.getWindow().getDecorView(), R.id.mTvTitle));
        assertEquals("Save images success...", ShadowToast.getTextOfLatestToast());
        Intent chooser = shadowOf(pager).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Uri image = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getParcelableExtra(Intent.EXTRA_STREAM);
        try (InputStream in = pager.getContentResolver().openInputStream(image)) {
            // The shared stream is read back through the content resolver; bytes 1 to 3 of a PNG
            // file's signature are the ASCII letters PNG.
            assertEquals("PNG", new String(in.readNBytes(4), 1, 3));
        }
        // a share tapped just before going back is not carried out on the closed screen
        ActivityController<ShowPagerProverbActivity> again = Robolectric.buildActivity(ShowPagerProverbActivity.class, pager.getIntent()).setup();
        again.get().findViewById(R.id.btnShare).performClick();
        again.get().findViewById(R.id.imgBack).performClick();
        again.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // Every intent the closed screen started is drained, and none of them may be a chooser.
        for (Intent started; (started = shadowOf(again.get()).getNextStartedActivity()) != null; ) {
            assertNotEquals(Intent.ACTION_CHOOSER, started.getAction());
        }
    }

    @Test
    public void scrollingToTheEndAppendsTheNextPageOnceAndPullingDownStartsAgainAtPageOne() throws Exception {
        FableActivity fables = Robolectric.buildActivity(FableActivity.class).setup().visible().get();
        ListView list = loaded(fables, 10);
        // Here the count includes header and footer, so 22 means two pages of 10; row 13 lies on
        // the second page.
        for (int i = 0; i < 20 && list.getCount() < 22; i++) scrollBy(list, 250);
        AppLauncher.idleUntil(() -> false, 500);
        assertEquals(22, list.getCount());
        assertEquals("ชาวนากับงูเห่า", text(row(list, 13), R.id.txtTitle));

        while (list.getFirstVisiblePosition() > 0) scrollBy(list, -250);
        scrollBy(list, -300);
        loaded(fables, 10);
        assertEquals("กระต่ายกับเต่า", text(row(list, 0), R.id.txtTitle));
        // After the refresh, scrolling must append page two exactly once, giving 22 again rather
        // than a list with duplicate rows.
        for (int i = 0; i < 20 && list.getCount() < 22; i++) scrollBy(list, 250);
        AppLauncher.idleUntil(() -> false, 500);
        assertEquals(22, list.getCount());
        assertEquals("ชาวนากับงูเห่า", text(row(list, 13), R.id.txtTitle));
    }

    @Test
    public void withTheServerDownEachListStaysEmptyWithItsSpinner() throws Exception {
        System.setProperty("stubs.down", "true");
        // The three screens are built one after another in the same test, all with the stubs down.
        for (Class<? extends Activity> screen : new Class[]{FableActivity.class, NewsActivity.class, SuprasitActivity.class}) {
            Activity a = Robolectric.buildActivity(screen).setup().visible().get();
            AppLauncher.idleUntil(() -> false, 1_000);
            // A count of 2 means the list holds only its header and footer, with no item rows.
            assertEquals(2, ((ListView) a.findViewById(R.id.mListview)).getAdapter().getCount());
            assertEquals(View.VISIBLE, a.findViewById(R.id.proBarLoading).getVisibility());
            // While the spinner shows, the panel with id RLNonet stays hidden.
            assertEquals(View.GONE, a.findViewById(R.id.RLNonet).getVisibility());
        }
    }

    private static MainActivity main() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** Waits until the list holds rows rows (besides its pull header and load-more footer). */
    private static ListView loaded(Activity a, int rows) throws Exception {
        ListView list = a.findViewById(R.id.mListview);
        assertTrue(AppLauncher.idleUntil(() -> list.getAdapter().getCount() - 2 == rows, 5_000));
        return list;
    }

    /** The row of the list's item at position, scrolled into view. */
    private static View row(ListView list, int position) {
        // Callers pass item positions, so the header count is added to get the list position.
        int at = position + list.getHeaderViewsCount();
        if (at < list.getFirstVisiblePosition() || at > list.getLastVisiblePosition()) {
            // setSelection brings an off-screen row into the layout, and idling runs that layout
            // pass so the row exists among the children.
            list.setSelection(at);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // getChildAt indexes only the views on screen, so the position is taken relative to the
        // first visible one.
        return list.getChildAt(at - list.getFirstVisiblePosition());
    }

    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    /** A finger drag of dy pixels up the list (negative: down), held still before it lifts so it does not fling. */
    static void scrollBy(View v, int dy) {
        // An upward drag starts 20 px above the bottom edge and a downward one 20 px below the
        // top, leaving the whole travel inside the view.
        float x = v.getWidth() / 2f, y = dy > 0 ? v.getHeight() - 20 : 20;
        long down = SystemClock.uptimeMillis();
        for (int i = 0; i <= 11; i++) {
            // Twelve events: DOWN at i = 0, a MOVE for each of i = 1 to 10, and UP at i = 11.
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == 11 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            // Moves come 10 ms apart, while the 300 ms still hold before UP lets the velocity
            // decay so the lift does not fling.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(i == 11 ? 300 : 10));
            // Each step covers a tenth of dy and min(i, 10) keeps UP at the full distance; with dy
            // = 250, the MOVE at i = 4 is at y - 100.
            v.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, x, y - dy * Math.min(i, 10) / 10f, 0));
        }
    }
}

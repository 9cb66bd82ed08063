/*
 * Robolectric tests that drive the news widget inside NewsHostActivity, its example host, against
 * the stub server's news hosts. The first test walks the category strip, the highlight pager's
 * timed advance, opening a news item in a web fragment and sharing it, switching category, and a
 * category loaded while the stubs are down. The second scrolls the app-news list to pull page
 * after page until none is left, then checks a recreated host. The helpers share one recursive
 * view search, find, and every read of a category's fragment goes through page first, which waits
 * for that category's first page to arrive.
 */
package com.sollemex.thaipray;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sollemex.view.news.SvListAppNewsLayout;
import com.sollemex.view.news.SvListAppNewsLayout.ItemNewsData;
import com.sollemex.view.news.SvListAppNewsLayout.ListNewsFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J24: the news-list widget run by its example host (NewsHostActivity) against the stub server's news hosts. */
@RunWith(RobolectricTestRunner.class)
public class NewsWidgetTest {

    @Before
    public void startProcess() throws Exception {
        AppLauncher.startProcess();
    }

    @Test
    public void hostShowsCategoriesAndTheirNewsOpensAndSharesANewsAndAPageWithoutServerSaysNoData() throws Exception {
        NewsHostActivity host = Robolectric.buildActivity(NewsHostActivity.class).setup().visible().get();
        SvListAppNewsLayout news = host.news;
        // page blocks until category 0 has brought in its first page, so the text checks below do
        // not race the network reply.
        ListNewsFragment appNews = page(news, 0);
        assertEquals(List.of("ข่าวแอพ", "ธรรมะ", "วันพระ"), texts(news.getRvListCategory()));
        assertTrue(texts(appNews.getView()).containsAll(List.of("ข่าวเด่น", "ข่าวเด่นแอพ 1", "ข่าวล่าสุด", "ข่าวแอพ 1")));

        SvListAppNewsLayout.LayoutListHighlightAppNews highlight = find(appNews.getView(), SvListAppNewsLayout.LayoutListHighlightAppNews.class).get(0);
        // The highlight pager is expected to move on by itself: four seconds of main-looper time
        // must advance it by exactly one item, e.g. from item 0 to item 1.
        int shown = highlight.getVpNews().getCurrentItem();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertEquals(shown + 1, highlight.getVpNews().getCurrentItem());

        find(appNews.getView(), SvListAppNewsLayout.LayoutItemNews.class).get(0).performClick();
        // Idling lets the fragment transaction started by the click commit, without which
        // findFragmentByTag would still find nothing under "VHLayoutItemNews".
        shadowOf(Looper.getMainLooper()).idle();
        SvListAppNewsLayout.LayoutWebView web = (SvListAppNewsLayout.LayoutWebView)
                host.getSupportFragmentManager().findFragmentByTag("VHLayoutItemNews").getView();
        assertEquals("https://www.news-portal.example/news/4", shadowOf(web.getWebView()).getLastLoadedUrl());
        web.getIvBtnShare().performClick();
        // The started activity is a chooser, so the actual share intent is unwrapped from its
        // EXTRA_INTENT; its text is a prefixed title line followed by the page URL.
        Intent share = shadowOf(host).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("ข่าวข่าวแอพ:ข่าวแอพ 1\nhttps://www.news-portal.example/news/4", share.getStringExtra(Intent.EXTRA_TEXT));
        // Going back closes the web fragment so the category strip's children can be clicked
        // again.
        web.getIvBtnBack().performClick();

        news.getRvListCategory().getChildAt(1).performClick();
        assertTrue(texts(page(news, 1).getView()).containsAll(List.of("ธรรมะน่าอ่าน", "ธรรมะเด่น 1", "ธรรมะล่าสุด", "ธรรมะ 1")));

        // The property must be set before the third category is clicked so that its first load
        // fails, and the finally block clears it so later tests reach the servers again.
        System.setProperty("stubs.down", "true");
        try {
            news.getRvListCategory().getChildAt(2).performClick();
            ListNewsFragment down = (ListNewsFragment) news.getListFragment().get(2).getFragment();
            // The failed load reports asynchronously, so this waits up to 10 seconds for the
            // fragment's view to exist and show the expected text.
            assertTrue(AppLauncher.idleUntil(() -> down.getView() != null && texts(down.getView()).contains("ไม่พบข้อมูล"), 10_000));
        } finally {
            System.clearProperty("stubs.down");
        }
    }

    @Test
    public void scrollingToTheEndLoadsTheNextPageUntilNoneIsLeft() throws Exception {
        ActivityController<NewsHostActivity> controller = Robolectric.buildActivity(NewsHostActivity.class).setup().visible();
        NewsHostActivity host = controller.get();
        ListNewsFragment appNews = page(host.news, 0);
        assertEquals(List.of("ข่าวแอพ 1", "ข่าวแอพ 2", "ข่าวแอพ 3", "ข่าวแอพ 4", "ข่าวแอพ 5"), titles(appNews));

        // Each scroll to the end asks for one more page: 5 titles become 10, then 12, and the
        // third scroll brings nothing but the toast, leaving the count at 12.
        scrollToEnd(appNews);
        assertTrue(AppLauncher.idleUntil(() -> titles(appNews).size() == 10, 10_000));
        assertEquals("ข่าวแอพ 10", titles(appNews).get(9));
        scrollToEnd(appNews);
        assertTrue(AppLauncher.idleUntil(() -> titles(appNews).size() == 12, 10_000));
        scrollToEnd(appNews);
        assertTrue(AppLauncher.idleUntil(() -> "ไม่มีข่าวเพิ่มเติม".equals(ShadowToast.getTextOfLatestToast()), 10_000));
        assertEquals(12, titles(appNews).size());

        // recreated by the system with a news open, the host's widget starts over at page 1
        find(appNews.getView(), SvListAppNewsLayout.LayoutItemNews.class).get(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // recreate destroys and rebuilds the activity, and controller.get() then returns the new
        // host, whose list is back to the 5 titles of its first page.
        controller.recreate();
        assertEquals(5, titles(page(controller.get().news, 0)).size());
    }

    /** The news page of category i, once its first news page has come. */
    private static ListNewsFragment page(SvListAppNewsLayout news, int i) throws InterruptedException {
        // The size check runs first so that get(i) is never reached before category i has a
        // fragment; getNewsPage() > 0 is taken as the sign that a page has arrived.
        assertTrue(AppLauncher.idleUntil(() -> news.getListFragment().size() > i
                && ((ListNewsFragment) news.getListFragment().get(i).getFragment()).getNewsPage() > 0, 10_000));
        // One more idle lets the views bound from that page settle before callers read them.
        shadowOf(Looper.getMainLooper()).idle();
        return (ListNewsFragment) news.getListFragment().get(i).getFragment();
    }

    private static void scrollToEnd(ListNewsFragment page) {
        // The page can hold other RecyclerViews besides the news list, so the one whose adapter is
        // getRvAdapterNews() is chosen.
        RecyclerView list = find(page.getView(), RecyclerView.class).stream()
                .filter(rv -> rv.getAdapter() == page.getRvAdapterNews()).findFirst().get();
        // Scrolling to the last adapter position is what makes the list ask for its next page;
        // three seconds of looper time let the smooth scroll finish and the request start.
        list.smoothScrollToPosition(page.getRvAdapterNews().getItemCount() - 1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
    }

    private static List<String> titles(ListNewsFragment page) {
        List<String> titles = new ArrayList<>();
        // The item list mixes other BaseItemData kinds with the news rows, and only ItemNewsData
        // entries count as titles.
        for (SvListAppNewsLayout.BaseItemData item : page.getListItemNews()) {
            if (item instanceof ItemNewsData) titles.add(((ItemNewsData) item).getNewsTitle());
        }
        return titles;
    }

    private static List<String> texts(View root) {
        List<String> texts = new ArrayList<>();
        for (TextView v : find(root, TextView.class)) {
            // isShown drops views that are hidden themselves or sit under a hidden parent, and
            // empty texts are skipped, so the result holds only the words visible on screen.
            if (v.isShown() && v.getText().length() > 0) texts.add(v.getText().toString());
        }
        return texts;
    }

    /**
     * Depth-first and pre-order, with root itself included when it matches, so get(0) is the first
     * match in layout order.
     */
    private static <T extends View> List<T> find(View root, Class<T> type) {
        List<T> found = new ArrayList<>();
        if (type.isInstance(root)) found.add(type.cast(root));
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) found.addAll(find(((ViewGroup) root).getChildAt(i), type));
        }
        return found;
    }
}

/*
 * Drives the related-articles and articles screens under Robolectric and checks what they show.
 * Each test starts from AppLauncher's process setup and reaches RelateActivity by tapping a Main
 * tile through tap. It then reads tab labels, tab selection and list titles with texts, selected
 * and rows. Page changes come from a synthetic swipe, a tab click or setCurrentItem, and each is
 * followed by idling the main looper so the ViewPager and its fragments settle before the checks.
 */
package com.sollemex.thaipray;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** J7 related articles (Main tile imgMenu4: three tabs, each row opening its asset page) and J8 the articles grid. */
@RunWith(RobolectricTestRunner.class)
public class ArticlesTest {

    /**
     * Runs before each test, since each test gets a fresh application: starts the stub server,
     * sets ANDROID_ID and creates the Firebase init provider.
     */
    @Before
    public void startProcess() throws Exception {
        AppLauncher.startProcess();
    }

    @Test
    public void relatedTabsListTheirArticlesAndSwitchByTapAndSwipe() throws Exception {
        RelateActivity relate = (RelateActivity) tap(Robolectric.buildActivity(MainActivity.class).setup().get(), R.id.imgMenu4);
        // The first child of the tabs view is taken as the strip, and its direct children are the
        // individual tabs.
        ViewGroup strip = (ViewGroup) ((ViewGroup) relate.findViewById(R.id.tabs)).getChildAt(0);
        ViewPager pager = relate.findViewById(R.id.pager);
        assertEquals(Arrays.asList("วันสำคัญ", "นิทานธรรมะ", "ศาสนพิธี"), texts(strip));
        assertEquals(Arrays.asList(true, false, false), selected(strip));
        assertEquals(Arrays.asList("วันวิสาขบูชา", "วันมาฆบูชา", "วันเข้าพรรษา", "วันออกพรรษา", "วันอาสาฬหบูชา", "วันอัฐมีบูชา", "วันพระ"), rows(relate, DayFragment.class));

        swipeLeft(pager);
        assertEquals(1, pager.getCurrentItem());
        assertEquals(Arrays.asList(false, true, false), selected(strip));
        List<String> tales = rows(relate, TalesFragment.class);
        assertEquals(10, tales.size());
        assertEquals(Arrays.asList("ต้นไม้ใจดี", "พระจันทร์กับดวงดาว"), Arrays.asList(tales.get(0), tales.get(9)));

        // Clicking the third tab must move the pager straight to page 2 and select only that tab.
        strip.getChildAt(2).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, pager.getCurrentItem());
        assertEquals(Arrays.asList(false, false, true), selected(strip));
        assertEquals(Arrays.asList("การถวายสังฆทาน", "พิธีมงคลสมรส", "การทอดผ้ากฐิน", "อาวาหมงคล", "การเวียนเทียน"), rows(relate, SansanapitiFragment.class));
    }

    @Test
    public void aRowOpensItsAssetPageWithItsTitle() throws Exception {
        RelateActivity relate = (RelateActivity) tap(Robolectric.buildActivity(MainActivity.class).setup().get(), R.id.imgMenu4);
        ViewPager pager = relate.findViewById(R.id.pager);
        pager.setCurrentItem(2);
        shadowOf(Looper.getMainLooper()).idle();
        // getChildAt(3) is the fourth row currently laid out, here the fourth ceremony title, so
        // at least four rows must be on screen after idling.
        list(relate, SansanapitiFragment.class).getChildAt(3).performClick();
        DayDetailHtmlActivity page = (DayDetailHtmlActivity) AppLauncher.follow(relate, 2_000);
        assertEquals("อาวาหมงคล", ((TextView) page.findViewById(R.id.mTvTitle)).getText().toString());
        assertEquals("file:///android_asset/sansanapiti/awamongkol.html", shadowOf((WebView) page.findViewById(R.id.webView1)).getLastLoadedUrl());
        // open throws IOException if the asset is missing, which proves the loaded URL names a
        // file packaged with the app.
        page.getAssets().open("sansanapiti/awamongkol.html").close();
    }

    @Test
    public void articlesGridShowsItsFourMenus() {
        ArticlesActivity articles = Robolectric.buildActivity(ArticlesActivity.class).setup().visible().get();
        GridView grid = articles.findViewById(R.id.mGridView);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("บทสวดมนต์ทั่วไป", "ทำวัตรเช้า", "ทำวัตรเย็น", "พระคาถาชินบัญชร"), texts(grid));
    }

    /** Taps a Main tile and follows it past the tile's 400 ms animation to the screen it opens. */
    static Activity tap(Activity from, int id) throws Exception {
        from.findViewById(id).performClick();
        // follow then waits up to 5 s for the next activity and returns null if none starts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        return AppLauncher.follow(from, 5_000);
    }

    static void swipeLeft(View v) {
        // Synthesises a fast drag from near the right edge to near the left. For a 1080 px pager:
        // down at x=1070, ten moves each 90 px further left and 10 ms apart (980, 890 … 170), then
        // up at x=10 at 110 ms. The final second of idling lets the pager finish settling on the
        // next page.
        long t = SystemClock.uptimeMillis();
        int y = v.getHeight() / 2;
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, v.getWidth() - 10, y, 0));
        for (int i = 1; i <= 10; i++) {
            v.dispatchTouchEvent(MotionEvent.obtain(t, t + 10 * i, MotionEvent.ACTION_MOVE, v.getWidth() - 10 - i * v.getWidth() / 12f, y, 0));
        }
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 110, MotionEvent.ACTION_UP, 10, y, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /**
     * Returns the mlistview of the attached fragment of the given tab class, or null when no such
     * fragment is attached, in which case rows fails with NullPointerException.
     */
    private static ListView list(RelateActivity relate, Class<?> tab) {
        for (Fragment f : relate.getSupportFragmentManager().getFragments()) {
            if (tab.isInstance(f)) return f.getView().findViewById(R.id.mlistview);
        }
        return null;
    }

    private static List<String> rows(RelateActivity relate, Class<?> tab) {
        ListView list = list(relate, tab);
        List<String> titles = new ArrayList<>();
        // Rows are built from the adapter, not read from the ListView's children, so titles of
        // rows that are off screen are included too.
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            titles.add(((TextView) list.getAdapter().getView(i, null, list).findViewById(R.id.tvTitle)).getText().toString());
        }
        return titles;
    }

    /**
     * A depth-first walk that collects the text of every TextView, including subclasses, in child
     * order; other leaf views add nothing.
     */
    private static List<String> texts(ViewGroup g) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < g.getChildCount(); i++) {
            View c = g.getChildAt(i);
            if (c instanceof TextView) out.add(((TextView) c).getText().toString());
            else if (c instanceof ViewGroup) out.addAll(texts((ViewGroup) c));
        }
        return out;
    }

    private static List<Boolean> selected(ViewGroup strip) {
        List<Boolean> out = new ArrayList<>();
        // Reads direct children only, one flag per tab.
        for (int i = 0; i < strip.getChildCount(); i++) out.add(strip.getChildAt(i).isSelected());
        return out;
    }
}

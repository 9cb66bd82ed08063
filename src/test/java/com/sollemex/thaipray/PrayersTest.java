/*
 * Exercises the prayer screens under Robolectric: main's tiles open the chapter grid, then the
 * chapter lists, then the reading screen with its swipes, options and sound. It also covers the
 * candle toggle that saves prayers to the database, the my-prayers screen with delete and drag
 * reorder, and search. Screens are reached either by clicking and then waiting for the next
 * activity in next, or by building them directly. Before building a chapter, chapter sets the
 * static Consts.strDataNameTxT, which that screen reads. Saved state is checked against the
 * database through savedTitles. Each test starts with a fresh process, the popup counter at 1, a
 * fixed media length and an empty MyPray headcheck.
 */
package com.sollemex.thaipray;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.GridView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.WrapperListAdapter;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import com.sollemex.commonclass.AppPreference;
import com.sollemex.commonclass.BannerShow;
import com.sollemex.commonclass.Consts;
import com.sollemex.commonclass.DatabaseHandler;
import com.sollemex.info.CategoryInfo;
import com.sollemex.info.MyPrayInfo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J2 reading prayers, J3 my prayers, J4 search. */
@RunWith(RobolectricTestRunner.class)
public class PrayersTest {

    @Before
    public void startProcess() throws Exception {
        AppLauncher.startProcess();
        BannerShow.numberShowPopup = 1; // Main's tiles show the popup ad only every fifth time
        // Every media source reports 1000 ms and no preparation delay, so the reading screen's
        // MediaPlayer can prepare and play under Robolectric.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        MyPrayActivity.headcheck.clear(); // static; MyPray's onDestroy clears it, and no test destroys it
    }

    /** Lets a screen's delayed start (tile and cell animations) run, then follows it. */
    private static Activity next(Activity from) throws Exception {
        // The 500 ms idle lets a screen's delayed animations post their intent; follow then waits
        // up to 5 s for the started activity, and null fails the test.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        Activity to = AppLauncher.follow(from, 5_000);
        assertTrue("no screen after " + from, to != null);
        return to;
    }

    /** Main once the centre's status has answered: its tiles open their screens through bannerShow, set then. */
    private static MainActivity main() throws Exception {
        // Reads the private bannerShow field by reflection until it is set, since the tiles do
        // nothing before then. The checked IllegalAccessException is wrapped because the lambda
        // cannot throw it.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Field ads = MainActivity.class.getDeclaredField("bannerShow");
        ads.setAccessible(true);
        assertTrue(AppLauncher.idleUntil(() -> {
            try { return ads.get(main) != null; } catch (IllegalAccessException e) { throw new AssertionError(e); }
        }, 5_000));
        return main;
    }

    private static Activity spellFromMain() throws Exception {
        MainActivity main = main();
        main.findViewById(R.id.imgMenu1).performClick();
        return next(main);
    }

    /** A chapter's prayers as Spell's cell opens them (it sets Consts.strDataNameTxT). */
    private static CategoryActivity chapter(String key) {
        // Must be set before the build, because the chapter screen reads it when created;
        // visible() lays out the rows that candle and getChildAt reach.
        Consts.strDataNameTxT = key;
        return Robolectric.buildActivity(CategoryActivity.class).setup().visible().get();
    }

    private static void candle(CategoryActivity category, int row) {
        ListView list = category.findViewById(R.id.mListView);
        // row counts only laid-out children, so only rows on screen can be toggled.
        list.getChildAt(row).findViewById(R.id.imgCandle).performClick();
    }

    private static ReadPrayActivity read(String chapter, int row) throws Exception {
        CategoryActivity category = chapter(chapter);
        ListView list = category.findViewById(R.id.mListView);
        // Builds the row from the adapter instead of taking a laid-out child, then taps it.
        list.getAdapter().getView(row, null, list).performClick();
        return (ReadPrayActivity) next(category);
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static void fling(View v, float fromX, float toX) {
        // A down, a midway move and an up over 40 ms at y 100. Going from 300 to 20 is a left
        // swipe to the next prayer, and from 20 to 300 is a right swipe to the previous one.
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, fromX, 100, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, (fromX + toX) / 2, 100, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 40, MotionEvent.ACTION_UP, toX, 100, 0));
    }

    private static List<String> savedTitles() {
        List<String> titles = new ArrayList<>();
        // Titles come in the order the database returns them.
        for (MyPrayInfo info : new DatabaseHandler(RuntimeEnvironment.getApplication()).Get_MyPrayInfo()) titles.add(info.getStrTitle());
        return titles;
    }

    @Test
    public void j2_mainOpensChaptersThenPrayersThenTheReadingScreen() throws Exception {
        SpellActivity spell = (SpellActivity) spellFromMain();
        GridView grid = spell.findViewById(R.id.mGridView);
        // The grid's adapter is wrapped for its header row, so the test unwraps it to count just
        // the 22 chapters.
        ListAdapter chapters = ((WrapperListAdapter) grid.getAdapter()).getWrappedAdapter();
        assertEquals(22, chapters.getCount());
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < 22; i++) shown.add(((TextView) chapters.getView(i, null, grid).findViewById(R.id.tvTitle)).getText().toString());
        for (int i = 1; i <= 22; i++) {
            // Builds resource names with two digits, so i = 3 gives "txtCantillate03"; each
            // chapter title must appear among the cells shown.
            String title = spell.getString(spell.getResources().getIdentifier(String.format("txtCantillate%02d", i), "string", spell.getPackageName()));
            assertTrue(title, shown.contains(title));
        }

        grid.getChildAt(2).performClick(); // the first chapter, after the header row
        CategoryActivity category = (CategoryActivity) next(spell);
        ListView prayers = category.findViewById(R.id.mListView);
        assertEquals(3, prayers.getAdapter().getCount());
        // Row 1 is the second prayer, and its title keeps its number prefix.
        assertEquals("2. บทขอขมาพระรัตนตรัย", ((TextView) prayers.getChildAt(1).findViewById(R.id.txtTitle)).getText().toString());

        prayers.getChildAt(0).performClick();
        ReadPrayActivity read = (ReadPrayActivity) next(category);
        assertEquals("1. บทนมัสการพระรัตนตรัย", text(read, R.id.title));
        String detail = text(read, R.id.detail);
        assertTrue(detail, detail.contains("นะโม ตัสสะ ภะคะวะโต"));
        assertTrue(detail, detail.contains(read.getString(R.string.txtTranslate)));
        assertTrue(detail, detail.contains("ขอนอบน้อมแด่พระผู้มีพระภาคเจ้า"));
        // The first prayer has a sound, so its player controls show.
        assertEquals(View.VISIBLE, read.findViewById(R.id.RLMediaSound).getVisibility());
    }

    @Test
    public void swipingMovesToTheNextAndPreviousPrayerStoppingAtTheEnds() throws Exception {
        // Row 1 is the second of three prayers. One left swipe reaches the third, and a second one
        // stays there because it is the last. Two right swipes return to the first, and a third
        // stays there.
        ReadPrayActivity read = read("general", 1);
        View scroll = read.findViewById(R.id.scrollview);
        fling(scroll, 300, 20);
        assertEquals("3. บทตั้งจิตก่อนสวดมนต์", text(read, R.id.title));
        assertTrue(text(read, R.id.detail).contains("ข้าพเจ้าจะตั้งใจสวดมนต์ด้วยใจสงบ"));
        fling(scroll, 300, 20);
        assertEquals("3. บทตั้งจิตก่อนสวดมนต์", text(read, R.id.title));
        fling(scroll, 20, 300);
        fling(scroll, 20, 300);
        assertEquals("1. บทนมัสการพระรัตนตรัย", text(read, R.id.title));
        assertEquals(View.VISIBLE, read.findViewById(R.id.RLMediaSound).getVisibility());
        fling(scroll, 20, 300);
        assertEquals("1. บทนมัสการพระรัตนตรัย", text(read, R.id.title));
    }

    @Test
    public void readingOptionsStartFromThePreferencesAndChangeSizeScrollAndColours() throws Exception {
        // As the checks below show, 40 is the text size in sp and 6 is the auto-scroll speed; the
        // colour saved here reads back as text_yello.
        new AppPreference(RuntimeEnvironment.getApplication()).saveSettigReadPray(3, 40, 6, false);
        ReadPrayActivity read = read("general", 0);
        TextView detail = read.findViewById(R.id.detail);
        assertEquals(read.getColor(R.color.text_yello), detail.getCurrentTextColor());
        // getTextSize is in pixels, so dividing by scaledDensity gives sp, with 0.1 allowed for
        // rounding.
        assertEquals(40f, detail.getTextSize() / read.getResources().getDisplayMetrics().scaledDensity, 0.1f);
        assertEquals("6", text(read, R.id.tv_speed));

        read.findViewById(R.id.btnOption).performClick();
        assertEquals(View.VISIBLE, read.findViewById(R.id.option).getVisibility());
        ((SeekBar) read.findViewById(R.id.seekBar1)).setProgress(60);
        assertEquals("60", text(read, R.id.tv_fontsize));
        read.findViewById(R.id.mOpBg2).performClick();
        assertEquals(read.getColor(R.color.black), detail.getCurrentTextColor());

        View scroll = read.findViewById(R.id.scrollview);
        // Auto-scroll moves the text over time, so the test waits up to 2 s for any scroll.
        read.findViewById(R.id.mBtnTxtAuto).performClick();
        AppLauncher.idleUntil(() -> scroll.getScrollY() > 0, 2_000);
        assertTrue(scroll.getScrollY() > 0);

        fling(scroll, 300, 20); // a new page puts the saved settings back
        assertEquals(read.getColor(R.color.text_yello), detail.getCurrentTextColor());
        assertEquals("40", text(read, R.id.tv_fontsize));
    }

    @Test
    public void aPrayerWithASoundPlaysOnItsButtonOrAtOnceWhenTheSettingSaysSo() throws Exception {
        ReadPrayActivity read = read("general", 0);
        assertFalse(read.mediaPlayer.isPlaying()); // sound is off in the settings
        read.findViewById(R.id.btnSound).performClick();
        assertTrue(read.mediaPlayer.isPlaying());
        read.findViewById(R.id.btnSound2).performClick();
        assertFalse(read.mediaPlayer.isPlaying());

        // With the sound setting on, a newly opened reading screen starts playing without a tap.
        new AppPreference(read).saveCheckStatusSound(true);
        assertTrue(read("general", 0).mediaPlayer.isPlaying());
    }

    @Test
    public void j3_candleSavesAPrayerThatMainsMyPrayersListsUnderItsChapter() throws Exception {
        SpellActivity spell = (SpellActivity) spellFromMain();
        GridView grid = spell.findViewById(R.id.mGridView);
        ListAdapter chapters = ((WrapperListAdapter) grid.getAdapter()).getWrappedAdapter();
        chapters.getView(10, null, grid).performClick(); // "goodlock", the eleventh chapter
        CategoryActivity category = (CategoryActivity) next(spell);
        ListView prayers = category.findViewById(R.id.mListView);
        // The second prayer of the "goodlock" chapter.
        prayers.getChildAt(1).performClick();
        ReadPrayActivity read = (ReadPrayActivity) next(category);
        read.findViewById(R.id.imgCandle).performClick();
        // Only the candled prayer is in the database.
        assertEquals(List.of("บทอธิษฐานขอพร"), savedTitles());

        MainActivity main = main();
        main.findViewById(R.id.imgMenu5).performClick();
        // The my-prayers screen groups saved prayers under their chapter: one group for the one
        // chapter.
        MyPrayActivity myPray = (MyPrayActivity) next(main);
        RecyclerView groups = myPray.findViewById(R.id.mRecycleView);
        assertEquals(1, groups.getAdapter().getItemCount());
        View group = groups.getChildAt(0);
        assertEquals(myPray.getString(R.string.txtCantillate11), ((TextView) group.findViewById(R.id.txtTitle_head)).getText().toString());
        assertEquals("บทอธิษฐานขอพร", ((TextView) group.findViewById(R.id.txtTitle)).getText().toString());

        // after a swipe the candle shows the shown prayer's state, and a tap saves exactly that one
        View scroll = read.findViewById(R.id.scrollview);
        CompoundButton candle = read.findViewById(R.id.imgCandle);
        // The swipe goes to the previous prayer, which is not saved, so the candle has to reflect
        // that prayer and not the last one shown.
        fling(scroll, 20, 300);
        assertFalse(candle.isChecked());
        candle.performClick();
        assertTrue(candle.isChecked());
        // Sorted because only the set of saved prayers is checked, not their order.
        assertEquals(List.of("บทสวดเสริมสิริมงคล", "บทอธิษฐานขอพร"), savedTitles().stream().sorted().toList());
        fling(scroll, 300, 20);
        assertTrue(candle.isChecked());
    }

    @Test
    public void j4_searchFindsPrayersAcrossChaptersByATitleWordAndOpensTheOneTapped() throws Exception {
        SpellActivity spell = (SpellActivity) spellFromMain();
        spell.findViewById(R.id.imgSearch).performClick();
        SearchActivity search = (SearchActivity) next(spell);
        RecyclerView results = search.findViewById(R.id.recycleView);
        // Before any query the list holds every prayer across the chapters, more than 44 rows.
        assertTrue(AppLauncher.idleUntil(() -> results.getAdapter().getItemCount() > 44, 5_000));

        ((SearchView) search.findViewById(R.id.search)).setQuery("ขอขมา", false);
        // The query leaves 4 rows: two chapter headers, each followed by its matching prayer.
        assertTrue(AppLauncher.idleUntil(() -> results.getAdapter().getItemCount() == 4, 5_000));
        List<String> rows = new ArrayList<>();
        View mother = null;
        for (int i = 0; i < results.getChildCount(); i++) {
            View row = results.getChildAt(i);
            TextView title = row.findViewById(R.id.txtTitle);
            // Header rows have no txtTitle, so their chapter name is read from txtTitle_head.
            rows.add(((TextView) row.findViewById(title != null ? R.id.txtTitle : R.id.txtTitle_head)).getText().toString());
            if (title != null && title.getText().toString().equals("บทขอขมาแม่")) mother = row;
        }
        assertEquals(List.of(search.getString(R.string.txtCantillate01), "บทขอขมาพระรัตนตรัย",
                search.getString(R.string.txtCantillate19), "บทขอขมาแม่"), rows);

        mother.performClick();
        ReadPrayActivity read = (ReadPrayActivity) next(search);
        // The number prefix depends on the prayer's place in its chapter, so only the ending is
        // checked.
        assertTrue(text(read, R.id.title), text(read, R.id.title).endsWith(". บทขอขมาแม่"));
        assertTrue(text(read, R.id.detail).contains("หากลูกได้ทำให้แม่เสียใจ"));
    }

    @Test
    public void chapterRecordsAreReadFieldByFieldAndASavedOneComesBackLit() throws Exception {
        // Saves the second "general" prayer with status "True", so the chapter list should read it
        // back as lit.
        new DatabaseHandler(RuntimeEnvironment.getApplication()).Add_MyPray(new MyPrayInfo("2", "บทเริ่มต้น", "general", "บทขอขมาพระรัตนตรัย", "", "", "", "True"));
        chapter("general");
        CategoryInfo first = CategoryActivity.listdata.get(0);
        // All eight fields of the first record, in order, as the chapter read them.
        assertEquals(List.of("1", "บทเริ่มต้น", "general", "บทนมัสการพระรัตนตรัย", "นะโม ตัสสะ ภะคะวะโต อะระหะโต สัมมาสัมพุทธัสสะ (๓ จบ)",
                "ขอนอบน้อมแด่พระผู้มีพระภาคเจ้า ผู้ไกลจากกิเลส ผู้ตรัสรู้ชอบได้โดยพระองค์เอง", "namo_silent", "False"),
                List.of(first.strId, first.strCategory, first.strType, first.strTitle, first.strDetailPrayers, first.strTranslate, first.strSound, first.strStatus));
        List<String> statuses = new ArrayList<>();
        for (CategoryInfo info : CategoryActivity.listdata) statuses.add(info.strStatus);
        assertEquals(List.of("False", "True", "False"), statuses);
    }

    @Test
    public void savedPrayerRoundTripSaveListDelete() throws Exception {
        CategoryActivity general = chapter("general");
        // Each candle tap toggles: general rows 0 and 1 go on, then bahum row 0 shares an ID but
        // saves separately, then general row 0 goes off again. That leaves two saved prayers.
        candle(general, 0);
        candle(general, 1);
        candle(chapter("bahum"), 0); // the same ID in another chapter
        candle(general, 0);
        assertEquals(List.of("บทขอขมาพระรัตนตรัย", "บทถวายพรพระ"), savedTitles());

        MyPrayActivity myPray = Robolectric.buildActivity(MyPrayActivity.class).setup().visible().get();
        RecyclerView groups = myPray.findViewById(R.id.mRecycleView);
        assertEquals(2, groups.getAdapter().getItemCount());
        // Groups follow chapter order, so the second group is bahum (chapter 5).
        View bahum = groups.getChildAt(1);
        assertEquals(myPray.getString(R.string.txtCantillate05), ((TextView) bahum.findViewById(R.id.txtTitle_head)).getText().toString());
        RecyclerView rows = bahum.findViewById(R.id.recyclerView);
        // In my prayers, the candle asks for confirmation first, and the positive button deletes
        // the prayer.
        rows.getChildAt(1).findViewById(R.id.imgCandle).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("บทขอขมาพระรัตนตรัย"), savedTitles());
        // Deleting bahum's only prayer removes its whole group.
        assertEquals(1, groups.getAdapter().getItemCount());
        // with one chapter left, a delete there keeps that chapter's group
        candle(general, 0);
        candle(general, 2);
        // A newly built screen, so its list reads the three saved records.
        groups = Robolectric.buildActivity(MyPrayActivity.class).setup().visible().get().findViewById(R.id.mRecycleView);
        rows = groups.getChildAt(0).findViewById(R.id.recyclerView);
        rows.getChildAt(0).findViewById(R.id.imgCandle).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, savedTitles().size());
        assertEquals(1, groups.getAdapter().getItemCount());
    }

    private static View row(RecyclerView rows, String title) {
        for (int i = 0; i < rows.getChildCount(); i++) {
            if (((TextView) rows.getChildAt(i).findViewById(R.id.txtTitle)).getText().toString().equals(title)) return rows.getChildAt(i);
        }
        throw new AssertionError("no row " + title);
    }

    /**
     * Sends one touch at x 20 with a current event time; downs and ups are idled so their posted
     * work runs before the next touch.
     */
    private static void touch(RecyclerView rows, int action, float y) {
        rows.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), action, 20, y, 0));
        if (action != MotionEvent.ACTION_MOVE) shadowOf(Looper.getMainLooper()).idle(); // a drag frames on at the edge
    }

    @Test
    public void editModeDeletesAndReordersAndSavingKeepsThatOrder() throws Exception {
        CategoryActivity general = chapter("general");
        // Saves all three "general" prayers.
        for (int i = 0; i < 3; i++) candle(general, i);
        MyPrayActivity myPray = Robolectric.buildActivity(MyPrayActivity.class).setup().visible().get();
        TextView edit = myPray.findViewById(R.id.tv_edit);
        // The first tap enters edit mode, and the button then reads as save.
        edit.performClick();
        assertEquals(myPray.getString(R.string.text_for_save), edit.getText().toString());
        RecyclerView groups = myPray.findViewById(R.id.mRecycleView);
        // Idling lets the rows rebind in edit mode with their delete icons visible.
        shadowOf(Looper.getMainLooper()).idle();

        RecyclerView rows = ((ViewGroup) groups.getChildAt(0)).findViewById(R.id.recyclerView);
        View delete = row(rows, "บทขอขมาพระรัตนตรัย").findViewById(R.id.imgDelete);
        assertEquals(View.VISIBLE, delete.getVisibility());
        delete.performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(3, savedTitles().size()); // nothing is stored before saving

        // The delete rebinds the rows, so the views are fetched again before dragging.
        rows = ((ViewGroup) groups.getChildAt(0)).findViewById(R.id.recyclerView);
        View last = row(rows, "บทตั้งจิตก่อนสวดมนต์");
        // The middle of the row's height, so the touch lands inside the row.
        float y = last.getTop() + last.getHeight() / 2f;
        touch(rows, MotionEvent.ACTION_DOWN, y); // the handle's first touch only attaches the drag helper
        touch(rows, MotionEvent.ACTION_UP, y);
        touch(rows, MotionEvent.ACTION_DOWN, y);
        // Moves up in 10 px steps until y 20, dragging the last row to the top.
        for (float step = y; step > 20; step -= 10) touch(rows, MotionEvent.ACTION_MOVE, step);
        touch(rows, MotionEvent.ACTION_UP, 20);

        // The second tap saves. Only now are the delete and the new order stored: the moved prayer
        // first, the remaining one next, and the deleted one gone.
        edit.performClick();
        assertEquals(List.of("บทตั้งจิตก่อนสวดมนต์", "บทนมัสการพระรัตนตรัย"), savedTitles());
        assertEquals(myPray.getString(R.string.text_for_edit), edit.getText().toString());
    }
}

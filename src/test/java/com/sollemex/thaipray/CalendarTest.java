/*
 * Robolectric tests of the holy-day calendar, its data sources, and the older month view, run on a
 * fixed tall screen so the grids lay out every cell. The calendar's data is controlled through
 * system properties that take the test server down or replace its answer; both are cleared after
 * each test. The first test walks the calendar from Main through today's month, a chosen day, the
 * next month, the today button, the toggle and a full-moon month, checking each grid against the
 * server's rows. The second checks the order server, cached copy, bundled asset. The third checks
 * the old view's marks against its own tables.
 */
package com.sollemex.thaipray;

import android.cenlender.CaldroidGridAdapter;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.github.sundeepk.compactcalendarview.CompactCalendarView;
import com.sollemex.commonclass.AppPreference;
import com.sollemex.commonclass.DataPrayDetailday;
import com.sollemex.commonclass.DataPrayday;
import com.sollemex.info.DayCalendarInfo;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import hirondelle.date4j.DateTime;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J5 holy-day calendar (Main's imgMenu2) with its data sources, and J6 old month view (CalendarView). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
public class CalendarTest {

    /**
     * Read relative to the working directory; the tests compare the cached text with this file
     * exactly.
     */
    private static final String SERVER_DATA = "stubs/server/data/buddhist_calendar.json";

    @Before
    public void startProcess() throws Exception {
        AppLauncher.startProcess();
    }

    @After
    public void restore() {
        // Both cleared, so the next test finds the server up with its usual data.
        System.clearProperty("stubs.down");
        System.clearProperty("stubs.data.buddhist_calendar");
    }

    @Test
    public void holyDayCalendarFromMainShowsTheServersMonthsDayListTodayAndToggle() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Consumed here so that follow below returns the calendar instead.
        shadowOf(main).getNextStartedActivity(); // Main's notification-permission request
        main.findViewById(R.id.imgMenu2).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400)); // the tile's animation delay
        CalendarNewActivity cal = (CalendarNewActivity) AppLauncher.follow(main, 5_000);
        waitForData(cal);
        String server = Files.readString(Path.of(SERVER_DATA));
        // The calendar caches the server's text unchanged.
        assertEquals(server, new AppPreference(cal).getCelendarPray());
        Map<String, JSONObject> rows = rows(server);
        DateTime today = DateTime.today(java.util.TimeZone.getDefault());
        String title = monthTitle(today);
        assertGrid(cal, rows, today, title);

        // choosing this month's first holy day lists its entry
        GridView grid = cal.findViewById(R.id.caldroid_grid);
        int pos = 0;
        while (!isHolyDay(rows, ((CaldroidGridAdapter) grid.getAdapter()).getItem(pos), today)) pos++;
        JSONObject row = rows.get(((CaldroidGridAdapter) grid.getAdapter()).getItem(pos).format("YYYY-MM-DD"));
        // Choosing that cell lists only that day's entry, with its lunar name and the holy-day
        // label.
        grid.performItemClick(grid.getChildAt(pos), pos, pos);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        ListView list = cal.findViewById(R.id.bookings_listview);
        assertEquals(1, list.getCount());
        assertEquals(row.getString("lunar_calendar_name"), ((TextView) list.getChildAt(0).findViewById(R.id.TvThai)).getText().toString());
        assertEquals(cal.getString(R.string.calendar_pray), ((TextView) list.getChildAt(0).findViewById(R.id.TvDayPray)).getText().toString());

        // the next month, then back to today with its toast
        cal.findViewById(R.id.caldroid_next).performClick();
        // The next month's first day: the month's start plus its day count, for example 1 January
        // plus 31 days gives 1 February.
        DateTime next = today.getStartOfMonth().plusDays(today.getNumDaysInMonth());
        assertGrid(cal, rows, next, monthTitle(next));
        cal.findViewById(R.id.tvTodateCurrent).performClick();
        assertGrid(cal, rows, today, title);
        // The toast gives today's Thai day and month, then the year plus 543, for example 2025
        // shown as 2568.
        assertEquals("วันนี้ " + new java.text.SimpleDateFormat("dd MMMMM", new Locale("th", "THA")).format(new Date())
                + " " + (today.getYear() + 543), ShadowToast.getTextOfLatestToast());

        // the toggle hides the grid and shows it again
        View toggle = cal.findViewById(R.id.show_calendar);
        toggle.performClick();
        assertEquals(View.GONE, cal.findViewById(R.id.layout_calendar).getVisibility());
        toggle.performClick();
        assertEquals(View.VISIBLE, cal.findViewById(R.id.layout_calendar).getVisibility());

        // in the month of a full-moon day, its cell reused for another holy day shows the plain mark
        String full = rows.values().stream().filter(r -> r.optString("lunar_calendar_status").equals("fullmoon_1"))
                .findFirst().get().getString("buddhist_calendar_date");
        DateTime fullDay = new DateTime(full);
        // i counts months from the full-moon month to today's, for example today in March 2025 and
        // the full moon in November 2024 give 12 + 3 - 11 = 4 taps back; a negative count taps
        // forward, and signum moves i one step toward zero per tap.
        for (int i = (today.getYear() - fullDay.getYear()) * 12 + today.getMonth() - fullDay.getMonth(); i != 0; i -= Integer.signum(i)) {
            cal.findViewById(i > 0 ? R.id.caldroid_prev : R.id.caldroid_next).performClick();
        }
        shadowOf(Looper.getMainLooper()).idle();
        CaldroidGridAdapter adapter = (CaldroidGridAdapter) grid.getAdapter();
        int fullPos = 0, otherPos = 0;
        while (!adapter.getItem(fullPos).format("YYYY-MM-DD").equals(full)) fullPos++;
        while (!isHolyDay(rows, adapter.getItem(otherPos), fullDay) || otherPos == fullPos) otherPos++;
        // With no view to reuse, the adapter builds a fresh cell for the full-moon day with its
        // own picture.
        View cell = adapter.getView(fullPos, null, grid);
        assertEquals(R.drawable.fullmoon_m, shadowOf(((ImageView) cell.findViewById(R.id.img_monk)).getDrawable()).getCreatedFromResId());
        // Handing that same cell back for another holy day checks the adapter sets the plain mark
        // again rather than keeping the full-moon picture.
        adapter.getView(otherPos, cell, grid);
        assertEquals(R.drawable.ic_monk_day, shadowOf(((ImageView) cell.findViewById(R.id.img_monk)).getDrawable()).getCreatedFromResId());
    }

    @Test
    public void calendarDataComesFromTheServerElseTheCachedCopyElseTheAsset() throws Exception {
        String asset;
        // The copy bundled with the app, used when there is neither a server answer nor a cached
        // copy.
        try (InputStream in = RuntimeEnvironment.getApplication().getAssets().open("Files/calendar_thaipray.json")) {
            asset = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        String server = Files.readString(Path.of(SERVER_DATA));
        // The three sources can only be told apart if the asset and the server's text differ.
        assertTrue(!asset.equals(server));
        System.setProperty("stubs.down", "true");
        // Each call opens a new calendar: first with nothing cached and the server down, then with
        // the server up, then down again with the server's text cached.
        assertEquals(asset, dataShown()); // fresh install, no network
        System.clearProperty("stubs.down");
        assertEquals(server, dataShown());
        System.setProperty("stubs.down", "true");
        assertEquals(server, dataShown()); // the copy cached from the server, not the asset
        // an answer with another status leaves that copy as it was
        System.clearProperty("stubs.down");
        System.setProperty("stubs.data.buddhist_calendar", "{\"Status\":\"False\"}");
        // An answer whose Status is not the expected one, given 2 s of looper time, must leave the
        // cached copy as it was.
        CalendarNewActivity cal = Robolectric.buildActivity(CalendarNewActivity.class).setup().get();
        AppLauncher.idleUntil(() -> false, 2_000);
        assertEquals(server, new AppPreference(cal).getCelendarPray());
    }

    @Test
    public void oldMonthViewFromAnIntentMarksTheHolyDaysOfItsTables() {
        // Made visible so the grid lays out its cells for the checks below.
        CalendarView view = Robolectric.buildActivity(CalendarView.class,
                new Intent(RuntimeEnvironment.getApplication(), CalendarView.class)).setup().visible().get();
        Calendar now = Calendar.getInstance();
        // Steps back to December 2017, whose month index is 11; for example March 2025 gives (8 ×
        // 12) + 2 - 11 = 87 taps.
        for (int i = (now.get(Calendar.YEAR) - 2017) * 12 + now.get(Calendar.MONTH) - Calendar.DECEMBER; i > 0; i--) {
            view.findViewById(R.id.previous).performClick();
        }
        shadowOf(Looper.getMainLooper()).idle();
        // December 2017 in the view's title, with the year 2017 + 543.
        assertEquals("ธันวาคม 2560", ((TextView) view.findViewById(R.id.title)).getText().toString());
        ArrayList<String> holyDays = new ArrayList<>();
        // setData fills the given list with the holy-day date strings of the same table the view
        // marks from.
        DataPrayday.setData(holyDays);
        GridView grid = view.findViewById(R.id.gridview);
        // Six weeks of seven days.
        assertEquals(42, grid.getChildCount());
        for (int i = 0; i < 42; i++) {
            boolean marked = grid.getChildAt(i).findViewById(R.id.date_icon).getVisibility() == View.VISIBLE;
            // A cell's icon shows just when its date string is in the table; the date string is
            // the failure message.
            assertEquals(CalendarAdapter.dayString.get(i), holyDays.contains(CalendarAdapter.dayString.get(i)), marked);
        }

        ArrayList<DayCalendarInfo> details = new ArrayList<>();
        DataPrayDetailday.setData(details);
        // The last detail entry, whose date must fall in the shown month for indexOf to find a
        // cell.
        DayCalendarInfo day = details.get(details.size() - 1);
        int pos = CalendarAdapter.dayString.indexOf(day.strDate);
        grid.performItemClick(grid.getChildAt(pos), pos, pos);
        assertEquals(View.VISIBLE, view.findViewById(R.id.scrollView1).getVisibility());
        assertEquals(day.strDateThai, ((TextView) view.findViewById(R.id.TvThai)).getText().toString());
        assertEquals(view.getString(R.string.prayday), ((TextView) view.findViewById(R.id.TvDayPray)).getText().toString());
        // The chosen day's moon picture, compared by the resource it was created from.
        assertEquals(day.ImgMoon, shadowOf(((ImageView) view.findViewById(R.id.ImgMoon)).getDrawable()).getCreatedFromResId());
    }

    /** Opens the calendar and answers the calendar text it loaded (and cached again). */
    private static String dataShown() throws Exception {
        CalendarNewActivity cal = Robolectric.buildActivity(CalendarNewActivity.class).setup().get();
        waitForData(cal);
        return new AppPreference(cal).getCelendarPray();
    }

    private static void waitForData(CalendarNewActivity cal) throws Exception {
        CompactCalendarView events = cal.findViewById(R.id.compactcalendar_view);
        // Up to 10 s until the compact calendar holds events for the current month, the sign its
        // data arrived, then 100 ms more for the pending layout.
        assertTrue(AppLauncher.idleUntil(() -> !events.getEventsForMonth(new Date()).isEmpty(), 10_000));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    private static Map<String, JSONObject> rows(String json) throws Exception {
        Map<String, JSONObject> rows = new HashMap<>();
        // Rows keyed by their "YYYY-MM-DD" date; a later row with the same date replaces the
        // earlier.
        JSONArray array = new JSONObject(json).getJSONArray("Datarow");
        for (int i = 0; i < array.length(); i++) {
            rows.put(array.getJSONObject(i).getString("buddhist_calendar_date"), array.getJSONObject(i));
        }
        return rows;
    }

    private static boolean isHolyDay(Map<String, JSONObject> rows, DateTime day, DateTime month) throws Exception {
        JSONObject row = rows.get(day.format("YYYY-MM-DD"));
        // A holy day lies in the given month, has a row, and has buddhist_day set; days of
        // neighbouring months shown in the grid never count.
        return day.getMonth().equals(month.getMonth()) && row != null && row.getBoolean("buddhist_day");
    }

    private static String monthTitle(DateTime month) {
        // The Thai month name and the year plus 543, for example March 2025 gives the March name
        // with 2568.
        return new java.text.SimpleDateFormat("MMMM", new Locale("th", "THA")).format(
                new Date(month.getMilliseconds(java.util.TimeZone.getDefault()))) + " " + (month.getYear() + 543);
    }

    /**
     * The grid shows the month of the given day under its title: the other months' days hidden,
     * Sat/Sun and named days in red, today marked, the holy days' moon mark and holiday names.
     */
    private static void assertGrid(CalendarNewActivity cal, Map<String, JSONObject> rows, DateTime month, String title) throws Exception {
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(title, ((TextView) cal.findViewById(R.id.titleDate_2)).getText().toString());
        GridView grid = cal.findViewById(R.id.caldroid_grid);
        CaldroidGridAdapter adapter = (CaldroidGridAdapter) grid.getAdapter();
        DateTime today = DateTime.today(java.util.TimeZone.getDefault());
        // Every cell laid out, which needs the tall screen set on the class.
        assertEquals(adapter.getCount(), grid.getChildCount());
        for (int i = 0; i < grid.getChildCount(); i++) {
            DateTime day = adapter.getItem(i);
            View cell = grid.getChildAt(i);
            // Days of the neighbouring months take no space in the grid.
            if (!day.getMonth().equals(month.getMonth())) {
                assertEquals(View.GONE, cell.getVisibility());
                continue;
            }
            JSONObject row = rows.get(day.format("YYYY-MM-DD"));
            String name = row == null ? "" : row.getString("holiday_name");
            TextView number = cell.findViewById(R.id.mTvDate);
            TextView des = cell.findViewById(R.id.mTvdes);
            boolean weekend = day.getWeekDay() == 1 || day.getWeekDay() == 7;
            // A named day is red; a weekend day, Sunday 1 or Saturday 7, is red unless it is
            // today; today is otherwise white and every other day black, so an unnamed Saturday
            // that is today shows white.
            int color = !name.isEmpty() || (weekend && !day.equals(today)) ? Color.RED : day.equals(today) ? Color.WHITE : Color.BLACK;
            assertEquals(day.toString(), color, number.getCurrentTextColor());
            assertEquals(day.toString(), isHolyDay(rows, day, month) ? View.VISIBLE : View.INVISIBLE, cell.findViewById(R.id.img_monk).getVisibility());
            // A hidden description counts as an empty holiday name.
            assertEquals(day.toString(), name, des.getVisibility() == View.VISIBLE ? des.getText().toString() : "");
            int background = ((ColorDrawable) cell.findViewById(R.id.layout_day).getBackground()).getColor();
            // Only today has the selection background; the cast expects a plain colour background.
            assertEquals(day.toString(), day.equals(today) ? cal.getColor(R.color.calendar_select) : Color.TRANSPARENT, background);
        }
    }
}

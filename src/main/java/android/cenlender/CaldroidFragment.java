/*
 * Keeps the shown month and year plus the holy days, marked days and selectable range, and hands
 * them to a grid adapter through the shared caldroidData map. showMonth builds a fresh adapter for
 * each month, while refreshView pushes changed data into the current one, so the setters take
 * effect only after one of the two. The grid and its adapter exist only between onCreateView and
 * onDestroyView, while the month and the data outlive them. Taps and long presses reach the
 * listener only for days inside the selectable range.
 */
package android.cenlender;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

import hirondelle.date4j.DateTime;

/**
 * A month calendar: previous/next month buttons, the weekday names and a grid of the month's
 * days (whole weeks, from Sunday). Taps, long presses and month changes go to the
 * CaldroidListener; subclasses supply their own grid adapter through getNewDatesGridAdapter.
 */
public class CaldroidFragment extends Fragment {

    /**
     * Keys of caldroidData, read back by CaldroidGridAdapter.setCaldroidData.
     */
    public static final String MONK_DATES = "monkDates";
    public static final String EVENT_DATES = "eventDates";
    public static final String MIN_DATE_TIME = "_minDateTime";
    public static final String MAX_DATE_TIME = "_maxDateTime";

    /** The data every grid adapter reads, rebuilt before each adapter is made or refreshed. */
    protected HashMap<String, Object> caldroidData = new HashMap<>();
    /** Free data for custom adapters. */
    protected HashMap<String, Object> extraData = new HashMap<>();

    /**
     * Stays -1 until a month is chosen; onCreateView then falls back to the current month.
     */
    protected int month = -1;
    protected int year = -1;
    private ArrayList<DateTime> monkDates = new ArrayList<>();
    private ArrayList<CalendarInfo> eventDates = new ArrayList<>();
    private DateTime minDateTime;
    private DateTime maxDateTime;
    private CaldroidListener caldroidListener;
    private CaldroidGridAdapter dateGridAdapter;
    private GridView dateGridView;

    public CaldroidGridAdapter getNewDatesGridAdapter(int month, int year) {
        return new CaldroidGridAdapter(getActivity(), month, year, caldroidData, extraData);
    }

    public void setCaldroidListener(CaldroidListener caldroidListener) {
        this.caldroidListener = caldroidListener;
    }

    /** The earliest selectable day; null for none. */
    public void setMinDate(Date minDate) {
        // Only the calendar day in the default time zone is kept.
        minDateTime = minDate == null ? null : CalendarHelper.convertDateToDateTime(minDate);
    }

    /** The latest selectable day; null for none. */
    public void setMaxDate(Date maxDate) {
        maxDateTime = maxDate == null ? null : CalendarHelper.convertDateToDateTime(maxDate);
    }

    /** The holy days, marked in the grid after the next refreshView. */
    public void setMonkDates(ArrayList<Date> dates) {
        // Builds a new list, so an adapter still holding the old one keeps it until refreshView. A
        // null argument throws in the loop.
        monkDates = new ArrayList<>();
        for (Date date : dates) {
            monkDates.add(CalendarHelper.convertDateToDateTime(date));
        }
    }

    /** The marked days, shown in the grid after the next refreshView. */
    public void setEventDates(ArrayList<CalendarInfo> eventDates) {
        // Kept by reference, so the caller's later changes to this list show at the next bind or
        // refresh.
        this.eventDates = eventDates;
    }

    /** Shows the month of the given day. */
    public void moveToDate(Date date) {
        // Before the view exists, this only records the month and notifies the listener.
        DateTime dateTime = CalendarHelper.convertDateToDateTime(date);
        showMonth(dateTime.getMonth(), dateTime.getYear());
    }

    /** Redraws the grid with the current data; does nothing before the grid exists. */
    public void refreshView() {
        if (dateGridAdapter == null) {
            return;
        }
        // The map must be rebuilt before it is handed over, because setCaldroidData copies the
        // list references out of it at that moment. updateToday moves the bold day if the date has
        // changed since the adapter was made.
        updateCaldroidData();
        dateGridAdapter.setCaldroidData(caldroidData);
        dateGridAdapter.setExtraData(extraData);
        dateGridAdapter.updateToday();
        dateGridAdapter.notifyDataSetChanged();
    }

    private void updateCaldroidData() {
        // Clearing and refilling keeps the same map instance that the adapters already hold.
        caldroidData.clear();
        caldroidData.put(MONK_DATES, monkDates);
        caldroidData.put(EVENT_DATES, eventDates);
        caldroidData.put(MIN_DATE_TIME, minDateTime);
        caldroidData.put(MAX_DATE_TIME, maxDateTime);
    }

    private void showMonth(int month, int year) {
        this.month = month;
        this.year = year;
        // Each month gets a new adapter, because an adapter's list of days is fixed when it is
        // built.
        if (dateGridView != null) {
            updateCaldroidData();
            dateGridAdapter = getNewDatesGridAdapter(month, year);
            dateGridView.setAdapter(dateGridAdapter);
        }
        // The listener is told even when no grid exists yet.
        if (caldroidListener != null) {
            caldroidListener.onChangeMonth(month, year);
        }
    }

    private void moveMonth(int months) {
        // Counts months from year zero, so crossing a year needs no special case. From January of
        // year 10, moving -1 gives 119, which is month 119 % 12 + 1 = 12 of year 119 / 12 = 9.
        int index = year * 12 + (month - 1) + months;
        showMonth(index % 12 + 1, index / 12);
    }

    public void prevMonth() {
        moveMonth(-1);
    }

    public void nextMonth() {
        moveMonth(1);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.caldroid_month, container, false);
        view.findViewById(R.id.caldroid_prev).setOnClickListener(v -> prevMonth());
        view.findViewById(R.id.caldroid_next).setOnClickListener(v -> nextMonth());

        // Weekday names from Sunday, in Thai
        LinearLayout weekdays = view.findViewById(R.id.caldroid_weekdays);
        SimpleDateFormat weekdayFormat = new SimpleDateFormat("EEE", new Locale("th"));
        // A fixed Sunday, so column i gets the name of the weekday i days later, matching the
        // Sunday-first rows of getFullWeeks.
        DateTime sunday = DateTime.forDateOnly(2017, 1, 1);
        for (int i = 0; i < 7; i++) {
            TextView name = new TextView(getActivity());
            name.setGravity(Gravity.CENTER);
            name.setText(weekdayFormat.format(CalendarHelper.convertDateTimeToDate(sunday.plusDays(i))));
            // Zero width with weight 1 gives the seven names equal columns.
            weekdays.addView(name, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }

        dateGridView = view.findViewById(R.id.caldroid_grid);
        dateGridView.setOnItemClickListener((parent, cell, position, id) -> {
            // The day comes from whichever adapter is current, so it follows month changes.
            DateTime dateTime = dateGridAdapter.getItem(position);
            if (caldroidListener != null && dateGridAdapter.isEnabled(dateTime)) {
                caldroidListener.onSelectDate(CalendarHelper.convertDateTimeToDate(dateTime), cell, position);
            }
        });
        dateGridView.setOnItemLongClickListener((parent, cell, position, id) -> {
            DateTime dateTime = dateGridAdapter.getItem(position);
            if (caldroidListener != null && dateGridAdapter.isEnabled(dateTime)) {
                caldroidListener.onLongClickDate(CalendarHelper.convertDateTimeToDate(dateTime), cell);
            }
            // The long press counts as handled even when the listener is not called.
            return true;
        });

        // month survives onDestroyView, so a recreated view returns to the last shown month
        // instead of today.
        if (month == -1) {
            DateTime today = CalendarHelper.convertDateToDateTime(new Date());
            month = today.getMonth();
            year = today.getYear();
        }
        // This also sends onChangeMonth every time the view is created.
        showMonth(month, year);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared so that refreshView and showMonth skip grid work while no view exists.
        dateGridView = null;
        dateGridAdapter = null;
    }
}

package com.sollemex.thaipray;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Locale;

/**
 * Month grid of CalendarView: six weeks from Sunday around the month held by the shared
 * GregorianCalendar, with the days of the months before and after in grey, today marked, and a
 * mark on each day listed by setItems (the holy days).
 */
public class CalendarAdapter extends BaseAdapter {

    /** The grid's days as yyyy-MM-dd, one per position; read by CalendarView on a tap. */
    public static List<String> dayString = new ArrayList<String>();

    private Context context;
    private GregorianCalendar month;
    private ArrayList<String> items = new ArrayList<String>();
    private View previousView;
    /**
     * Locale.US keeps the digits ASCII, so split and parseInt in getView work in any device
     * locale.
     */
    private final DateFormat df = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
    private final String curentDateString;

    public CalendarAdapter(Context c, GregorianCalendar monthCalendar) {
        context = c;
        month = monthCalendar;
        // Today is fixed when the adapter is built.
        curentDateString = df.format(Calendar.getInstance().getTime());
        // dayString is static, so building an adapter replaces the days that every instance shows.
        refreshDays();
    }

    public void setItems(ArrayList<String> items) {
        this.items = items;
    }

    public int getCount() {
        return dayString.size();
    }

    public Object getItem(int position) {
        return dayString.get(position);
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        View v = convertView;
        if (v == null) {
            v = LayoutInflater.from(context).inflate(R.layout.calendar_item, parent, false);
        }
        TextView dayView = (TextView) v.findViewById(R.id.date);
        ImageView iw = (ImageView) v.findViewById(R.id.date_icon);

        String date = dayString.get(position);
        String[] separatedTime = date.split("-");
        // A day of "05" shows as 5.
        dayView.setText(String.valueOf(Integer.parseInt(separatedTime[2])));

        // Only the month number is compared; within 42 days no month number belongs to two
        // different months.
        boolean inMonth = Integer.parseInt(separatedTime[1]) == month.get(Calendar.MONTH) + 1;
        dayView.setTextColor(inMonth ? Color.BLACK : Color.LTGRAY);
        // Today's look overrides the grey or black set above.
        if (date.equals(curentDateString)) {
            v.setBackgroundResource(R.color.calendar_select);
            dayView.setTextColor(Color.WHITE);
        } else {
            v.setBackgroundResource(R.color.transparent);
        }
        // A mark shows only on an exact yyyy-MM-dd match.
        iw.setVisibility(items.contains(date) ? View.VISIBLE : View.INVISIBLE);
        return v;
    }

    /** Marks the tapped cell and clears the mark of the one tapped before. */
    public View setSelected(View view) {
        if (previousView != null && previousView != view) {
            previousView.setBackgroundResource(R.color.transparent);
        }
        previousView = view;
        view.setBackgroundResource(R.color.bg_calendar_curent_select);
        return view;
    }

    /** Rebuilds dayString for the month now held by the calendar. */
    public void refreshDays() {
        // The grid shows the new days only after the caller calls notifyDataSetChanged.
        dayString.clear();
        // Old cell views no longer stand for the same days, so the tapped mark is forgotten.
        previousView = null;
        GregorianCalendar day = (GregorianCalendar) month.clone();
        day.set(Calendar.DAY_OF_MONTH, 1);
        // Steps back to the Sunday on or before the 1st: a month starting on a Wednesday (4) goes
        // back 3 days.
        day.add(Calendar.DATE, Calendar.SUNDAY - day.get(Calendar.DAY_OF_WEEK));
        // 42 cells, six weeks, hold any month: a 31-day month starting on a Saturday needs 37.
        for (int i = 0; i < 42; i++) {
            dayString.add(df.format(day.getTime()));
            day.add(Calendar.DATE, 1);
        }
    }
}

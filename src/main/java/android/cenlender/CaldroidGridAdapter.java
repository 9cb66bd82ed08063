package android.cenlender;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Date;
import java.util.Map;

import hirondelle.date4j.DateTime;

/**
 * The days of one month grid (whole weeks, with days of the neighbouring months) and the data
 * the fragment hands over in caldroidData: holy days (monkDates), marked days (eventDates) and
 * the earliest and latest selectable day.
 */
public class CaldroidGridAdapter extends BaseAdapter {

    protected Context context;
    protected int month;
    protected int year;
    protected ArrayList<DateTime> datetimeList;
    protected Map<String, Object> caldroidData;
    protected Map<String, Object> extraData;
    protected ArrayList<DateTime> monkDates = new ArrayList<>();
    protected ArrayList<CalendarInfo> eventDates = new ArrayList<>();
    protected DateTime minDateTime;
    protected DateTime maxDateTime;
    private DateTime today;

    public CaldroidGridAdapter(Context context, int month, int year,
                               Map<String, Object> caldroidData, Map<String, Object> extraData) {
        this.context = context;
        this.month = month;
        this.year = year;
        this.extraData = extraData;
        // The grid's days are fixed here; showing another month needs a new adapter.
        this.datetimeList = CalendarHelper.getFullWeeks(month, year);
        setCaldroidData(caldroidData);
    }

    @SuppressWarnings("unchecked")
    public void setCaldroidData(Map<String, Object> caldroidData) {
        this.caldroidData = caldroidData;
        // A null map keeps the dates and limits already held.
        if (caldroidData == null) {
            return;
        }
        // A missing holy-day or marked-day list keeps the earlier one. The min and max limits are
        // always overwritten, so a missing key removes that limit.
        if (caldroidData.get(CaldroidFragment.MONK_DATES) != null) {
            // An unchecked cast: a wrong type under this key fails only when the elements are
            // read.
            monkDates = (ArrayList<DateTime>) caldroidData.get(CaldroidFragment.MONK_DATES);
        }
        if (caldroidData.get(CaldroidFragment.EVENT_DATES) != null) {
            eventDates = (ArrayList<CalendarInfo>) caldroidData.get(CaldroidFragment.EVENT_DATES);
        }
        minDateTime = (DateTime) caldroidData.get(CaldroidFragment.MIN_DATE_TIME);
        maxDateTime = (DateTime) caldroidData.get(CaldroidFragment.MAX_DATE_TIME);
    }

    public void setExtraData(Map<String, Object> extraData) {
        this.extraData = extraData;
    }

    /**
     * Computed once and kept until updateToday, so a grid left open past midnight keeps the old
     * day bold until refreshView.
     */
    protected DateTime getToday() {
        if (today == null) {
            updateToday();
        }
        return today;
    }

    public void updateToday() {
        today = CalendarHelper.convertDateToDateTime(new Date());
    }

    /** Whether the day lies between the earliest and latest selectable day (null: no limit). */
    public boolean isEnabled(DateTime dateTime) {
        // Both limits are inclusive: the min and max days themselves can be selected.
        return (minDateTime == null || !dateTime.lt(minDateTime))
                && (maxDateTime == null || !dateTime.gt(maxDateTime));
    }

    /** Greys out the number of a day that cannot be selected. */
    protected void setCustomResources(DateTime dateTime, View backgroundView, TextView textView) {
        if (!isEnabled(dateTime)) {
            // Only ever greys a cell. getView sets the base colour first on every bind, so a
            // reused cell does not keep this grey.
            textView.setTextColor(Color.LTGRAY);
        }
    }

    @Override
    public int getCount() {
        return datetimeList.size();
    }

    @Override
    public DateTime getItem(int position) {
        return datetimeList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /** A plain cell: the day number, grey for days of the neighbouring months, bold for today. */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled view is reused only when it is a TextView, since a subclass's cells may
        // differ.
        TextView cell = convertView instanceof TextView ? (TextView) convertView : new TextView(context);
        DateTime dateTime = datetimeList.get(position);
        cell.setGravity(Gravity.CENTER);
        cell.setPadding(0, 16, 0, 16);
        cell.setText(String.valueOf(dateTime.getDay()));
        cell.setTextColor(dateTime.getMonth() == month ? Color.BLACK : Color.GRAY);
        cell.setTypeface(null, dateTime.equals(getToday()) ? android.graphics.Typeface.BOLD
                : android.graphics.Typeface.NORMAL);
        // Runs after the base colours so the grey of disabled days wins; subclasses override it to
        // add their own marks.
        setCustomResources(dateTime, cell, cell);
        return cell;
    }
}

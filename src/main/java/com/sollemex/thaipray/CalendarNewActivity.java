/*
 * Shows a Thai calendar of Buddhist holy days and holidays. A background task loads a JSON day
 * list from the network, or failing that from preferences or a bundled asset. onPostExecute turns
 * each row into a CalendarInfo for the Caldroid grid, a monk-day date and CompactCalendarView
 * events. That view is set GONE but still serves as the per-day event store: the Caldroid
 * listener, its own click listener and the today button all read a date's events from it and
 * rebuild listdataDate, the list behind the adapter. Month titles show Buddhist-era years, which
 * are the Gregorian year plus 543.
 */
package com.sollemex.thaipray;

import android.cenlender.CaldroidListener;
import android.cenlender.CalendarHelper;
import android.cenlender.CalendarInfo;
import com.sollemex.info.CalendarNewInfo;
import android.content.Context;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.format.DateFormat;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentTransaction;

import com.github.sundeepk.compactcalendarview.CompactCalendarView;
import com.github.sundeepk.compactcalendarview.domain.Event;
import com.sollemex.adapter.CalendarNewAdapter;
import com.sollemex.calendar.CaldroidCustomFragment;
import com.sollemex.commonclass.AppPreference;
import com.sollemex.commonclass.BannerShow;
import com.sollemex.commonclass.Consts;
import com.sollemex.data.SvConst;
import com.sollemex.utils.Utils;

import java.io.IOException;
import java.io.InputStream;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CalendarNewActivity extends AppCompatActivity {

    private static final String TAG = "CalendarNewActivity";

    /**
     * Hidden at startup, yet it holds every day's events: getEvents(date) on it is how all
     * handlers find the rows for a date.
     */
    private CompactCalendarView compactCalendarView;
    private CalendarNewAdapter calendarNewAdapter;

    /**
     * Read once in onCreate to fix dateToday; later calls to this calendar do not move dateToday.
     */
    private Calendar currentCalender = Calendar.getInstance(Locale.getDefault());
    private Date dateToday;
    private SimpleDateFormat dateFormatForDisplaying = new SimpleDateFormat("dd-M-yyyy hh:mm:ss a", Locale.getDefault());
    /**
     * Uses the device locale; setDateThai parses its output with a pattern in that same default
     * locale, so the two must stay matched.
     */
    private SimpleDateFormat dateFormatForMonth = new SimpleDateFormat("MMM - yyyy", Locale.getDefault());
    /**
     * Tracks whether layout_calendar is visible; it starts true to match the visible layout, so
     * the first tap hides it.
     */
    private boolean shouldShow = true;
    private TextView titleDate,titleDate_2;
    private ArrayList<CalendarNewInfo> listdataDate = new ArrayList<>();
    /**
     * Filled in onPostExecute with one CalendarInfo per JSON row and handed to the Caldroid
     * fragment as its event dates.
     */
    private ArrayList<CalendarInfo> dataDate = new ArrayList<>();
    AppPreference appPreference;
    Context context;
    /**
     * Only rows with buddhist_day true are added; the fragment receives this list through
     * setMonkDates.
     */
    ArrayList<Date> monkDates = new ArrayList<>();
    CaldroidCustomFragment caldroidFragment = null;
    LinearLayout RLCalendar;
    FrameLayout layout_calendar;
    /**
     * Set only by onChangeMonth; the delayed highlight checks in the Caldroid listener compare a
     * tapped date's month against it.
     */
    private Date dateForCheck;
    private RelativeLayout include;
    BannerShow bannerShow;

    ImageView showCalendarWithAnimationBut;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_calendar_new);
        Utils.setHideStatusBar(CalendarNewActivity.this);
        getSupportActionBar().hide();
        appPreference = new AppPreference(this);
        context = this;
        include = findViewById(R.id.include);

        listdataDate = new ArrayList<>();
        dataDate = new ArrayList<>();
        ArrayList<Date> dates = new ArrayList<>();
        final ListView bookingsListView = (ListView) findViewById(R.id.bookings_listview);
        RelativeLayout prevButton = (RelativeLayout) findViewById(R.id.previous);
        RelativeLayout nextButton = (RelativeLayout) findViewById(R.id.next);
        RLCalendar = (LinearLayout)findViewById(R.id.RLCalendar);
        layout_calendar = (FrameLayout)findViewById(R.id.layout_calendar);
        showCalendarWithAnimationBut = (ImageView) findViewById(R.id.show_calendar);
        TextView tvTodate = (TextView)findViewById(R.id.tvTodateCurrent);
        titleDate = (TextView) findViewById(R.id.titleDate);
        titleDate_2 = (TextView) findViewById(R.id.titleDate_2);
        calendarNewAdapter = new CalendarNewAdapter(this, listdataDate);

        bookingsListView.setAdapter(calendarNewAdapter);
        compactCalendarView = (CompactCalendarView) findViewById(R.id.compactcalendar_view);
        ImageView mBack = findViewById(R.id.mBack);

        // AsyncTask delivers onPostExecute on the main thread, so it cannot run before onCreate
        // returns; by then the fragment, listeners and formats set up below already exist.
        new CallData().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        // The view still stores events while GONE; the Caldroid fragment added below is the
        // calendar that is actually visible.
        compactCalendarView.setVisibility(View.GONE);

        Locale localeTH = new Locale("th", "TH");
        dateFormatForDisplaying = new SimpleDateFormat("dd-M-yyyy hh:mm:ss a", localeTH);
        TimeZone timeZone = TimeZone.getTimeZone("Asia/Bangkok");
        // Both formatters now work in Asia/Bangkok time, so a date's day and month are the same
        // whatever the device zone is.
        dateFormatForDisplaying.setTimeZone(timeZone);
        dateFormatForMonth.setTimeZone(timeZone);

            caldroidFragment = new CaldroidCustomFragment();
            // Retaining the instance keeps the same fragment across configuration changes instead
            // of rebuilding it.
            caldroidFragment.setRetainInstance(true);
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.replace(R.id.layout_calendar, caldroidFragment ,"");
            transaction.commit();

            final CaldroidListener listener = new CaldroidListener() {

                @Override
                public void onChangeMonth(int month, int year) {
                    // Builds a month and Buddhist-era year string for the Thai-locale parser, e.g.
                    // month 3 and year 2024 give "3 2567".
                    String text = month + " " + (year + 543);
                    Date dateForRow = null;
                    try {
                        SimpleDateFormat formatter1 = new SimpleDateFormat("MM yyyy", new Locale("th", "THA"));
                         dateForRow = formatter1.parse(text);
                        // This parsed date becomes the reference month for the select and
                        // long-click handlers below.
                        dateForCheck = dateForRow;
                        SimpleDateFormat formatter2 = new SimpleDateFormat("MMMM yyyy", new Locale("th", "THA"));
                        String newDate = formatter2.format(dateForRow);
                        // The month name and year come straight from the parsed date, formatted in
                        // the Thai locale.
                        titleDate_2.setText(newDate);

                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onLongClickDate(Date date, View view) {
                    // Colours the pressed cell at once; the delayed task below keeps or clears
                    // that colour.
                    View cellView = view.findViewById(R.id.layout_day);
                    cellView.setBackgroundResource(R.color.bg_calendar_curent_select);

                    caldroidFragment.refreshView();
                    // Looks up the day's events in the hidden CompactCalendarView, which
                    // onPostExecute filled.
                    List<Event> bookingsFromMap = compactCalendarView.getEvents(date);
                    if (bookingsFromMap != null) {
                        Log.d(TAG, bookingsFromMap.toString());
                        listdataDate.clear();
                        for (Event eb : bookingsFromMap) {
                            // Skips the filler events that getEvents adds only for extra indicator
                            // dots; their data is "".
                            if (!String.valueOf(eb.getData()).equals("")) {
                                // Splits the seven comma-joined fields written by getEvents: date,
                                // buddhist_day, buddhist_day_big, holiday, holiday name, lunar
                                // status and lunar name.
                                String[] data = String.valueOf(eb.getData()).split(",");
                                try {
                                    // A string with fewer than seven parts throws here and the
                                    // catch skips the event; this is why getEvents writes "null"
                                    // in place of empty text fields, since split drops trailing
                                    // empty strings.
                                    CalendarNewInfo info = new CalendarNewInfo(data[0], Boolean.valueOf(data[1]), Boolean.valueOf(data[2]), Boolean.valueOf(data[3]), data[4], data[5], data[6]);
                                    listdataDate.add(info);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }


                    }
                    // After 100 ms the cell stays highlighted and the list is refreshed only if
                    // the date's month number equals that of dateForCheck. Only the month is
                    // compared, not the year, so March of another year also matches.
                    new Handler(Looper.getMainLooper()).postDelayed(() -> {
                        if (dateForCheck.getMonth()==date.getMonth()) {
                            calendarNewAdapter.notifyDataSetChanged();
                            cellView.setBackgroundResource(R.color.bg_calendar_curent_select);
                        } else {
                            cellView.setBackgroundResource(R.color.transparent);
                        }
                    }, 100);
                    super.onLongClickDate(date, view);
                }

                @Override
                public void onSelectDate(Date date, View view, int position) {
                    // The grid is refreshed before this cell is found and recoloured by the
                    // delayed task below.
                    caldroidFragment.refreshView();
                    View cellView = view.findViewById(R.id.layout_day);
                    List<Event> bookingsFromMap = compactCalendarView.getEvents(date);
                    Log.d(TAG, "dateClicked " + dateFormatForDisplaying.format(date));
                    Log.e("bookingsFromMap", bookingsFromMap.toString());
                    if (bookingsFromMap != null) {
                        Log.d(TAG, bookingsFromMap.toString());
                        listdataDate.clear();
                        for (Event eb : bookingsFromMap) {
                            // Filler events with empty data add dots only and carry no row, so
                            // they are skipped.
                            if (!String.valueOf(eb.getData()).equals("")) {
                                String[] data = String.valueOf(eb.getData()).split(",");
                                try {
                                    CalendarNewInfo info = new CalendarNewInfo(data[0], Boolean.valueOf(data[1]), Boolean.valueOf(data[2]), Boolean.valueOf(data[3]), data[4], data[5], data[6]);
                                    listdataDate.add(info);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }


                    }
                    // listdataDate was already refilled above, but the adapter is told only when
                    // the date lies in the current month number; otherwise the cell is cleared and
                    // the view is not notified.
                    new Handler(Looper.getMainLooper()).postDelayed(() -> {
                        if (dateForCheck.getMonth()==date.getMonth()) {
                            calendarNewAdapter.notifyDataSetChanged();
                            cellView.setBackgroundResource(R.color.bg_calendar_curent_select);

                        }else{
                            cellView.setBackgroundResource(R.color.transparent);
                        }
                    },100);
                }

            };

            // Setup Caldroid
            caldroidFragment.setCaldroidListener(listener);

        // Calendar month fields count from 0, so month 1 in this set call is February.
        Calendar blueDate = Calendar.getInstance();
        blueDate.set(2017, 1,1);
        // Both date bounds are passed as null before any data arrives.
        caldroidFragment.setMinDate(null);
        caldroidFragment.setMaxDate(null);

        compactCalendarView.setLocale(timeZone, localeTH);
        compactCalendarView.setUseThreeLetterAbbreviation(true);
        // Weeks in the hidden view start on Sunday.
        compactCalendarView.setFirstDayOfWeek(Calendar.SUNDAY);
        compactCalendarView.shouldDrawIndicatorsBelowSelectedDays(true);
        compactCalendarView.invalidate();

        dateToday = currentCalender.getTime();

        // Starts with black as the selected-day colour; both listeners below switch it to
        // bg_calendar_curent_select.
        compactCalendarView.setCurrentSelectedDayBackgroundColor(getColor(R.color.black));

        // The month title is built from the view's first day of the current month and then
        // converted by setDateThai.
        titleDate.setText(setDateThai(dateFormatForMonth.format(compactCalendarView.getFirstDayOfCurrentMonth())));

        compactCalendarView.setListener(new CompactCalendarView.CompactCalendarViewListener() {
            @Override
            public void onDayClick(Date dateClicked) {

                // Unlike the Caldroid handlers, this one always notifies the adapter after
                // refilling the list, with no month check.
                compactCalendarView.setCurrentSelectedDayBackgroundColor(getColor(R.color.bg_calendar_curent_select));
                titleDate.setText(setDateThai( dateFormatForMonth.format(compactCalendarView.getFirstDayOfCurrentMonth())));
                List<Event> bookingsFromMap = compactCalendarView.getEvents(dateClicked);
                Log.d(TAG, "dateClicked " + dateFormatForDisplaying.format(dateClicked));
                Log.e("bookingsFromMap", bookingsFromMap.toString());
                if (bookingsFromMap != null) {
                    Log.d(TAG, bookingsFromMap.toString());
                    listdataDate.clear();
                    for (Event eb :bookingsFromMap){
                        if(!String.valueOf(eb.getData()).equals("")){
                            String[] data = String.valueOf(eb.getData()).split(",");
                            try {
                                CalendarNewInfo info = new CalendarNewInfo(data[0],Boolean.valueOf(data[1]),Boolean.valueOf(data[2]),Boolean.valueOf(data[3]),data[4],data[5],data[6]);

                                listdataDate.add(info);
                            }catch (Exception e){
                                e.printStackTrace();
                            }
                        }
                    }
                    calendarNewAdapter.notifyDataSetChanged();

                }

            }

            @Override
            public void onMonthScroll(Date firstDayOfNewMonth) {
                compactCalendarView.setCurrentSelectedDayBackgroundColor(getColor(R.color.bg_calendar_curent_select));
                // The scroll passes the new month's first day, so the title follows both swipes
                // and the previous and next buttons.
                titleDate.setText(setDateThai(dateFormatForMonth.format(firstDayOfNewMonth)));
                compactCalendarView.shouldDrawIndicatorsBelowSelectedDays(true);
            }
        });

        prevButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Moves only the hidden CompactCalendarView; the title changes through its
                // onMonthScroll callback.
                compactCalendarView.showPreviousMonth();
            }
        });

        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                compactCalendarView.showNextMonth();
            }
        });
        tvTodate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Jumps the Caldroid grid to the current moment, while the hidden view uses
                // dateToday, the time captured in onCreate.
                caldroidFragment.refreshNotifyDataSetChanged();
                caldroidFragment.moveToDate(new Date());
                compactCalendarView.setCurrentDate(dateToday);
                // dateToday keeps the time of day from startup, so the lookup depends on how the
                // view matches events to a day.
                List<Event> bookingsFromMap = (compactCalendarView.getEvents(dateToday));
                titleDate.setText(setDateThai(dateFormatForMonth.format(compactCalendarView.getFirstDayOfCurrentMonth())));
                Log.e("size",bookingsFromMap.size()+"");
                if (bookingsFromMap != null) {
                    listdataDate.clear();
                    for (Event eb :bookingsFromMap){
                        // Rows are rebuilt just as in the other handlers, from the seven-part data
                        // string.
                        if(!String.valueOf(eb.getData()).equals("")){
                            String[] data = String.valueOf(eb.getData()).split(",");
                            try {
                                CalendarNewInfo info = new CalendarNewInfo(data[0],Boolean.valueOf(data[1]),Boolean.valueOf(data[2]),Boolean.valueOf(data[3]),data[4],data[5],data[6]);

                                listdataDate.add(info);
                            }catch (Exception e){
                                e.printStackTrace();
                            }
                        }
                    }
                    calendarNewAdapter.notifyDataSetChanged();

                }
                SimpleDateFormat formatterYear = new SimpleDateFormat("yyyy", new Locale("th", "THA"));
                SimpleDateFormat formatterSet = new SimpleDateFormat("dd MMMMM", new Locale("th", "THA"));
                // Adds 543 to the formatted year for the toast, e.g. 2024 becomes 2567.
                int year = Integer.parseInt(formatterYear.format(dateToday))+543;
                Toast.makeText(CalendarNewActivity.this, "วันนี้ "+formatterSet.format(dateToday) +" "+year, Toast.LENGTH_SHORT).show();
            }
        });

        // The back arrow is routed to the private onClick below, which closes the activity.
        mBack.setOnClickListener(this::onClick);

        showCalendarWithAnimationBut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Log.e("shouldShow",shouldShow+"");
                // Flips the flag and the frame holding the Caldroid fragment together, so one tap
                // hides it and the next shows it again.
                if (shouldShow) {
                    shouldShow = false;
                    layout_calendar.setVisibility(View.GONE);

                } else {
                    shouldShow = true;
                    layout_calendar.setVisibility(View.VISIBLE);


                }
            }
        });

    }

    /**
     * Used as the back button handler through a method reference; it takes no action on the view
     * passed in.
     */
    private void onClick(View view) {
     finish();
    }

    private String setDateThai(String dateStr){
        // Returned unchanged as "" when parsing fails, so the title goes blank instead of the
        // method throwing.
        String moth="";
        try {
            // Parses with the default locale, matching dateFormatForMonth, which produced the
            // input string.
            SimpleDateFormat formatNewDate = new SimpleDateFormat("MMM - yyyy");
            Date d = formatNewDate.parse(dateStr);
            // Buddhist era year
            int year = d.getYear()+1900+543;
            // The Buddhist year is put into the pattern as digits, which SimpleDateFormat copies
            // as literal text. For a date in 2024, getYear() gives 124, so the year is 124 + 1900
            // + 543 = 2567 and the output is the Thai month name followed by 2567.
            formatNewDate = new SimpleDateFormat("MMMM "+year,new Locale("th","THA"));
            moth = formatNewDate.format(d);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return moth;

    }

    private String getDate(long time) {
        // The English locale fixes the calendar system used to split the millisecond value into
        // day, month and year fields.
        Calendar cal = Calendar.getInstance(Locale.ENGLISH);
        cal.setTimeInMillis(time);
        // Gives a day-month-year string such as "15-03-2024".
        String date = DateFormat.format("dd-MM-yyyy", cal).toString();
        return date;
    }

    private Long setDateLong(String datestr) {
        // Parses in the default zone, so the result is local midnight of that day.
        SimpleDateFormat format = new SimpleDateFormat("dd-MM-yyyy");
        // Stays 0 when parsing fails, which would place the event at the epoch.
        long millisecond = 0;
        try {
            Date date = format.parse(datestr);
            millisecond = date.getTime();

        } catch (ParseException e) {
            e.printStackTrace();
        }
        return millisecond;
    }

    public class CallData extends AsyncTask<String, Void, String> {
        /**
         * The result is passed through this field, not through the return value of doInBackground,
         * which is null.
         */
        private String jsonString = null;
        JSONObject jsonObject;
        JSONArray jsonArray;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(String... args) {
            try {
                final String url = "https://worship-data.example/mobileweb/appsmartdirect/worship/serverweb/services/data_return_json.php?request=buddhist_calendar&OS=Android";
                // An empty response falls back to the copy saved in preferences and then to the
                // bundled asset, in that order.
                jsonString = Utils.doHttpUrlConnectionAction(url);

                if (jsonString.equals("")) {
                    if (!appPreference.getCelendarPray().equals("")) {
                        jsonString = appPreference.getCelendarPray();
                        Log.e("Data", "in appPreference");
                    } else {
                        Log.e("Data", "in asset");
                        try {
                            // Reads the whole asset into one buffer whose size comes from
                            // available(), then decodes it as UTF-8.
                            InputStream is = getAssets().open("Files/calendar_thaipray.json");
                            int size = is.available();
                            byte[] buffer = new byte[size];
                            is.read(buffer);
                            is.close();
                            jsonString = new String(buffer, "UTF-8");
                        } catch (IOException ex) {
                            ex.printStackTrace();
                        }
                    }
                }
            } catch (Exception e) {
            }
            // onPostExecute ignores its argument and reads jsonString, so returning null here
            // loses nothing.
            return null;
        }

        @Override
        protected void onPostExecute(String file_url) {
            try {
                // Used to parse each row's yyyy-MM-dd date for the Caldroid event list.
                SimpleDateFormat formatter_current = new SimpleDateFormat("yyyy-MM-dd",new Locale("th","THA"));
                // A null or empty result after all fallbacks leaves both calendars without events.
                if (jsonString != null && !jsonString.equals("")) {
                    jsonObject = new JSONObject(jsonString);
                    Calendar cal_set = Calendar.getInstance();
                    if (jsonObject != null) {
                        // Rows are read only when the feed reports Status "True". Any other status
                        // leaves the calendars without events and the cached copy as it was.
                        if (jsonObject.getString("Status").trim().equals("True")) {
                            // This caches the string used, including one read from the cache or
                            // the asset. A later offline start then reads it from preferences first.
                            appPreference.saveCelendarPray(jsonString);
                            jsonArray = jsonObject.getJSONArray("Datarow");

                            for (int i = 0; i < jsonArray.length(); i++) {
                                // This local variable hides the jsonObject field inside the loop;
                                // the field still holds the whole response.
                                JSONObject jsonObject = jsonArray.getJSONObject(i);
                                String iId = jsonObject.getString("buddhist_calendar_date").trim();
                                Boolean buddhist_day = jsonObject.getBoolean("buddhist_day");
                                Boolean buddhist_day_big = jsonObject.getBoolean("buddhist_day_big");
                                Boolean holiday = jsonObject.getBoolean("holiday");
                                String holiday_name = jsonObject.getString("holiday_name").trim();
                                String lunar_calendar_status = jsonObject.getString("lunar_calendar_status").trim();
                                String lunar_calendar_name = jsonObject.getString("lunar_calendar_name").trim();

                                com.sollemex.info.CalendarNewInfo info = new com.sollemex.info.CalendarNewInfo(iId,buddhist_day_big,buddhist_day,holiday,holiday_name,lunar_calendar_status,lunar_calendar_name);
                                // Every row is added to the Caldroid event list, whatever its
                                // flags; the last four text fields are left empty.
                                dataDate.add(new CalendarInfo(CalendarHelper.convertDateToDateTime(formatter_current.parse(iId)),holiday_name,lunar_calendar_status,"","","",""));
                                int type = 0;
                                // Reformats the row date, e.g. "2024-03-15" becomes "15-03-2024",
                                // the form setDateLong parses. A bad date gives "" and then an
                                // event at time 0.
                                String datenow = formateDateFromstring("yyyy-MM-dd", "dd-MM-yyyy",iId);
                                // Holy day only: 2 if the row has a holiday name, else 1.
                                if(buddhist_day && !buddhist_day_big && !holiday){
                                    if(!holiday_name.equals("")){
                                        type = 2;
                                    }else {
                                        type = 1;
                                    }


                                }else if(!buddhist_day && !buddhist_day_big && holiday){

                                    type = 6;
                                }else if(buddhist_day && buddhist_day_big && !holiday){
                                    type = 1;

                                }else if(buddhist_day && buddhist_day_big && holiday){
                                    type = 4;

                                }else if(buddhist_day && !buddhist_day_big && holiday){
                                    type = 3;

                                }else if(!buddhist_day && !buddhist_day_big && !holiday){
                                    if(!holiday_name.equals("")){
                                        type = 5;

                                    }
                                }
                                // Empty fields become "null" so the joined data string keeps seven
                                // parts after split. For example, "2024-03-15,true,false,false,,,"
                                // would split into only four parts.
                                String holiday_nameForStr =holiday_name.equals("")?"null":holiday_name;
                                String lunar_calendar_statusStr =lunar_calendar_status.equals("")?"null":lunar_calendar_status;
                                String lunar_calendar_nameStr =lunar_calendar_name.equals("")?"null":lunar_calendar_name;
                                if(buddhist_day){
                                    SimpleDateFormat formatter = new SimpleDateFormat("dd-MM-yyyy");
                                    Date RowDate = formatter.parse(datenow);
                                    monkDates.add(RowDate);
                                }

                                // One call may add several events for the same day, one for each
                                // indicator dot.
                                List<Event> events = getEvents((setDateLong(datenow)), type,iId,buddhist_day,buddhist_day_big,holiday,holiday_nameForStr,lunar_calendar_statusStr,lunar_calendar_nameStr);
                                compactCalendarView.addEvents(events);

                            }

                            // Fills the list with today's rows as soon as the data is loaded,
                            // without waiting for a tap.
                            List<Event> todayEvent = compactCalendarView.getEvents(dateToday);
                            if (todayEvent != null) {
                                Log.d(TAG, todayEvent.toString());
                                listdataDate.clear();
                                for (Event eb : todayEvent) {
                                    if (!String.valueOf(eb.getData()).equals("")) {
                                        String[] data = String.valueOf(eb.getData()).split(",");
                                        try {
                                            CalendarNewInfo info = new CalendarNewInfo(data[0], Boolean.valueOf(data[1]), Boolean.valueOf(data[2]), Boolean.valueOf(data[3]), data[4], data[5], data[6]);
                                            listdataDate.add(info);
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                }
                                // Refreshes the list only when the lookup returned a list.
                                calendarNewAdapter.notifyDataSetChanged();

                            }
                            // The fragment gets the monk dates and event dates only after every
                            // row is read; refreshView then redraws the grid with them.
                            caldroidFragment.setMonkDates(monkDates);
                            caldroidFragment.setEventDates(dataDate);
                            caldroidFragment.refreshView();

                        }
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
            super.onPostExecute(file_url);
        }
    }

    // The day type decides the colour and number of indicator dots; only the first event carries the day's data.
    private List<Event> getEvents(long timeInMillis, int day,String iId,Boolean buddhist_day,Boolean buddhist_day_big,Boolean holiday,String holiday_name ,String lunar_calendar_status,String lunar_calendar_name) {
        // All events share the day's timestamp. Type 1 gives one yellow event (255,253,19), type 2
        // one yellow and eight red, type 3 one yellow and one red, and type 4 one yellow and three
        // red. Type 5 gives five red events, and any other value, including 0 and 6, gives six red
        // events.
        Long millisecond = Long.valueOf(timeInMillis);
        if (day == 1) {
            return Arrays.asList(new Event(Color.argb(255, 255, 253, 19), millisecond , iId+","+buddhist_day+","+buddhist_day_big+","+holiday+","+holiday_name+","+lunar_calendar_status+","+lunar_calendar_name));

        } else if (day == 2){
            return Arrays.asList(new Event(Color.argb(255, 255, 253, 19), millisecond , iId+","+buddhist_day+","+buddhist_day_big+","+holiday+","+holiday_name+","+lunar_calendar_status+","+lunar_calendar_name),
                    new Event(Color.argb(255, 247, 0, 0), millisecond, ""),
                    new Event(Color.argb(255, 247, 0, 0), millisecond, ""),
                    new Event(Color.argb(255, 247, 0, 0), millisecond, ""),
                    new Event(Color.argb(255, 247, 0, 0), millisecond, ""),
                    new Event(Color.argb(255, 247, 0, 0), millisecond, ""),
                    new Event(Color.argb(255, 247, 0, 0), millisecond, ""),
                    new Event(Color.argb(255, 247, 0, 0), millisecond, ""),
                    new Event(Color.argb(255, 247, 0, 0), millisecond, ""));
        } else if (day == 3){
            return Arrays.asList(new Event(Color.argb(255, 255, 253, 19), millisecond , iId+","+buddhist_day+","+buddhist_day_big+","+holiday+","+holiday_name+","+lunar_calendar_status+","+lunar_calendar_name),
                    new Event(Color.argb(255, 247, 0, 0), millisecond, ""));
        }
        else if (day == 4){
            return Arrays.asList(new Event(Color.argb(255, 255, 253, 19), millisecond , iId+","+buddhist_day+","+buddhist_day_big+","+holiday+","+holiday_name+","+lunar_calendar_status+","+lunar_calendar_name),
                    new Event(Color.argb(255, 247, 0, 0), millisecond, ""),
                    new Event(Color.argb(255, 247, 0, 0), millisecond, ""),
                    new Event(Color.argb(255, 247, 0, 0), millisecond, ""));
        }
        else if (day == 5){
            return Arrays.asList(new Event(Color.argb(255, 247, 0, 0), millisecond , iId+","+buddhist_day+","+buddhist_day_big+","+holiday+","+holiday_name+","+lunar_calendar_status+","+lunar_calendar_name),
                    new Event(Color.argb(255, 247, 0, 0), millisecond, ""),
                    new Event(Color.argb(255, 247, 0, 0), millisecond, ""),
                    new Event(Color.argb(255, 247, 0, 0), millisecond, ""),
                    new Event(Color.argb(255, 247, 0, 0), millisecond, ""));
        }
        else {
            return Arrays.asList(new Event(Color.argb(255, 247, 0, 0), millisecond , iId+","+buddhist_day+","+buddhist_day_big+","+holiday+","+holiday_name+","+lunar_calendar_status+","+lunar_calendar_name),
                    new Event(Color.argb(255, 247, 0, 0), millisecond, ""),
                    new Event(Color.argb(255, 247, 0, 0), millisecond, ""),
                    new Event(Color.argb(255, 247, 0, 0), millisecond, ""),
                    new Event(Color.argb(255, 247, 0, 0), millisecond, ""),
                    new Event(Color.argb(255, 247, 0, 0), millisecond, ""));

        }
    }
    /**
     * Converts a date string from one pattern to another in the default locale, e.g. "yyyy-MM-dd"
     * to "dd-MM-yyyy" turns "2024-03-15" into "15-03-2024". It returns "" when the input does not
     * parse.
     */
    public static String formateDateFromstring(String inputFormat, String outputFormat, String inputDate){

        Date parsed = null;
        String outputDate = "";

        SimpleDateFormat df_input = new SimpleDateFormat(inputFormat, java.util.Locale.getDefault());
        SimpleDateFormat df_output = new SimpleDateFormat(outputFormat, java.util.Locale.getDefault());

        try {
            parsed = df_input.parse(inputDate);
            outputDate = df_output.format(parsed);

        } catch (ParseException e) {
            Log.e("CalendarNewActivity", "ParseException - dateFormat");
        }

        return outputDate;

    }
    @Override
    public void onResume() {
        super.onResume();
        // The small banner is shown and its container made visible only when the app is not
        // unlocked; otherwise the container is hidden.
        if(!SvConst.INSTANCE.isUnlock()){
            bannerShow = new BannerShow(this, Consts.getUUID(this));
            bannerShow.getShowBannerSmall(0);
            include.setVisibility(View.VISIBLE);
        }else{
            include.setVisibility(View.GONE);
        }

        // Rebuilds the title from the hidden view's current month each time the screen returns to
        // the foreground.
        titleDate.setText(setDateThai( dateFormatForMonth.format(compactCalendarView.getFirstDayOfCurrentMonth())));

    }


}

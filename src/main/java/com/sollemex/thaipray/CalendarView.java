/*
 * Shows a month grid of days and, for a tapped day, a detail panel filled from DayCalendarInfo
 * records. onCreate hands detisePray to DataPrayDetailday.setData, builds a CalendarAdapter over
 * the GregorianCalendar month, and posts calendarUpdater to give the adapter its marker items. The
 * previous and next buttons, and taps on grid cells that belong to a neighbouring month, move
 * month by one. refreshCalendar then rebuilds the adapter's days, reposts the updater and rewrites
 * the title. The title is the month name in Thai with the year moved to the Buddhist era.
 */
package com.sollemex.thaipray;

import android.app.Activity;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.sollemex.commonclass.BannerShow;
import com.sollemex.commonclass.ChkInternet;
import com.sollemex.commonclass.Consts;
import com.sollemex.commonclass.DataPrayDetailday;
import com.sollemex.commonclass.DataPrayday;
import com.sollemex.info.DayCalendarInfo;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.Locale;

public class CalendarView extends Activity {
	/**
	 * month is the displayed month: it is passed to the adapter and changed in place by
	 * setNextMonth and setPreviousMonth. itemmonth starts as a copy of today and is moved forward
	 * by calendarUpdater.
	 */
	public GregorianCalendar month, itemmonth;// calendar instances.

	public CalendarAdapter adapter;// adapter instance
	public Handler handler;// for grabbing some event values for showing the dot
							// marker.
	public ArrayList<String> items; // container to store calendar items which
									// needs showing the event marker
	public ArrayList<DayCalendarInfo> detisePray;
	private ImageView backBtn;
	private RelativeLayout mRlBanner;
	private ScrollView scrollView1;
	private CMTextView TvThai, TvDay, TvDayPray;
	private ImageView ImgMoon;
	String date, curentDateString;
	DateFormat df;
	Cursor selectItem;
	private ChkInternet chkInternet = new ChkInternet(this);
	public static final String KEY_THUMB_URL = "thumb_url";
	public static final String KEY_TITLE = "title";
	ArrayList<HashMap<String, String>> songsList;

	Cursor PrayList;
	BannerShow bannerShow;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.calendar_layout);
		bannerShow = new BannerShow(this, Consts.getUUID(this));
		detisePray = new ArrayList<DayCalendarInfo>();
		// The day lookups below search this same list, so they only find records that are in it by
		// the time they run.
		DataPrayDetailday.setData(detisePray);

		songsList = new ArrayList<HashMap<String, String>>();

		backBtn = (ImageView) findViewById(R.id.mBack);

		// Makes the process-wide default locale US, so the "MMMM" title format yields the English
		// month names that setMonthThai compares against.
		Locale.setDefault(Locale.US);

		month = (GregorianCalendar) GregorianCalendar.getInstance();
		itemmonth = (GregorianCalendar) month.clone();
		df = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
		// Today as "yyyy-MM-dd", the same form as DayCalendarInfo.strDate, so it can be matched by
		// plain string equality.
		curentDateString = df.format(itemmonth.getTime());

		items = new ArrayList<String>();
		adapter = new CalendarAdapter(this, month);

		GridView gridview = (GridView) findViewById(R.id.gridview);

		gridview.setAdapter(adapter);

		handler = new Handler();
		// post queues the runnable on the main thread, so it runs after onCreate returns, not
		// here.
		handler.post(calendarUpdater);

		scrollView1 = (ScrollView) findViewById(R.id.scrollView1);

		ImgMoon = (ImageView) this.findViewById(R.id.ImgMoon);
		TvThai = (CMTextView) this.findViewById(R.id.TvThai);
		TvDay = (CMTextView) this.findViewById(R.id.TvDay);
		TvDayPray = (CMTextView) this.findViewById(R.id.TvDayPray);

		TextView title = (TextView) findViewById(R.id.title);
		title.setText(setMonthThai(android.text.format.DateFormat.format("MMMM yyyy", month)));

		RelativeLayout previous = (RelativeLayout) findViewById(R.id.previous);

		previous.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				setPreviousMonth();
				refreshCalendar();
			}
		});

		RelativeLayout next = (RelativeLayout) findViewById(R.id.next);
		next.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				setNextMonth();
				refreshCalendar();

			}
		});

		gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, final View v,
					int position, long id) {
				((CalendarAdapter) parent.getAdapter()).setSelected(v);
				// dayString is a static list indexed like the grid cells, each entry a
				// "yyyy-MM-dd" string.
				String selectedGridDate = CalendarAdapter.dayString
						.get(position);
				String[] separatedTime = selectedGridDate.split("-");
				int gridvalue = -1;
				gridvalue = Integer.parseInt(separatedTime[2].replaceFirst("^0*",
						"")); // taking last part of date. ie; 2 from 2012-12-02.
				// The panel is hidden first and stays hidden when no record matches the tapped
				// date.
				scrollView1.setVisibility(View.GONE);

				for (int j = 0; j < detisePray.size(); j++)
					if (detisePray.get(j).strDate.equals(selectedGridDate)) {
						scrollView1.setVisibility(View.VISIBLE);
						ImgMoon.setImageResource(detisePray.get(j).ImgMoon);
						TvThai.setText(detisePray.get(j).strDateThai);
						TvDay.setText(detisePray.get(j).strHoliday);
						// An empty strPrayDay falls back to the R.string.prayday text.
						if (detisePray.get(j).strPrayDay.equals("")) {
							TvDayPray.setText(getString(R.string.prayday));
						} else {
							TvDayPray.setText(detisePray.get(j).strPrayDay);
						}
						break;
					}

				// Guesses whether a cell belongs to a neighbouring month from the day number and
				// grid position. For example, day 30 at position 2 is in the first row, so it is
				// last month's and the calendar steps back. Day 3 at position 33 is a trailing
				// cell, so the calendar steps forward.
				if (gridvalue > 10 && position < 8) {
					setPreviousMonth();
					refreshCalendar();
				} else if (gridvalue < 7 && position > 28) {
					setNextMonth();
					refreshCalendar();
				}
				((CalendarAdapter) parent.getAdapter()).setSelected(v);

				showToast(selectedGridDate);

			}

		});

		// The same lookup as for a tap, run once for today, so the panel opens on today's record
		// if there is one.
		for (int j = 0; j < detisePray.size(); j++)
			if (detisePray.get(j).strDate.equals(curentDateString)) {
				scrollView1.setVisibility(View.VISIBLE);
				ImgMoon.setImageResource(detisePray.get(j).ImgMoon);
				TvThai.setText(detisePray.get(j).strDateThai);
				TvDay.setText(detisePray.get(j).strHoliday);
				if (detisePray.get(j).strPrayDay.equals("")) {
					TvDayPray.setText(getString(R.string.prayday));
				} else {
					TvDayPray.setText(detisePray.get(j).strPrayDay);
				}
				break;
			}

		backBtn.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				finish();
			}
		});

		mRlBanner = (RelativeLayout) findViewById(R.id.mRlBanner);
		// The banner is requested only when online; otherwise its area is hidden.
		if (chkInternet.isOnline())
			bannerShow.getShowBannerSmall(0);
		else {
			mRlBanner.setVisibility(View.GONE);
		}
	}

	/**
	 * Expects "Month yyyy" with one space and returns the Thai month name plus the year plus 543.
	 * For example, "December 2012" gives the Thai December name and " 2555". An unknown month name
	 * keeps the whole input, so "Foo 2012" gives "Foo 2012 2555".
	 */
	private CharSequence setMonthThai(CharSequence inputText) {
		String input[] = inputText.toString().split(" ");
		String part1 = input[0];
		// text After the first space
		String part2 = input[1];
		Log.e("part1", part1);
		Log.e("part2", part2);

		// Buddhist era year
		int year = Integer.parseInt(part2) + 543;

		String fullTime = inputText.toString();
		if (part1.equals("January"))
			fullTime = "มกราคม";
		else if (part1.equals("February"))
			fullTime = "กุมภาพันธ์";
		else if (part1.equals("March"))
			fullTime = "มีนาคม";
		else if (part1.equals("April"))
			fullTime = "เมษายน";
		else if (part1.equals("May"))
			fullTime = "พฤษภาคม";
		else if (part1.equals("June"))
			fullTime = "มิถุนายน";
		else if (part1.equals("July"))
			fullTime = "กรกฎาคม";
		else if (part1.equals("August"))
			fullTime = "สิงหาคม";
		else if (part1.equals("September"))
			fullTime = "กันยายน";
		else if (part1.equals("October"))
			fullTime = "ตุลาคม";
		else if (part1.equals("November"))
			fullTime = "พฤศจิกายน";
		else if (part1.equals("December"))
			fullTime = "ธันวาคม";

		return fullTime + " " + String.valueOf(year);
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		finish();
	}

	/**
	 * From the last month (December) it jumps to the first month of the next year and sets the day
	 * to 1. Otherwise only MONTH is incremented and the day of month is kept.
	 */
	protected void setNextMonth() {
		if (month.get(GregorianCalendar.MONTH) == month
				.getActualMaximum(GregorianCalendar.MONTH)) {
			month.set((month.get(GregorianCalendar.YEAR) + 1),
					month.getActualMinimum(GregorianCalendar.MONTH), 1);
		} else {
			month.set(GregorianCalendar.MONTH,
					month.get(GregorianCalendar.MONTH) + 1);
		}

	}

	/**
	 * The mirror of setNextMonth: January goes to December of the previous year with the day set
	 * to 1. Any other month just decrements MONTH.
	 */
	protected void setPreviousMonth() {
		if (month.get(GregorianCalendar.MONTH) == month
				.getActualMinimum(GregorianCalendar.MONTH)) {
			month.set((month.get(GregorianCalendar.YEAR) - 1),
					month.getActualMaximum(GregorianCalendar.MONTH), 1);
		} else {
			month.set(GregorianCalendar.MONTH,
					month.get(GregorianCalendar.MONTH) - 1);
		}

	}

	protected void showToast(String string) {
	}

	/**
	 * refreshDays must run before notifyDataSetChanged so the grid redraws from the new month's
	 * days. The title is rebuilt from the already moved month.
	 */
	public void refreshCalendar() {
		TextView title = (TextView) findViewById(R.id.title);
		adapter.refreshDays();
		adapter.notifyDataSetChanged();
		handler.post(calendarUpdater); // generate some calendar items
		title.setText(setMonthThai(android.text.format.DateFormat.format("MMMM yyyy", month)));

	}

	/**
	 * Each run advances itemmonth by seven days, one per pass, and calls DataPrayday.setData with
	 * items on every pass. It then hands the same items list to the adapter and redraws the grid.
	 */
	public Runnable calendarUpdater = new Runnable() {

		@Override
		public void run() {
			DateFormat df = new SimpleDateFormat("yyyy-MM-dd", Locale.US);

			String date = df.format(Calendar.getInstance().getTime());

			for (int i = 0; i < 7; i++) {
				String itemvalue;
				itemvalue = df.format(itemmonth.getTime());
				itemmonth.add(GregorianCalendar.DATE, 1);
				DataPrayday.setData(items);
			}

			adapter.setItems(items);
			adapter.notifyDataSetChanged();
		}
	};
}

/*
 * Binds a list of CalendarNewInfo days to calendar rows and keeps each row's child views in a
 * ViewHolder stored in the view's tag. For each position, getView first chooses a display case
 * from three flags (buddhist_day, buddhist_day_big, holiday) and holiday_name. That case decides
 * whether the pray row and the holiday row appear and what the pray text says. It then fills the
 * lunar name, the holiday text, a date line built by setDateThai, a moon image chosen from
 * lunar_calendar_status and a holiday image chosen from holiday_name.
 */
package com.sollemex.adapter;

import com.sollemex.info.CalendarNewInfo;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TableRow;

import com.sollemex.commonclass.ChkInternet;
import com.sollemex.thaipray.CMTextView;
import com.sollemex.thaipray.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

public class CalendarNewAdapter extends BaseAdapter {

    private final String TAG = "CalendarNewAdapter";
    private Context context;
    private LayoutInflater mInflater;
    private ArrayList<CalendarNewInfo> listData = new ArrayList<CalendarNewInfo>();
    /**
     * Holds the holder that getView bound most recently and is reassigned on every call, so it
     * means something only within a single getView.
     */
    private ViewHolder viewHolder;
    private Bitmap mIcon_val;
    String textView, textTotalview;
    int totalClick;
    ChkInternet chkInternet;

    public CalendarNewAdapter(Context context, ArrayList<CalendarNewInfo> listData) {
        this.context = context;
        this.mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // The caller's list is kept by reference, so getCount and getView read it as it is at each
        // call.
        this.listData = listData;
        chkInternet = new ChkInternet(context);

    }

    @Override
    public int getCount() {
        return listData.size();
    }

    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A null convertView means there is no row to reuse, so the layout is inflated and its
        // children are looked up once and cached in the tag; reused rows take the cached holder
        // instead of searching again.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_calendar_new, null);
            viewHolder = new ViewHolder();
            viewHolder.tableRow = (TableRow) convertView.findViewById(R.id.tableRow1);
            viewHolder.TbHoliday = (TableRow) convertView.findViewById(R.id.TbHoliday);
            viewHolder.TvDayPray = (CMTextView) convertView.findViewById(R.id.TvDayPray);
            viewHolder.TvHoliday = (CMTextView) convertView.findViewById(R.id.TvHoliday);
            viewHolder.TvThai = (CMTextView) convertView.findViewById(R.id.TvThai);
            viewHolder.mIvImage = (ImageView) convertView.findViewById(R.id.ImgMoon);
            viewHolder.mImgHoliday = (ImageView) convertView.findViewById(R.id.ImgHoliday);
            viewHolder.TvDate = (CMTextView) convertView.findViewById(R.id.TvDate);
            viewHolder.TvDate_top = (CMTextView) convertView.findViewById(R.id.TvDate_top);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        String strDayPray = "";

        // Rows are reused, so the background is set on every bind, and every branch below sets the
        // visibility of both rows, so nothing from the previous day a row showed carries over.
        viewHolder.TbHoliday.setBackgroundColor(Color.parseColor("#FFEBC4"));
        // Cases are tested in order and the first match wins: holiday alone shows only the holiday
        // row; no flags but a real holiday_name (neither empty nor the text "null") also shows
        // only the holiday row; buddhist_day alone shows the pray row; buddhist_day with holiday
        // shows both rows; buddhist_day with buddhist_day_big shows only the pray row, with
        // holiday_name as its text. Any other mix, such as buddhist_day_big without buddhist_day,
        // hides both rows.
        if (listData.get(position).buddhist_day == false && listData.get(position).buddhist_day_big == false && listData.get(position).holiday == true) //วันนักขัตฤกษ์
        {
            viewHolder.tableRow.setVisibility(View.GONE);
            viewHolder.TbHoliday.setVisibility(View.VISIBLE);

        } else if (listData.get(position).buddhist_day == false && listData.get(position).buddhist_day_big == false && listData.get(position).holiday == false && listData.get(position).holiday_name.equals("") == false && listData.get(position).holiday_name.equals("null") == false)//อาคมบูชา,มาฆบูชา,อาสาฬหบูชา
        {
            viewHolder.tableRow.setVisibility(View.GONE);
            viewHolder.TbHoliday.setVisibility(View.VISIBLE);

        } else if (listData.get(position).buddhist_day == true && listData.get(position).buddhist_day_big == false && listData.get(position).holiday == false)//วันพระ
        {
            viewHolder.tableRow.setVisibility(View.VISIBLE);
            viewHolder.TbHoliday.setVisibility(View.GONE);

            // Here the literal text "null" in holiday_name marks a pray day with no named holiday,
            // and only the pray row shows; any other name also reveals the holiday row. Both paths
            // set the pray text to the calendar_pray string.
            if (listData.get(position).holiday_name.equals("null") == true) {
                strDayPray = context.getString(R.string.calendar_pray);
                viewHolder.TbHoliday.setBackgroundColor(Color.parseColor("#FFEBC4"));
            } else {
                strDayPray = context.getString(R.string.calendar_pray);
                viewHolder.tableRow.setVisibility(View.VISIBLE);
                viewHolder.TbHoliday.setVisibility(View.VISIBLE);

                if (listData.get(position)
                        .holiday_name
                        .equals(context.getString(R.string.loyktong)) == true) {
                    viewHolder.TbHoliday.setBackgroundColor(Color.parseColor("#FFEBC4"));
                } else {
                    viewHolder.TbHoliday.setBackgroundColor(Color.parseColor("#FFEBC4"));
                }
            }
        } else if (listData.get(position).buddhist_day == true && listData.get(position).buddhist_day_big == false && listData.get(position).holiday == true) //วันนักขัตฤกษ์ + วันพระ
        {

            viewHolder.tableRow.setVisibility(View.VISIBLE);
            viewHolder.TbHoliday.setVisibility(View.VISIBLE);

            strDayPray = context.getString(R.string.calendar_pray);

        } else if (listData.get(position).buddhist_day == true && listData.get(position).buddhist_day_big == true && listData.get(position).holiday == true) //วันพระใหญ่ + วันนักขัตฤกษ์
        {
            viewHolder.tableRow.setVisibility(View.VISIBLE);
            viewHolder.TbHoliday.setVisibility(View.GONE);

            // For a major pray day the holiday name itself becomes the pray text. Example: flags
            // true, true, false skip the five cases above and land in the next one, which does the
            // same with the holiday row hidden.
            strDayPray = listData.get(position).holiday_name;

        } else if (listData.get(position).buddhist_day == true && listData.get(position).buddhist_day_big == true && listData.get(position).holiday == false)//วันพระใหญ่
        {
            viewHolder.tableRow.setVisibility(View.VISIBLE);
            viewHolder.TbHoliday.setVisibility(View.GONE);

            strDayPray = listData.get(position).holiday_name;

        } else {
            // Also reached when no flags are set and holiday_name is empty or "null"; strDayPray
            // stays empty, so TvDayPray is cleared.
            viewHolder.tableRow.setVisibility(View.GONE);  //อื่นทั่วไป
            viewHolder.TbHoliday.setVisibility(View.GONE);
        }

        viewHolder.TvDayPray.setText(strDayPray);

        // Like holiday_name, the lunar name uses the text "null" for no value, shown here as an
        // empty label. A real Java null in this field, in holiday_name or in lunar_calendar_status
        // would throw NullPointerException at these equals calls.
        if (listData.get(position).lunar_calendar_name.equals("null")) {
            viewHolder.TvThai.setText("");
        } else {
            viewHolder.TvThai.setText(listData.get(position).lunar_calendar_name);
        }

        viewHolder.TvHoliday.setText(listData.get(position).holiday_name);

        // For the holiday named by the loyktong string, the name moves from TvHoliday to the red
        // TvDate label and the date line turns text_brown. Every other day hides and clears TvDate
        // and shows TvHoliday. Context.getColor needs API level 23 or later.
        if (listData.get(position).holiday_name.equals(context.getString(R.string.loyktong)) == true) {
            viewHolder.TvDate.setVisibility(View.VISIBLE);
            viewHolder.TvDate.setText(listData.get(position).holiday_name);

            viewHolder.TvHoliday.setText(listData.get(position).holiday_name);
            viewHolder.TvDate_top.setTextColor(context.getColor(R.color.text_brown));
            viewHolder.TvDate_top.setText(setDateThai(listData.get(position).buddhist_calendar_date));
            viewHolder.TvHoliday.setVisibility(View.GONE);

            viewHolder.TvDate.setTextColor(Color.RED);

        } else {
            viewHolder.TvDate.setVisibility(View.GONE);
            viewHolder.TvDate.setText("");
            viewHolder.TvDate_top.setText(setDateThai(listData.get(position).buddhist_calendar_date));
            viewHolder.TvHoliday.setVisibility(View.VISIBLE);
        }

        // Exact, case-sensitive matches on five known status strings, checked in order.
        if (listData.get(position).lunar_calendar_status.equals("fullmoon_1")) {
            viewHolder.mIvImage.setImageResource(R.drawable.fullmoon_m);
        } else if (listData.get(position).lunar_calendar_status.equals("fullmoon_2")) {
            viewHolder.mIvImage.setImageResource(R.drawable.fullmoon);
        } else if (listData.get(position).lunar_calendar_status.equals("fullmoon_3")) {
            viewHolder.mIvImage.setImageResource(R.drawable.fullmoon_r);
        } else if (listData.get(position).lunar_calendar_status.equals("halfmoon_1")) {
            viewHolder.mIvImage.setImageResource(R.drawable.haftmoon_k);
        } else if (listData.get(position).lunar_calendar_status.equals("halfmoon_2")) {
            viewHolder.mIvImage.setImageResource(R.drawable.haftmoon_r2);
        }

        // The first match wins. Three checks (holiday_compensate, fatherday, day5dec_new) use
        // contains rather than equals, so a longer name holding that text still matches. A name
        // containing the holiday_compensate text gets that image before any later check runs, and
        // names that match nothing fall back to img_holiday_null.
        if (listData.get(position).holiday_name.equals(context.getString(R.string.songkarnday))) {
            viewHolder.mImgHoliday.setImageResource(R.drawable.img_holiday_apr_13_14_15);
        } else if (listData.get(position).holiday_name.contains(context.getString(R.string.holiday_compensate))) {
            viewHolder.mImgHoliday.setImageResource(R.drawable.img_holiday_compensent);
        } else if (listData.get(position).holiday_name.equals(context.getString(R.string.peyaday))) {
            viewHolder.mImgHoliday.setImageResource(R.drawable.img_holiday_oct_23);
        } else if (listData.get(position).holiday_name.contains(context.getString(R.string.fatherday)) ) {
            viewHolder.mImgHoliday.setImageResource(R.drawable.img_holiday_faterday);
        } else if (listData.get(position).holiday_name.equals(context.getString(R.string.montherday))) {
            viewHolder.mImgHoliday.setImageResource(R.drawable.img_holiday_queen);
        } else if (listData.get(position).holiday_name.equals(context.getString(R.string.dec10))) {
            viewHolder.mImgHoliday.setImageResource(R.drawable.img_holiday_dec_10);
        } else if (listData.get(position).holiday_name.equals(context.getString(R.string.ploughingday))) {
            viewHolder.mImgHoliday.setImageResource(R.drawable.img_holiday_ploughing);
        } else if (listData.get(position).holiday_name.equals(context.getString(R.string.chutmongkolday))) {
            viewHolder.mImgHoliday.setImageResource(R.drawable.img_holiday_may_05);
        } else if (listData.get(position).holiday_name.equals(context.getString(R.string.may1))) {
            viewHolder.mImgHoliday.setImageResource(R.drawable.img_holiday_may01);
        } else if (listData.get(position).holiday_name.equals(context.getString(R.string.apr6))) {
            viewHolder.mImgHoliday.setImageResource(R.drawable.img_holiday_apr_06);
        } else if (listData.get(position).holiday_name.equals(context.getString(R.string.newyear))) {
            viewHolder.mImgHoliday.setImageResource(R.drawable.img_holiday_jan_01);
        } else if (listData.get(position).holiday_name.equals(context.getString(R.string.loyktong))) {
            viewHolder.mImgHoliday.setImageResource(R.drawable.img_loykratong);
        } else if (listData.get(position).holiday_name.contains(context.getString(R.string.day5dec_new)) ) {
            viewHolder.mImgHoliday.setImageResource(R.drawable.img_holiday_faterday);
        } else {
            viewHolder.mImgHoliday.setImageResource(R.drawable.img_holiday_null);
        }

        return convertView;
    }

    public class ViewHolder {
        CMTextView TvDayPray, TvDate, TvDate_top;
        CMTextView TvThai;
        CMTextView TvHoliday;
        ImageView mIvImage;
        TableRow tableRow;
        TableRow TbHoliday;
        ImageView mImgHoliday;
    }

    /**
     * Turns a yyyy-MM-dd string into the day and month name followed by the year plus 543.
     * Date.getYear counts from 1900, so adding 2500 - 57 = 2443 does both steps: 2024-05-01 gives
     * 124 + 2443 = 2567. If parsing fails, the stack trace is printed and an empty string is
     * returned.
     */
    private String setDateThai(String date) {

        String thaiDate = "";

        try {
            SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
            Date theDate = df.parse(date);
            // Buddhist era year
            int year = theDate.getYear() + 2500 - 57;

            SimpleDateFormat formatDate_1;
            // The Thai locale makes MMMM produce Thai month names, and the trailing space in the
            // pattern separates the year appended after it.
            formatDate_1 = new SimpleDateFormat("d MMMM ", new Locale("th", "THA"));

            theDate = df.parse(date);
            thaiDate = formatDate_1.format(theDate) + year;

        } catch (ParseException e) {
            e.printStackTrace();
        }

        return thaiDate;
    }
}

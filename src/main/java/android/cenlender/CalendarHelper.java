package android.cenlender;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

import hirondelle.date4j.DateTime;

/**
 * Conversions between java.util.Date and date-only DateTime values, in the default time zone and
 * always in the Gregorian calendar (a Thai default locale would otherwise give Buddhist years).
 */
public class CalendarHelper {

    public static DateTime convertDateToDateTime(Date date) {
        Calendar calendar = new GregorianCalendar();
        calendar.setTime(date);
        // Calendar.MONTH counts from 0, while DateTime months count from 1.
        return DateTime.forDateOnly(calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH));
    }

    /** Local midnight of the given day. */
    public static Date convertDateTimeToDate(DateTime dateTime) {
        Calendar calendar = new GregorianCalendar();
        // clear() zeroes the time fields; without it the result would carry the current time of
        // day.
        calendar.clear();
        // DateTime months 1-12 become Calendar months 0-11.
        calendar.set(dateTime.getYear(), dateTime.getMonth() - 1, dateTime.getDay());
        return calendar.getTime();
    }

    /**
     * The days a month grid shows, in whole weeks starting on Sunday: the days of the month
     * (1-12) with the last days of the month before and the first days of the month after.
     */
    public static ArrayList<DateTime> getFullWeeks(int month, int year) {
        ArrayList<DateTime> dates = new ArrayList<>();
        DateTime firstDay = DateTime.forDateOnly(year, month, 1);
        // getWeekDay is 1 for Sunday, so this many days of the month before lead the grid
        int leading = firstDay.getWeekDay() - 1;
        for (int i = leading; i > 0; i--) {
            dates.add(firstDay.minusDays(i));
        }
        int numDays = firstDay.getNumDaysInMonth();
        for (int i = 0; i < numDays; i++) {
            dates.add(firstDay.plusDays(i));
        }
        DateTime day = firstDay.plusDays(numDays);
        // Pads to whole weeks. With 3 leading days, a 30-day month fills 33 cells, so 2 trailing
        // days make 35. Grids hold 28 to 42 days.
        while (dates.size() % 7 != 0) {
            dates.add(day);
            day = day.plusDays(1);
        }
        return dates;
    }
}

package android.cenlender;

import hirondelle.date4j.DateTime;

/**
 * One marked day of the month grid: its holiday name (shown under the day number, "" for none)
 * and its day status (the lunar status, e.g. "fullmoon_1"), plus four more texts kept as given.
 */
public class CalendarInfo {
    /**
     * All fields are public and unchecked. The grid holds these same instances, so changes to them
     * show on its next redraw.
     */
    public DateTime dateTime;
    public String dayHoliday;
    public String dayImportant;
    public String text1;
    public String text2;
    public String text3;
    public String text4;

    public CalendarInfo(DateTime dateTime, String dayHoliday, String dayImportant,
                        String text1, String text2, String text3, String text4) {
        this.dateTime = dateTime;
        this.dayHoliday = dayHoliday;
        this.dayImportant = dayImportant;
        this.text1 = text1;
        this.text2 = text2;
        this.text3 = text3;
        this.text4 = text4;
    }
}

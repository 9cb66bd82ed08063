/*
 * Holds one calendar day's flags and labels as public fields filled once by the constructor; it
 * has no accessors, so callers read and change the fields directly.
 */
package com.sollemex.info;

public class CalendarNewInfo {
    public String buddhist_calendar_date ;
    /**
     * These boxed Booleans may be null, and unboxing a null one in a condition throws
     * NullPointerException.
     */
    public Boolean buddhist_day ;
    public Boolean buddhist_day_big ;
    public Boolean holiday ;
    public String holiday_name ;
    public String lunar_calendar_status ;
    public String lunar_calendar_name ;

    public CalendarNewInfo(String buddhist_calendar_date, Boolean buddhist_day, Boolean buddhist_day_big, Boolean holiday, String holiday_name, String lunar_calendar_status, String lunar_calendar_name) {
        this.buddhist_calendar_date = buddhist_calendar_date;
        this.buddhist_day = buddhist_day;
        this.buddhist_day_big = buddhist_day_big;
        this.holiday = holiday;
        this.holiday_name = holiday_name;
        this.lunar_calendar_status = lunar_calendar_status;
        this.lunar_calendar_name = lunar_calendar_name;
    }
}

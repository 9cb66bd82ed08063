/*
 * Bundles one day's display values: a date, a second date string, a pray-day string, a holiday
 * string and an int moon image. All are set together by the constructor and reachable both as
 * public fields and through getters and setters.
 */
package com.sollemex.info;

public class DayCalendarInfo {

    public String strDate ;
    public String strDateThai;
    public String strPrayDay ;
    public String strHoliday ;
    public int ImgMoon ;

    public DayCalendarInfo(String strDate, String strDateThai,
                           String strPrayDay,String strHoliday,
                           int ImgMoon) {
        this.strDate = strDate;
        this.strDateThai = strDateThai;
        this.strPrayDay = strPrayDay;
        this.strHoliday = strHoliday;
        // The parameter ImgMoon shadows the field of the same name, so this. is required here;
        // without it the field would stay 0.
        this.ImgMoon = ImgMoon;
    }

    public String getStrPrayDay() {
        return strPrayDay;
    }

    public void setStrPrayDay(String strPrayDay) {
        this.strPrayDay = strPrayDay;
    }

    public String getStrDate() {
        return strDate;
    }

    public void setStrDate(String strDate) {
        this.strDate = strDate;
    }

    public String getStrDateThai() {
        return strDateThai;
    }

    public void setStrDateThai(String strDateThai) {
        this.strDateThai = strDateThai;
    }

    public String getStrHoliday() {
        return strHoliday;
    }

    public void setStrHoliday(String strHoliday) {
        this.strHoliday = strHoliday;
    }

    public int getImgMoon() {
        return ImgMoon;
    }

    public void setImgMoon(int imgMoon) {
        ImgMoon = imgMoon;
    }
}

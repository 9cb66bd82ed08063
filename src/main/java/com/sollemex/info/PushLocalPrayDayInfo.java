/*
 * Holds an id, an int day, mouth and year, a Boolean flag and a name, set by the constructor with
 * no range checks or accessors.
 */
package com.sollemex.info;

public class PushLocalPrayDayInfo {
    public int id;
    public int day ;
    public int mouth ;
    public int year ;
    public Boolean booPrayDay ;
    public String name ;

    public PushLocalPrayDayInfo(int id, int day, int mouth, int year, Boolean booPrayDay, String name) {
        this.id = id;
        this.day = day;
        this.mouth = mouth;
        this.year = year;
        this.booPrayDay = booPrayDay;
        this.name = name;
    }
}

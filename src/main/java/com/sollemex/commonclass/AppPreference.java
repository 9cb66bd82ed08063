/*
 * Stores app settings and flags in one private SharedPreferences file, with a save and get method
 * for each key. Each save method puts its value on the single editor created in the constructor
 * and commits right away. Each getter reads from the preferences and returns a fixed default while
 * the key has never been written. A pair must use the same key and type, because reading a key
 * stored with another type throws ClassCastException.
 */
package com.sollemex.commonclass;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;

public class AppPreference {
    /**
     * Passed to getSharedPreferences. Changing it opens a different file, so values saved under
     * the old name are no longer read.
     */
    private static final String APP_SHARED_PREFS = "AppPreference"; //  Name of the file -.xml

    /**
     * Created once and shared by every save method. Any put that is not followed by a commit stays
     * pending until the next save commits.
     */
    private SharedPreferences.Editor prefsEditor;
    private SharedPreferences sharedPrefs;
    /**
     * These strings are the names under which values sit on disk. Renaming one makes a getter
     * return its default instead of the value already saved.
     */
    public static final String KEY_PREFS_CHECK_RATE_APP_IS_RATED = "check_rate_app_is_rated";
    public static final String KEY_PREFS_CHECK_RATE_APP_HOME_CLICK = "check_rate_app_home_click";
    public static final String KEY_PREFS_OPEN_APP_FRIST = "KEY_PREFS_OPEN_APP_FRIST";
    public static final String KEY_PREFS_CHECK_RATE_APP_DAY = "check_rate_app_day";
    public static final String KEY_PREFS_NOT = "KEY_PREFS_NOT";
    public static final String KEY_PREFS_NEXT = "KEY_PREFS_NEXT";
    public static final String KEY_PREFS_NEXT_DAY = "KEY_PREFS_NEXT_DAY";
    public static final String KEY_STATUS_PUSNOTIFICATION = "KEY_STATUS_PUSNOTIFICATION";
    public static final String KEY_SETTING_READPRAY = "KEY_SETTING_READPRAY";
    public static final String KEY_SETTING_READPRAY_BG = "KEY_SETTING_READPRAY_BG";
    public static final String KEY_SETTING_READPRAY_TEXTSIZE = "KEY_SETTING_READPRAY_TEXTSIZE";
    public static final String KEY_SETTING_READPRAY_TEXTSPEED = "KEY_SETTING_READPRAY_TEXTSPEED";
    public static final String KEY_SETTING_READPRAY_AUTOTEXT = "KEY_SETTING_READPRAY_AUTOTEXT";
    public static final String KEY_STATUS_BTN_SOUND = "KEY_STATUS_BTN_SOUND";
    public static final String KEY_STATUS__SOUND_BG = "KEY_STATUS__SOUND_BG";
    public static final String BANNER_SMALL = "BANNER_SMALL";
    public static final String BANNER_POPUP = "BANNER_POPUP";
    public static final String BANNER_POPUP_SIZE = "BANNER_POPUP_SIZE";
    public static final String ADVERTISING_ID_CLIENT = "ADVERTISING_ID_CLIENT";
    public static final String MENU_NEWS = "MENU_NEWS";
    public static final String MENU_FABLE = "MENU_FABLE";
    public static final String REGIS_PUSHLOCALUPDATE = "REGIS_PUSHLOCALUPDATE";
    public static final String Modificationdate_buddhist_day = "Modificationdate_buddhist_day";
    public static final String DATE_CALENDAR_UPDATE = "DATE_CALENDAR_UPDATE";
    public static final String REGISTER_PUSH_LOCAL = "REGISTER_PUSH_LOCAL";
    public static final String CelendarPray = "CelendarPray";
    public static final String MENU_NEW_YEAR = "MENU_NEW_YEAR";
    public static final String KEY_PREFS_APP_INSTALL = "KEY_PREFS_APP_INSTALL";
    public static final String KEY_PREFS_DATE_FIRST_INSTALL = "KEY_PREFS_DATE_FIRST_INSTALL";
    public static final String KEY_PREFS_COUNTDOWN_THREE_MIN = "KEY_PREFS_COUNTDOWN_THREE_MIN";



    public static final String KEY_DATA_1 = "KEY_DATA_1";
    public static final String KEY_POINT_RANK = "KEY_POINT_RANK";
    public static final String KEY_PUSH_STATUS = "KEY_PUSH_STATUS";
    public static final String KEY_CCU_TIME = "KEY_CCU_TIME";
    public static final String KEY_LANGUAGE = "KEY_LANGUAGE";
    public static final String KEY_SAVE_LIST = "KEY_SAVE_LIST";
    public static final String KEY_PREFS_GUIDE = "KEY_PREFS_GUIDE";
    public static final String KEY_INDEX = "KEY_INDEX";


    private ArrayList<String> sKey = new ArrayList<>();

    /**
     * Within one process, getSharedPreferences returns the same instance for a given name, so
     * separate AppPreference objects see each other's committed values.
     */
    public AppPreference(Context context) {
        this.sharedPrefs = context.getSharedPreferences(APP_SHARED_PREFS,
                Context.MODE_PRIVATE);
        this.prefsEditor = sharedPrefs.edit();
    }


    /**
     * A null value throws NullPointerException, because putBoolean takes a primitive and the
     * Boolean is unboxed.
     */
    public void saveCheckRateAppIsRated(Boolean value) {
        prefsEditor.putBoolean(KEY_PREFS_CHECK_RATE_APP_IS_RATED, value);
        // commit writes synchronously on the calling thread before returning, so a get made right
        // after the call already sees the new value.
        prefsEditor.commit();
    }
    public Boolean getCheckRateAppIsRated() {
        // Defaults to true, so before the first save this reports the app as already rated.
        return sharedPrefs.getBoolean(KEY_PREFS_CHECK_RATE_APP_IS_RATED, true);
    }
    public void saveCheckRateAppHomeClick(Boolean value) {
        prefsEditor.putBoolean(KEY_PREFS_CHECK_RATE_APP_HOME_CLICK, value);
        prefsEditor.commit();
    }
    public Boolean getCheckRateAppHomeClick() {
        return sharedPrefs.getBoolean(KEY_PREFS_CHECK_RATE_APP_HOME_CLICK, false);
    }
    //Open_app_frist
    public boolean getOpenAppFrist() {
        // Returns false until saveOpenAppFrist(true) has been committed.
        return sharedPrefs.getBoolean(KEY_PREFS_OPEN_APP_FRIST, false);
    }
    public void saveOpenAppFrist(boolean value) {
        prefsEditor.putBoolean(KEY_PREFS_OPEN_APP_FRIST, value);
        prefsEditor.commit();
    }
    //App rate day for check
    public void saveRateAppDayForCheck(String value) {
        prefsEditor.putString(KEY_PREFS_CHECK_RATE_APP_DAY, value);
        prefsEditor.commit();
    }
    public String getRateAppDayForCheck() {
        // Returns an empty string while no day has been saved. The other rate keys below use the
        // same default.
        return sharedPrefs.getString(KEY_PREFS_CHECK_RATE_APP_DAY, "");
    }
    //App rate save not day
    public void saveCheckRateAppIsNot(String value) {
        prefsEditor.putString(KEY_PREFS_NOT, value);
        prefsEditor.commit();
    }
    public String getRateAppNot() {
        return sharedPrefs.getString(KEY_PREFS_NOT, "");
    }
    //App rate save next
    public void saveCheckRateAppIsNext(String value) {
        prefsEditor.putString(KEY_PREFS_NEXT, value);
        prefsEditor.commit();
    }
    public String getRateAppNext() {
        return sharedPrefs.getString(KEY_PREFS_NEXT, "");
    }
    //App rate save next day
    public void saveCheckRateAppIsNextDay(String value) {
        prefsEditor.putString(KEY_PREFS_NEXT_DAY, value);
        prefsEditor.commit();
    }
    public String getRateAppNextDay() {
        return sharedPrefs.getString(KEY_PREFS_NEXT_DAY, "");
    }
    //save check setting push notification
    public void saveCheckStatusPushNoticfication(Boolean value) {
        prefsEditor.putBoolean(KEY_STATUS_PUSNOTIFICATION, value);
        prefsEditor.commit();
    }
    public Boolean getStatusPushNoticfication() {
        // Defaults to true, so push notifications count as enabled until false is saved.
        return sharedPrefs.getBoolean(KEY_STATUS_PUSNOTIFICATION, true);
    }
    //save check setting read pray
    public void saveSettigReadPray(int background,int textsize,int textspeed,Boolean autotext) {
        prefsEditor.putInt(KEY_SETTING_READPRAY_BG, background);
        prefsEditor.putInt(KEY_SETTING_READPRAY_TEXTSIZE, textsize);
        prefsEditor.putInt(KEY_SETTING_READPRAY_TEXTSPEED, textspeed);
        prefsEditor.putBoolean(KEY_SETTING_READPRAY_AUTOTEXT, autotext);
        prefsEditor.commit();
    }
    public int getSettigReadPray_BG() {
        // The read-pray getters fall back to their own defaults: background 1 here, text size 29,
        // speed 1 and autotext false.
        return sharedPrefs.getInt(KEY_SETTING_READPRAY_BG, 1);
    }
    public int getSettigReadPray_TEXTSIZE() {
        return sharedPrefs.getInt(KEY_SETTING_READPRAY_TEXTSIZE, 29);
    }
    public int getSettigReadPray_TEXTSPEED() {
        return sharedPrefs.getInt(KEY_SETTING_READPRAY_TEXTSPEED, 1);
    }
    public Boolean getSettigReadPray_AUTOTEXT() {
        return sharedPrefs.getBoolean(KEY_SETTING_READPRAY_AUTOTEXT, false);
    }
    //save check setting sound
    public void saveCheckStatusSound(Boolean value) {
        prefsEditor.putBoolean(KEY_STATUS_BTN_SOUND, value);
        prefsEditor.commit();
    }
    public Boolean getStatusSound() {
        // Defaults to false, so button sound stays off until true is saved.
        return sharedPrefs.getBoolean(KEY_STATUS_BTN_SOUND, false);// เปิดปิดเสียงใน Setting BTN
    }
    ///save check sound background
    public void savesSoundBg(Boolean value) {
        prefsEditor.putBoolean(KEY_STATUS__SOUND_BG, value);
        prefsEditor.commit();
    }
    public Boolean getSoundBg() {
        // Background sound also defaults to false.
        return sharedPrefs.getBoolean(KEY_STATUS__SOUND_BG, false);
    }

    public void saveBannerSmall(String value) {
        prefsEditor.putString(BANNER_SMALL, value);
        prefsEditor.commit();
    }
    public String getBannerSmall() {
        // Banner states are kept as strings. Both banner switches default to "close", and the
        // popup size defaults to "big".
        return sharedPrefs.getString(BANNER_SMALL, "close");
    }
    public void saveBannerPopUp(String value) {
        prefsEditor.putString(BANNER_POPUP, value);
        prefsEditor.commit();
    }
    public String getBannerPopUp() {
        return sharedPrefs.getString(BANNER_POPUP, "close");
    }
    public void saveBannerPopUp_size(String value) {
        prefsEditor.putString(BANNER_POPUP_SIZE, value);
        prefsEditor.commit();
    }
    public String getBannerPopup_size() {
        return sharedPrefs.getString(BANNER_POPUP_SIZE, "big");
    }

    public void saveAdvertisingIdClient(String value) {
        prefsEditor.putString(ADVERTISING_ID_CLIENT, value);
        prefsEditor.commit();
    }
    public String getAdvertisingIdClient() {
        // Returns an empty string until an id has been saved.
        return sharedPrefs.getString(ADVERTISING_ID_CLIENT, "");
    }



    //setting tab Menu
    public void saveMenuNews(String value) {
        prefsEditor.putString(MENU_NEWS, value);
        prefsEditor.commit();
    }
    public String getMenuNews() {
        // Menu flags are saved as the strings "true" or "false" rather than as booleans. They
        // default to the string "false", so callers must compare text.
        return sharedPrefs.getString(MENU_NEWS, "false");
    }
    public void saveMenuFable(String value) {
        prefsEditor.putString(MENU_FABLE, value);
        prefsEditor.commit();
    }
    public String getMenuFable() {
        return sharedPrefs.getString(MENU_FABLE, "false");
    }
    public void saveRegisPushLocalUpdate(String value) {
        prefsEditor.putString(REGIS_PUSHLOCALUPDATE, value);
        prefsEditor.commit();
    }
    public String getRegisPushLocalUpdate() {
        // The default is the fixed timestamp text with "12" appended. The calendar default below
        // appends "121" to the same text, so the two defaults differ.
        return sharedPrefs.getString(REGIS_PUSHLOCALUPDATE, "2016-12-06 10:16:51.096" + "12");
    }
    //+Save date update for buddhist day
    public void saveModificationdate_buddhist_day(String value) {
        prefsEditor.putString(Modificationdate_buddhist_day, value);
        prefsEditor.commit();
    }
    public String getModificationdate_buddhist_day() {
        return sharedPrefs.getString(Modificationdate_buddhist_day, "");
    }
    //+Save date update for calendar
    public void saveCalendarUpdate(String value) {
        prefsEditor.putString(DATE_CALENDAR_UPDATE, value);
        prefsEditor.commit();
    }
    public String getCalendarUpdate() {
        return sharedPrefs.getString(DATE_CALENDAR_UPDATE, "2016-12-06 10:16:51.096" + "121");
    }


    /**
     * Stored with putInt. Reading this key through a string or boolean getter would throw
     * ClassCastException.
     */
    public void saveRigesPushLocalPrayDay(int value) {
        prefsEditor.putInt(REGISTER_PUSH_LOCAL, value);
        prefsEditor.commit();
    }
    public int getRigesPushLocalPrayDay() {
        // Returns 0 until a value has been saved.
        return sharedPrefs.getInt(REGISTER_PUSH_LOCAL, 0);
    }
    public void saveCelendarPray(String value) {
        prefsEditor.putString(CelendarPray, value);
        prefsEditor.commit();
    }
    public String getCelendarPray() {
        return sharedPrefs.getString(CelendarPray, "");
    }

    public void saveStatusMenu_new_year(Boolean value) {
        prefsEditor.putBoolean(MENU_NEW_YEAR, value);
        prefsEditor.commit();
    }
    /**
     * Returns false until true has been saved.
     */
    public boolean getStatusMenu_new_year() {
        return sharedPrefs.getBoolean(MENU_NEW_YEAR, false);
    }
    public boolean getCheckAppInstall() {
        // Returns false until saveCheckAppInstall(true) has been committed.
        return sharedPrefs.getBoolean(KEY_PREFS_APP_INSTALL, false);
    }
    public void saveCheckAppInstall(boolean value) {
        prefsEditor.putBoolean(KEY_PREFS_APP_INSTALL, value);
        prefsEditor.commit();
    }
    /**
     * Saved as a long. The getter returns 0 while nothing has been written.
     */
    public void saveFirstDayInstall(long value) {
        prefsEditor.putLong(KEY_PREFS_DATE_FIRST_INSTALL, value);
        prefsEditor.commit();
    }
    public long getFirstDayInstall() {
        return sharedPrefs.getLong(KEY_PREFS_DATE_FIRST_INSTALL, 0);
    }
    /**
     * Also a long with a default of 0, read back exactly as saved by getCountdownThreeMin.
     */
    public void saveCountdownThreeMin(long value) {
        prefsEditor.putLong(KEY_PREFS_COUNTDOWN_THREE_MIN, value);
        prefsEditor.commit();
    }
    public long getCountdownThreeMin() {
        return sharedPrefs.getLong(KEY_PREFS_COUNTDOWN_THREE_MIN, 0);
    }


}

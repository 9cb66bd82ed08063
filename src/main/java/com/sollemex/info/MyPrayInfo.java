/*
 * Holds one prayer record with a numeric ID and eight string fields, built through four
 * constructors that fill different subsets. Fields a constructor leaves out keep Java defaults, so
 * ID reads 0 and strings read null until set through a setter or the public field.
 */
package com.sollemex.info;

public class MyPrayInfo {
    public int ID;
    public String strId ;
    public String strCategory ;
    public String strType ;
    public String strTitle;
    public String strDetailPrayers;
    public String strTranslate;
    public String strSound;
    public String strStatus;

    /**
     * Sets every string field but leaves ID at its default of 0.
     */
    public MyPrayInfo(String strId, String strCategory, String strType, String strTitle, String strDetailPrayers, String strTranslate, String strSound, String strStatus) {
        this.strId = strId;
        this.strCategory = strCategory;
        this.strType = strType;
        this.strTitle = strTitle;
        this.strDetailPrayers = strDetailPrayers;
        this.strTranslate = strTranslate;
        this.strSound = strSound;
        this.strStatus = strStatus;
    }

    /**
     * Sets only the first five strings; strTranslate, strSound and strStatus stay null, so callers
     * reading them must handle null.
     */
    public MyPrayInfo(String strId, String strCategory, String strType, String strTitle, String strDetailPrayers) {
        this.strId = strId;
        this.strCategory = strCategory;
        this.strType = strType;
        this.strTitle = strTitle;
        this.strDetailPrayers = strDetailPrayers;
    }

    /**
     * This is the only constructor that sets ID; together with the eight strings it fills every
     * field.
     */
    public MyPrayInfo(int ID, String strId, String strCategory, String strType, String strTitle, String strDetailPrayers, String strTranslate, String strSound, String strStatus) {
        this.ID = ID;
        this.strId = strId;
        this.strCategory = strCategory;
        this.strType = strType;
        this.strTitle = strTitle;
        this.strDetailPrayers = strDetailPrayers;
        this.strTranslate = strTranslate;
        this.strSound = strSound;
        this.strStatus = strStatus;
    }

    /**
     * Leaves every field at its default, ID 0 and all strings null, to be filled afterwards
     * through setters or direct field writes.
     */
    public MyPrayInfo() {

    }

    /**
     * The getters and setters only read and write the public fields, and no check is made on any
     * value.
     */
    public int getID() {
        return ID;
    }

    public void setID(int ID) {
        this.ID = ID;
    }

    public String getStrTranslate() {
        return strTranslate;
    }

    public void setStrTranslate(String strTranslate) {
        this.strTranslate = strTranslate;
    }

    public String getStrId() {
        return strId;
    }

    public void setStrId(String strId) {
        this.strId = strId;
    }

    public String getStrCategory() {
        return strCategory;
    }

    public void setStrCategory(String strCategory) {
        this.strCategory = strCategory;
    }

    public String getStrType() {
        return strType;
    }

    public void setStrType(String strType) {
        this.strType = strType;
    }

    public String getStrTitle() {
        return strTitle;
    }

    public void setStrTitle(String strTitle) {
        this.strTitle = strTitle;
    }

    public String getStrDetailPrayers() {
        return strDetailPrayers;
    }

    public void setStrDetailPrayers(String strDetailPrayers) {
        this.strDetailPrayers = strDetailPrayers;
    }

    public String getStrSound() {
        return strSound;
    }

    public void setStrSound(String strSound) {
        this.strSound = strSound;
    }

    public String getStrStatus() {
        return strStatus;
    }

    public void setStrStatus(String strStatus) {
        this.strStatus = strStatus;
    }
}

/*
 * Holds one news article: id, title, image, description, view count and creation date as strings,
 * two video link strings and a pin flag, all set by a nine-argument constructor. Each field is
 * public and has a getter and a setter, so values pass through unchanged with no parsing or
 * validation.
 */
package com.sollemex.info;

public class NewsInfo {
    public String strArtide_id ;
    public String strTitle ;
    public String strImage ;
    public String strDescription ;
    public String strTotal_view ;
    public String strCreationdate ;
    public String strLink_title_vdo ;
    public String strLink_vdo ;
    /**
     * This is a boxed Boolean, so it can be null, and unboxing a null pin flag in a condition
     * throws NullPointerException.
     */
    public Boolean booPin;

    public NewsInfo(String strArtide_id, String strTitle, String strImage,
                    String strDescription, String strTotal_view,
                    String strCreationdate, String strLink_title_vdo,
                    String strLink_vdo,Boolean booPin) {
        this.strArtide_id = strArtide_id;
        this.strTitle = strTitle;
        this.strImage = strImage;
        this.strDescription = strDescription;
        this.strTotal_view = strTotal_view;
        this.strCreationdate = strCreationdate;
        this.strLink_title_vdo = strLink_title_vdo;
        this.strLink_vdo = strLink_vdo;
        this.booPin = booPin;
    }

    public Boolean getBooPin() {
        return booPin;
    }

    public void setBooPin(Boolean booPin) {
        this.booPin = booPin;
    }

    public String getStrArtide_id() {
        return strArtide_id;
    }

    public void setStrArtide_id(String strArtide_id) {
        this.strArtide_id = strArtide_id;
    }

    public String getStrTitle() {
        return strTitle;
    }

    public void setStrTitle(String strTitle) {
        this.strTitle = strTitle;
    }

    public String getStrImage() {
        return strImage;
    }

    public void setStrImage(String strImage) {
        this.strImage = strImage;
    }

    public String getStrDescription() {
        return strDescription;
    }

    public void setStrDescription(String strDescription) {
        this.strDescription = strDescription;
    }

    /**
     * Returns strTotal_view, the same field that getStrTotal_view at the end of the class returns,
     * so the two getters always agree.
     */
    public String getStroTotal_view() {
        return strTotal_view;
    }

    /**
     * One setter serves both view-count getters, since both read the single strTotal_view field.
     */
    public void setStrTotal_view(String strTotal_view) {
        this.strTotal_view = strTotal_view;
    }

    public String getStrCreationdate() {
        return strCreationdate;
    }

    public void setStrCreationdate(String strCreationdate) {
        this.strCreationdate = strCreationdate;
    }

    public String getStrLink_title_vdo() {
        return strLink_title_vdo;
    }

    public void setStrLink_title_vdo(String strLink_title_vdo) {
        this.strLink_title_vdo = strLink_title_vdo;
    }

    public String getStrLink_vdo() {
        return strLink_vdo;
    }

    public void setStrLink_vdo(String strLink_vdo) {
        this.strLink_vdo = strLink_vdo;
    }

    /**
     * Reads the same field as getStroTotal_view; view counts stay Strings, so numeric use needs
     * parsing that throws NumberFormatException on non-digits.
     */
    public String getStrTotal_view() {
        return strTotal_view;
    }
}

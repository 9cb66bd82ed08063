/*
 * Holds one fable entry: identifiers, text, view count and creation date kept as strings, two
 * video link strings and a pin flag, all set by one nine-argument constructor. The fields are
 * public and paired with getters and setters, and nothing is validated or converted, so a count or
 * date arrives and leaves exactly as the string given.
 */
package com.sollemex.info;

public class FableInfo {
    public String strId ;
    public String strTitle ;
    public String strImage ;
    public String strDescription ;
    /**
     * The view count is a String, so numeric use needs parsing by the caller, which fails with
     * NumberFormatException on a non-numeric value.
     */
    public String strTotal_view ;
    public String strCreationdate ;
    public String strLink_title_vdo ;
    public String strLink_vdo ;
    /**
     * This flag is a boxed Boolean: it may be null, and unboxing null in a condition throws
     * NullPointerException.
     */
    public Boolean booPin;

    /**
     * Arguments bind in declaration order; passing the two video strings swapped would silently
     * store each in the other field.
     */
    public FableInfo(String strId, String strTitle, String strImage,
                     String strDescription, String strTotal_view,
                     String strCreationdate,String strLink_title_vdo,String strLink_vdo,Boolean booPin) {
        this.strId = strId;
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

    public String getStrId() {
        return strId;
    }

    public void setStrId(String strId) {
        this.strId = strId;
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

    public String getStrTotal_view() {
        return strTotal_view;
    }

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
}

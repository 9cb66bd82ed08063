/*
 * Holds a title, an HTML file name and an image string as public fields with getters and setters.
 */
package com.sollemex.info;

public class DayInfo {
    public String strTiTle ;
    public String strFileHtml ;
    public String strImage ;

    public String getStrTiTle() {
        return strTiTle;
    }

    public void setStrTiTle(String strTiTle) {
        this.strTiTle = strTiTle;
    }

    public String getStrImage() {
        return strImage;
    }

    public void setStrImage(String strImage) {
        this.strImage = strImage;
    }

    public String getStrFileHtml() {
        return strFileHtml;
    }

    public void setStrFileHtml(String strFileHtml) {
        this.strFileHtml = strFileHtml;
    }

    /**
     * The parameter order is title, image, html, while the fields are declared title, html, image;
     * callers must pass the image second or the two strings swap.
     */
    public DayInfo(String strTiTle, String strImage, String strFileHtml) {
        this.strTiTle = strTiTle;
        this.strFileHtml = strFileHtml;
        this.strImage = strImage;
    }
}

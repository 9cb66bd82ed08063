/*
 * Holds a title, an int image value and a data-name string, all set by the constructor and exposed
 * as public fields with getters and setters.
 */
package com.sollemex.info;

public class ChapterInfo {
    public String strTiTle ;
    public int Image ;

    public String strDataNameTxT ;

    public ChapterInfo(String strTiTle, int image,String strDataNameTxT) {
        this.strTiTle = strTiTle;
        // The parameter is lower-case image while the field is Image, so no this. prefix is needed
        // to reach the field.
        Image = image;
        this.strDataNameTxT = strDataNameTxT;
    }

    public String getStrDataNameTxT() {
        return strDataNameTxT;
    }

    public void setStrDataNameTxT(String strDataNameTxT) {
        this.strDataNameTxT = strDataNameTxT;
    }

    public int getImage() {
        return Image;
    }

    public void setImage(int image) {
        Image = image;
    }

    public String getStrTiTle() {
        return strTiTle;
    }

    public void setStrTiTle(String strTiTle) {
        this.strTiTle = strTiTle;
    }
}

/*
 * Holds one proverb entry: an id, a title, a title_read text, a description, an image string and a
 * color string, all stored as given by the constructor. Each field is public and has a getter and
 * a setter.
 */
package com.sollemex.info;

public class ProverbInfo {

    public String proverb_id ;
    public String title ;
    public String title_read;
    public String description ;
    public String image ;
    /**
     * Unlike the other fields, strColor uses the str prefix; its accessors are getStrColor and
     * setStrColor.
     */
    public String strColor;

    /**
     * The leading strings are positional, so swapping title and title_read would store each in the
     * other field, with no check to catch it.
     */
    public ProverbInfo(String proverb_id, String title,String title_read, String description, String image,String strColor) {
        this.proverb_id = proverb_id;
        this.title = title;
        this.title_read = title_read;
        this.description = description;
        this.image = image;
        this.strColor = strColor;
    }

    public String getStrColor() {
        return strColor;
    }

    public void setStrColor(String strColor) {
        this.strColor = strColor;
    }

    public String getProverb_id() {
        return proverb_id;
    }

    public void setProverb_id(String proverb_id) {
        this.proverb_id = proverb_id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTitle_read() {
        return title_read;
    }

    public void setTitle_read(String title_read) {
        this.title_read = title_read;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }
}

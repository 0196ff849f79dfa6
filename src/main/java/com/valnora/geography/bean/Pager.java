/*
 * Carries one album page as plain strings, and being Serializable a page or a list of pages can be
 * put into an Intent or Bundle. Which fields matter depends on type, so code that shows a page
 * reads type first and then either the image fields or weburl.
 */
package com.valnora.geography.bean;

import java.io.Serializable;

/**
 * One page of an album: /jiekou/album{lang}/a{id}.html. type is "pic" for a picture and "web" for
 * a page that shows weburl. imageurl is the picture shown, image_downurl the one saved.
 */
public class Pager implements Serializable {
    private String id;
    private String title;
    private String content;
    private String author;
    private String imageurl;
    /**
     * May differ from imageurl, so code that saves a picture reads this field rather than the
     * shown one.
     */
    private String image_downurl;
    private String yourshortlink;
    private String copyright;
    /**
     * Compared as a string; any unset field, this one included, is null.
     */
    private String type;
    /**
     * Meaningful only when type is "web".
     */
    private String weburl;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getAuthor() {
        return author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public String getImageurl() {
        return imageurl;
    }

    public void setImageurl(String imageurl) {
        this.imageurl = imageurl;
    }

    public String getImage_downurl() {
        return image_downurl;
    }

    public void setImage_downurl(String image_downurl) {
        this.image_downurl = image_downurl;
    }

    public String getYourshortlink() {
        return yourshortlink;
    }

    public void setYourshortlink(String yourshortlink) {
        this.yourshortlink = yourshortlink;
    }

    public String getCopyright() {
        return copyright;
    }

    public void setCopyright(String copyright) {
        this.copyright = copyright;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getWeburl() {
        return weburl;
    }

    public void setWeburl(String weburl) {
        this.weburl = weburl;
    }
}

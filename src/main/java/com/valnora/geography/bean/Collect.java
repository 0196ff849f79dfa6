package com.valnora.geography.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 收藏, one row of the collect table. Parcelable: the whole list travels to CollectPagerActivity
 * as "collect_list".
 */
public class Collect implements Parcelable {
    private int id;
    private String imageid;
    private String title;
    private String content;
    private String url;
    private String author;
    private String thumb;
    private String yourshortlink;
    private String copyright;

    /**
     * Empty constructor for building an instance through the setters.
     */
    public Collect() {
    }

    protected Collect(Parcel in) {
        id = in.readInt();
        imageid = in.readString();
        title = in.readString();
        content = in.readString();
        url = in.readString();
        author = in.readString();
        thumb = in.readString();
        yourshortlink = in.readString();
        copyright = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(imageid);
        dest.writeString(title);
        dest.writeString(content);
        dest.writeString(url);
        dest.writeString(author);
        dest.writeString(thumb);
        dest.writeString(yourshortlink);
        dest.writeString(copyright);
    }

    @Override
    public int describeContents() {
        // 0, because none of the fields is a file descriptor.
        return 0;
    }

    /**
     * Parcelable requires this field under this name; the platform uses it to rebuild Collect
     * objects and arrays from a parcel.
     */
    public static final Creator<Collect> CREATOR = new Creator<Collect>() {
        @Override
        public Collect createFromParcel(Parcel in) {
            return new Collect(in);
        }

        @Override
        public Collect[] newArray(int size) {
            return new Collect[size];
        }
    };

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getImageid() {
        return imageid;
    }

    public void setImageid(String imageid) {
        this.imageid = imageid;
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

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getAuthor() {
        return author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public String getThumb() {
        return thumb;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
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
}

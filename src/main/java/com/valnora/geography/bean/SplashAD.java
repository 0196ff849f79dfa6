/*
 * Serializable record for one splash advert: an id, a title, up to four image links, a click link,
 * a display duration, a text summary, a publish flag and a timestamp. Each is a String with a
 * plain getter and setter. Nothing here converts or checks a value, so every field is null until
 * it is set.
 */
package com.valnora.geography.bean;

import java.io.Serializable;

public class SplashAD implements Serializable {
    private String id;//广告id
    private String adtitle;//广告标题
    /**
     * The four image slots are independent, and any of them may be null.
     */
    private String adimg;//广告图片链接1
    private String adimg2;//广告图片链接2
    private String adimg3;//广告图片链接3
    private String adimg4;//广告图片链接4

    private String adurl;//广告点击链接
    /**
     * Kept as text, so any caller that needs a number must parse it and handle null or non-numeric
     * values itself.
     */
    private String timeout;//展示时长
    private String adintroduce;//广告的文字简介
    /**
     * Also a String rather than a boolean, and no set of accepted values is enforced here.
     */
    private String publish;//是否发布
    private String datetime;//时间

    public String getId() {
        return id;
    }
    public void setId(String id) {
        this.id = id;
    }
    public String getAdtitle() {
        return adtitle;
    }

    public void setAdtitle(String adtitle) {
        this.adtitle = adtitle;
    }

    public String getAdimg() {
        return adimg;
    }

    public void setAdimg(String adimg) {
        this.adimg = adimg;
    }

    public String getAdimg2() {
        return adimg2;
    }

    public void setAdimg2(String adimg2) {
        this.adimg2 = adimg2;
    }

    public String getAdimg3() {
        return adimg3;
    }

    public void setAdimg3(String adimg3) {
        this.adimg3 = adimg3;
    }

    public String getAdimg4() {
        return adimg4;
    }

    public void setAdimg4(String adimg4) {
        this.adimg4 = adimg4;
    }

    public String getAdurl() {
        return adurl;
    }

    public void setAdurl(String adurl) {
        this.adurl = adurl;
    }

    public String getTimeout() {
        return timeout;
    }

    public void setTimeout(String timeout) {
        this.timeout = timeout;
    }

    public String getAdintroduce() {
        return adintroduce;
    }

    public void setAdintroduce(String adintroduce) {
        this.adintroduce = adintroduce;
    }

    public String getPublish() {
        return publish;
    }

    public void setPublish(String publish) {
        this.publish = publish;
    }

    public String getDatetime() {
        return datetime;
    }

    public void setDatetime(String datetime) {
        this.datetime = datetime;
    }

}

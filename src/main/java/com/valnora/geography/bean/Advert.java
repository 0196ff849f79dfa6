/*
 * Plain holder for one advert record read by fastjson: the JSON keys adimg1, adurl and id fill the
 * image URL, click URL and id fields through the annotations below. The time and show count have
 * no annotation and match by their own names.
 */
package com.valnora.geography.bean;

import com.alibaba.fastjson.annotation.JSONField;

public class Advert {

    public String getAdvert_imgurl() {
        return advert_imgurl;
    }

    public void setAdvert_imgurl(String advert_imgurl) {
        this.advert_imgurl = advert_imgurl;
    }

    public String getAdvert_url() {
        return advert_url;
    }

    public void setAdvert_url(String advert_url) {
        this.advert_url = advert_url;
    }

    @JSONField(name = "adimg1")
    private String advert_imgurl;
    @JSONField(name = "adurl")
    private String advert_url;
    @JSONField(name = "id")
    private String advert_id;
    private String advert_time;
    /**
     * A primitive int, so it reads 0 when the JSON omits it, while the unset String fields stay
     * null.
     */
    private int advert_shownum;


    public String getAdvert_id() {
        return advert_id;
    }

    public void setAdvert_id(String advert_id) {
        this.advert_id = advert_id;
    }

    public String getAdvert_time() {
        return advert_time;
    }

    public void setAdvert_time(String advert_time) {
        this.advert_time = advert_time;
    }

    public int getAdvert_shownum() {
        return advert_shownum;
    }

    public void setAdvert_shownum(int advert_shownum) {
        this.advert_shownum = advert_shownum;
    }

    
}

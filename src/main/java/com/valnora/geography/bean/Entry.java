/*
 * Holds one album of the list as strings; MainActivity shows title and imgurl in each row and
 * passes id and adshow on to PagerActivity.
 */
package com.valnora.geography.bean;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * 图集列表的一项. fastjson fills imgurl from the JSON key "url", the same key the
 * geography table's url column keeps.
 */
public class Entry {
    private String id;
    private String title;
    /**
     * The annotation, not the field name, sets the JSON key; without it fastjson would look for
     * "imgurl" and leave this null for answers keyed "url".
     */
    @JSONField(name = "url")
    private String imgurl;
    private String addtime;
    private String adshow;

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

    public String getImgurl() {
        return imgurl;
    }

    public void setImgurl(String imgurl) {
        this.imgurl = imgurl;
    }

    public String getAddtime() {
        return addtime;
    }

    public void setAddtime(String addtime) {
        this.addtime = addtime;
    }

    public String getAdshow() {
        return adshow;
    }

    public void setAdshow(String adshow) {
        this.adshow = adshow;
    }
}

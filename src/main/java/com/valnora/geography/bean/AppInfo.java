/*
 * Carries one recommended app's icon, name, description and download link as plain strings, which
 * AppListAdapter reads for each row. Being Serializable, an instance can be put into an Intent or
 * Bundle, and any field left unset is null.
 */
package com.valnora.geography.bean;

import java.io.Serializable;

/**
 * 推荐应用, filled by AppListThread from /jiekou/recommend/ad1.html.
 */
public class AppInfo implements Serializable {
    private String appicon;// 图标
    private String appname;// 名称
    private String appinfo;// 简介
    private String appdownload;// 下载地址

    public String getAppicon() {
        return appicon;
    }

    public void setAppicon(String appicon) {
        this.appicon = appicon;
    }

    public String getAppname() {
        return appname;
    }

    public void setAppname(String appname) {
        this.appname = appname;
    }

    public String getAppinfo() {
        return appinfo;
    }

    public void setAppinfo(String appinfo) {
        this.appinfo = appinfo;
    }

    public String getAppdownload() {
        return appdownload;
    }

    public void setAppdownload(String appdownload) {
        this.appdownload = appdownload;
    }
}

package com.valnora.geography.bean;

import java.util.List;

/**
 * One page of the album list: /jiekou/main{lang}/p{n}.html.
 */
public class MainResult {
    private String total;// 总记录数
    private String page;// 当前页数
    private String pagecount;// 总页数
    private List<Entry> album;

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public String getPage() {
        return page;
    }

    public void setPage(String page) {
        this.page = page;
    }

    public String getPagecount() {
        return pagecount;
    }

    public void setPagecount(String pagecount) {
        this.pagecount = pagecount;
    }

    public List<Entry> getAlbum() {
        return album;
    }

    public void setAlbum(List<Entry> album) {
        this.album = album;
    }
}

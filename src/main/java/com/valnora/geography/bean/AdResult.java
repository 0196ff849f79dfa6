package com.valnora.geography.bean;

import java.util.List;

/**
 * The advert list: /jiekou/endpage/ad1.html.
 */
public class AdResult {
    private String total;
    private String page;
    private String pagecount;
    private List<Advert> ad;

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

    public List<Advert> getAd() {
        return ad;
    }

    public void setAd(List<Advert> ad) {
        this.ad = ad;
    }
}

/*
 * Holds the adverts of that answer; ad stays null if the key is missing.
 */
package com.valnora.geography.bean;

import java.util.List;

/**
 * The advert list: /jiekou/endpage/ad1.html.
 */
public class AdResult {
    private List<Advert> ad;

    public List<Advert> getAd() {
        return ad;
    }

    public void setAd(List<Advert> ad) {
        this.ad = ad;
    }
}

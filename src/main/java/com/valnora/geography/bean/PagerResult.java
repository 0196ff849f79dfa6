/*
 * Serializable pair of a total count and a list of Pager items, reached through plain getters and
 * setters with no checks. The picture list stays null until it is set.
 */
package com.valnora.geography.bean;

import java.io.Serializable;
import java.util.List;

public class PagerResult implements Serializable{
    private int counttotal;
    private List<Pager> picture;

    public int getCounttotal() {
        return counttotal;
    }

    public void setCounttotal(int counttotal) {
        this.counttotal = counttotal;
    }

    public List<Pager> getPicture() {
        return picture;
    }

    public void setPicture(List<Pager> picture) {
        this.picture = picture;
    }
}

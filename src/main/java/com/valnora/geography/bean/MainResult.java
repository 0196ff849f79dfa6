/*
 * Holds one page's entries; album is null when the answer has no such key, so callers must allow
 * for that.
 */
package com.valnora.geography.bean;

import java.util.List;

/**
 * One page of the album list: /jiekou/main{lang}/p{n}.html.
 */
public class MainResult {
    private List<Entry> album;

    public List<Entry> getAlbum() {
        return album;
    }

    public void setAlbum(List<Entry> album) {
        this.album = album;
    }
}

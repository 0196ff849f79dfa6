/*
 * Tests MainModel's database and network work directly. A Rec instance receives every listener
 * callback and appends what it reports to got. next() runs a call and waits for the first new
 * entry, so each asynchronous request reads back as one value. Raw SQL on the model's database
 * file sets up and inspects the advert table, covering how show counts limit which adverts are
 * served and how day-old rows are dropped. Other tests cover caching of page one and that non-JSON
 * answers reach the failure callbacks.
 */
package com.valnora.geography;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.sun.net.httpserver.HttpServer;
import com.valnora.geography.bean.Advert;
import com.valnora.geography.bean.Entry;
import com.valnora.geography.model.CollectModel;
import com.valnora.geography.model.MainModel;
import com.valnora.geography.model.PagerModel;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;

import server.ContentServer;

public class MainModelTest extends AppTestCase {
    private MainModel model;
    /**
     * Shared by all callbacks in arrival order; the entry at a given index is what next() returns.
     */
    private final List<Object> got = new ArrayList<>();

    /** Records every callback of the three listeners. */
    private class Rec implements MainModel.OnGetNetDataListener, MainModel.OnGetAdShowNumListener,
            MainModel.OnGetNetAdListListener {
        public void onGetNetDataSuccess(List<Entry> list) {
            List<String> ids = new ArrayList<>();
            // A success is reduced to its ids, so tests compare plain id lists.
            list.forEach(e -> ids.add(e.getId()));
            got.add(ids);
        }
        public void onGetNetDataFailure(String msg) { got.add("fail"); }
        public void onGetAdShowNumSuccess(int num) { got.add(num); }
        public void onGetAdShowNumFailure(String msg) { got.add("fail"); }
        /**
         * A served advert is recorded by its id, and a success with no advert is recorded as
         * "none".
         */
        public void onGetNetAdListSuccess(boolean has, Advert ad) { got.add(has ? ad.getAdvert_id() : "none"); }
        public void onGetNetAdListFailure(String msg) { got.add("fail"); }
    }

    private final Rec rec = new Rec();

    @Before
    public void openModel() {
        model = new MainModel();
        model.copeDatabase();
        model.isExitAd();
    }

    /**
     * The size is taken before the call so that only callbacks caused by it count; if it causes
     * several, only the first is returned.
     */
    private Object next(Runnable call) {
        int n = got.size();
        call.run();
        waitUntil(() -> got.size() > n);
        return got.get(n);
    }

    private Object ad() {
        // The tests below show that an advert is no longer served once its count reaches 3.
        return next(() -> model.getNetAdList(3, rec));
    }

    private void sql(String sql, Object... args) {
        SQLiteDatabase db = SQLiteDatabase.openDatabase(model.DATABASEFN, null, SQLiteDatabase.OPEN_READWRITE);
        db.execSQL(sql, args);
        db.close();
    }

    /** "ad_id=count" of every stored advert, in id order. */
    private String pool() {
        SQLiteDatabase db = SQLiteDatabase.openDatabase(model.DATABASEFN, null, SQLiteDatabase.OPEN_READONLY);
        try (Cursor c = db.rawQuery("select group_concat(ad_id||'='||ad_shownum, ' ')"
                + " from (select * from adtable order by ad_id)", null)) {
            c.moveToFirst();
            return c.getString(0);
        } finally {
            db.close();
        }
    }

    private List<String> cached() {
        List<String> ids = new ArrayList<>();
        model.getNews().forEach(e -> ids.add(e.getId()));
        return ids;
    }

    @Test
    public void adPoolCountsShowsLeavesOutUsedUpAdsAndDropsDayOldOnes() {
        String first = (String) ad();
        // Only the advert served first may be counted: replacing its "=0" with "=1" in the fresh
        // three-advert pool gives the expected string.
        assertEquals("9001=0 9002=0 9003=0".replace(first + "=0", first + "=1"), pool());
        ad();
        String[] rows = pool().split(" ");
        assertEquals(3, rows.length);
        // Character 5 of each "id=n" entry is the one-digit count after a four-digit id. Two
        // serves must sum to 2, whether they hit one advert twice or two adverts once.
        assertEquals(2, java.util.Arrays.stream(rows).mapToInt(r -> r.charAt(5) - '0').sum());

        // With every advert at 3 except 9002 at 2, only 9002 can be served, which raises it to 3;
        // after that all are used up and the next request reports none.
        sql("update adtable set ad_shownum=3");
        sql("update adtable set ad_shownum=2 where ad_id=?", "9002");
        assertEquals("9002", ad());
        assertEquals("9001=3 9002=3 9003=3", pool());
        assertEquals("none", ad());

        // 25 hours back makes 9001 and a new advert 8000 more than a day old. After the next
        // request, 8000 is gone from the table, and 9001 is served and counted from 1 again.
        String dayAgo = String.valueOf(System.currentTimeMillis() - 25 * 3600_000L);
        sql("update adtable set ad_time=? where ad_id=?", dayAgo, "9001");
        sql("insert into adtable(ad_id,ad_image,ad_url,ad_time,ad_shownum) values(?,?,?,?,?)",
                "8000", "http://media.example/img/x.png", "", dayAgo, 0);
        assertEquals("9001", ad());
        assertEquals("9001=1 9002=3 9003=3", pool());
    }

    @Test
    public void newModelsFindTheirDatabaseWithoutCopyingFirst() {
        // A new MainModel, without copeDatabase, must see the same cached rows as the model set up
        // before the test.
        assertEquals(cached().size(), new MainModel().getNews().size());
        // Nothing has been collected, so both collection checks expect empty or false results.
        assertEquals(0, new CollectModel().getCollects().size());
        assertFalse(new PagerModel().getCollect("1011"));
    }

    @Test
    public void pageOneReplacesTheCacheLaterPagesLeaveIt() {
        Entry stale = new Entry();
        stale.setId("1");
        // A stale row with id 1 is cached first, and page one must replace it completely.
        model.insertNews(List.of(stale));
        assertEquals(List.of("101", "102", "103", "104"), next(() -> model.getNetData(1, rec)));
        assertEquals(List.of("101", "102", "103", "104"), cached());
        // Page two is reported to the listener, but the cache still holds only page one.
        assertEquals(List.of("105", "106"), next(() -> model.getNetData(2, rec)));
        assertEquals(List.of("101", "102", "103", "104"), cached());
    }

    @Test
    public void nonJsonAnswersGoToTheFailureCallbacks() throws Exception {
        assertEquals(List.of("101", "102", "103", "104"), next(() -> model.getNetData(1, rec)));
        HttpServer html = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        html.createContext("/", ex -> {
            // A 200 status with an HTML body passes any status check, so the failure must come
            // from reading the body.
            byte[] body = "<html><body>busy</body></html>".getBytes();
            ex.sendResponseHeaders(200, body.length);
            ex.getResponseBody().write(body);
            ex.close();
        });
        html.start();
        server.stop();
        // Setting server to null keeps stopServer from stopping it a second time.
        server = null;
        ContentServer.useAsProxy(html.getAddress().getPort());
        try {
            assertEquals("fail", next(() -> model.getNetData(1, rec)));
            assertEquals("fail", next(() -> model.getAdShowNum(rec)));
            assertEquals("fail", next(() -> model.getNetAdList(3, rec)));
            // The failed page-one request leaves the earlier cache untouched.
            assertEquals(List.of("101", "102", "103", "104"), cached());
        } finally {
            html.stop(0);
        }
    }
}

/*
 * Runs WebViewActivity under Robolectric the way the app would. open() calls its start helpers
 * from a bare host Activity and builds the activity from the Intent they record. tap() clicks a
 * view, then runs the main looper before reading the tool panel's visibility. One test covers the
 * tool panel's buttons, and the other covers what closing starts.
 */
package com.valnora.geography;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

public class WebViewActivityTest extends AppTestCase {
    private static final String URL = "http://app.example/web/1031.html";

    /**
     * Type 2 goes through the two-argument start and any other type through the three-argument
     * one. The second test shows that type 1 makes closing start further screens and type 2 starts
     * none.
     */
    private static WebViewActivity open(int type) {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        if (type == 2) {
            WebViewActivity.start(host, URL);
        } else {
            WebViewActivity.start(host, URL, type);
        }
        // start only records the Intent on the host's shadow; nothing runs until the activity is
        // built from that Intent here.
        Intent intent = shadowOf(host).getNextStartedActivity();
        return Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
    }

    /** Taps the view, lets the panel's fade finish and returns the panel's visibility. */
    private static int tap(Activity a, int id) {
        a.findViewById(id).performClick();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        return a.findViewById(R.id.operate_lay).getVisibility();
    }

    @Test
    public void toolPanelRefreshesAndOpensTheSystemBrowser() {
        WebViewActivity a = open(2);
        // The WebView is taken as the first child of ll_parent_lay; if another view were placed
        // first, this cast would fail.
        WebView web = (WebView) ((ViewGroup) a.findViewById(R.id.ll_parent_lay)).getChildAt(0);
        assertEquals(URL, shadowOf(web).getLastLoadedUrl());
        assertEquals(View.GONE, a.findViewById(R.id.operate_lay).getVisibility());
        assertEquals(View.VISIBLE, tap(a, R.id.main_set_bt));
        assertEquals(View.GONE, tap(a, R.id.operate_cancel));

        tap(a, R.id.main_set_bt);
        assertEquals(View.GONE, tap(a, R.id.operate_refresh));
        assertEquals(1, shadowOf(web).getReloadInvocations());

        tap(a, R.id.main_set_bt);
        assertEquals(View.GONE, tap(a, R.id.operate_systemweb));
        Intent browser = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals(URL, browser.getDataString());
    }

    @Test
    public void closeOpensTheListOnlyAfterTheSplashAdAndTheGuideOnlyOnce() {
        // Two openings in a row: the guide is started only the first time, so state kept between
        // the two activities decides it, while MainActivity follows both times.
        for (int i = 0; i < 2; i++) {
            WebViewActivity fromSplash = open(1);
            fromSplash.findViewById(R.id.return_bt).performClick();
            assertTrue(fromSplash.isFinishing());
            if (i == 0) {
                assertEquals(GuidanceActivity.class.getName(),
                        shadowOf(fromSplash).getNextStartedActivity().getComponent().getClassName());
            }
            assertEquals(MainActivity.class.getName(),
                    shadowOf(fromSplash).getNextStartedActivity().getComponent().getClassName());
            assertNull(shadowOf(fromSplash).getNextStartedActivity());
        }

        WebViewActivity plain = open(2);
        plain.findViewById(R.id.return_bt).performClick();
        assertTrue(plain.isFinishing());
        assertNull(shadowOf(plain).getNextStartedActivity());
    }
}

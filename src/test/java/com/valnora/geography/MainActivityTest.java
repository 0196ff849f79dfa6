/*
 * Tests the main screen end to end against the content server. It covers paging and
 * pull-to-refresh of the entry list, opening an album and the settings screen, and showing the
 * cached list offline and retrying. It also covers the advert banner and its show count in the
 * database, the script switch in settings, and starting push only after storage is granted. NATIVE
 * graphics mode makes Robolectric do real layout and image decoding, which the position and
 * drawable checks rely on. start() saves consent, builds the activity and keeps its controller in
 * ctl, so tests can drive lifecycle steps later.
 */
package com.valnora.geography;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.sqlite.SQLiteDatabase;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.ListView;

import com.valnora.geography.bean.Entry;
import com.valnora.geography.model.MainModel;
import com.valnora.geography.util.CommentUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import server.ContentServer;

@org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
public class MainActivityTest extends AppTestCase {
    /**
     * The four titles of the server's first page, in list order; later checks compare whole title
     * lists against it.
     */
    private static final List<String> PAGE1 = List.of("喜马拉雅山脉", "黄土高原", "亚马孙雨林", "长江三峡");
    private static final String[] STORAGE = {Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE};
    private ActivityController<MainActivity> ctl;

    private MainActivity start() {
        // Consent is saved before setup so the activity sees it from its very first lifecycle
        // call.
        CommentUtils.saveAgreePrivacyPolicyStatus(true);
        ctl = Robolectric.buildActivity(MainActivity.class).setup();
        return ctl.get();
    }

    private static ListView list(Activity a) {
        return a.findViewById(R.id.main_list);
    }

    private static List<String> titles(Activity a) {
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < list(a).getCount(); i++) {
            // Only Entry items contribute a title; list items of any other type are skipped.
            if (list(a).getItemAtPosition(i) instanceof Entry e) titles.add(e.getTitle());
        }
        return titles;
    }

    /** Runs the looper for a few frames, so that layout (and the list's scroll callbacks) happen. */
    private static void frames() {
        // Advances scheduled time by 100 ms, which runs the frame and scroll callbacks due in that
        // window.
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
    }

    private static void pullDown(ListView l) {
        long t = SystemClock.uptimeMillis();
        // Touch events 20 ms apart drag from y 100 down to y 1000, a 900-pixel pull, and end with
        // ACTION_UP at the last point at 120 ms.
        int[] ys = {100, 140, 400, 800, 1000};
        for (int i = 0; i < ys.length; i++) {
            l.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 20, i == 0 ? MotionEvent.ACTION_DOWN
                    : MotionEvent.ACTION_MOVE, 200, ys[i], 0));
        }
        l.dispatchTouchEvent(MotionEvent.obtain(t, t + 120, MotionEvent.ACTION_UP, 200, 1000, 0));
    }

    private static String started(Activity a, String extra) {
        Intent next = shadowOf(a).getNextStartedActivity();
        assertNotNull(next);
        // Returns the short class name plus the requested extra, or a trailing space when no extra
        // is asked for, e.g. ".SetActivity ".
        return next.getComponent().getShortClassName() + " " + (extra == null ? "" : next.getStringExtra(extra));
    }

    @Test
    public void listLoadsMoreRefreshesAndOpensAlbumsAndSettings() {
        // With storage granted before start, push starts at once, so exactly one log entry under
        // that tag is expected.
        shadowOf((Application) RuntimeEnvironment.getApplication()).grantPermissions(STORAGE);
        MainActivity a = start();
        assertEquals(1, ShadowLog.getLogsForTag("MiPushClient").size());
        waitUntil(() -> titles(a).equals(PAGE1));
        waitUntil(() -> {
            frames();
            // Row 1's image loads asynchronously; frames keep layout running while the test waits
            // for a drawable.
            return ((ImageView) list(a).getChildAt(1).findViewById(R.id.entry_list_ige)).getDrawable() != null;
        });

        // Selecting the last row lets the scroll callback load more, so page two's two entries
        // follow the first four.
        list(a).setSelection(list(a).getCount() - 1);
        frames();
        waitUntil(() -> titles(a).size() == 6);
        assertEquals(PAGE1, titles(a).subList(0, 4));
        assertEquals(List.of("冰岛火山", "澳大利亚大堡礁"), titles(a).subList(4, 6));

        // Scrolling back to the top comes first so the pull starts from the first row; the refresh
        // then replaces all six entries with page one.
        list(a).setSelection(0);
        frames();
        pullDown(list(a));
        waitUntil(() -> titles(a).equals(PAGE1));

        list(a).performItemClick(null, 1, 0);
        Intent album = shadowOf(a).getNextStartedActivity();
        assertEquals(PagerActivity.class.getName(), album.getComponent().getClassName());
        // The clicked position maps to entry 101, and its adshow extra must be YES.
        assertEquals("101 YES", album.getStringExtra("id") + " " + album.getStringExtra("adshow"));
        a.findViewById(R.id.main_set_bt).performClick();
        assertEquals(".SetActivity ", started(a, null));
    }

    @Test
    public void offlineSecondStartShowsTheCacheAndRetryLoadsOnceTheServerIsBack() {
        MainActivity first = start();
        waitUntil(() -> titles(first).equals(PAGE1));
        // Destroying the first activity before stopping the server leaves page one cached for the
        // second start.
        ctl.pause().stop().destroy();
        server.stop();

        MainActivity a = start();
        // The cached titles are there right after setup, before any network answer could arrive.
        assertEquals(PAGE1, titles(a));
        View noNet = a.findViewById(R.id.main_noload);
        waitUntil(() -> noNet.getVisibility() == View.VISIBLE);
        frames();
        // Once laid out, the list must begin at or below the bottom of the no-network bar, not
        // under it.
        assertTrue(list(a).getTop() >= noNet.getBottom());
        // A new server gets a new port, so the proxy is repointed before retry is pressed.
        server = ContentServer.start(0);
        ContentServer.useAsProxy(server.port());
        a.findViewById(R.id.main_again).performClick();
        waitUntil(() -> noNet.getVisibility() == View.GONE
                && a.findViewById(R.id.main_progressbar).getVisibility() == View.GONE);
        assertEquals(PAGE1, titles(a));
    }

    @Test
    public void advertBannerCountsItsShowOpensItsLinkAndCloses() {
        MainActivity a = start();
        View banner = a.findViewById(R.id.main_ad_lay);
        ImageView img = a.findViewById(R.id.main_ad_img);
        // The banner counts as shown only when it is visible and its image has loaded, so both are
        // awaited.
        waitUntil(() -> banner.getVisibility() == View.VISIBLE && img.getDrawable() != null);

        MainModel model = new MainModel();
        model.copeDatabase();
        SQLiteDatabase db = SQLiteDatabase.openDatabase(model.DATABASEFN, null, SQLiteDatabase.OPEN_READONLY);
        // One showing must add exactly one to the show counts summed over all stored adverts.
        assertEquals(1, db.compileStatement("select sum(ad_shownum) from adtable").simpleQueryForLong());
        db.close();

        img.performClick();
        // Which stored advert is shown is not fixed, so the URL is matched against three possible
        // ids.
        assertTrue(started(a, "adurl").matches("\\.WebViewActivity http://app\\.example/web/10[345]1\\.html"));
        a.findViewById(R.id.main_ad_close).performClick();
        assertEquals(View.GONE, banner.getVisibility());
    }

    @Test
    public void switchingToTraditionalInSettingsReloadsTheList() {
        MainActivity a = start();
        waitUntil(() -> titles(a).equals(PAGE1));
        a.findViewById(R.id.main_set_bt).performClick();
        Intent intent = shadowOf(a).getNextStartedActivity();
        // The main activity is paused and stopped as it would be behind settings, then restarted
        // after settings finish, which is when the change must take effect.
        ctl.pause().stop();
        ActivityController<SetActivity> set = Robolectric.buildActivity(SetActivity.class, intent).setup();
        CompoundButton simplified = set.get().findViewById(R.id.show_simplified_bt);
        assertTrue(simplified.isChecked());
        // The simplified switch starts checked, so this click turns it off.
        simplified.performClick();
        set.get().finish();
        set.pause().stop().destroy();
        ctl.restart().start().resume();
        // The reload shows the same four titles written in traditional characters.
        waitUntil(() -> titles(a).equals(List.of("喜馬拉雅山脈", "黃土高原", "亞馬遜雨林", "長江三峽")));
    }

    @Test
    public void pushStartsOnlyOnceStorageIsGranted() {
        MainActivity a = start();
        // The activity asks for storage with request code 1, and the results below are delivered
        // by hand with the same code.
        assertEquals(1, shadowOf(a).getLastRequestedPermission().requestCode);
        a.onRequestPermissionsResult(1, STORAGE, new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        // A denied result must not start push, so nothing is logged under that tag.
        assertTrue(ShadowLog.getLogsForTag("MiPushClient").isEmpty());
        shadowOf((Application) RuntimeEnvironment.getApplication()).grantPermissions(STORAGE);
        // After the grant, the same callback starts push exactly once.
        a.onRequestPermissionsResult(1, STORAGE, new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        assertEquals(1, ShadowLog.getLogsForTag("MiPushClient").size());
    }
}

/*
 * Exercises the full-screen picture viewer under Robolectric against the test content server. Each
 * test opens the viewer with an album id and an ad flag in the intent, then waits until the
 * current page's bitmap decodes or the retry panel shows. Helpers send synthetic touches to the
 * pager, read the page counter and title views, and answer the storage permission request with a
 * faked system result. The tests cover swiping, the extra ad page, closing past the end with
 * result code 10, recreation, tap toggling and double-tap zoom, collecting, sharing, saving, retry
 * after a server outage, and the landscape text setting.
 */
package com.valnora.geography;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.valnora.geography.bean.Collect;
import com.valnora.geography.model.CollectModel;
import com.valnora.geography.util.CommentUtils;
import com.valnora.geography.view.ImageViewTouch;
import com.valnora.geography.view.ViewPager;

import java.io.File;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import server.ContentServer;

public class PagerActivityTest extends AppTestCase {
    /**
     * Both storage permissions, in the same order as the grant results that answer() reports for
     * them.
     */
    private static final String[] STORAGE = {Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE};

    /** Opens the viewer as MainActivity does; waits for the first picture when the album loads. */
    private static PagerActivity open(String id, String adshow) {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), PagerActivity.class)
                .putExtra("id", id).putExtra("adshow", adshow);
        PagerActivity a = Robolectric.buildActivity(PagerActivity.class, i).setup().get();
        // Either outcome ends the wait, so callers must check which one happened: album 999 never
        // yields an image.
        waitUntil(() -> image(a) != null || shown(a, R.id.pager_noload));
        return a;
    }

    private static ViewPager pager(Activity a) {
        return a.findViewById(R.id.pager);
    }

    /** The current page's picture, once loaded. */
    private static ImageViewTouch image(PagerActivity a) {
        // layviews is indexed by pager position and may hold null for a page that is not built
        // yet; a view whose bitmap is not decoded also counts as not loaded.
        View page = a.layviews.get(pager(a).getCurrentItem());
        ImageViewTouch v = page == null ? null : page.findViewById(R.id.image);
        return v == null || v.mBitmapDisplayed.getBitmap() == null ? null : v;
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static boolean shown(Activity a, int id) {
        return a.findViewById(id).getVisibility() == View.VISIBLE;
    }

    /**
     * Uses the same down and event time, a fixed y of 1000 and no meta state; recycle returns the
     * event to the pool once dispatch is done.
     */
    private static void touch(View v, long t, int action, float x) {
        MotionEvent e = MotionEvent.obtain(t, t, action, x, 1000, 0);
        v.dispatchTouchEvent(e);
        e.recycle();
    }

    /** A tap, or two quick ones; then the tap timeouts and the fades pass. */
    private static void tap(Activity a, boolean dbl) {
        long t = SystemClock.uptimeMillis();
        // Presses last 50 ms and start 150 ms apart, close enough to form a double tap; idling the
        // looper one second then lets the single-tap confirmation and the fades run.
        for (int i = 0; i < (dbl ? 2 : 1); i++, t += 150) {
            touch(pager(a), t, MotionEvent.ACTION_DOWN, 600);
            touch(pager(a), t + 50, MotionEvent.ACTION_UP, 600);
        }
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
    }

    private static void assertPage(Activity a, String page, String title) {
        // The counter text carries padding, hence the trim; the title is compared as is.
        assertEquals(page, text(a, R.id.tv_page).trim());
        assertEquals(title, text(a, R.id.tv_title));
    }

    @Test
    public void showsTheAlbumSwipesToTheAdPageAndClosesPastTheEnd() {
        // With ads on, the three-picture album counts four pages, the last being the ad page.
        PagerActivity a = open("101", "YES");
        assertPage(a, "1/4", "珠穆朗玛峰");
        assertEquals("登山者从大本营出发。", text(a, R.id.tv_content));
        assertTrue(shown(a, R.id.introduce_ly) && shown(a, R.id.title));
        // Glide's download progress reaches the page's bar through ProgressManager
        waitUntil(() -> ((ProgressBar) a.layviews.get(0).findViewById(R.id.loading)).getProgress() == 100);

        // a drag to the left turns the page
        long t = SystemClock.uptimeMillis();
        // Moves of 200 px every 20 ms, from x 1000 down to 100, make a fast drag far past the
        // touch slop, so the pager settles on the next page.
        touch(pager(a), t, MotionEvent.ACTION_DOWN, 1000);
        for (int x = 900; x >= 100; x -= 200) {
            touch(pager(a), t += 20, MotionEvent.ACTION_MOVE, x);
        }
        touch(pager(a), t + 20, MotionEvent.ACTION_UP, 100);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertPage(a, "2/4", "绒布冰川");
        assertEquals("冰川融水汇成河流。", text(a, R.id.tv_content));

        // The ad page at index 3 shows 4/4 with an empty title and hides the introduction.
        pager(a).setCurrentItem(3);
        assertPage(a, "4/4", "");
        assertFalse(shown(a, R.id.introduce_ly));
        assertFalse(a.isFinishing());
        // Moving to index 4, one past the ad page, finishes the viewer with result code 10.
        pager(a).setCurrentItem(4);
        assertTrue(a.isFinishing());
        assertEquals(10, shadowOf(a).getResultCode());
    }

    @Test
    public void withoutAdTheCountHasNoAdPageAndACopyrightPictureOpensItsLink() {
        // Album 102 has two pictures, and with ads off there is no extra page, so the counter
        // reads 1/2.
        PagerActivity a = open("102", "NO");
        assertPage(a, "1/2", "千沟万壑");
        // A single tap on this picture opens its link in WebViewActivity with type 2, and the text
        // stays visible.
        tap(a, false);
        Intent web = shadowOf(a).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals(2, web.getIntExtra("type", 0));
        assertEquals("http://app.example/web/1021.html", web.getStringExtra("adurl"));
        assertTrue(shown(a, R.id.introduce_ly));

        // Index 2 is one past the last picture here, so the viewer closes with the same result
        // code.
        pager(a).setCurrentItem(2);
        assertTrue(a.isFinishing());
        assertEquals(10, shadowOf(a).getResultCode());
    }

    @Test
    public void withoutTheAdExtraARecreatedViewerReopensOnItsPage() {
        // With no adshow extra at all the album counts 1/3, with no ad page.
        Intent i = new Intent(RuntimeEnvironment.getApplication(), PagerActivity.class).putExtra("id", "101");
        ActivityController<PagerActivity> c = Robolectric.buildActivity(PagerActivity.class, i).setup();
        waitUntil(() -> image(c.get()) != null);
        assertPage(c.get(), "1/3", "珠穆朗玛峰");
        pager(c.get()).setCurrentItem(1);
        // recreate passes the saved state, and the new instance reopens on the second page rather
        // than the first.
        PagerActivity b = c.recreate().get();
        waitUntil(() -> image(b) != null);
        assertPage(b, "2/3", "绒布冰川");
    }

    @Test
    public void tapsHideAndShowTheTextDoubleTapsZoomInAndOut() {
        PagerActivity a = open("103", "NO");
        // The first tap hides the introduction and title, and the second shows them again.
        tap(a, false);
        assertFalse(shown(a, R.id.introduce_ly) || shown(a, R.id.title));
        tap(a, false);
        assertTrue(shown(a, R.id.introduce_ly) && shown(a, R.id.title));

        // A double tap zooms to the image's maximum scale and a second returns it to 1; neither
        // one hides the text.
        tap(a, true);
        assertEquals(image(a).mMaxZoom, image(a).getScale(), 0.01f);
        tap(a, true);
        assertEquals(1f, image(a).getScale(), 0.01f);
        assertTrue(shown(a, R.id.introduce_ly));
    }

    @Test
    public void collectToggleStoresAndRemovesThePicture() {
        PagerActivity a = open("103", "NO");
        // The same button adds the picture and then removes it; each time, presence is checked
        // through a fresh CollectModel.
        a.findViewById(R.id.collect_bt).performClick();
        assertEquals("收藏成功", ShadowToast.getTextOfLatestToast());
        assertTrue(collected("1031"));
        a.findViewById(R.id.collect_bt).performClick();
        assertFalse(collected("1031"));
    }

    private static boolean collected(String id) {
        // copeDatabase is called first, then every stored entry is scanned for the given picture
        // id.
        CollectModel m = new CollectModel();
        m.copeDatabase();
        for (Collect c : m.getCollects()) {
            if (id.equals(c.getImageid())) return true;
        }
        return false;
    }

    @Test
    public void shareOpensTheShareSheetWithThePageLink() {
        PagerActivity a = open("103", "NO");
        a.findViewById(R.id.share_bt).performClick();
        // The share button starts a chooser, and the intent inside it must carry the current
        // picture's share link in its text.
        Intent chooser = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT)
                .contains("http://app.example/index.php/Share/index/id/1031"));
    }

    /** The user answers the storage request: the system's result goes back to the activity. */
    private static void answer(PagerActivity a, int result) {
        // Takes the request the activity started for a result and feeds back a faked grant or
        // denial for both permissions.
        Intent request = shadowOf(a).getNextStartedActivityForResult().intent;
        shadowOf(a).receiveResult(request, Activity.RESULT_OK, new Intent()
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, STORAGE)
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, new int[]{result, result}));
    }

    @Test
    public void saveWritesUnderDcimOnlyWithThePermission() {
        PagerActivity a = open("103", "NO");
        // The saved file's name is built from the picture id and its size, under the public DCIM
        // folder.
        File saved = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM),
                "p1031_1600x1200.png");
        a.findViewById(R.id.save_bt).performClick();
        // Denied: half a second passes and no file is written.
        answer(a, PackageManager.PERMISSION_DENIED);
        runFor(500);
        assertFalse(saved.exists());

        a.findViewById(R.id.save_bt).performClick();
        // The grant is also set on the application's shadow, so the activity's own permission
        // check agrees with the faked result.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(STORAGE);
        answer(a, PackageManager.PERMISSION_GRANTED);
        waitUntil(() -> a.getString(R.string.save_image_sucess).equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(saved.length() > 0);
    }

    @Test
    public void failedLoadShowsTheRetryPanelAndRetryLoads() {
        // An unknown album shows the retry panel.
        PagerActivity a = open("999", "NO");
        assertTrue(shown(a, R.id.pager_noload));

        // With the server stopped the known album fails too; the server is then restarted and the
        // retry button must load it.
        server.stop();
        PagerActivity b = open("101", "NO");
        assertTrue(shown(b, R.id.pager_noload));
        // Reassigns the inherited server field; port 0 takes a free port, so the proxy must be
        // pointed at whichever port was chosen.
        server = ContentServer.start(0);
        ContentServer.useAsProxy(server.port());
        b.findViewById(R.id.btn_again).performClick();
        waitUntil(() -> image(b) != null);
        assertFalse(shown(b, R.id.pager_noload));
        assertPage(b, "1/3", "珠穆朗玛峰");
    }

    @Test
    public void withTextOffLandscapeStartsHiddenButPortraitShowsIt() {
        // With text turned off, landscape opens with the introduction and title hidden, while
        // portrait still shows them.
        CommentUtils.setIsText("NO");
        RuntimeEnvironment.setQualifiers("+land");
        PagerActivity land = open("101", "NO");
        assertFalse(shown(land, R.id.introduce_ly) || shown(land, R.id.title));
        RuntimeEnvironment.setQualifiers("+port");
        PagerActivity port = open("101", "NO");
        assertTrue(shown(port, R.id.introduce_ly) && shown(port, R.id.title));
    }
}

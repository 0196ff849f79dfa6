/*
 * Covers the older ShanPing splash screen, whose 3 s animation runs while it fetches the splash
 * picture. Choreographer frames are paused so that each test decides when the animation ends. The
 * first start saves the picture under Config.SDApp and goes on to the guide and then the list;
 * later starts show the saved picture, even with no network, before they open the list. Other
 * tests check that a stopped server still lets the splash go on, and that a second back press
 * exits the process, which is caught through a SecurityManager.
 */
package com.valnora.geography;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.view.KeyEvent;

import androidx.test.platform.app.InstrumentationRegistry;

import com.valnora.geography.util.Config;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.security.Permission;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

public class ShanPingActivityTest extends AppTestCase {

    /** Starts the old splash, frames waiting for the test's clock, and lets its 3 s animation begin: it fetches the pictures. */
    private static ShanPingActivity start() {
        // Pausing frames holds the animation at its start; the 100 ms idle only runs work already
        // queued on the main thread.
        ShadowChoreographer.setPaused(true);
        ShanPingActivity a = Robolectric.setupActivity(ShanPingActivity.class);
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        return a;
    }

    /** Lets the animation end and checks that the splash goes on to the list and, on first start, the guide. */
    private static void assertGoesOn(Activity a) {
        ShadowChoreographer.setPaused(false);
        // Three seconds of looper time let the animation reach its end.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        // The guide is started before the list, and the splash is finishing by then.
        waitUntil(() -> shadowOf(a).peekNextStartedActivity() != null);
        assertEquals(GuidanceActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        assertEquals(MainActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        assertTrue(a.isFinishing());
    }

    /**
     * A later start shows the saved picture at the end of the animation, then opens the list 2 s later;
     * if the user opens the picture's link first, only once they are back.
     */
    private static void assertShowsThenOpensTheList(ShanPingActivity a, int pixel, boolean tapAndReturn) {
        ShadowChoreographer.setPaused(false);
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        // The picture is set as the view's background, not as its image source.
        Drawable shown = a.findViewById(R.id.splash_ad_img).getBackground();
        assertEquals(pixel, ((BitmapDrawable) shown).getBitmap().getPixel(0, 0));
        if (tapAndReturn) {
            a.findViewById(R.id.splash_ad_img).performClick();
            assertEquals(Intent.ACTION_VIEW, shadowOf(a).getNextStartedActivity().getAction());
            // While the activity is paused, 2.5 s pass and nothing is started; the list opens only
            // after it resumes.
            InstrumentationRegistry.getInstrumentation().callActivityOnPause(a);
            runFor(2500);
            assertNull(shadowOf(a).peekNextStartedActivity());
            InstrumentationRegistry.getInstrumentation().callActivityOnResume(a);
        }
        waitUntil(() -> shadowOf(a).peekNextStartedActivity() != null);
        assertEquals(MainActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void keepsTheSplashPictureThenOpensTheListAndTheGuideAndLaterStartsShowIt() throws Exception {
        // Comparing the top-left pixel with the server's own decoded copy tells this picture apart
        // from the others.
        String url = "http://splash.example/gg/img/shanping2_720x1280.png";
        File picture = new File(Config.SDApp, "shanping2_720x1280.png");
        // Deleting any saved copy makes this run a first start, which must download and store the
        // picture.
        picture.delete();
        int pixel;
        try (InputStream in = new URL(url).openStream()) {
            pixel = BitmapFactory.decodeStream(in).getPixel(0, 0);
        }
        ShanPingActivity a = start();
        // Polled until the splash's bitmap matches the server's pixel.
        waitUntil(() -> a.bitmap != null && a.bitmap.getPixel(0, 0) == pixel);
        assertTrue(picture.exists());
        // getUrl holds the advert data that the splash fetched.
        assertEquals(url, a.getUrl().getAdvert_imgurl());
        assertFalse(a.isFinishing());
        assertGoesOn(a);

        // The second start finds the stored picture and shows it; the link is tapped and the user
        // comes back on the way.
        ShanPingActivity later = start();
        waitUntil(() -> later.bitmap != null && later.bitmap.getPixel(0, 0) == pixel);
        assertShowsThenOpensTheList(later, pixel, true);

        ConnectivityManager cm = (ConnectivityManager) a.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network the saved picture is still shown and the list still opens.
        shadowOf(cm).setActiveNetworkInfo(null);
        assertShowsThenOpensTheList(start(), pixel, false);
    }

    @Test
    public void serverDownGoesOn() {
        // Without the server no picture arrives, yet the end of the animation still leads to the
        // guide and the list.
        server.stop();
        assertGoesOn(start());
    }

    @Test
    public void backTwiceExits() {
        ShadowChoreographer.setPaused(true);
        ShanPingActivity a = Robolectric.setupActivity(ShanPingActivity.class);
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        // The first back press only shows a prompt toast.
        a.dispatchKeyEvent(back);
        assertEquals(a.getString(R.string.click_exit_again), ShadowToast.getTextOfLatestToast());
        assertFalse(a.isFinishing());
        SecurityManager before = System.getSecurityManager();
        // The second press calls System.exit; this manager allows every permission but turns exit
        // into an exception, so the test survives to check that the activity is finishing, and
        // finally restores the previous manager.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }
        });
        try {
            a.dispatchKeyEvent(back);
            fail("no exit");
        } catch (SecurityException expected) {
            assertTrue(a.isFinishing());
        } finally {
            System.setSecurityManager(before);
        }
    }
}

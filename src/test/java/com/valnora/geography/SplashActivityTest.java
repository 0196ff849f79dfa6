/*
 * Drives the newer splash screen under Robolectric against the content server. The screen asks for
 * privacy consent on first launch, fetches ad data on a background thread, shows an ad picture
 * chosen for the screen shape along with a skip button, and then opens the list. Helpers launch it
 * normally or with its 2 s animation cleared, wait for skip to appear, compare the shown picture's
 * top-left pixel with the server's PNG, and assert which activity starts next. The tests cover
 * consent gating, the two screen shapes, a missing TimeOut or a stopped server, and the
 * mainland-China ad container.
 */
package com.valnora.geography;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;

import com.valnora.geography.util.CommentUtils;

import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import server.ContentServer;

public class SplashActivityTest extends AppTestCase {
    private static final String AD_URL = "http://app.example/web/1011.html";

    private static SplashActivity launch() {
        return Robolectric.buildActivity(SplashActivity.class).setup().get();
    }

    /** The splash with its 2 s animation taken off, as when the user acts before it ends. */
    private static SplashActivity launchAdOnly() {
        // The animation is cleared between create and start, so the ad appears without waiting on
        // frames.
        ActivityController<SplashActivity> c = Robolectric.buildActivity(SplashActivity.class).create();
        c.get().findViewById(R.id.splash_ad_img).clearAnimation();
        return c.start().postCreate(null).resume().visible().get();
    }

    private static void assertStarted(Activity a, Class<?> cls) {
        // getNextStartedActivity consumes the intent it returns, so successive calls see
        // successive starts.
        Intent next = shadowOf(a).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(cls.getName(), next.getComponent().getClassName());
    }

    private static void waitForSkip(Activity a) {
        waitUntil(() -> a.findViewById(R.id.btn_skip).getVisibility() == View.VISIBLE);
    }

    /** The ad image shows the server's PNG of that name (each name gets its own colour). */
    private static void assertShows(Activity a, String png) throws Exception {
        ImageView img = a.findViewById(R.id.splash_ad_img);
        waitUntil(() -> img.getDrawable() instanceof BitmapDrawable);
        // One pixel is enough to tell which picture was chosen, since each name has its own
        // colour.
        try (InputStream in = new URL("http://host.example/img/" + png).openStream()) {
            assertEquals(BitmapFactory.decodeStream(in).getPixel(0, 0),
                    ((BitmapDrawable) img.getDrawable()).getBitmap().getPixel(0, 0));
        }
    }

    /** The splash goes on at the end of its animation, after the ad fetch, without the ad. */
    private static void assertGoesOnWithoutAd() {
        // Frames stay paused until the fetch thread ends, so the animation cannot finish before
        // the fetch result is known.
        ShadowChoreographer.setPaused(true);
        SplashActivity a = launch();
        waitUntil(() -> !a.thread.isAlive());
        ShadowChoreographer.setPaused(false);
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        // Skip stays hidden because no ad was shown.
        assertEquals(View.GONE, a.findViewById(R.id.btn_skip).getVisibility());
        assertStarted(a, MainActivity.class);
    }

    @Test
    public void firstLaunchWaitsForConsentThenOpensTheList() {
        // Until consent is given, neither 10 s of waiting after skip appears nor a press on skip
        // starts anything.
        SplashActivity activity = launch();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        waitForSkip(activity);
        ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS);
        activity.findViewById(R.id.btn_skip).performClick();
        ShadowLooper.idleMainLooper();
        assertNull(shadowOf(activity).getNextStartedActivity());

        // Declining twice keeps the dialog up and the consent unset, so refusing never dismisses
        // it.
        for (int i = 0; i < 2; i++) {
            dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
            ShadowLooper.idleMainLooper();
            assertTrue(dialog.isShowing());
            assertFalse(CommentUtils.getAgreePrivacyPolicyStatus());
        }
        // Accepting stores consent and opens the list at once; 10 more seconds start nothing else,
        // so the list opens only once.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(CommentUtils.getAgreePrivacyPolicyStatus());
        assertStarted(activity, MainActivity.class);
        ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS);
        assertNull(shadowOf(activity).getNextStartedActivity());

        // A second launch shows no new dialog: the latest dialog is still the first one.
        launch();
        assertSame(dialog, ShadowDialog.getLatestDialog());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w411dp-h891dp")
    public void tallScreenShowsAdimg3WhoseLinkOpensTheWebPage() throws Exception {
        CommentUtils.saveAgreePrivacyPolicyStatus(true);
        SplashActivity a = launchAdOnly();
        waitForSkip(a);
        a.findViewById(R.id.splash_ad_img).performClick();
        Intent web = shadowOf(a).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals(AD_URL, web.getStringExtra("adurl"));
        assertEquals(1, web.getIntExtra("type", 0));
        assertShows(a, "splash3_720x1560.png");

        // Opening WebViewActivity with that intent loads the ad URL into the WebView that sits as
        // the first child of its parent layout.
        WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class, web).setup().get();
        WebView view = (WebView) ((ViewGroup) page.findViewById(R.id.ll_parent_lay)).getChildAt(0);
        assertEquals(AD_URL, shadowOf(view).getLastLoadedUrl());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void otherScreenShowsAdimg2AndSkipOpensTheList() throws Exception {
        CommentUtils.saveAgreePrivacyPolicyStatus(true);
        SplashActivity a = launchAdOnly();
        waitForSkip(a);
        // Skip opens the list at once, and the ad picture is still the one chosen for this screen.
        a.findViewById(R.id.btn_skip).performClick();
        ShadowLooper.idleMainLooper();
        assertStarted(a, MainActivity.class);
        assertShows(a, "splash2_720x1152.png");
    }

    @Test
    public void adWithoutTimeOutOrServerDownGoesOnWithoutTheAd() throws Exception {
        CommentUtils.saveAgreePrivacyPolicyStatus(true);
        // Builds a data folder whose site file has TimeOut emptied, points a fresh server at it
        // through a system property, then clears the property so that later servers use the
        // default data.
        Path dir = Files.createTempDirectory("data");
        Files.copy(Path.of("stubs/data/albums.json"), dir.resolve("albums.json"));
        Files.writeString(dir.resolve("site.json"), Files.readString(Path.of("stubs/data/site.json"))
                .replace("\"TimeOut\":\"3\"", "\"TimeOut\":\"\""));
        server.stop();
        System.setProperty("content.data", dir.toString());
        try {
            server = ContentServer.start(0);
        } finally {
            System.clearProperty("content.data");
        }
        ContentServer.useAsProxy(server.port());
        assertGoesOnWithoutAd();
        // The same outcome is expected with no server at all.
        server.stop();
        assertGoesOnWithoutAd();
    }

    @Test
    @Config(qualifiers = "zh-rCN")
    public void mainlandChinaUsesTheAdContainerAndGoesOnAfterConsent() {
        Locale before = Locale.getDefault();
        // The default locale is set in addition to the resource qualifier, and finally restores it
        // so other tests are unaffected.
        Locale.setDefault(Locale.SIMPLIFIED_CHINESE);
        try {
            server.stop();
            SplashActivity a = launch();
            waitUntil(() -> !a.thread.isAlive());
            // Here the ad container replaces the image view, and nothing opens before consent,
            // even with the server down.
            ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS);
            assertEquals(View.VISIBLE, a.findViewById(R.id.fl_ad_lay).getVisibility());
            assertEquals(View.GONE, a.findViewById(R.id.splash_ad_img).getVisibility());
            assertNull(shadowOf(a).getNextStartedActivity());
            ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            ShadowLooper.idleMainLooper();
            assertStarted(a, MainActivity.class);

            // With consent stored, a later launch opens the list straight away.
            SplashActivity again = launch();
            ShadowLooper.idleMainLooper();
            assertStarted(again, MainActivity.class);
        } finally {
            Locale.setDefault(before);
        }
    }
}

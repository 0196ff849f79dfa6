package com.valnora.geography;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;
import com.valnora.geography.thread.AdListThread;
import com.valnora.geography.thread.AdShowNumThread;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import server.ContentServer;

public class AppListActivityTest extends AppTestCase {

    @Test
    public void serverAppsShowAndOpenTheirDownloadLink() {
        AppListActivity activity = Robolectric.buildActivity(AppListActivity.class).setup().get();
        ListView list = activity.findViewById(R.id.applist_listview);
        waitUntil(() -> list.getChildCount() == 3);
        View row = list.getChildAt(1);
        assertEquals("星空图集", ((TextView) row.findViewById(R.id.app_name)).getText().toString());
        assertEquals("四季星座高清图片。", ((TextView) row.findViewById(R.id.app_info)).getText().toString());

        shadowOf(list).performItemClick(1);
        Intent view = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("http://app.example/down/stars.apk", view.getDataString());
    }

    @Test
    public void serverDownToastsNoAppData() {
        server.stop();
        AppListActivity activity = Robolectric.buildActivity(AppListActivity.class).setup().get();
        String noData = activity.getString(R.string.no_appdata);
        waitUntil(() -> noData.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Proxy that answers every request with status and body once gate is open. */
    private static HttpServer answer(int status, String body, CountDownLatch gate) throws Exception {
        HttpServer s = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        s.createContext("/", ex -> {
            try {
                gate.await();
            } catch (InterruptedException e) {
                throw new IOException(e);
            }
            byte[] b = body.getBytes(StandardCharsets.UTF_8);
            ex.sendResponseHeaders(status, b.length == 0 ? -1 : b.length);
            ex.getResponseBody().write(b);
            ex.close();
        });
        s.start();
        ContentServer.useAsProxy(s.getAddress().getPort());
        return s;
    }

    @Test
    public void aResultQueuedAsTheScreenPausesStillFillsTheList() throws Exception {
        CountDownLatch gate = new CountDownLatch(1);
        HttpServer one = answer(200, "{\"total\":\"1\",\"page\":\"1\",\"pagecount\":\"1\",\"ad\":[{\"adimg\":\"\","
                + "\"adtitle\":\"t\",\"adintroduce\":\"i\",\"adurl3\":\"\"}]}", gate);
        try {
            ActivityController<AppListActivity> c = Robolectric.buildActivity(AppListActivity.class).setup();
            gate.countDown();
            c.get().thread.join();
            c.pause().resume();
            ListView list = c.get().findViewById(R.id.applist_listview);
            waitUntil(() -> list.getChildCount() == 1);
        } finally {
            one.stop(0);
        }
    }

    @Test
    public void anErrorPageToastsNoAppDataAndTheAdThreadsSendOnlyTheirFailure() throws Exception {
        HttpServer error = answer(500, "", new CountDownLatch(0));
        try {
            AppListActivity activity = Robolectric.buildActivity(AppListActivity.class).setup().get();
            String noData = activity.getString(R.string.no_appdata);
            waitUntil(() -> noData.equals(ShadowToast.getTextOfLatestToast()));
        } finally {
            error.stop(0);
        }
        List<Integer> got = new CopyOnWriteArrayList<>();
        Handler handler = new Handler(Looper.getMainLooper(), m -> got.add(m.what));
        for (Thread t : new Thread[]{new AdListThread(handler), new AdShowNumThread(handler)}) {
            t.start();
            t.join();
        }
        ShadowLooper.idleMainLooper();
        assertEquals(List.of(6, 8), got);
    }
}

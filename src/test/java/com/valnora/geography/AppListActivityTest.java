/*
 * Drives the app list screen under Robolectric against the content server that AppTestCase starts,
 * and checks three outcomes. Rows from the server appear, and a click on one starts a view intent.
 * A toast appears when the server is gone. When every request gets an error answer, a toast
 * appears and the ad threads post only failure messages. Each test builds the activity fresh and
 * polls the main looper with waitUntil, because loading finishes off the main thread.
 */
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

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import server.ContentServer;

public class AppListActivityTest extends AppTestCase {

    @Test
    public void serverAppsShowAndOpenTheirDownloadLink() {
        AppListActivity activity = Robolectric.buildActivity(AppListActivity.class).setup().get();
        ListView list = activity.findViewById(R.id.applist_listview);
        // The list fills asynchronously, so the child count is polled rather than read once; three
        // rows is what the server's data yields here.
        waitUntil(() -> list.getChildCount() == 3);
        View row = list.getChildAt(1);
        assertEquals("星空图集", ((TextView) row.findViewById(R.id.app_name)).getText().toString());
        assertEquals("四季星座高清图片。", ((TextView) row.findViewById(R.id.app_info)).getText().toString());

        // A click on position 1 must start an ACTION_VIEW intent for that row's download link,
        // read back from the shadow activity.
        shadowOf(list).performItemClick(1);
        Intent view = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("http://app.example/down/stars.apk", view.getDataString());
    }

    @Test
    public void serverDownToastsNoAppData() {
        // Stopping the server before the activity is built makes its first request fail, which
        // must end in the no-data toast.
        server.stop();
        AppListActivity activity = Robolectric.buildActivity(AppListActivity.class).setup().get();
        String noData = activity.getString(R.string.no_appdata);
        waitUntil(() -> noData.equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void anErrorPageToastsNoAppDataAndTheAdThreadsSendOnlyTheirFailure() throws Exception {
        // Port 0 lets the system pick a free loopback port; the handler answers 500 with no body
        // (length -1) on every path.
        HttpServer error = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        error.createContext("/", ex -> {
            ex.sendResponseHeaders(500, -1);
            ex.close();
        });
        error.start();
        // Repointing the proxy sends every request the app makes to the error server instead of
        // the content server.
        ContentServer.useAsProxy(error.getAddress().getPort());
        try {
            AppListActivity activity = Robolectric.buildActivity(AppListActivity.class).setup().get();
            String noData = activity.getString(R.string.no_appdata);
            waitUntil(() -> noData.equals(ShadowToast.getTextOfLatestToast()));
        } finally {
            // stop(0) shuts the error server down without a grace period, and the finally block
            // does this even when the wait fails.
            error.stop(0);
        }
        List<Integer> got = new CopyOnWriteArrayList<>();
        // The handler runs on the main looper, so nothing reaches got until the looper is idled
        // below; the copy-on-write list accepts additions from any thread.
        Handler handler = new Handler(Looper.getMainLooper(), m -> got.add(m.what));
        // With the error server stopped, the proxy port no longer answers, so both threads fail;
        // joining each one before starting the next fixes the order in which their messages are
        // posted.
        for (Thread t : new Thread[]{new AdListThread(handler), new AdShowNumThread(handler)}) {
            t.start();
            t.join();
        }
        ShadowLooper.idleMainLooper();
        // Each thread must post exactly one message, its failure code, so any extra message would
        // lengthen the list and fail the check.
        assertEquals(List.of(6, 8), got);
    }
}

/*
 * Checks the three share callbacks directly. The one-key callback turns completion, error and
 * cancel into handler messages. The content customizer rewrites the text for QZone and the title
 * for Email and leaves other platforms alone. The share listener shows a toast for each outcome.
 * Platforms are built by name, and the main looper is idled so that posted messages are delivered.
 */
package com.valnora.geography;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.valnora.geography.listener.MyUMShareListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import cn.sharesdk.framework.Platform;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

public class ShareCallbacksTest extends AppTestCase {
    private final Context app = RuntimeEnvironment.getApplication();

    @Test
    public void oneKeyShareCallbackPostsEachOutcomeToItsHandler() {
        List<Integer> whats = new ArrayList<>();
        // The handler records each message's what, so the list keeps the order in which the
        // outcomes arrived.
        OneKeyShareCallback cb = new OneKeyShareCallback(new Handler(Looper.getMainLooper(), m -> whats.add(m.what)));
        Platform p = new Platform("QZone");
        cb.onComplete(p, 9, new HashMap<>());
        cb.onError(p, 9, new Exception("x"));
        cb.onCancel(p, 9);
        ShadowLooper.idleMainLooper();
        // Completion, error and cancel post 0x65, 0x66 and 0x67, in that order.
        assertEquals(List.of(0x65, 0x66, 0x67), whats);
    }

    private Platform.ShareParams share(String platform, String sharetext) {
        Platform.ShareParams params = new Platform.ShareParams();
        params.setText("text");
        params.setTitle("title");
        // onShare changes the params in place; text and title start as fixed values so that any
        // change shows.
        new ShareContentCustomizeDemo(app, sharetext).onShare(new Platform(platform), params);
        return params;
    }

    @Test
    public void shareContentIsCustomizedForQZoneAndEmailOnly() {
        // forty holds 40 characters: 41 characters are cut to the first 30 plus an ellipsis,
        // exactly 40 are kept whole, and the app's tag string is appended either way.
        String tail = app.getString(R.string.mylove_app), forty = "0123456789".repeat(4);
        assertEquals(forty.substring(0, 30) + "..." + tail, share("QZone", forty + "x").getText());
        assertEquals(forty + tail, share("QZone", forty).getText());
        // For Email only the title changes, prefixed with the pager title string.
        Platform.ShareParams mail = share("Email", forty);
        assertEquals(app.getString(R.string.pager_title) + "title", mail.getTitle());
        assertEquals("text", mail.getText());
        Platform.ShareParams other = share("Wechat", forty + "x");
        assertEquals("text", other.getText());
        assertEquals("title", other.getTitle());
    }

    @Test
    public void umShareListenerToastsEachOutcome() {
        MyUMShareListener listener = new MyUMShareListener();
        listener.onResult(SHARE_MEDIA.WEIXIN);
        assertEquals(app.getString(R.string.share_success), ShadowToast.getTextOfLatestToast());
        listener.onError(SHARE_MEDIA.WEIXIN, new RuntimeException("no app"));
        // The error toast appends the exception's message to the failure text.
        assertEquals(app.getString(R.string.share_fail) + "no app", ShadowToast.getTextOfLatestToast());
        listener.onCancel(SHARE_MEDIA.WEIXIN);
        assertEquals(app.getString(R.string.share_cancel), ShadowToast.getTextOfLatestToast());
    }
}

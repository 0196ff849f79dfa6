/*
 * Walks the settings screen as reached from the album list. The test starts MainActivity, waits
 * for the list to load, and puts one picture in Glide's disk cache so the cache size is non-zero,
 * then opens SetActivity through the list's settings button. Each control is clicked in turn and
 * the resulting intent or stored setting is checked, including the language switch, whose effect
 * reaches the list that is still open. A second test checks the about screen's version line and
 * its policy link.
 */
package com.valnora.geography;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.FutureTarget;
import com.valnora.geography.bean.Entry;
import com.valnora.geography.util.CommentUtils;

import java.io.File;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class SetActivityTest extends AppTestCase {

    /**
     * Returns the title of the first Entry in the list, skipping items of other types, or null
     * before any entry has loaded.
     */
    private static String firstTitle(MainActivity main) {
        ListView list = main.findViewById(R.id.main_list);
        for (int i = 0; i < list.getCount(); i++) {
            if (list.getItemAtPosition(i) instanceof Entry) {
                return ((Entry) list.getItemAtPosition(i)).getTitle();
            }
        }
        return null;
    }

    private static String opened(SetActivity set, int button) {
        set.findViewById(button).performClick();
        Intent next = shadowOf(set).getNextStartedActivity();
        // An explicit intent gives its target class and an implicit one, such as the share
        // chooser, gives its action.
        return next.getComponent() != null ? next.getComponent().getClassName() : next.getAction();
    }

    @Test
    public void settingsFromTheAlbumList() {
        Application app = RuntimeEnvironment.getApplication();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitUntil(() -> "喜马拉雅山脉".equals(firstTitle(main)));
        // Downloading a picture through Glide fills its disk cache, so the settings screen has a
        // non-zero size to show and clear.
        FutureTarget<File> picture = Glide.with(app).downloadOnly()
                .load("http://host.example/img/p1011_1600x1200.png").submit();
        waitUntil(picture::isDone);

        main.findViewById(R.id.main_set_bt).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(SetActivity.class.getName(), intent.getComponent().getClassName());
        SetActivity set = Robolectric.buildActivity(SetActivity.class, intent).setup().get();

        // The version text must match the string template filled with 17, while the about screen
        // fills the same template with the version name.
        assertEquals(set.getString(R.string.au_version_tv, 17),
                ((TextView) set.findViewById(R.id.tv_version)).getText().toString());
        TextView cache = set.findViewById(R.id.cache_tv);
        // The size is shown in megabytes with two decimals, for example 0.00M once cleared.
        assertTrue(cache.getText().toString().matches("\\d+\\.\\d\\dM"));
        assertNotEquals("0.00M", cache.getText().toString());
        File dir = Glide.getPhotoCacheDir(app);
        // The label resets as soon as the button is clicked, but the cache directory is emptied
        // later, hence the wait.
        set.findViewById(R.id.clearcache_bt).performClick();
        assertEquals("0.00M", cache.getText().toString());
        waitUntil(() -> !dir.exists() || dir.list().length == 0);

        // Each click flips a stored setting: text display turns off, the simplified button changes
        // the stored language, and the open list then reloads with traditional titles.
        set.findViewById(R.id.show_text_bt).performClick();
        assertFalse(CommentUtils.isShowText());
        set.findViewById(R.id.show_simplified_bt).performClick();
        assertEquals("", CommentUtils.getLanguage());
        waitUntil(() -> "喜馬拉雅山脈".equals(firstTitle(main)));

        assertEquals(CollectListActivity.class.getName(), opened(set, R.id.collect_bt));
        assertEquals(AppListActivity.class.getName(), opened(set, R.id.app_recommend_bt));
        assertEquals(Intent.ACTION_CHOOSER, opened(set, R.id.share_app_bt));
        assertEquals(AboutUsActivity.class.getName(), opened(set, R.id.aboutus_bt));
        // The shop opens in the app's own WebViewActivity with its address in the adurl extra.
        set.findViewById(R.id.shop_bt).performClick();
        Intent shop = shadowOf(set).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), shop.getComponent().getClassName());
        assertEquals("https://shop-tw.example/store", shop.getStringExtra("adurl"));
    }

    @Test
    public void aboutUsShowsTheVersionAndOpensThePolicy() {
        AboutUsActivity about = Robolectric.buildActivity(AboutUsActivity.class).setup().get();
        assertEquals(about.getString(R.string.au_version_tv, BuildConfig.VERSION_NAME),
                ((TextView) about.findViewById(R.id.au_version_tv)).getText().toString());
        // The policy link passes the URL supplied by CommentUtils in the adurl extra.
        about.findViewById(R.id.private_policy_tv).performClick();
        Intent web = shadowOf(about).getNextStartedActivity();
        assertEquals(CommentUtils.getPrivacyPolicyUrl(), web.getStringExtra("adurl"));
    }
}

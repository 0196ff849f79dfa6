package com.valnora.geography;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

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
}

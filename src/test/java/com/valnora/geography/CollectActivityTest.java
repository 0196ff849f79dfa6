/*
 * Exercises the collection list and its viewer together. Collections written through PagerModel
 * appear in the list, and a click opens CollectPagerActivity with the whole list. The viewer's
 * share, save and collect buttons act on the item it shows. The viewer's result is then fed back
 * into the list activity to prove that an uncollect reloads the list. With an empty database, the
 * no-data layout shows instead and its animation runs.
 */
package com.valnora.geography;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Environment;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.valnora.geography.bean.Collect;
import com.valnora.geography.bean.Pager;
import com.valnora.geography.model.PagerModel;

import java.io.File;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

public class CollectActivityTest extends AppTestCase {

    /**
     * The image URLs embed the id, so the saved file name can be predicted from it: id 1011 gives
     * p1011_1600x1200.png from the download URL.
     */
    private static Pager pager(String id, String title, String content) {
        Pager p = new Pager();
        p.setId(id);
        p.setTitle(title);
        p.setContent(content);
        p.setAuthor("L. Chen");
        p.setImageurl("http://host.example/img/p" + id + "_800x600.png");
        p.setImage_downurl("http://host.example/img/p" + id + "_1600x1200.png");
        p.setCopyright("");
        return p;
    }

    private static String text(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void emptyListShowsItsAnimation() {
        CollectListActivity list = Robolectric.buildActivity(CollectListActivity.class).setup().get();
        assertEquals(View.VISIBLE, list.findViewById(R.id.collect_nodata_lay).getVisibility());
        assertEquals(0, ((ListView) list.findViewById(R.id.collect_list)).getCount());
        // The animation is only checked after the looper has advanced 300 ms of scheduled time, so
        // callbacks posted during setup have run.
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
        assertTrue(((AnimationDrawable) list.findViewById(R.id.collect_nodata_animation).getBackground()).isRunning());
    }

    @Test
    public void collectsOpenInTheViewerAndUncollectReloadsTheList() {
        PagerModel model = new PagerModel();
        // The database is put in place before the inserts, so the collections land in the file the
        // activity reads.
        model.copeDatabase();
        model.insertCollect(pager("1011", "珠穆朗玛峰", "登山者从大本营出发。"));
        model.insertCollect(pager("1021", "千沟万壑", "流水侵蚀形成的沟壑地貌。"));

        CollectListActivity list = Robolectric.buildActivity(CollectListActivity.class).setup().get();
        ListView lv = list.findViewById(R.id.collect_list);
        assertEquals(View.GONE, list.findViewById(R.id.collect_nodata_lay).getVisibility());
        assertEquals(2, lv.getCount());
        // The later insert comes first, so the list is ordered newest first and position 1 holds
        // the first collected item, 1011.
        assertEquals("1021", ((Collect) lv.getItemAtPosition(0)).getImageid());
        assertEquals("1011", ((Collect) lv.getItemAtPosition(1)).getImageid());

        shadowOf(lv).performItemClick(1);
        Intent open = shadowOf(list).getNextStartedActivity();
        assertEquals(CollectPagerActivity.class.getName(), open.getComponent().getClassName());
        // The viewer gets the clicked position as the int extra "id" and every collection as a
        // parcelable list, so it can page through all of them.
        assertEquals(1, open.getIntExtra("id", -1));
        ArrayList<Collect> sent = open.getParcelableArrayListExtra("collect_list");
        assertEquals(2, sent.size());

        CollectPagerActivity viewer = Robolectric.buildActivity(CollectPagerActivity.class, open).setup().get();
        // The page label is position plus one over the size: position 1 of 2 shows "2/2".
        assertEquals("2/2", text(viewer, R.id.tv_page));
        assertEquals("珠穆朗玛峰", text(viewer, R.id.tv_title));
        assertEquals("登山者从大本营出发。", text(viewer, R.id.tv_content));
        // The image loads on background threads; advancing the looper 100 ms per pass lets delayed
        // callbacks run until the loading indicator is gone.
        waitUntil(() -> {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            return viewer.findViewById(R.id.loaddata).getVisibility() == View.GONE;
        });

        viewer.findViewById(R.id.share_bt).performClick();
        Intent share = shadowOf(viewer).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        Intent send = share.getParcelableExtra(Intent.EXTRA_INTENT);
        // The shared text must carry the id of the shown item, 1011, not the id of the first item
        // in the list.
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("/Share/index/id/1011"));

        // Both storage permissions are granted before the save click, so that click can write into
        // the DCIM directory.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        viewer.findViewById(R.id.save_bt).performClick();
        String ok = viewer.getString(R.string.save_image_sucess);
        waitUntil(() -> ok.equals(ShadowToast.getTextOfLatestToast()));
        // The expected name is the last path segment of the download URL that pager() built for
        // 1011.
        File saved = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM),
                "p1011_1600x1200.png");
        assertTrue(saved.length() > 0);

        viewer.findViewById(R.id.collect_bt).performClick();
        // A collect click on an already collected item removes it from the database at once.
        assertFalse(model.getCollect("1011"));
        viewer.onBackPressed();
        // The back press must leave result code 10, which the list activity acts on below.
        assertEquals(10, shadowOf(viewer).getResultCode());

        // Delivering that result to the list makes it read the database again, which leaves only
        // 1021.
        shadowOf(list).receiveResult(open, 10, null);
        assertEquals(1, lv.getCount());
        assertEquals("1021", ((Collect) lv.getItemAtPosition(0)).getImageid());
    }
}

/*
 * Checks that the three-picture guide closes either when the pager moves past the third picture or
 * when the third picture is tapped. Pages are found by the drawable resource behind their
 * background, so the tests do not depend on the order of the pager's children.
 */
package com.valnora.geography;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

public class GuidanceActivityTest extends AppTestCase {

    /** The pager's page that shows the picture res. */
    private static View page(ViewPager vp, int res) {
        // Idling first lets the pager lay out and create its page views before they are searched.
        ShadowLooper.idleMainLooper();
        for (int i = 0; i < vp.getChildCount(); i++) {
            Drawable bg = vp.getChildAt(i).getBackground();
            if (bg != null && shadowOf(bg).getCreatedFromResId() == res) {
                return vp.getChildAt(i);
            }
        }
        throw new AssertionError("no page shows " + res);
    }

    @Test
    public void swipingPastTheThirdPictureClosesTheGuide() {
        GuidanceActivity a = Robolectric.setupActivity(GuidanceActivity.class);
        ViewPager vp = a.findViewById(R.id.guid_vp);
        assertEquals(0, vp.getCurrentItem());
        // The first picture's page must sit at the left edge, which means it is the page actually
        // on screen.
        assertEquals(0, page(vp, R.drawable.guidance_1).getLeft());
        // Items 1 and 2 leave the guide open; only item 3, one past the last picture, finishes it.
        for (int i = 1; i < 4; i++) {
            assertFalse(a.isFinishing());
            vp.setCurrentItem(i);
        }
        assertTrue(a.isFinishing());
    }

    @Test
    public void tappingTheThirdPictureClosesTheGuide() {
        GuidanceActivity a = Robolectric.setupActivity(GuidanceActivity.class);
        ViewPager vp = a.findViewById(R.id.guid_vp);
        // Selecting item 2 makes sure the third picture's page exists before it is clicked.
        vp.setCurrentItem(2);
        page(vp, R.drawable.guidance_3).performClick();
        assertTrue(a.isFinishing());
    }
}

/*
 * Wraps a listener of its own interface in an androidx page listener that remembers the last
 * selected page, so onPageSelected receives both the new and the old position. Scroll and
 * scroll-state events pass through unchanged.
 */
package com.valnora.geography.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The androidx ViewPager with a page listener that is also told the previously selected page.
 */
public class ViewPager extends androidx.viewpager.widget.ViewPager {

    public interface OnPageChangeListener {
        void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

        void onPageSelected(int position, int prevPosition);

        void onPageScrollStateChanged(int state);
    }

    private androidx.viewpager.widget.ViewPager.OnPageChangeListener mBridge;

    public ViewPager(Context context) {
        super(context);
    }

    public ViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnPageChangeListener(final OnPageChangeListener listener) {
        // Only one bridge is ever registered: a new call removes the previous one, and null just
        // removes it.
        if (mBridge != null) {
            removeOnPageChangeListener(mBridge);
            mBridge = null;
        }
        if (listener == null) {
            return;
        }
        mBridge = new androidx.viewpager.widget.ViewPager.OnPageChangeListener() {
            // Starts from the page showing when the listener is set. For example, with page 2
            // showing, a swipe to page 3 reports (3, 2).
            private int prev = getCurrentItem();

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                listener.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                int old = prev;
                // prev is updated before the listener is called, so a listener that changes the
                // page from inside the callback gets the right old position on the nested call.
                prev = position;
                listener.onPageSelected(position, old);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                listener.onPageScrollStateChanged(state);
            }
        };
        addOnPageChangeListener(mBridge);
    }
}

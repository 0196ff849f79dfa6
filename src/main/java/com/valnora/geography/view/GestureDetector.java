/*
 * Feeds touch events to an Android gesture detector built on the same listener. On ACTION_UP it
 * also calls the listener's onUp, a callback Android's detector does not have.
 */
package com.valnora.geography.view;

import android.content.Context;
import android.view.MotionEvent;

/**
 * Android's GestureDetector, plus an onUp call to the listener when a finger leaves the screen.
 */
public class GestureDetector {

    public static class SimpleOnGestureListener extends android.view.GestureDetector.SimpleOnGestureListener {
        /** Called on ACTION_UP, after the Android detector has seen the event. */
        public boolean onUp(MotionEvent e) {
            return false;
        }
    }

    private final android.view.GestureDetector mDetector;
    private final SimpleOnGestureListener mListener;

    public GestureDetector(Context context, SimpleOnGestureListener listener) {
        mListener = listener;
        mDetector = new android.view.GestureDetector(context, listener);
    }

    public boolean onTouchEvent(MotionEvent ev) {
        boolean handled = mDetector.onTouchEvent(ev);
        if (ev.getActionMasked() == MotionEvent.ACTION_UP) {
            // Runs after the Android detector, so a tap or fling from this up event is reported
            // before onUp; if either returns true, the event counts as handled.
            handled |= mListener.onUp(ev);
        }
        return handled;
    }
}

/*
 * Wraps Android's scale gesture detector. Touch events go in through onTouchEvent, and an inner
 * adapter turns each Android callback into a listener call that passes this wrapper as the
 * detector; onScale also receives the pinch focus point. The current step's factor and whether a
 * pinch is in progress are read back from the Android detector.
 */
package com.valnora.geography.view;

import android.content.Context;
import android.view.MotionEvent;

/**
 * Android's ScaleGestureDetector, whose listener gets the focus point with each scale step.
 */
public class ScaleGestureDetector {

    public static class SimpleOnScaleGestureListener {
        /** x, y: focus of the pinch in view coordinates. */
        public boolean onScale(ScaleGestureDetector detector, float x, float y) {
            // Android treats false as not handled and keeps building the scale factor from the
            // last handled step until an onScale returns true.
            return false;
        }

        public boolean onScaleBegin(ScaleGestureDetector detector) {
            // Returning true lets the detector continue with the pinch; returning false makes it
            // ignore the rest of this gesture.
            return true;
        }

        public void onScaleEnd(ScaleGestureDetector detector) {
        }
    }

    private final android.view.ScaleGestureDetector mDetector;

    public ScaleGestureDetector(Context context, final SimpleOnScaleGestureListener listener) {
        mDetector = new android.view.ScaleGestureDetector(context,
                new android.view.ScaleGestureDetector.OnScaleGestureListener() {
                    @Override
                    public boolean onScale(android.view.ScaleGestureDetector d) {
                        return listener.onScale(ScaleGestureDetector.this, d.getFocusX(), d.getFocusY());
                    }

                    @Override
                    public boolean onScaleBegin(android.view.ScaleGestureDetector d) {
                        return listener.onScaleBegin(ScaleGestureDetector.this);
                    }

                    @Override
                    public void onScaleEnd(android.view.ScaleGestureDetector d) {
                        listener.onScaleEnd(ScaleGestureDetector.this);
                    }
                });
        // Double tap is zoom for the pager's own gesture listener; no double-tap-and-drag scale.
        mDetector.setQuickScaleEnabled(false);
    }

    public boolean onTouchEvent(MotionEvent ev) {
        return mDetector.onTouchEvent(ev);
    }

    public float getScaleFactor() {
        // The factor since the last handled onScale, for example 1.1 after a 10% spread of the
        // fingers.
        return mDetector.getScaleFactor();
    }

    public boolean isInProgress() {
        return mDetector.isInProgress();
    }
}

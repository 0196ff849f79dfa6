/*
 * Shows one bitmap through a matrix built from two parts. The base matrix, recomputed whenever the
 * drawable or the view size changes, scales the bitmap down to fit and centres it. The
 * supplementary matrix is changed by the zoom and pan methods. Their product is set as the image
 * matrix after every change. Zoom values come from the supplementary matrix alone, so they are
 * relative to the fitted size, and center moves the mapped image so it is centred or reaches the
 * view edges.
 */
package com.valnora.geography.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;

/**
 * Zoomable picture view of the pagers. A base matrix fits the image into the view (centred, never
 * enlarged); a second matrix holds the user's zoom and pan, in view pixels. Scale 1 is the fitted
 * image.
 */
public class ImageViewTouch extends ImageView {

    /** The bitmap on show. */
    public class DisplayedBitmap {
        private Bitmap bitmap;

        public Bitmap getBitmap() {
            return bitmap;
        }

        /**
         * Lets the bitmap go: the view stops drawing it and forgets it, so it can be collected.
         * Bitmap.recycle() is not called, as the bitmap may still be shared (e.g. Glide's cache).
         */
        public void recycle() {
            if (bitmap != null) {
                bitmap = null;
                setImageDrawable(null);
            }
        }
    }

    /**
     * Holds whatever was last passed to setImageBitmapResetBase, including null.
     */
    public final DisplayedBitmap mBitmapDisplayed = new DisplayedBitmap();
    /**
     * Only zoomToNoCenterValue holds the zoom within these bounds; the other zoom methods accept
     * any positive scale.
     */
    public float mMinZoom = 1f;
    public float mMaxZoom = 3f;
    /** Scale of the base (fit) matrix: below 1 when the image is larger than the view. */
    public float mBaseZoom = 1f;

    private final Matrix mBaseMatrix = new Matrix();
    private final Matrix mSuppMatrix = new Matrix();
    private final Matrix mDisplayMatrix = new Matrix();
    /**
     * Reused by every getScale call instead of allocating a new array.
     */
    private final float[] mValues = new float[9];

    public ImageViewTouch(Context context) {
        this(context, null);
    }

    public ImageViewTouch(Context context, AttributeSet attrs) {
        super(context, attrs);
        // MATRIX makes the view draw through setImageMatrix instead of its own scaling.
        setScaleType(ScaleType.MATRIX);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // A new view size, for example after rotation, drops any zoom and pan and refits the
        // image.
        mSuppMatrix.reset();
        setupBase();
    }

    /** Shows bitmap fitted into the view; resetSupp drops the user's zoom and pan. */
    public void setImageBitmapResetBase(Bitmap bitmap, boolean resetSupp) {
        mBitmapDisplayed.bitmap = bitmap;
        BitmapDrawable d = null;
        if (bitmap != null) {
            d = new BitmapDrawable(getResources(), bitmap);
            d.setTargetDensity(bitmap.getDensity()); // drawable size = bitmap pixels
        }
        setImageDrawable(d);
        if (resetSupp) {
            // With resetSupp false, the old zoom and pan are applied to the new bitmap on top of
            // its own fit.
            mSuppMatrix.reset();
        }
        setupBase();
    }

    /** Removes the picture and any zoom. */
    public void clear() {
        setImageBitmapResetBase(null, true);
    }

    private void setupBase() {
        mBaseMatrix.reset();
        mBaseZoom = 1f;
        Drawable d = getDrawable();
        float vw = getWidth(), vh = getHeight();
        // Until the view has a size, or while there is no drawable, the base stays the identity;
        // onSizeChanged runs setupBase again once a size exists.
        if (d != null && vw > 0 && vh > 0 && d.getIntrinsicWidth() > 0 && d.getIntrinsicHeight() > 0) {
            float bw = d.getIntrinsicWidth(), bh = d.getIntrinsicHeight();
            // Example: a 2160x1440 bitmap in a 1080x1920 view gives min(0.5, 1.33) = 0.5, so it
            // shows at 1080x720 and moves down (1920 - 720) / 2 = 600. A 500x500 bitmap keeps
            // scale 1 and sits at (290, 710).
            mBaseZoom = Math.min(1f, Math.min(vw / bw, vh / bh));
            mBaseMatrix.postScale(mBaseZoom, mBaseZoom);
            mBaseMatrix.postTranslate((vw - bw * mBaseZoom) / 2f, (vh - bh * mBaseZoom) / 2f);
        }
        setImageMatrix(getImageViewMatrix());
    }

    /** Base and user matrices combined: maps bitmap pixels to view pixels. */
    public Matrix getImageViewMatrix() {
        mDisplayMatrix.set(mBaseMatrix);
        // postConcat applies the user matrix after the base, so the user's pan and zoom work in
        // view pixels.
        mDisplayMatrix.postConcat(mSuppMatrix);
        return mDisplayMatrix;
    }

    /** The user's zoom: 1 = fitted. */
    public float getScale() {
        mSuppMatrix.getValues(mValues);
        // Reading only the x scale is enough because the zoom methods always scale x and y by the
        // same amount.
        return mValues[Matrix.MSCALE_X];
    }

    /** Zooms around the view centre and keeps the image in view. */
    public void zoomTo(float scale) {
        zoomToPoint(scale, getWidth() / 2f, getHeight() / 2f);
    }

    /** Zooms around (x, y) and keeps the image in view. */
    public void zoomToPoint(float scale, float x, float y) {
        zoomToNoCenter(scale, x, y);
        center(true, true);
    }

    /** Zooms around (cx, cy), unclamped (as during a pinch). */
    public void zoomToNoCenter(float scale, float cx, float cy) {
        // The negated test also rejects NaN; without a drawable there is nothing to zoom.
        if (!(scale > 0f) || getDrawable() == null) {
            return;
        }
        // postScale multiplies the current scale, so the step is a ratio: going from 2 to 3 scales
        // by 1.5 around (cx, cy).
        float delta = scale / getScale();
        mSuppMatrix.postScale(delta, delta, cx, cy);
        setImageMatrix(getImageViewMatrix());
    }

    /** Sets the zoom around (cx, cy), held within mMinZoom..mMaxZoom. */
    public void zoomToNoCenterValue(float scale, float cx, float cy) {
        zoomToNoCenter(Math.max(mMinZoom, Math.min(mMaxZoom, scale)), cx, cy);
    }

    /** Animates the view's own scale from fromScale to toScale around (cx, cy) (a rebound). */
    public void zoomToNoCenterWithAni(float fromScale, float toScale, float cx, float cy) {
        if (!(fromScale > 0f) || !(toScale > 0f)) {
            return;
        }
        // ABSOLUTE pivots are pixels in the view. The animation only changes how the view is drawn
        // for 200 ms; the matrices and getScale are not touched, and normal drawing returns when
        // the animation ends.
        ScaleAnimation a = new ScaleAnimation(fromScale, toScale, fromScale, toScale,
                Animation.ABSOLUTE, cx, Animation.ABSOLUTE, cy);
        a.setDuration(200);
        startAnimation(a);
    }

    /** Centres the image where it is smaller than the view, otherwise closes gaps at the edges. */
    public void center(boolean horizontal, boolean vertical) {
        Drawable d = getDrawable();
        if (d == null) {
            return;
        }
        // Maps the whole bitmap rectangle through the combined matrix to find where the image lies
        // on screen.
        RectF r = new RectF(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
        getImageViewMatrix().mapRect(r);
        float dx = horizontal ? shift(r.left, r.right, getWidth()) : 0f;
        float dy = vertical ? shift(r.top, r.bottom, getHeight()) : 0f;
        if (dx != 0f || dy != 0f) {
            panBy(dx, dy);
        }
    }

    private static float shift(float start, float end, float size) {
        float len = end - start;
        if (len < size) {
            // Example for a width of 1080: an image spanning 100 to 800 is 700 wide, so it moves
            // by (1080 - 700) / 2 - 100 = 90 and then spans 190 to 890.
            return (size - len) / 2f - start;
        }
        // For an image larger than the view, a gap at the start (left at 50, for instance) is
        // closed by moving -50, and a gap at the end is closed the same way; if the image already
        // covers the view, the shift is 0.
        if (start > 0f) {
            return -start;
        }
        if (end < size) {
            return size - end;
        }
        return 0f;
    }

    public void panBy(float dx, float dy) {
        // postTranslate adds the shift after any zoom, so a pan distance is in screen pixels and
        // is not scaled by the current zoom.
        mSuppMatrix.postTranslate(dx, dy);
        setImageMatrix(getImageViewMatrix());
    }
}

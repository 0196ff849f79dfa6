/*
 * Glide delivers a Drawable to this target, which hands each load event to the listener. The
 * finished Drawable is turned into a Bitmap first, so the same listener code serves both target
 * classes. The view is never set here; the listener decides what to show.
 */
package com.valnora.geography.view;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.request.target.CustomViewTarget;
import com.bumptech.glide.request.transition.Transition;

/**
 * Glide Drawable target for an ImageView that leaves the showing to its listener: load start,
 * failure, and the loaded picture as a Bitmap.
 */
public class CustomDrawableImageViewTarget extends CustomViewTarget<ImageView, Drawable> {

    /** The same callbacks as CustomImageViewTarget's. */
    public interface OnImageLoadListener extends CustomImageViewTarget.OnImageLoadListener {
    }

    private final OnImageLoadListener mListener;

    public CustomDrawableImageViewTarget(ImageView view, OnImageLoadListener listener) {
        super(view);
        mListener = listener;
    }

    @Override
    protected void onResourceLoading(Drawable placeholder) {
        mListener.onImageLoadStart(view);
    }

    @Override
    public void onLoadFailed(Drawable errorDrawable) {
        mListener.onImageLoadFailed(view);
    }

    @Override
    public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
        mListener.onImageLoadComplete(view, toBitmap(resource));
    }

    @Override
    protected void onResourceCleared(Drawable placeholder) {
        // The pagers show a scaled copy of the bitmap, so nothing here still uses the resource.
    }

    private static Bitmap toBitmap(Drawable d) {
        // A BitmapDrawable's own bitmap is handed over directly, without drawing.
        if (d instanceof BitmapDrawable && ((BitmapDrawable) d).getBitmap() != null) {
            return ((BitmapDrawable) d).getBitmap();
        }
        // Other drawables are drawn into a new bitmap at their intrinsic size. max(1, ...) turns a
        // reported size of -1 (no intrinsic size) or 0 into 1, because createBitmap needs positive
        // dimensions.
        int w = Math.max(1, d.getIntrinsicWidth());
        int h = Math.max(1, d.getIntrinsicHeight());
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        d.setBounds(0, 0, w, h);
        d.draw(new Canvas(bitmap));
        return bitmap;
    }
}

/*
 * Passes Glide's Bitmap load events (start, failure, result) straight to a listener that does the
 * showing. Its listener interface is also the one the Drawable target extends.
 */
package com.valnora.geography.view;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.request.target.CustomViewTarget;
import com.bumptech.glide.request.transition.Transition;

/**
 * Glide Bitmap target (asBitmap()) for an ImageView that leaves the showing to its listener.
 */
public class CustomImageViewTarget extends CustomViewTarget<ImageView, Bitmap> {

    /**
     * Each callback receives the target's ImageView, so one listener can serve many views.
     */
    public interface OnImageLoadListener {
        void onImageLoadStart(ImageView imageView);

        void onImageLoadFailed(ImageView imageView);

        void onImageLoadComplete(ImageView imageView, Bitmap bitmap);
    }

    private final OnImageLoadListener mListener;

    public CustomImageViewTarget(ImageView view, OnImageLoadListener listener) {
        super(view);
        mListener = listener;
    }

    @Override
    protected void onResourceLoading(Drawable placeholder) {
        // Glide calls this as the request starts, so the listener can show progress; no
        // placeholder is applied here.
        mListener.onImageLoadStart(view);
    }

    @Override
    public void onLoadFailed(Drawable errorDrawable) {
        mListener.onImageLoadFailed(view);
    }

    @Override
    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
        mListener.onImageLoadComplete(view, resource);
    }

    @Override
    protected void onResourceCleared(Drawable placeholder) {
        // The pagers show a scaled copy of the bitmap, so nothing here still uses the resource.
    }
}

/*
 * Puts Glide behind one shared instance. Requests are started against an activity, while clearing
 * memory, clearing disk and measuring the cache all use the application-wide Glide. The cache size
 * is summed by walking the cache directory tree.
 */
package com.valnora.geography.util;

import android.app.Activity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.valnora.geography.UILApplication;

import java.io.File;
import java.util.Locale;

/**
 * 图片加载 on Glide, and its cache.
 */
public class ImageLoaderUtils {
    private static final ImageLoaderUtils instance = new ImageLoaderUtils();

    public static ImageLoaderUtils getInstance() {
        return instance;
    }

    public RequestManager with(Activity activity) {
        // Ties the request to the activity's lifecycle, so its loads pause and clear with it.
        return Glide.with(activity);
    }

    /**
     * 清除内存缓存 (main thread only, as Glide requires).
     */
    public void clearCacheMemory() {
        Glide.get(UILApplication.getInstance()).clearMemory();
    }

    /**
     * 清除磁盘缓存; Glide requires a background thread for it.
     */
    public void clearCacheDiskSelf() {
        // Each call starts a new thread and returns before clearing finishes, so getCacheSize
        // called right after may still show the old size.
        new Thread(new Runnable() {
            @Override
            public void run() {
                Glide.get(UILApplication.getInstance()).clearDiskCache();
            }
        }).start();
    }

    /**
     * Size of Glide's disk cache, e.g. "1.25M".
     */
    public String getCacheSize() {
        File dir = Glide.getPhotoCacheDir(UILApplication.getInstance());
        // Example: 1310720 bytes / 1024 / 1024 = 1.25, shown as 1.25M; Locale.US keeps the decimal
        // separator a dot.
        return String.format(Locale.US, "%.2fM", size(dir) / 1024f / 1024f);
    }

    private long size(File file) {
        if (file == null) {
            return 0;
        }
        // listFiles is null for a plain file, so its length is used; a missing path also ends here
        // and gives 0.
        File[] files = file.listFiles();
        if (files == null) {
            return file.length();
        }
        long sum = 0;
        for (File f : files) {
            sum += size(f);
        }
        return sum;
    }
}

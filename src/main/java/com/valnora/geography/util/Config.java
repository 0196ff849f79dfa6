package com.valnora.geography.util;

import android.os.Environment;

/**
 * 配置
 */
public class Config {
    /**
     * 闪屏图片的保存目录 (ends with a slash; file names are appended).
     */
    public static final String SDApp = Environment.getExternalStorageDirectory().getPath() + "/geography/";
}

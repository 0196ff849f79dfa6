/**
 * Stand-in for Umeng share's UMImage (not served): a share thumbnail. The system share sheet
 * used by ShareAction carries text only, so nothing is kept.
 */
package com.umeng.socialize.media;

import android.content.Context;

public class UMImage {
    public UMImage(Context context, int resId) {
    }

    public UMImage(Context context, String url) {
    }
}

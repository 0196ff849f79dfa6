/**
 * Stand-in for the BeiZi ad SDK's SplashAd (ad SDK, not rebuilt): no ad is available, so the
 * listener gets onAdFailedToLoad(NO_FILL) on the main thread unless cancel() ran first.
 */
package com.beizi.fusion;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

public class SplashAd {
    /** No ad to fill the request. */
    public static final int NO_FILL = 3;

    private boolean cancelled;

    /**
     * Only listener is used here; the real SDK requests and shows its ad with the other arguments.
     */
    public SplashAd(Context context, ViewGroup container, View skipView, String placementId,
                    AdListener listener, long totalTime) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (!cancelled && listener != null) listener.onAdFailedToLoad(NO_FILL);
        });
    }

    public void cancel(Context context) {
        cancelled = true;
    }
}

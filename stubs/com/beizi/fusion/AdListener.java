/** Stand-in for the BeiZi ad SDK's AdListener (ad SDK, not rebuilt): splash ad events. */
package com.beizi.fusion;

public interface AdListener {
    void onAdLoaded();

    void onAdShown();

    void onAdFailedToLoad(int errorCode);

    void onAdClosed();

    void onAdClicked();

    void onAdTick(long millisUntilFinished);
}

package com.anythink.interstitial.api;

import com.anythink.core.api.AdError;

/** Stand-in for TopOn's interstitial load listener (an ad service, not rebuilt). */
public interface ATInterstitialAutoLoadListener {
    void onInterstitialAutoLoaded(String placementId);

    void onInterstitialAutoLoadFail(String placementId, AdError adError);
}

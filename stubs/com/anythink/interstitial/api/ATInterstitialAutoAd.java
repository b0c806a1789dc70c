package com.anythink.interstitial.api;

import android.app.Activity;
import android.text.TextUtils;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATSDK;
import com.anythink.core.api.AdError;

import java.util.HashSet;
import java.util.Set;

/**
 * Stand-in for TopOn's auto-loading interstitial (an ad service, not rebuilt). Once the SDK is
 * started a placement id loads at once; a loaded placement shows a test ad through the callbacks in
 * the order of a real show, and stays loaded for the next show.
 */
public class ATInterstitialAutoAd {
    private static final Set<String> loaded = new HashSet<>();

    public static void init(Activity activity, String[] placementIds, ATInterstitialAutoLoadListener listener) {
        for (String placementId : placementIds) {
            if (ATSDK.isStarted() && !TextUtils.isEmpty(placementId)) {
                loaded.add(placementId);
                listener.onInterstitialAutoLoaded(placementId);
            } else {
                listener.onInterstitialAutoLoadFail(placementId, new AdError("4001", "no fill for placement '" + placementId + "'"));
            }
        }
    }

    public static boolean isAdReady(String placementId) {
        return loaded.contains(placementId);
    }

    public static void show(Activity activity, String placementId, String scenarioId, ATInterstitialAutoEventListener listener) {
        if (!isAdReady(placementId)) {
            listener.onInterstitialAdVideoError(new AdError("4002", "placement '" + placementId + "' is not ready"));
            return;
        }
        ATAdInfo atAdInfo = new ATAdInfo(placementId, "Interstitial", scenarioId);
        ATSDK.log("test interstitial: show " + atAdInfo);
        listener.onInterstitialAdShow(atAdInfo);
        ATSDK.log("test interstitial: video start");
        listener.onInterstitialAdVideoStart(atAdInfo);
        ATSDK.log("test interstitial: video end");
        listener.onInterstitialAdVideoEnd(atAdInfo);
        ATSDK.log("test interstitial: close");
        listener.onInterstitialAdClose(atAdInfo);
    }
}

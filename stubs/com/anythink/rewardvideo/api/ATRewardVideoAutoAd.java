package com.anythink.rewardvideo.api;

import android.app.Activity;
import android.text.TextUtils;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATSDK;
import com.anythink.core.api.AdError;

import java.util.HashSet;
import java.util.Set;

/**
 * Stand-in for TopOn's auto-loading reward video (an ad service, not rebuilt). Once the SDK is
 * started a placement id loads at once; a loaded placement plays a test ad through the callbacks in
 * the order of a real play, and stays loaded for the next show.
 */
public class ATRewardVideoAutoAd {
    private static final Set<String> loaded = new HashSet<>();

    public static void init(Activity activity, String[] placementIds, ATRewardVideoAutoLoadListener listener) {
        for (String placementId : placementIds) {
            if (ATSDK.isStarted() && !TextUtils.isEmpty(placementId)) {
                loaded.add(placementId);
                listener.onRewardVideoAutoLoaded(placementId);
            } else {
                listener.onRewardVideoAutoLoadFail(placementId, new AdError("4001", "no fill for placement '" + placementId + "'"));
            }
        }
    }

    public static boolean isAdReady(String placementId) {
        return loaded.contains(placementId);
    }

    public static void show(Activity activity, String placementId, String scenarioId, ATRewardVideoAutoEventListener listener) {
        if (!isAdReady(placementId)) {
            listener.onRewardedVideoAdPlayFailed(new AdError("4002", "placement '" + placementId + "' is not ready"), null);
            return;
        }
        ATAdInfo atAdInfo = new ATAdInfo(placementId, "RewardedVideo", scenarioId);
        ATSDK.log("test reward video: play start " + atAdInfo);
        listener.onRewardedVideoAdPlayStart(atAdInfo);
        ATSDK.log("test reward video: reward");
        listener.onReward(atAdInfo);
        ATSDK.log("test reward video: play end");
        listener.onRewardedVideoAdPlayEnd(atAdInfo);
        ATSDK.log("test reward video: closed");
        listener.onRewardedVideoAdClosed(atAdInfo);
    }
}

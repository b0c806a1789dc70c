package com.anythink.rewardvideo.api;

import com.anythink.core.api.AdError;

/** Stand-in for TopOn's reward video load listener (an ad service, not rebuilt). */
public interface ATRewardVideoAutoLoadListener {
    void onRewardVideoAutoLoaded(String placementId);

    void onRewardVideoAutoLoadFail(String placementId, AdError adError);
}

package com.anythink.rewardvideo.api;

/** Stand-in for TopOn's reward video (an ad service, not rebuilt): entering a scenario records nothing. */
public class ATRewardVideoAd {
    public static void entryAdScenario(String placementId, String scenarioId) {
    }
}

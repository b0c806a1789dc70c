package com.anythink.interstitial.api;

/** Stand-in for TopOn's interstitial (an ad service, not rebuilt): entering a scenario records nothing. */
public class ATInterstitial {
    public static void entryAdScenario(String placementId, String scenarioId) {
    }
}

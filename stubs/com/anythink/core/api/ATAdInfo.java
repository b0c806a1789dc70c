package com.anythink.core.api;

/**
 * Stand-in for TopOn's ad info (an ad service, not rebuilt): the facts of one test ad show, served
 * by GDT (network firm id 8), the one network that the module configures, at a sample eCPM.
 */
public class ATAdInfo {
    private static int shows;
    private final String showId;
    private final String placementId;
    private final String adFormat;
    private final String scenarioId;
    private final double ecpm = 15.6;

    public ATAdInfo(String placementId, String adFormat, String scenarioId) {
        this.showId = "test-show-" + (++shows);
        this.placementId = placementId;
        this.adFormat = adFormat;
        this.scenarioId = scenarioId;
    }

    public String getShowId() {
        return showId;
    }

    /** What this one show earns: the eCPM over a thousand shows. */
    public Double getPublisherRevenue() {
        return ecpm / 1000;
    }

    public double getEcpm() {
        return ecpm;
    }

    public String getEcpmPrecision() {
        return "estimated";
    }

    public String getTopOnPlacementId() {
        return placementId;
    }

    public String getTopOnAdFormat() {
        return adFormat;
    }

    public String getAdNetworkType() {
        return "Network";
    }

    public int getNetworkFirmId() {
        return 8;
    }

    public String getNetworkPlacementId() {
        return "gdt-test-" + placementId;
    }

    public String getAdsourceId() {
        return "test-adsource";
    }

    public int getAdsourceIndex() {
        return 0;
    }

    public int isHeaderBiddingAdsource() {
        return 1;
    }

    public int getSegmentId() {
        return 0;
    }

    public String getScenarioId() {
        return scenarioId;
    }

    public String getScenarioRewardName() {
        return "";
    }

    public int getScenarioRewardNumber() {
        return 0;
    }

    @Override
    public String toString() {
        return "ATAdInfo{showId=" + showId + ", placement=" + placementId + ", format=" + adFormat
                + ", scenario=" + scenarioId + ", firm=8, ecpm=" + ecpm + "}";
    }
}

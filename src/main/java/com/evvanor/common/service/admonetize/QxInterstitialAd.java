/*
 * Interstitial handle from CreateInterstitialAd; isReady and show take an event name, and show
 * also takes an extra string.
 */
package com.evvanor.common.service.admonetize;

public abstract class QxInterstitialAd {
    /**
     * 加载
     */
    public abstract void load();

    /**
     * 展示广告
     */
    public abstract void show(String eventname, String extra);

    /**
     * 是否可以展示
     */
    public abstract boolean isReady(String eventname);
}

/*
 * Splash handle returned by CreateSplashAd; subclasses implement load, isReady and show.
 */
package com.evvanor.common.service.admonetize;

public abstract class QxSplashAd {
    /**
     * 加载
     */
    public abstract void load();

    /**
     * 展示广告
     */
    public abstract void show();

    /**
     * 是否可以展示
     */
    public abstract boolean isReady();
}

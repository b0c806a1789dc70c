/*
 * Splash listener taken by CreateSplashAd, adding a deeplink callback with a timeout flag.
 */
package com.evvanor.common.service.admonetize;

public interface QxSplashExListener extends QxSplashAdListener{
    /**
     * 深度链接回调
     */
    public void onDeeplinkCallback(boolean isTimeout);
}

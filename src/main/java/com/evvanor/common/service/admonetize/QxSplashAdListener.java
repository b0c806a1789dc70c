/*
 * Splash callbacks for load (with a timeout flag), dismissal and load timeout.
 */
package com.evvanor.common.service.admonetize;

public interface QxSplashAdListener {
    public void onAdLoaded(boolean isTimeout);

    public void onAdDismiss();

    public void onAdLoadTimeout();
}

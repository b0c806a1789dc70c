/*
 * Reward video callbacks; onAdClosed reports whether playback completed.
 */
package com.evvanor.common.service.admonetize;

public interface QxAdRewardVideoListener {
    public void onAdFailed(String platform,String reason);
    public void onAdClosed(boolean isComplete);
}

/*
 * Banner and interstitial callbacks: failure with platform and reason, or close.
 */
package com.evvanor.common.service.admonetize;

/**
 * 通用的广告监听接口
 */
public interface QxAdListener {
    public void onAdFailed(String platform,String reason);
    public void onAdClosed(boolean isSuccessPlay);
}

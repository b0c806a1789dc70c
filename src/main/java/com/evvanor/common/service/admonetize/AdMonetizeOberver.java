/*
 * Contract that AdMonetizeApi delegates to once its switch is on: two init entry points plus one
 * factory per ad format, each factory taking the host Activity and the caller's listener.
 * ToponAutoApi is the implementation it builds.
 */
package com.evvanor.common.service.admonetize;

import android.app.Activity;
import android.content.Context;
import android.widget.FrameLayout;

public interface AdMonetizeOberver {
    public void initSDK(Context context);
    public void initAcSDK(Context context);
    public QxRewardVideoAd CreateRewardVideoAd(Activity ac, QxAdInfo qxAdInfo, QxAdRewardVideoListener adRewardVideoListener);
    public QxBannerView CreateBannerAd(Activity ac, QxAdInfo qxAdInfo, QxBannerStyle bannerStyle, FrameLayout frameLayout, QxAdListener adListener);
    public QxInterstitialAd CreateInterstitialAd(Activity ac, QxAdInfo qxAdInfo, QxAdListener adListener);
    public QxSplashAd CreateSplashAd(Activity ac, FrameLayout frameLayout, QxSplashExListener splashListener);
}

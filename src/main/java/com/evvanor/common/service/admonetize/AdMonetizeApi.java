/*
 * Lazily creates one shared facade that forwards ad SDK setup and ad creation to an
 * AdMonetizeOberver implementation. The constructor reads a TopOn app id from config through
 * SDKManager.mApplication, and only a non-empty id turns the switch on and builds a ToponAutoApi.
 * Every public method checks the switch first. With no app id, the init calls do nothing and each
 * Create method returns null, so callers must null-check the ad objects they get back.
 */
package com.evvanor.common.service.admonetize;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.widget.FrameLayout;

import com.evvanor.common.service.SDKManager;
import com.evvanor.common.service.admonetize.impl.ToponAutoApi;
import com.evvanor.utils.ConfigJsonCatchUtil;

public class AdMonetizeApi {
    private static AdMonetizeApi adMonetizeApi;
    /**
     * Fixed at construction, and it guards every call, so adMonetizeOberver is never used while it
     * is still null.
     */
    private boolean apiSwitch = false;
    private AdMonetizeOberver adMonetizeOberver;
    private AdMonetizeApi(){
        apiSwitch = !TextUtils.isEmpty(ConfigJsonCatchUtil.getTopOnAppId(SDKManager.mApplication));
        if (!apiSwitch) return;

        adMonetizeOberver = new ToponAutoApi();
    }

    /**
     * The instance is built on the first call, so the config is read once and later config changes
     * are not picked up.
     */
    public static AdMonetizeApi getInstance(){
        if (adMonetizeApi == null){
            adMonetizeApi = new AdMonetizeApi();
        }
        return adMonetizeApi;
    }

    /**
     * 初始化广告SDK
     */
    @Deprecated
    public void initSDK(Context context){
        if (!apiSwitch) return;

        adMonetizeOberver.initSDK(context);
    }

    /**
     * 初始化广告SDK（Activity）
     */
    public void initAcSDK(Context context){
        if (!apiSwitch) return;

        adMonetizeOberver.initAcSDK(context);
    }

    /**
     * 创建激励视频广告对象
     */
    public QxRewardVideoAd CreateRewardVideoAd(Activity ac, QxAdInfo qxAdInfo, QxAdRewardVideoListener adRewardVideoListener){
        if (!apiSwitch) return null;

        return adMonetizeOberver.CreateRewardVideoAd(ac, qxAdInfo, adRewardVideoListener);
    }

    /**
     * 创建横幅广告对象
     */
    public QxBannerView CreateBannerAd(Activity ac, QxAdInfo qxAdInfo, QxBannerStyle bannerStyle, FrameLayout frameLayout, QxAdListener adListener){
        if (!apiSwitch) return null;

        return adMonetizeOberver.CreateBannerAd(ac, qxAdInfo, bannerStyle, frameLayout, adListener);
    }

    /**
     * 创建插屏对象
     */
    public QxInterstitialAd CreateInterstitialAd(Activity ac, QxAdInfo qxAdInfo, QxAdListener adListener){
        if (!apiSwitch) return null;

        return adMonetizeOberver.CreateInterstitialAd(ac, qxAdInfo, adListener);
    }

    /**
     * 创建闪屏广告对象
     */
    public QxSplashAd CreateSplashAd(Activity ac, FrameLayout frameLayout, QxSplashExListener splashListener){
        if (!apiSwitch) return null;

        return adMonetizeOberver.CreateSplashAd(ac, frameLayout, splashListener);
    }
}

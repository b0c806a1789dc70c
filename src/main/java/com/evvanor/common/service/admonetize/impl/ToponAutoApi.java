/*
 * Adapts the ATSDK mediation SDK to the AdMonetizeOberver interface. initSDK must run first: it
 * reads ids from ConfigJsonCatchUtil, registers the GDT network config and sets the static
 * isInitialized flag, which CreateRewardVideoAd checks before building anything. The reward-video
 * and interstitial factories start the SDK's auto-loading for their placements and return wrapper
 * objects whose show calls pass SDK callbacks on to the caller's listener. Along the way they send
 * show, close and error events through ApiClient.apiAdMonetizeLogRequest, with getPlatformData or
 * getErrorData supplying the payload. Banner and splash are not provided and return null.
 */
package com.evvanor.common.service.admonetize.impl;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.widget.FrameLayout;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATNetworkConfig;
import com.anythink.core.api.ATPrivacyConfig;
import com.anythink.core.api.ATSDK;
import com.anythink.core.api.AdError;
import com.anythink.interstitial.api.ATInterstitial;
import com.anythink.interstitial.api.ATInterstitialAutoAd;
import com.anythink.interstitial.api.ATInterstitialAutoEventListener;
import com.anythink.interstitial.api.ATInterstitialAutoLoadListener;
import com.anythink.network.gdt.GDTATInitConfig;
import com.anythink.network.toutiao.TTATInitManager;
import com.anythink.rewardvideo.api.ATRewardVideoAd;
import com.anythink.rewardvideo.api.ATRewardVideoAutoAd;
import com.anythink.rewardvideo.api.ATRewardVideoAutoEventListener;
import com.anythink.rewardvideo.api.ATRewardVideoAutoLoadListener;
import com.qq.e.ads.dfa.GDTAppDialogClickListener;
import com.qq.e.comm.managers.GDTAdSdk;
import com.evvanor.common.api.ApiClient;
import com.evvanor.common.model.QxUser;
import com.evvanor.common.service.SDKManager;
import com.evvanor.common.service.admonetize.AdMonetizeOberver;
import com.evvanor.common.service.admonetize.InnerAdInfo;
import com.evvanor.common.service.admonetize.QxAdInfo;
import com.evvanor.common.service.admonetize.QxAdListener;
import com.evvanor.common.service.admonetize.QxAdRewardVideoListener;
import com.evvanor.common.service.admonetize.QxBannerStyle;
import com.evvanor.common.service.admonetize.QxBannerView;
import com.evvanor.common.service.admonetize.QxInterstitialAd;
import com.evvanor.common.service.admonetize.QxRewardVideoAd;
import com.evvanor.common.service.admonetize.QxSplashAd;
import com.evvanor.common.service.admonetize.QxSplashExListener;
import com.evvanor.inner.gravityEngineReport.GravityEngineManager;
import com.evvanor.inner.tracklog.ApiLogReport;
import com.evvanor.utils.ConfigJsonCatchUtil;
import com.evvanor.utils.ManifestUtil;
import com.evvanor.utils.device.DeviceUtils;
import com.evvanor.utils.device.OaidUtil;
import com.evvanor.utils.futils.LoggerUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ToponAutoApi implements AdMonetizeOberver {

    /**
     * Event names passed as the second argument of apiAdMonetizeLogRequest; they are public and
     * non-final, so any caller can reassign them.
     */
    public static String EVENT_SHOW = "show";
    public static String EVENT_CLOSE = "close";
    public static String EVENT_ERROR = "error";
    /**
     * Static guard shared by every instance; it is set only after ATSDK.init has been called, so
     * an early return in initSDK leaves it false and the next call retries.
     */
    public static boolean isInitialized = false;

    private static Context mContext;
    /**
     * Holds the most recent wrapper from CreateInterstitialAd; each call replaces it.
     */
    QxInterstitialAd qxInterstitialAd;

    @Override
    public void initSDK(Context context) {
        if (isInitialized) {
            return;
        }
        mContext = context;
        // An empty TopOn app id means the monetization module is not configured; returning here
        // skips all SDK setup and keeps isInitialized false.
        if(TextUtils.isEmpty(ConfigJsonCatchUtil.getTopOnAppId(context))){
            LoggerUtil.d("无广告变现模块");
            return;
        }
        TTATInitManager.getInstance().setIsOpenDirectDownload(false);
        // The click callback does nothing, so the dialog's click type is ignored.
        GDTAdSdk.getGDTAdManger().showOpenOrInstallAppDialog(new GDTAppDialogClickListener() {
            public void onButtonClick(int clickType) {
            }
        });

        // Topon debug日志开关
        ATSDK.setNetworkLogDebug(ConfigJsonCatchUtil.getAllNetLogEnable(context));
        // 接入测试检查
        ATSDK.integrationChecking(context.getApplicationContext());

        // Only the GDT init config is registered; other networks rely on the SDK's own defaults.
        List networkConfigs = new ArrayList<>();
        // 初始化广点通
        networkConfigs.add(new GDTATInitConfig(ConfigJsonCatchUtil.getTopOnGdtAppId(context)));

        ATNetworkConfig.Builder builder = new ATNetworkConfig.Builder();
        builder.withInitConfigList(networkConfigs);
        ATNetworkConfig config = builder.build();
        ATSDK.setPersonalizedAdStatus(1);
        // Init uses the same app id checked above plus the app key, with the network config built
        // just before.
        ATSDK.init(context, ConfigJsonCatchUtil.getTopOnAppId(context), ConfigJsonCatchUtil.getTopOnAppKey(context),config);

        isInitialized = true;
    }

    /**
     * Packs the user id, game id, channel, utma and, when role data exists, server and role ids
     * into a JSON string stored under the single custom-map key "user_id". If a put throws, the
     * fields added before it are still sent.
     */
    private void setAdPlayerInfo(Context context) {
        //设置player id
        Map customMap = new HashMap<>();
        JSONObject jsonObjectMap = new JSONObject();
        try {
            jsonObjectMap.put("user_id", QxUser.getInstance().userId);
            jsonObjectMap.put("game_id", QxUser.getInstance().game_id);
            jsonObjectMap.put("channel", SDKManager.getInstance().getPlatformName() );
            jsonObjectMap.put("utma", DeviceUtils.getUtma(context) );

            if(SDKManager.getInstance().mQxRoleData!=null) {
                jsonObjectMap.put("server_id", SDKManager.getInstance().mQxRoleData.getServceId());
                jsonObjectMap.put("role_id", SDKManager.getInstance().mQxRoleData.getRoleId());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        customMap.put("user_id", jsonObjectMap.toString());
        // Replaces the SDK's global custom map, so the values apply to every placement loaded
        // afterwards.
        ATSDK.initCustomMap(customMap);
    }

    @Override
    public void initAcSDK(Context context) {
        initSDK(context);

        ATSDK.setATPrivacyConfig(new ATPrivacyConfig() {
            @Override
            public String getDevImei() {
                // The IMEI slot is filled with the utma value from DeviceUtils, not a hardware
                // IMEI read here.
                return DeviceUtils.getUtma(context);
            }

            @Override
            public String getDevOaid() {
                 return OaidUtil.getInstance().getOaid();
            }

            @Override
            public String getDevGaid() {
                // No Google advertising id is supplied.
                return null;
            }
        });
    }



    @Override
    public QxRewardVideoAd CreateRewardVideoAd(Activity activity, QxAdInfo adInfo, QxAdRewardVideoListener qxAdListener) {
        if(!ToponAutoApi.isInitialized){
            LoggerUtil.d("SDK先初始化，再执行广告位创建");
            return null;
        }
        InnerAdInfo innerAdInfo = new InnerAdInfo(adInfo);
        innerAdInfo.display_type = "incentive_video";
        innerAdInfo.platform_app_id = ManifestUtil.getGameId(activity);
        if(SDKManager.getInstance().mRewardVideoAd==null) {
            // Fallback when the caller gives no placement: for example, a config id "r1" yields
            // display_type_id "r1" and display_type_ids {"r1"}, which is what auto-load init
            // receives.
            if (innerAdInfo.display_type_id == null) {
                innerAdInfo.display_type_id = ConfigJsonCatchUtil.getRewardedVideoId(activity);
            }
            if (innerAdInfo.display_type_ids == null) {
                innerAdInfo.display_type_ids = new String[]{innerAdInfo.display_type_id};
            }
            ATRewardVideoAutoAd.init(activity, innerAdInfo.display_type_ids, new ATRewardVideoAutoLoadListener() {
                @Override
                public void onRewardVideoAutoLoaded(String placementId) {
                    LoggerUtil.d("onRewardVideoAutoLoaded:" + placementId);
                }

                @Override
                public void onRewardVideoAutoLoadFail(String placementId, AdError adError) {
                    LoggerUtil.d("onRewardedVideoAdFailed:" + adError.getFullErrorInfo());
                    // Records the failing placement so the error log names the placement that
                    // failed rather than the last one shown.
                    innerAdInfo.display_type_id = placementId;
                    ApiClient.getInstance(SDKManager.mActivity).apiAdMonetizeLogRequest(innerAdInfo, EVENT_ERROR, false, getErrorData(adError));
                    qxAdListener.onAdFailed(adError.getCode(), adError.getFullErrorInfo());
                }
            });


            SDKManager.getInstance().mRewardVideoAd = new QxRewardVideoAd() {

                // Set by onReward and reset at the start of each platformShow; it decides the
                // close report and the value passed to onAdClosed.
                boolean isComplete = false;

                public void load(Context context) {
                    // Loading is left to the SDK's auto-load; load only refreshes the custom
                    // player data before the next request.
                    setAdPlayerInfo(context);
                }

                public void show() {
                    // Re-reads the configured placement on every show, so a config change takes
                    // effect without rebuilding the wrapper.
                    innerAdInfo.display_type_id = ConfigJsonCatchUtil.getRewardedVideoId(SDKManager.mActivity);
                    //默认的scenarioId
                    platformShow(innerAdInfo.display_type_id, "", qxAdListener);
                }
                public void show(String placementId, String scenarioId) {

                    platformShow(placementId, scenarioId,  qxAdListener);
                }

                public void show(QxAdRewardVideoListener qxAdListener) {
                    innerAdInfo.display_type_id = ConfigJsonCatchUtil.getRewardedVideoId(SDKManager.mActivity);
                    //默认的scenarioId
                    platformShow(innerAdInfo.display_type_id, "",  qxAdListener);
                }

                public boolean isReady() {
                    // Overwrites display_type_id as a side effect, so later log reports use the
                    // configured placement even after a show with an explicit id.
                    innerAdInfo.display_type_id = ConfigJsonCatchUtil.getRewardedVideoId(SDKManager.mActivity);
                    return ATRewardVideoAutoAd.isAdReady(innerAdInfo.display_type_id);
                }

                public boolean isReady(String placementId) {
                    return ATRewardVideoAutoAd.isAdReady(placementId);
                }

                // Shared by all show overloads: it records the placement, enters the scenario,
                // clears isComplete and shows through the SDK. Its callbacks report to the
                // listener passed in, which for show(listener) may differ from the one captured at
                // creation.
                public void platformShow(String placementId, String scenarioId, QxAdRewardVideoListener adRewardVideoListener) {
                        innerAdInfo.display_type_id = placementId;
                        ATRewardVideoAd.entryAdScenario(placementId, scenarioId);

                        //show the ad.
                        isComplete = false;

                        ATRewardVideoAutoAd.show(SDKManager.mActivity, placementId, scenarioId, new ATRewardVideoAutoEventListener() {

                            // Per-show start time set on play start; play end uses it to compute
                            // seconds played.
                            private long startTime;

                            @Override
                            public void onRewardedVideoAdPlayStart(ATAdInfo atAdInfo) {
                                LoggerUtil.d("onRewardedVideoAdPlayStart:"+ atAdInfo.toString());
                                LoggerUtil.d("onRewardedVideoAdPlayStart:"+ atAdInfo.getNetworkPlacementId());
                                LoggerUtil.d("onRewardedVideoAdPlayStart:"+ atAdInfo.getNetworkFirmId());
                                LoggerUtil.d("onRewardedVideoAdPlayStart:"+ atAdInfo.getEcpm());
                                ApiLogReport.getInstance().pingAdLog("ad_play");
                                ApiClient.getInstance(SDKManager.mActivity).apiAdMonetizeLogRequest(innerAdInfo, EVENT_SHOW, false, getPlatformData(atAdInfo));
                                if (ConfigJsonCatchUtil.getGravityEngineEnable(SDKManager.mActivity)) {
                                    // The eCPM is cast to int, dropping any fraction (12.9 becomes
                                    // 12), and reported only when the gravity engine is enabled in
                                    // config.
                                    GravityEngineManager.getInstance(SDKManager.mActivity).reportAd(1, "topon", atAdInfo.getNetworkPlacementId(), atAdInfo.getNetworkFirmId(), (int) ( atAdInfo.getEcpm()));
                                }
                                startTime = System.currentTimeMillis();

                            }

                            @Override
                            public void onRewardedVideoAdPlayEnd(ATAdInfo atAdInfo) {
                                ApiLogReport.getInstance().pingAdLog("ad_play_finished");
                                // Whole seconds through integer division: a start at 10000 ms and
                                // an end at 40500 ms give 30.
                                innerAdInfo.play_duration = (int) ((System.currentTimeMillis() - startTime) / 1000);
                            }

                            @Override
                            public void onRewardedVideoAdPlayFailed(AdError adError, ATAdInfo atAdInfo) {
                                LoggerUtil.d("onRewardedVideoAdFailed:" + adError.getFullErrorInfo());
                                ApiLogReport.getInstance().pingAdLog("ad_play_interrupted");
                                ApiClient.getInstance(SDKManager.mActivity).apiAdMonetizeLogRequest(innerAdInfo, EVENT_ERROR, false, getErrorData(adError));
                                adRewardVideoListener.onAdFailed(adError.getCode(), adError.getFullErrorInfo());
                            }

                            @Override
                            public void onRewardedVideoAdClosed(ATAdInfo atAdInfo) {
                                LoggerUtil.d("onRewardedVideoAdClosed:" + atAdInfo.toString());
                                // A close before the reward counts as an interrupted play.
                                if (!isComplete) ApiLogReport.getInstance().pingAdLog("ad_play_interrupted");
                                if (isComplete) {
                                    ApiClient.getInstance(SDKManager.mActivity).apiAdMonetizeLogRequest(innerAdInfo, EVENT_CLOSE, true, getPlatformData(atAdInfo));

                                } else {
                                    ApiClient.getInstance(SDKManager.mActivity).apiAdMonetizeLogRequest(innerAdInfo, EVENT_CLOSE, false, getPlatformData(atAdInfo));
                                }
                                adRewardVideoListener.onAdClosed(isComplete);

                            }

                            @Override
                            public void onReward(ATAdInfo atAdInfo) {
                                isComplete = true;

                            }

                            @Override
                            public void onRewardedVideoAdPlayClicked(ATAdInfo atAdInfo) {

                            }
                        });

                }

            };
        }
        return SDKManager.getInstance().mRewardVideoAd;
    }

    @Override
    public QxInterstitialAd CreateInterstitialAd(Activity activity, QxAdInfo adInfo, QxAdListener qxAdListener) {

        // The caller's display_type_ids go straight to auto-load init; this path neither checks
        // isInitialized nor falls back to config ids.
        InnerAdInfo innerAdInfo = new InnerAdInfo(adInfo);
        innerAdInfo.display_type = "interstitial";
        ATInterstitialAutoAd.init(activity, innerAdInfo.display_type_ids, new ATInterstitialAutoLoadListener() {
            @Override
            public void onInterstitialAutoLoaded(String placementId) {
                LoggerUtil.d("onInterstitialAutoLoaded:" + placementId);
            }

            @Override
            public void onInterstitialAutoLoadFail(String placementId, AdError adError) {
                LoggerUtil.d("onInterstitialAutoLoadFail:" + placementId);
                ApiClient.getInstance(activity).apiAdMonetizeLogRequest(innerAdInfo, EVENT_ERROR, false, getErrorData(adError));
                qxAdListener.onAdFailed(adError.getCode(), adError.getFullErrorInfo());
            }
        });
        qxInterstitialAd = new QxInterstitialAd() {
            @Override
            public void show(String placementId, String scenarioId) {
                ATInterstitial.entryAdScenario(placementId, scenarioId);
                // When the placement is not ready, show returns without displaying anything or
                // calling the listener.
                if(ATInterstitialAutoAd.isAdReady(placementId)) {
                    ATInterstitialAutoAd.show(activity, placementId, scenarioId, new ATInterstitialAutoEventListener() {
                        @Override
                        public void onInterstitialAdShow(ATAdInfo atAdInfo) {
                            ApiClient.getInstance(activity).apiAdMonetizeLogRequest(innerAdInfo, EVENT_SHOW, false, getPlatformData(atAdInfo));
                        }

                        @Override
                        public void onInterstitialAdClose(ATAdInfo atAdInfo) {
                            ApiClient.getInstance(activity).apiAdMonetizeLogRequest(innerAdInfo, EVENT_CLOSE, true, getPlatformData(atAdInfo));
                            // Interstitial closes are always reported as complete, both in the log
                            // and to the listener.
                            qxAdListener.onAdClosed(true);
                        }

                        @Override
                        public void onInterstitialAdVideoError(AdError adError) {
                            LoggerUtil.d("onInterstitialAutoLoadFail:" + adError.getCode()+ " " +adError.getFullErrorInfo());
                            ApiClient.getInstance(activity).apiAdMonetizeLogRequest(innerAdInfo, EVENT_ERROR, false, getErrorData(adError));
                            qxAdListener.onAdFailed(adError.getCode(), adError.getFullErrorInfo());
                        }

                        @Override
                        public void onInterstitialAdClicked(ATAdInfo atAdInfo) {
                        }

                        @Override
                        public void onInterstitialAdVideoStart(ATAdInfo atAdInfo) {
                        }

                        @Override
                        public void onInterstitialAdVideoEnd(ATAdInfo atAdInfo) {
                        }
                    });
                }
            }

            @Override
            public void load() {

            }

            @Override
            public boolean isReady(String placementId) {
                return ATInterstitialAutoAd.isAdReady(placementId);
            }
        };
        return qxInterstitialAd;
    }


    /**
     * Returns null for a null error, otherwise a map with error_code and error_message for the
     * error log payload.
     */
    private HashMap<String, Object> getErrorData(AdError adError) {
        if( adError == null)
            return null;
        HashMap<String, Object> data = new HashMap<>();
        data.put("error_code", adError.getCode());
        data.put("error_message", adError.getFullErrorInfo() );
        return data;
    }
    /**
     * Returns null when the ad info or its show id is missing, so that event is logged with no
     * platform data.
     */
    private HashMap<String, Object> getPlatformData(ATAdInfo atAdInfo) {
        if(atAdInfo==null || TextUtils.isEmpty(atAdInfo.getShowId()))
            return null;
        HashMap<String, Object> data = new HashMap<>();
        data.put("ad_serve_broker_id", atAdInfo.getShowId());//展示流水号
        // Revenue is converted to an integer string in hundredths: 0.0123 becomes 1.23, rounds to
        // 1 and is stored as "1".
        data.put("revenue", String.valueOf((int) Math.round(atAdInfo.getPublisherRevenue() * 100))  );//展示收益
        data.put("ad_serve_broker_display_id", atAdInfo.getTopOnPlacementId());
        data.put("display_type", atAdInfo.getTopOnAdFormat());
        data.put("revenue_precision", atAdInfo.getEcpmPrecision());//展示收益数据精准度
        data.put("ad_serve_broker_platform_type", atAdInfo.getAdNetworkType());
        data.put("display_type_id", atAdInfo.getNetworkPlacementId());//网络代码位id
        data.put("ad_broker_segment_id", String.valueOf(atAdInfo.getSegmentId())  );
        data.put("ad_broker_scenario_id", atAdInfo.getScenarioId());//场景位标识
        data.put("ad_broker_scenario_name", atAdInfo.getScenarioRewardName());//场景位奖励
        data.put("ad_broker_scenario_count", String.valueOf(atAdInfo.getScenarioRewardNumber())  );//场景位奖励数量
        String ad_serve_platform="unknown";
        // Maps the network firm id: 8 gives "gdt", 15 gives "csj", and any other id keeps
        // "unknown".
        switch (atAdInfo.getNetworkFirmId()){
            case 8:
                ad_serve_platform="gdt";
                break;
            case 15:
                ad_serve_platform="csj";
                break;
        }
        data.put("ad_serve_platform", ad_serve_platform);//第三方平台标识
        data.put("ad_serve_platform_id", atAdInfo.getAdsourceId());
        data.put("ad_serve_platform_bid_index", String.valueOf(atAdInfo.getAdsourceIndex())  );//第三方平台层级
        // Same scaling as revenue but applied to eCPM: 25.678 becomes 2567.8, rounds to 2568 and
        // is stored as "2568".
        data.put("revenue_precise", String.valueOf((int) Math.round(atAdInfo.getEcpm() * 100)) );//第三方平台价格
        // Stored as a Boolean that is true only when the SDK reports 1.
        data.put("is_header_bidding", atAdInfo.isHeaderBiddingAdsource()==1);//第三方平台是否支持header bidding
        return data;
    }


    @Override
    public QxBannerView CreateBannerAd(Activity activity, QxAdInfo adInfo, QxBannerStyle bannerStyle, FrameLayout bannerView, QxAdListener listener) {
        return null;
    }

    @Override
    public QxSplashAd CreateSplashAd(Activity activity, FrameLayout bannerView , QxSplashExListener listener) {
        return null;
    }

}

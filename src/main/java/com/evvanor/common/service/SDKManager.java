package com.evvanor.common.service;

import android.app.Activity;
import android.app.Application;

import com.evvanor.common.model.QxRoleData;
import com.evvanor.common.service.admonetize.QxRewardVideoAd;
import com.evvanor.utils.ConfigJsonCatchUtil;

/**
 * The SDK's shared state. The game sets mApplication and mActivity, and mQxRoleData once it has a
 * role; the ad module keeps its one reward video object here.
 */
public class SDKManager {
    private static SDKManager sdkManager;
    public static Application mApplication;
    public static Activity mActivity;
    public QxRoleData mQxRoleData;
    public QxRewardVideoAd mRewardVideoAd;

    public static SDKManager getInstance(){
        if (sdkManager == null){
            sdkManager = new SDKManager();
        }
        return sdkManager;
    }

    /**
     * The channel name from the game's config.
     */
    public String getPlatformName(){
        return ConfigJsonCatchUtil.getPlatformName(mApplication);
    }
}

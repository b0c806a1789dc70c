/*
 * Sends one-field tracking pings, {"action": action}, to the configured track_log_url through
 * ApiClient's ordered post queue.
 */
package com.evvanor.inner.tracklog;

import com.evvanor.common.api.ApiClient;
import com.evvanor.common.service.SDKManager;
import com.evvanor.utils.ConfigJsonCatchUtil;

import org.json.JSONObject;

import java.util.Collections;

/**
 * Tracking pings to the SDK's server.
 */
public class ApiLogReport {
    private static ApiLogReport apiLogReport;

    public static ApiLogReport getInstance(){
        if (apiLogReport == null){
            apiLogReport = new ApiLogReport();
        }
        return apiLogReport;
    }

    /**
     * SDKManager.mApplication is the context for reading the config, so it must be set before the
     * first ping.
     */
    public void pingAdLog(String action){
        ApiClient.post(ConfigJsonCatchUtil.getTrackLogUrl(SDKManager.mApplication), new JSONObject(Collections.singletonMap("action", action)));
    }
}

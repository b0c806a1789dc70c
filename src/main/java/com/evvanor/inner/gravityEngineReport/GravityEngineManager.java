/*
 * Builds one flat JSON report from an ad's type, platform, placement id, network firm id and eCPM,
 * and hands it to ApiClient.post for the configured gravity_engine_url, so the send happens on
 * ApiClient's background thread.
 */
package com.evvanor.inner.gravityEngineReport;

import android.content.Context;

import com.evvanor.common.api.ApiClient;
import com.evvanor.utils.ConfigJsonCatchUtil;

import org.json.JSONObject;

import java.util.HashMap;

/**
 * Ad reports to Gravity Engine, at the report URL that the game's config gives.
 */
public class GravityEngineManager {
    private static GravityEngineManager gravityEngineManager;
    private final Context context;

    private GravityEngineManager(Context context){
        this.context = context.getApplicationContext();
    }

    /**
     * The first caller's context is kept for every later report.
     */
    public static synchronized GravityEngineManager getInstance(Context context){
        if (gravityEngineManager == null){
            gravityEngineManager = new GravityEngineManager(context);
        }
        return gravityEngineManager;
    }

    /**
     * ecpm is a whole number; AdMonetizeApiTest expects a show with a 15.6 eCPM to arrive as 15.
     */
    public void reportAd(int adType, String adPlatform, String placementId, int networkFirmId, int ecpm){
        HashMap<String, Object> report = new HashMap<>();
        report.put("ad_type", adType);
        report.put("ad_platform", adPlatform);
        report.put("placement_id", placementId);
        report.put("network_firm_id", networkFirmId);
        report.put("ecpm", ecpm);
        ApiClient.post(ConfigJsonCatchUtil.getGravityEngineUrl(context), new JSONObject(report));
    }
}

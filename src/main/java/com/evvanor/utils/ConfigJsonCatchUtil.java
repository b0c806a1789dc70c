/*
 * Reads the app's config.json asset once, on the first getter call, and keeps the parsed object
 * for the life of the process; each getter is a single lookup in it. Only the first call's context
 * is used to open the file.
 */
package com.evvanor.utils;

import android.content.Context;

import com.evvanor.utils.futils.LoggerUtil;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.util.Scanner;

/**
 * The game's settings: config.json in the app's assets, read once and kept. A missing key gives
 * an empty string or false.
 */
public class ConfigJsonCatchUtil {
    private static JSONObject config;

    private static synchronized JSONObject config(Context context){
        if (config == null){
            try (InputStream in = context.getAssets().open("config.json")){
                // The \\A delimiter matches only at the start of input, so next() returns the
                // whole file as one token.
                config = new JSONObject(new Scanner(in, "UTF-8").useDelimiter("\\A").next());
            } catch (IOException | JSONException e){
                LoggerUtil.d("config.json: " + e);
                // A missing or malformed file caches an empty object, so it is not read again and
                // every getter then gives an empty string or false.
                config = new JSONObject();
            }
        }
        return config;
    }

    public static String getPlatformName(Context context){
        // optString gives an empty string for a missing key and turns a non-string value into its
        // text, so a number 10086 becomes "10086".
        return config(context).optString("platform_name");
    }

    public static String getTopOnAppId(Context context){
        return config(context).optString("topon_app_id");
    }

    public static String getTopOnAppKey(Context context){
        return config(context).optString("topon_app_key");
    }

    public static String getTopOnGdtAppId(Context context){
        return config(context).optString("topon_gdt_app_id");
    }

    public static String getRewardedVideoId(Context context){
        return config(context).optString("rewarded_video_id");
    }

    public static boolean getAllNetLogEnable(Context context){
        return config(context).optBoolean("all_net_log_enable");
    }

    public static boolean getGravityEngineEnable(Context context){
        return config(context).optBoolean("gravity_engine_enable");
    }

    public static String getAdLogUrl(Context context){
        return config(context).optString("ad_log_url");
    }

    public static String getTrackLogUrl(Context context){
        return config(context).optString("track_log_url");
    }

    public static String getGravityEngineUrl(Context context){
        return config(context).optString("gravity_engine_url");
    }
}

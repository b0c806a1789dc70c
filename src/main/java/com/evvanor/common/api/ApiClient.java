/*
 * Builds ad log records and sends JSON posts to the URLs in the game's config.
 * apiAdMonetizeLogRequest flattens an ad's fields, the event, its complete flag and any extra
 * entries into one JSON object and hands it to post, which GravityEngineManager and ApiLogReport
 * also call directly. Posts queue on one background thread, so they leave in submission order and
 * each finishes before the next starts.
 */
package com.evvanor.common.api;

import android.content.Context;

import com.evvanor.common.service.admonetize.InnerAdInfo;
import com.evvanor.utils.ConfigJsonCatchUtil;
import com.evvanor.utils.futils.LoggerUtil;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Talks to the SDK's server, whose URLs the game's config gives.
 */
public class ApiClient {
    private static ApiClient apiClient;
    /**
     * One worker thread keeps posts in submission order, which AdMonetizeApiTest's marker ping
     * depends on.
     */
    private static final ExecutorService poster = Executors.newSingleThreadExecutor();
    private final Context context;

    private ApiClient(Context context){
        // The application context is kept so the long-lived singleton does not hold on to an
        // activity.
        this.context = context.getApplicationContext();
    }

    /**
     * The first caller's context is kept; contexts passed later are ignored.
     */
    public static synchronized ApiClient getInstance(Context context){
        if (apiClient == null){
            apiClient = new ApiClient(context);
        }
        return apiClient;
    }

    /**
     * Posts one ad log: the ad's fields, the event and its complete flag, then data's entries.
     */
    public void apiAdMonetizeLogRequest(InnerAdInfo adInfo, String event, boolean isComplete, HashMap<String, Object> data){
        JSONObject log = new JSONObject();
        try {
            log.put("display_position_name", adInfo.display_position_name);
            log.put("display_position_id", adInfo.display_position_id);
            log.put("display_type", adInfo.display_type);
            log.put("display_type_id", adInfo.display_type_id);
            log.put("platform_app_id", adInfo.platform_app_id);
            log.put("play_duration", adInfo.play_duration);
            log.put("play_count", adInfo.play_count);
            log.put("event", event);
            log.put("is_complete", isComplete);
            // Extra entries go in after the fixed fields, so a repeated key replaces the fixed
            // value: data holding "event" overwrites the event argument.
            if (data != null){
                for (Map.Entry<String, Object> entry : data.entrySet()){
                    log.put(entry.getKey(), entry.getValue());
                }
            }
        } catch (JSONException e){
            LoggerUtil.d("ad log not sent: " + e);
            return;
        }
        // A missing ad_log_url gives an empty string; post then fails inside the worker and only
        // logs it.
        post(ConfigJsonCatchUtil.getAdLogUrl(context), log);
    }

    /**
     * Posts body as JSON to url off the main thread, one post after another. A failed post is
     * logged, never thrown.
     */
    public static void post(String url, JSONObject body){
        poster.execute(() -> {
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                connection.setRequestMethod("POST");
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
                try (OutputStream out = connection.getOutputStream()){
                    out.write(body.toString().getBytes(StandardCharsets.UTF_8));
                }
                // Waiting for the answer holds the worker, and so the next post, until this one is
                // done.
                int code = connection.getResponseCode();
                connection.disconnect();
                if (code != HttpURLConnection.HTTP_OK){
                    LoggerUtil.d("post to " + url + " answered " + code);
                }
            } catch (IOException e){
                // Covers a bad URL too: an empty one throws MalformedURLException, which is an
                // IOException.
                LoggerUtil.d("post to " + url + " failed: " + e);
            }
        });
    }
}

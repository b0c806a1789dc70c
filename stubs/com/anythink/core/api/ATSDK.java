package com.anythink.core.api;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import java.util.Map;

/**
 * Stand-in for TopOn's SDK entry (an ad service, not rebuilt). init marks the SDK started when an
 * app id is given; with the network log switched on, the test ads log each callback they fire.
 * The other calls take what they are given and show nothing.
 */
public class ATSDK {
    private static boolean started;
    private static boolean networkLogDebug;

    public static void init(Context context, String appId, String appKey, ATNetworkConfig config) {
        started |= !TextUtils.isEmpty(appId);
    }

    public static boolean isStarted() {
        return started;
    }

    public static void setNetworkLogDebug(boolean debug) {
        networkLogDebug = debug;
    }

    /** Logs one line of the test ads while the network log is on. */
    public static void log(String message) {
        if (networkLogDebug) Log.d("anythink", message);
    }

    public static void integrationChecking(Context context) {
    }

    public static void setPersonalizedAdStatus(int status) {
    }

    public static void initCustomMap(Map customMap) {
    }

    public static void setATPrivacyConfig(ATPrivacyConfig privacyConfig) {
    }
}

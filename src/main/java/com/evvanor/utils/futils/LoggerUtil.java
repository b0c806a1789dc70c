package com.evvanor.utils.futils;

import android.util.Log;

public class LoggerUtil {
    private static final String TAG = "evvanor";

    /**
     * A debug line in Android's log.
     */
    public static void d(String msg){
        Log.d(TAG, msg);
    }
}

/*
 * Keeps one random UUID per install in private preferences.
 */
package com.evvanor.utils.device;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

public class DeviceUtils {
    /**
     * This install's device id: made once at random, then kept in SharedPreferences.
     */
    public static synchronized String getUtma(Context context){
        SharedPreferences preferences = context.getSharedPreferences("evvanor_device", Context.MODE_PRIVATE);
        String utma = preferences.getString("utma", null);
        // Only the first call makes an id; synchronized keeps two first calls in this process from
        // making two.
        if (utma == null){
            utma = UUID.randomUUID().toString();
            // apply() writes in the background, but the preferences already hold the new value for
            // the next read.
            preferences.edit().putString("utma", utma).apply();
        }
        return utma;
    }
}

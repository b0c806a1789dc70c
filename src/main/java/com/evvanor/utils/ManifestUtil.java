package com.evvanor.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

/**
 * Values that the game gives in its app manifest.
 */
public class ManifestUtil {
    /**
     * The game id: the manifest's "game_id" meta-data as a String, or an empty string without it.
     */
    public static String getGameId(Context context){
        try {
            Bundle metaData = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData;
            Object gameId = metaData == null ? null : metaData.get("game_id");
            return gameId == null ? "" : gameId.toString();
        } catch (PackageManager.NameNotFoundException e){
            return "";
        }
    }
}

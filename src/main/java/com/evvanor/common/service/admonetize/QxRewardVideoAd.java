/*
 * Reward video handle from CreateRewardVideoAd. load takes a Context, while show and isReady have
 * overloads with no argument or an event name, and show also has one that takes its own listener.
 */
package com.evvanor.common.service.admonetize;

import android.content.Context;

public abstract class QxRewardVideoAd {
    /**
     * 加载
     */
    public abstract void load(Context context);

    /**
     * 播放视频
     */
    public abstract void show();

    /**
     * 播放视频
     */
    public abstract void show(QxAdRewardVideoListener rewardVideoListener);

    /**
     * 播放视频
     */
    public abstract void show(String eventname, String extra);

    /**
     * 视频是否可以播放
     */
    public abstract boolean isReady();

    /**
     * 视频是否可以播放
     */
    public abstract boolean isReady(String eventname);
}

package com.anythink.network.toutiao;

/** Stand-in for TopOn's Pangle init manager (an ad service, not rebuilt): it takes the setting and shows nothing. */
public class TTATInitManager {
    private static final TTATInitManager INSTANCE = new TTATInitManager();

    public static TTATInitManager getInstance() {
        return INSTANCE;
    }

    public void setIsOpenDirectDownload(boolean openDirectDownload) {
    }
}

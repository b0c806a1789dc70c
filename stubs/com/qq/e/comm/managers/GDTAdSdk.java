package com.qq.e.comm.managers;

import com.qq.e.ads.dfa.GDTAppDialogClickListener;

/** Stand-in for GDT's SDK manager (an ad service, not rebuilt): it takes the dialog listener and shows nothing. */
public class GDTAdSdk {
    private static final GDTAdSdk INSTANCE = new GDTAdSdk();

    public static GDTAdSdk getGDTAdManger() {
        return INSTANCE;
    }

    public void showOpenOrInstallAppDialog(GDTAppDialogClickListener listener) {
    }
}

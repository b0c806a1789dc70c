package com.qq.e.ads.dfa;

/** Stand-in for GDT's app dialog listener (an ad service, not rebuilt). */
public interface GDTAppDialogClickListener {
    void onButtonClick(int clickType);
}

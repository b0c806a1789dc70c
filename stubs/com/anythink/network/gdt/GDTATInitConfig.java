package com.anythink.network.gdt;

/** Stand-in for TopOn's GDT init config (an ad service, not rebuilt): it takes GDT's app id. */
public class GDTATInitConfig {
    public GDTATInitConfig(String appId) {
    }
}

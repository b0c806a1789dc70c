package com.anythink.core.api;

/** Stand-in for TopOn's privacy config (an ad service, not rebuilt): the device ids that the app gives. */
public interface ATPrivacyConfig {
    String getDevImei();

    String getDevOaid();

    String getDevGaid();
}

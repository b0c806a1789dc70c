package com.anythink.core.api;

import java.util.List;

/** Stand-in for TopOn's network config (an ad service, not rebuilt): it takes the init configs and shows nothing. */
public class ATNetworkConfig {
    public static class Builder {
        public Builder withInitConfigList(List initConfigs) {
            return this;
        }

        public ATNetworkConfig build() {
            return new ATNetworkConfig();
        }
    }
}

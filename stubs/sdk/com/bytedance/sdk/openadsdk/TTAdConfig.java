// Stand-in for the Toutiao/CSJ (Pangle) ad SDK's TTAdConfig: the SDK's start options.
package com.bytedance.sdk.openadsdk;

public class TTAdConfig {

    public void setUseTextureView(boolean useTextureView) {
    }

    /**
     * Setters here ignore their arguments, unlike the SDK, whose config keeps them.
     */
    public static class Builder {
        public Builder appId(String appId) {
            return this;
        }

        public Builder appName(String appName) {
            return this;
        }

        public Builder titleBarTheme(int theme) {
            return this;
        }

        public Builder allowShowNotify(boolean allow) {
            return this;
        }

        public Builder directDownloadNetworkType(int... networkTypes) {
            return this;
        }

        public Builder supportMultiProcess(boolean support) {
            return this;
        }

        public TTAdConfig build() {
            return new TTAdConfig();
        }
    }
}

// Stand-in for the Toutiao/CSJ (Pangle) ad SDK's TTFeedAd: one feed ad (never delivered here).
package com.bytedance.sdk.openadsdk;

public interface TTFeedAd extends TTNativeAd {
    int getImageMode();
}

// Stand-in for MoPub com.mopub.nativeads.NativeAd: not the real SDK.
package com.mopub.nativeads;

public final class NativeAd {
    private final BaseNativeAd baseNativeAd;

    NativeAd(BaseNativeAd baseNativeAd) {
        this.baseNativeAd = baseNativeAd;
    }

    public BaseNativeAd getBaseNativeAd() {
        return baseNativeAd;
    }

    /** The real SDK stops the ad's trackers and lets go of its views here; the stand-in holds none. */
    public void destroy() {
    }
}

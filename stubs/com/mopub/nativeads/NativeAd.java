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
}

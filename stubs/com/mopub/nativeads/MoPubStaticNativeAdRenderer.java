// Stand-in for MoPub com.mopub.nativeads.MoPubStaticNativeAdRenderer: not the real SDK.
package com.mopub.nativeads;

public final class MoPubStaticNativeAdRenderer {
    final ViewBinder viewBinder;

    public MoPubStaticNativeAdRenderer(ViewBinder viewBinder) {
        this.viewBinder = viewBinder;
    }
}

// Stand-in for MoPub com.mopub.nativeads.BaseNativeAd: not the real SDK.
package com.mopub.nativeads;

public abstract class BaseNativeAd {
}

// Stand-in for MoPub com.mopub.nativeads.MoPubNative: not the real SDK. It makes no network call: makeRequest
// delivers one placeholder StaticNativeAd (no image URLs) to its listener on the main thread, or onNativeFail
// without an ad unit id.
package com.mopub.nativeads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

public final class MoPubNative {
    private final String adUnitId;
    private MoPubNativeNetworkListener listener;

    public MoPubNative(Context context, String adUnitId, MoPubNativeNetworkListener listener) {
        this.adUnitId = adUnitId;
        this.listener = listener;
    }

    /**
     * The renderer is dropped in this stub, while the real MoPubNative keeps it to render the ads
     * it loads.
     */
    public void registerAdRenderer(MoPubStaticNativeAdRenderer renderer) {
    }

    public void makeRequest() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener == null) return;
                if (TextUtils.isEmpty(adUnitId)) listener.onNativeFail(NativeErrorCode.INVALID_REQUEST_URL);
                else listener.onNativeLoad(new NativeAd(new StaticNativeAd()));
            }
        });
    }

    public void destroy() {
        listener = null;
    }

    public interface MoPubNativeNetworkListener {
        void onNativeLoad(NativeAd nativeAd);

        void onNativeFail(NativeErrorCode errorCode);
    }
}

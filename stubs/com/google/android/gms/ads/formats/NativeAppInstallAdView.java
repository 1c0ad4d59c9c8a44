// Stand-in for Google Mobile Ads (AdMob) com.google.android.gms.ads.formats.NativeAppInstallAdView: not the real SDK.
package com.google.android.gms.ads.formats;

import android.content.Context;
import android.util.AttributeSet;

public final class NativeAppInstallAdView extends NativeAdView {
    public NativeAppInstallAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

// Stand-in for Google Mobile Ads (AdMob) com.google.android.gms.ads.formats.NativeContentAd: not the real SDK.
package com.google.android.gms.ads.formats;

import com.google.android.gms.ads.AdListener;

public class NativeContentAd extends NativeAd {

    public NativeContentAd(AdListener adListener) {
        super(adListener);
    }

    public CharSequence getCallToAction() {
        return "Open";
    }

    public Image getLogo() {
        return new PlainImage();
    }

    public interface OnContentAdLoadedListener {
        void onContentAdLoaded(NativeContentAd ad);
    }
}

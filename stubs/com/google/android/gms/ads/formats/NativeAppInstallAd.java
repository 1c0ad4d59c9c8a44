// Stand-in for Google Mobile Ads (AdMob) com.google.android.gms.ads.formats.NativeAppInstallAd: not the real SDK.
package com.google.android.gms.ads.formats;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.VideoController;

public class NativeAppInstallAd extends NativeAd {

    public NativeAppInstallAd(AdListener adListener) {
        super(adListener);
    }

    public CharSequence getCallToAction() {
        return "Install";
    }

    public Image getIcon() {
        return new PlainImage();
    }

    /**
     * Never has video here, unlike real video ads.
     */
    public VideoController getVideoController() {
        return new VideoController();
    }

    public interface OnAppInstallAdLoadedListener {
        void onAppInstallAdLoaded(NativeAppInstallAd ad);
    }
}

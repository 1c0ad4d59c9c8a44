// Stand-in for Google Mobile Ads (AdMob) com.google.android.gms.ads.VideoController: not the real SDK. Stand-in
// native ads carry no video.
package com.google.android.gms.ads;

public final class VideoController {
    public boolean hasVideoContent() {
        return false;
    }
}

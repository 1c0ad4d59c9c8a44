// Stand-in for MoPub com.mopub.nativeads.StaticNativeAd: not the real SDK; placeholder text and no image URLs.
package com.mopub.nativeads;

import android.view.View;

public class StaticNativeAd extends BaseNativeAd {
    public String getTitle() {
        return "Sponsored";
    }

    public String getText() {
        return "Stand-in ad";
    }

    public String getCallToAction() {
        return "Open";
    }

    public String getIconImageUrl() {
        return null;
    }

    public String getMainImageUrl() {
        return null;
    }

    /** The real SDK starts impression and click tracking here; the stand-in tracks nothing. */
    public void prepare(View view) {
    }
}

// Stand-in for Google Mobile Ads (AdMob) com.google.android.gms.ads.formats.NativeAd: not the real SDK. A stand-in
// native ad has placeholder text and plain grey images, and reports clicks on its registered views to the loader's
// AdListener.
package com.google.android.gms.ads.formats;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

import com.google.android.gms.ads.AdListener;

import java.util.Collections;
import java.util.List;

public abstract class NativeAd {
    AdListener adListener;

    NativeAd(AdListener adListener) {
        this.adListener = adListener;
    }

    public CharSequence getHeadline() {
        return "Sponsored";
    }

    public CharSequence getBody() {
        return "Stand-in ad";
    }

    public List<Image> getImages() {
        return Collections.<Image>singletonList(new PlainImage());
    }

    public void destroy() {
        adListener = null;
    }

    void performClick() {
        if (adListener != null) adListener.onAdClicked();
    }

    public abstract static class Image {
        public abstract Drawable getDrawable();
    }

    static final class PlainImage extends Image {
        @Override
        public Drawable getDrawable() {
            return new ColorDrawable(0xFFBDBDBD);
        }
    }
}

// Stand-in for Google Mobile Ads (AdMob) com.google.android.gms.ads.formats.NativeAdView: not the real SDK. It keeps
// the asset views it is given; setNativeAd makes a click on any of them an ad click.
package com.google.android.gms.ads.formats;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

public class NativeAdView extends FrameLayout {
    private View headlineView, bodyView, callToActionView, iconView, logoView, imageView, mediaView;

    public NativeAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setHeadlineView(View view) { headlineView = view; }
    public View getHeadlineView() { return headlineView; }
    public void setBodyView(View view) { bodyView = view; }
    public View getBodyView() { return bodyView; }
    public void setCallToActionView(View view) { callToActionView = view; }
    public View getCallToActionView() { return callToActionView; }
    public void setIconView(View view) { iconView = view; }
    public View getIconView() { return iconView; }
    public void setLogoView(View view) { logoView = view; }
    public View getLogoView() { return logoView; }
    public void setImageView(View view) { imageView = view; }
    public View getImageView() { return imageView; }
    public void setMediaView(MediaView view) { mediaView = view; }

    /**
     * In this stub, setNativeAd only gives each non-null asset view a click listener that reports
     * an ad click to the loader's AdListener, replacing any listener set earlier; unlike the real
     * SDK, it tracks no impressions.
     */
    public void setNativeAd(final NativeAd ad) {
        for (View view : new View[]{headlineView, bodyView, callToActionView, iconView, logoView, imageView, mediaView}) {
            if (view != null) view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    ad.performClick();
                }
            });
        }
    }
}

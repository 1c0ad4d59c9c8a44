// Stand-in for Google Mobile Ads (AdMob) com.google.android.gms.ads.AdView (banner): not the real SDK. It makes no
// network call; loadAd reports onAdLoaded (or onAdFailedToLoad without an ad unit id) on the main thread, and the
// view is a plain 50dp-high placeholder box.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.FrameLayout;

public final class AdView extends FrameLayout {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private String adUnitId;
    private AdListener listener;

    public AdView(Context context) {
        super(context);
        setMinimumHeight((int) (50 * context.getResources().getDisplayMetrics().density));
        setBackgroundColor(0xFFE0E0E0);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequest request) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener == null) return;
                // An unset ad unit id reports onAdFailedToLoad here, while the real AdView throws
                // IllegalStateException from loadAd.
                if (TextUtils.isEmpty(adUnitId)) listener.onAdFailedToLoad(AdRequest.ERROR_CODE_INVALID_REQUEST);
                else listener.onAdLoaded();
            }
        });
    }

    public void destroy() {
        listener = null;
    }
}

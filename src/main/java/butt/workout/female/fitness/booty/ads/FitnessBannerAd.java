/*
 * Banner form of FitnessAd: each id tried gets a fresh AdMob AdView whose callbacks go to relay,
 * and success sets the loaded flag. show moves the view into a container; destroy releases the
 * view and resets the flag.
 */
package butt.workout.female.fitness.booty.ads;

import android.content.Context;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

/**
 * Banner over an AdMob AdView.
 */
public final class FitnessBannerAd extends FitnessAd {
    private AdView adView;
    private boolean loaded;

    public FitnessBannerAd(Context context, String[] adIds) {
        super(context, adIds);
    }

    @Override
    void load(String adId) {
        // Releases the previous id's AdView and clears loaded before the next id's view is built.
        destroy();
        adView = new AdView(context);
        adView.setAdUnitId(adId);
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                loaded = true;
                relay.onAdLoaded();
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                relay.onAdFailed();
            }

            @Override
            public void onAdClicked() {
                relay.onAdClicked();
            }

            @Override
            public void onAdClosed() {
                relay.onAdClosed();
            }
        });
        adView.loadAd(new AdRequest.Builder().build());
    }

    /** Moves the banner into container, replacing what it held. */
    public void show(ViewGroup container) {
        // A view can have only one parent, so it is detached first, or addView would throw. show
        // needs a loaded ad, because adView is null before load and after destroy.
        if (adView.getParent() != null) ((ViewGroup) adView.getParent()).removeView(adView);
        container.removeAllViews();
        container.addView(adView);
    }

    public boolean isLoaded() {
        return adView != null && loaded;
    }

    public void destroy() {
        if (adView != null) adView.destroy();
        adView = null;
        loaded = false;
    }
}

/*
 * Wraps one banner ad built from a list of ad ids. load stores the caller's BannerListener and
 * starts a request; the private adListener passes the ad's loaded and failed callbacks on to that
 * listener; show puts the ad into a ViewGroup once it reports loaded. Loading, showing and errors
 * are each recorded through BaseTracker under the first ad id, and nothing is recorded when the
 * array is null or empty. Callers construct it, call load, call show after onLoaded, and call
 * destroy when finished.
 */
package booty.butt.workout.female.fitness.ads;

import android.content.Context;
import android.view.ViewGroup;

import booty.butt.workout.female.fitness.util.Logger;
import booty.butt.workout.female.fitness.util.analytics.BaseTracker;

import butt.workout.female.fitness.booty.ads.FitnessAdListener;
import butt.workout.female.fitness.booty.ads.FitnessBannerAd;

public final class BannerAdsManager {

    /**
     * Replaced on every load call and set to null by clearListener and destroy, after which
     * callbacks are dropped.
     */
    protected BannerListener bannerListener;
    String[] adIds;
    private FitnessBannerAd bannerAd;

    public interface BannerListener {
        void onLoaded();

        void onFailed();
    }

    public BannerAdsManager(Context context, String[] adIds) {
        bannerAd = new FitnessBannerAd(context, adIds);
        this.adIds = adIds;
    }

    /**
     * Does nothing before the ad reports loaded or after destroy, so nothing is shown or tracked
     * then.
     */
    public final void show(ViewGroup viewGroup) {
        if (isLoaded()) {
            bannerAd.show(viewGroup);
            if (adIds != null && adIds.length > 0) {
                BaseTracker.trackAdsManager(adIds[0], "Banner", "ads_show");
            }
        }
    }

    /**
     * Each call starts a new request with no throttling, unlike the interstitial and native
     * managers; after destroy it throws NullPointerException because bannerAd is null.
     */
    public final void load(BannerListener bannerListener) {
        this.bannerListener = bannerListener;
        bannerAd.setFitnessAdListener(adListener);
        bannerAd.load();
        if (adIds != null && adIds.length > 0) {
            BaseTracker.trackAdsManager(adIds[0], "Banner", "ads_loading");
        }
    }

    private FitnessAdListener adListener = new FitnessAdListener() {
        public final void onAdClicked() {
            super.onAdClicked();
            Logger.logInfo("BannerAdsManager", "===============" + "onAdClicked" + "==========>>>1:");
        }

        public final void onAdClosed() {
            super.onAdClosed();
            Logger.logInfo("BannerAdsManager", "===============" + "onAdClosed" + "==========>>>1:");
        }

        public final void onAdFailed() {
            super.onAdFailed();
            Logger.logInfo("BannerAdsManager", "===============" + "onAdFailed" + "==========>>>1:");
            if (bannerListener != null) {
                bannerListener.onFailed();
            }
            if (adIds != null && adIds.length > 0) {
                BaseTracker.trackAdsManager(adIds[0], "Banner", "ads_error");
            }
        }

        public final void onAdLoaded() {
            super.onAdLoaded();
            Logger.logInfo("BannerAdsManager", "===============" + "onAdLoaded" + "==========>>>1:");
            if (bannerListener != null) {
                bannerListener.onLoaded();
            }
        }
    };

    public final boolean isLoaded() {
        return bannerAd != null && bannerAd.isLoaded();
    }

    /**
     * Detaching the listener before destroying the ad keeps late callbacks from reaching this
     * manager; afterwards isLoaded is false.
     */
    public final void destroy() {
        if (bannerAd != null) {
            bannerAd.setFitnessAdListener(null);
            bannerAd.destroy();
            bannerAd = null;
        }
        bannerListener = null;
        adListener = null;
    }

    /**
     * Drops the caller's callbacks but keeps the ad, which can still be shown.
     */
    public final void clearListener() {
        bannerListener = null;
    }
}

/*
 * Wraps one full-screen ad built from a list of ad ids and passes its loaded, closed, failed and
 * impression callbacks to a single InterstitialListener. load throttles requests with two pieces
 * of state: isReady, which is false while a request is pending and set back to true by the loaded
 * or failed callback, and lastLoadTime, the clock time of the last request. Loading, showing and
 * errors are recorded through BaseTracker under the first ad id when the array is non-empty.
 */
package booty.butt.workout.female.fitness.ads;

import android.content.Context;

import booty.butt.workout.female.fitness.util.Logger;
import booty.butt.workout.female.fitness.util.analytics.BaseTracker;

import butt.workout.female.fitness.booty.ads.FitnessAdListener;
import butt.workout.female.fitness.booty.ads.FitnessInterstitialAd;

public final class InterstitialAdsManager {

    protected InterstitialListener interstitialListener;
    String[] adIds;
    /**
     * Starts true so the first load always sends a request; false means a request is in flight.
     */
    boolean isReady = true;
    private FitnessInterstitialAd interstitialAd;
    /**
     * Zero makes the first elapsed-time check pass, since the current time is far past it.
     */
    private long lastLoadTime = 0;

    public interface InterstitialListener {

        void onLoaded();

        void onClosed();

        void onFailed();

        void onImpression();
    }

    public InterstitialAdsManager(Context context, String[] adIds) {
        interstitialAd = new FitnessInterstitialAd(context, adIds);
        this.adIds = adIds;
    }

    /**
     * Repeats load with the stored listener; if none was set, the ad still loads but results go
     * nowhere.
     */
    public final void reload() {
        load(interstitialListener);
    }

    /**
     * Example: a request at minute 0, another call at minute 10 with no callback yet is skipped
     * and only swaps the listener, a call at minute 31 requests anew. After a loaded or failed
     * callback the next call requests at once. Calling it after destroy throws
     * NullPointerException because interstitialAd is null.
     */
    public final void load(InterstitialListener listener) {
        interstitialListener = listener;
        // reload after 30 minutes, or when no load is pending
        boolean isOutTime = System.currentTimeMillis() - lastLoadTime >= 1800000L;
        Logger.log("InterstitialAdsManager", "isOutTime" + isOutTime);
        if (isOutTime || isReady) {
            Logger.log("InterstitialAdsManager", "OutTime load again");
            interstitialAd.setFitnessAdListener(adListener);
            interstitialAd.load();
            lastLoadTime = System.currentTimeMillis();
            isReady = false;
            if (adIds != null && adIds.length > 0) {
                BaseTracker.trackAdsManager(adIds[0], "Interstitial", "ads_loading");
            }
        } else {
            Logger.log("InterstitialAdsManager", "read cache");
        }
    }

    public final void show() {
        if (isLoaded()) {
            interstitialAd.show();
            if (adIds != null && adIds.length > 0) {
                BaseTracker.trackAdsManager(adIds[0], "Interstitial", "ads_show");
            }
        }
    }

    /**
     * Changes where callbacks go without starting a request.
     */
    public final void setListener(InterstitialListener listener) {
        interstitialListener = listener;
    }

    private FitnessAdListener adListener = new FitnessAdListener() {
        public final void onAdClicked() {
            super.onAdClicked();
            Logger.logInfo("InterstitialAdsManager", "===============" + "onAdClicked" + "==========>>>1:");
        }

        public final void onAdClosed() {
            super.onAdClosed();
            Logger.logInfo("InterstitialAdsManager", "===============" + "onAdClosed" + "==========>>>1:");
            if (interstitialListener != null) {
                interstitialListener.onClosed();
            }
        }

        public final void onAdFailed() {
            super.onAdFailed();
            Logger.logInfo("InterstitialAdsManager", "===============" + "onAdFailed" + "==========>>>1:");
            if (interstitialListener != null) {
                interstitialListener.onFailed();
            }
            // Set only after onFailed has run, so a retry started from inside onFailed is skipped
            // unless thirty minutes have passed; later calls retry immediately.
            isReady = true;
            if (adIds != null && adIds.length > 0) {
                BaseTracker.trackAdsManager(adIds[0], "Interstitial", "ads_error");
            }
        }

        public final void onAdImpression() {
            super.onAdImpression();
            Logger.logInfo("InterstitialAdsManager", "===============" + "onAdImpression" + "==========>>>1:");
            if (interstitialListener != null) {
                interstitialListener.onImpression();
            }
        }

        public final void onAdLoaded() {
            super.onAdLoaded();
            Logger.logInfo("InterstitialAdsManager", "===============" + "onAdLoaded" + "==========>>>1:");
            if (interstitialListener != null) {
                interstitialListener.onLoaded();
            }
            // Set after onLoaded has run, so a load called from inside onLoaded still sees a
            // pending request and is skipped unless thirty minutes have passed.
            isReady = true;
        }
    };

    public final boolean isLoaded() {
        return interstitialAd != null && interstitialAd.isLoaded();
    }

    /**
     * Detaches the listener before destroying the ad; afterwards isLoaded is false and show does
     * nothing.
     */
    public final void destroy() {
        if (interstitialAd != null) {
            interstitialAd.setFitnessAdListener(null);
            interstitialAd.destroy();
            interstitialAd = null;
        }
        interstitialListener = null;
        adListener = null;
    }
}

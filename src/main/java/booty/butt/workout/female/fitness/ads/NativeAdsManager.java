/*
 * Wraps one native ad built from a list of ad ids, passes its loaded and failed callbacks to a
 * NativeListener, and renders it into a caller's ViewGroup through the item_workout_native_ad
 * layout. load sends a request only when no earlier one is pending or the last was sent at least
 * thirty minutes ago, using isReady and lastLoadTime. Loading, showing and errors are recorded
 * through BaseTracker under the first ad id when the array is non-empty.
 */
package booty.butt.workout.female.fitness.ads;

import android.content.Context;
import android.view.ViewGroup;

import booty.butt.workout.female.fitness.R;
import booty.butt.workout.female.fitness.util.Logger;
import booty.butt.workout.female.fitness.util.analytics.BaseTracker;

import butt.workout.female.fitness.booty.ads.FitnessAdListener;
import butt.workout.female.fitness.booty.ads.FitnessNativeAd;

public final class NativeAdsManager {

    protected NativeListener nativeListener;
    String[] adIds;
    /**
     * True lets the next load send a request; false from the moment a request is sent until a
     * loaded or failed callback.
     */
    boolean isReady = true;
    private FitnessNativeAd nativeAd;
    /**
     * Zero makes the first elapsed-time check pass.
     */
    private long lastLoadTime = 0;

    public interface NativeListener {

        void onLoaded();

        void onFailed();
    }

    public NativeAdsManager(Context context, String[] adIds) {
        nativeAd = new FitnessNativeAd(context, adIds);
        this.adIds = adIds;
    }

    /**
     * Reuses the stored listener; with none stored the ad still loads but nobody is told.
     */
    public final void reload() {
        load(nativeListener);
    }

    /**
     * Shows and tracks only once loaded, so calls before onLoaded or after destroy are ignored.
     */
    public final void show(ViewGroup viewGroup) {
        if (isLoaded()) {
            nativeAd.show(R.layout.item_workout_native_ad, viewGroup);
            if (adIds != null && adIds.length > 0) {
                BaseTracker.trackAdsManager(adIds[0], "Native", "ads_show");
            }
        }
    }

    /**
     * Example: request at minute 0, call at minute 5 with nothing back yet only swaps the
     * listener, call at minute 30 sends a new request. Calling it after destroy throws
     * NullPointerException because nativeAd is null.
     */
    public final void load(NativeListener listener) {
        nativeListener = listener;
        // reload after 30 minutes, or when no load is pending
        boolean isOutTime = System.currentTimeMillis() - lastLoadTime >= 1800000L;
        Logger.log("NativeAdsManager", "isOutTime" + isOutTime);
        if (isOutTime || isReady) {
            Logger.log("NativeAdsManager", "OutTime load again");
            nativeAd.setFitnessAdListener(adListener);
            nativeAd.load();
            lastLoadTime = System.currentTimeMillis();
            isReady = false;
            if (adIds != null && adIds.length > 0) {
                BaseTracker.trackAdsManager(adIds[0], "Native", "ads_loading");
            }
        } else {
            Logger.log("NativeAdsManager", "read cache");
        }
    }

    private FitnessAdListener adListener = new FitnessAdListener() {
        public final void onAdClicked() {
            super.onAdClicked();
            Logger.logInfo("NativeAdsManager", "===============" + "onAdClicked" + "==========>>>1:");
        }

        public final void onAdClosed() {
            super.onAdClosed();
            Logger.logInfo("NativeAdsManager", "===============" + "onAdClosed" + "==========>>>1:");
        }

        public final void onAdFailed() {
            super.onAdFailed();
            Logger.logInfo("NativeAdsManager", "===============" + "onAdFailed" + "==========>>>1:");
            if (nativeListener != null) {
                nativeListener.onFailed();
            }
            // Runs after onFailed, so a load from inside onFailed is still throttled; later calls
            // retry at once.
            isReady = true;
            if (adIds != null && adIds.length > 0) {
                BaseTracker.trackAdsManager(adIds[0], "Native", "ads_error");
            }
        }

        public final void onAdLoaded() {
            super.onAdLoaded();
            Logger.logInfo("NativeAdsManager", "===============" + "onAdLoaded" + "==========>>>1:");
            if (nativeListener != null) {
                nativeListener.onLoaded();
            }
            // Runs after onLoaded, so a load from inside onLoaded is skipped unless thirty minutes
            // have passed.
            isReady = true;
        }
    };

    public final boolean isLoaded() {
        return nativeAd != null && nativeAd.isLoaded();
    }

    /**
     * After this, isLoaded is false and show does nothing, while load would throw.
     */
    public final void destroy() {
        if (nativeAd != null) {
            nativeAd.setFitnessAdListener(null);
            nativeAd.destroy();
            nativeAd = null;
        }
        nativeListener = null;
        adListener = null;
    }

    /**
     * Stops callbacks to the caller while keeping the ad loaded and showable.
     */
    public final void clearListener() {
        nativeListener = null;
    }
}

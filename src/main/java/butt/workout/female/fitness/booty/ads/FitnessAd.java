/*
 * Base of the banner, interstitial and native ads. Subclasses load one id at a time and report to
 * relay, which passes success and user events to the public listener but turns each failure into
 * an attempt with the next id. next is the cursor into adIds.
 */
package butt.workout.female.fitness.booty.ads;

import android.content.Context;

/**
 * Loads its ad ids in order: a failed id moves on to the next one, and the listener hears onAdFailed only when
 * none is left. Other events are passed on to the listener as they come.
 */
public abstract class FitnessAd {
    final Context context;
    final String[] adIds;
    FitnessAdListener listener;
    private int next;

    FitnessAd(Context context, String[] adIds) {
        this.context = context;
        this.adIds = adIds;
    }

    public final void setFitnessAdListener(FitnessAdListener listener) {
        this.listener = listener;
    }

    public final void load() {
        // Resets the cursor, so a second load starts again from the first id.
        next = 0;
        loadNext();
    }

    private void loadNext() {
        // With ids {a, b}: a loads and next becomes 1; when a fails, b loads and next becomes 2;
        // when b fails, the listener hears onAdFailed. A null or empty array fails at once.
        if (adIds != null && next < adIds.length) {
            load(adIds[next++]);
        } else if (listener != null) {
            listener.onAdFailed();
        }
    }

    /** Loads one id, reporting to relay. */
    abstract void load(String adId);

    final FitnessAdListener relay = new FitnessAdListener() {
        @Override
        public void onAdLoaded() {
            if (listener != null) listener.onAdLoaded();
        }

        @Override
        public void onAdFailed() {
            loadNext();
        }

        @Override
        public void onAdClicked() {
            if (listener != null) listener.onAdClicked();
        }

        @Override
        public void onAdClosed() {
            if (listener != null) listener.onAdClosed();
        }

        @Override
        public void onAdImpression() {
            if (listener != null) listener.onAdImpression();
        }
    };
}

/*
 * A base class rather than an interface, so callers override only the events they need; relay in
 * FitnessAd is one such subclass.
 */
package butt.workout.female.fitness.booty.ads;

/**
 * Ad events in this package's terms; every callback does nothing unless overridden.
 */
public class FitnessAdListener {
    public void onAdLoaded() {
    }

    public void onAdFailed() {
    }

    public void onAdClicked() {
    }

    public void onAdClosed() {
    }

    public void onAdImpression() {
    }
}

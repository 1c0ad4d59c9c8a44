/*
 * Interstitial form of FitnessAd: each id tried gets a new AdMobInterstitialController whose
 * events go to relay; show and isLoaded go to the current controller.
 */
package butt.workout.female.fitness.booty.ads;

import android.content.Context;

/**
 * Interstitial over AdMob.
 */
public final class FitnessInterstitialAd extends FitnessAd {
    private InterstitialAdapter adapter;

    public FitnessInterstitialAd(Context context, String[] adIds) {
        super(context, adIds);
    }

    @Override
    void load(String adId) {
        destroy();
        adapter = new AdMobInterstitialController(context, adId);
        adapter.setFitnessAdListener(relay);
        adapter.load();
    }

    public void show() {
        // Needs a prior load, because adapter is null before load and after destroy.
        adapter.show();
    }

    public boolean isLoaded() {
        return adapter != null && adapter.isLoaded();
    }

    public void destroy() {
        if (adapter != null) adapter.destroy();
        adapter = null;
    }
}

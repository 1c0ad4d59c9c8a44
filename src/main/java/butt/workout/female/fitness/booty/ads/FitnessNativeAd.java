/*
 * Native form of FitnessAd: for each id it builds a controller for the right network, renders into
 * a container on show, and marks that container's context in FitnessAds.nativeShown until destroy.
 */
package butt.workout.female.fitness.booty.ads;

import android.content.Context;
import android.view.ViewGroup;

/**
 * Native ad: AdMob for AdMob ad unit ids ("ca-app-pub-..."), MoPub for the others.
 */
public final class FitnessNativeAd extends FitnessAd {
    private AdController controller;
    private Context shownIn;

    public FitnessNativeAd(Context context, String[] adIds) {
        super(context, adIds);
    }

    @Override
    void load(String adId) {
        if (controller != null) controller.destroy();
        // Only the prefix is checked: any id that does not start with it goes to MoPub.
        controller = adId.startsWith("ca-app-pub-") ? new AdMobNativeController(context, adId)
                : new MoPubNativeAdController(context, adId);
        controller.setListener(relay);
        controller.load();
    }

    public void show(int layoutId, ViewGroup container) {
        controller.render(layoutId, container);
        shownIn = container.getContext();
        FitnessAds.nativeShown.add(shownIn);
    }

    public boolean isLoaded() {
        return controller != null && controller.isLoaded();
    }

    public void destroy() {
        if (controller != null) controller.destroy();
        controller = null;
        // Removes the context recorded by the last show; before any show it is null, which the
        // WeakHashMap-backed set accepts.
        FitnessAds.nativeShown.remove(shownIn);
    }
}

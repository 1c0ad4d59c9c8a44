/*
 * Static settings plus a record of the screens that show native ads. FitnessNativeAd updates the
 * set and isNativeAdShown reads it. The set is backed by a WeakHashMap, so a screen that is
 * garbage collected drops out without a destroy call.
 */
package butt.workout.female.fitness.booty.ads;

import android.content.Context;

import java.util.Collections;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * Entry point of the ad package.
 */
public final class FitnessAds {
    /** Screens that currently show a native ad (FitnessNativeAd.show adds, destroy removes). */
    static final Set<Context> nativeShown = Collections.newSetFromMap(new WeakHashMap<Context, Boolean>());

    /**
     * Turns the ad log on or off. The test flag has no use in the tree.
     */
    public static void init(Context context, boolean logEnabled, boolean testMode) {
        // Only the log flag is stored; the context argument is not read.
        AdLog.enabled = logEnabled;
    }

    /** True while a native ad is shown in the given screen. */
    public static boolean isNativeAdShown(Context context) {
        return nativeShown.contains(context);
    }
}

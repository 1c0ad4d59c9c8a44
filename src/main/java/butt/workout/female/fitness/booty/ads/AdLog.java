/*
 * A static switch plus one Log.i wrapper under the tag "FitnessAds"; logging is off by default.
 */
package butt.workout.female.fitness.booty.ads;

import android.util.Log;

/**
 * Ad log lines, written only when FitnessAds.init turned logging on.
 */
final class AdLog {
    static boolean enabled;

    static void logInfo(String message) {
        if (enabled) Log.i("FitnessAds", message);
    }
}

/*
 * Offers one static init that takes an activity; it does no work and keeps no state.
 */
package booty.butt.workout.female.fitness.youtubeplayer.utils;

import android.app.Activity;

public final class VideoPlayerUtils {
    /** Prepares video playback for the activity. The video service can't be reached from this app, so there is nothing to set up. */
    public static void init(Activity activity) {
    }
}

/*
 * Built with an activity, it keeps no reference and offers no methods.
 */
package booty.butt.workout.female.fitness.youtubeplayer.helper;

import android.app.Activity;

/** Ties the player to the activity that shows it. */
public class YouTubeActivityHelper {
    public YouTubeActivityHelper(Activity activity) {
    }
}

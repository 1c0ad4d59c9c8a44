/*
 * Holds no state; the activity passed in is not kept.
 */
package booty.butt.workout.female.fitness.youtubeplayer.player;

import android.app.Activity;

/** The player controls of a workout screen. */
public class PlayerController {
    public PlayerController(Activity activity) {
    }
}

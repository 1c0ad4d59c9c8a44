/*
 * Fills a workout-details launch Intent with three extras: the text-image flag set to true, the
 * first-run flag set to false, and the given start type string.
 */
package booty.butt.workout.female.fitness.ui;

import android.content.Intent;

import booty.butt.workout.female.fitness.base.navigation.ActivityNavigator;

public final class TextImageExtras implements ActivityNavigator.ExtrasSetter {
    final String startType;

    public TextImageExtras(String startType) {
        this.startType = startType;
    }

    @Override
    public final void putExtras(Intent intent) {
        intent.putExtra("EXTRA_IS_TEXT_IMAGE", true);
        intent.putExtra("EXTRA_IS_FIRST", false);
        intent.putExtra("EXTRA_WORKOUT_DETAILS_START_TYPE", startType);
    }
}

/*
 * Writes a single action position into a launch Intent, under the key
 * EXTRA_ACTION_DETAILS_POSITION, when ActivityNavigator applies it as that intent's extras.
 */
package booty.butt.workout.female.fitness.ui;

import android.content.Intent;

import booty.butt.workout.female.fitness.base.navigation.ActivityNavigator;

public final class ActionPositionExtras implements ActivityNavigator.ExtrasSetter {
    final int position;

    /**
     * @param position position of the action whose details are shown
     */
    public ActionPositionExtras(int position) {
        this.position = position;
    }

    @Override
    public final void putExtras(Intent intent) {
        intent.putExtra("EXTRA_ACTION_DETAILS_POSITION", position);
    }
}

/*
 * Implements WorkoutPresenterBase with onStart and onStop left empty, so calling either has no
 * effect.
 */
package booty.butt.workout.female.fitness.ui.workout.callbacks;

import booty.butt.workout.female.fitness.ui.workout.contract.WorkoutPresenterBase;

public final class EmptyWorkoutCallback implements WorkoutPresenterBase {

    @Override
    public final void onStart() {
    }

    @Override
    public final void onStop() {
    }
}

/*
 * No-op start and stop handlers for the workout view contract; onStop is final, so subclasses can
 * override only onStart.
 */
package booty.butt.workout.female.fitness.ui.workout.callbacks;

import booty.butt.workout.female.fitness.ui.workout.contract.BaseContract;

public class BaseWorkoutCallback implements BaseContract.BaseView {
    @Override
    public void onStart() {

    }

    @Override
    public final void onStop() {

    }
}

/*
 * Workout presenter that uses EmptyWorkoutCallback as its model and has nothing to release on
 * destroy.
 */
package booty.butt.workout.female.fitness.ui.workout.presenter;

import booty.butt.workout.female.fitness.base.MvpContract;
import booty.butt.workout.female.fitness.ui.workout.callbacks.EmptyWorkoutCallback;
import booty.butt.workout.female.fitness.ui.workout.contract.WorkoutViewBase;

public final class WorkoutPresenter extends BaseWorkoutPresenter
        implements WorkoutViewBase
{
    @Override
    public MvpContract.LifecycleListener createModel() {
        return new EmptyWorkoutCallback();
    }

    @Override
    public void onDestroy() {

    }
}

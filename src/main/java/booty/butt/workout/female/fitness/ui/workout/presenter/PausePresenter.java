/*
 * Gives the pause step a PauseWorkoutCallback as its model. All other behaviour comes from
 * BaseWorkoutPresenter.
 */
package booty.butt.workout.female.fitness.ui.workout.presenter;

import booty.butt.workout.female.fitness.base.MvpContract;
import booty.butt.workout.female.fitness.ui.workout.callbacks.PauseWorkoutCallback;
import booty.butt.workout.female.fitness.ui.workout.contract.DetailPresenter;

/**
 * 动作完成Presenter
 *
 */

public final class PausePresenter
        extends BaseWorkoutPresenter
        implements DetailPresenter
{

    /**
     * The model is a pause callback, and there is nothing of its own to release on destroy.
     */
    @Override
    public MvpContract.LifecycleListener createModel() {
        // Returns a new callback on each call.
        return new PauseWorkoutCallback();
    }

    @Override
    public void onDestroy() {

    }
}

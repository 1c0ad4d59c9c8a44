/*
 * Adds nothing: it applies the base callback's no-op start and stop to the rest view contract.
 */
package booty.butt.workout.female.fitness.ui.workout.callbacks;

import booty.butt.workout.female.fitness.ui.workout.contract.RestContract;

public final class RestWorkoutCallback extends BaseWorkoutCallback implements
        RestContract.RestView {
}

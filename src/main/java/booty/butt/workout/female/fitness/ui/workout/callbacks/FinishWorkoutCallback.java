/*
 * Adds nothing: it applies the base callback's no-op start and final no-op stop to the
 * workout-details view contract.
 */
package booty.butt.workout.female.fitness.ui.workout.callbacks;

import booty.butt.workout.female.fitness.ui.workout.contract.WorkoutDetailsContract;

public final class FinishWorkoutCallback extends BaseWorkoutCallback implements
        WorkoutDetailsContract.WorkoutDetailsView {
}

/*
 * Adds nothing: it applies the base callback's no-op start and stop to the DetailView contract.
 */
package booty.butt.workout.female.fitness.ui.workout.callbacks;

import booty.butt.workout.female.fitness.ui.workout.contract.DetailView;

public final class PauseWorkoutCallback extends BaseWorkoutCallback implements DetailView {
}

package booty.butt.workout.female.fitness.ui.workout.contract;

/**
 * base contract presenter for workout pages
 */
public interface WorkoutViewBase extends BaseContract.BasePresenter {
}

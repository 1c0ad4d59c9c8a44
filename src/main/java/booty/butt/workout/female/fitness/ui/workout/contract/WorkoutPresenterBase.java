package booty.butt.workout.female.fitness.ui.workout.contract;

/**
 * base contract view for workout pages
 */
public interface WorkoutPresenterBase extends BaseContract.BaseView {
}

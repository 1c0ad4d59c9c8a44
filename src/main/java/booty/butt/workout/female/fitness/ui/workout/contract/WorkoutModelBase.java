package booty.butt.workout.female.fitness.ui.workout.contract;

/**
 * base contract model for workout pages
 */
public interface WorkoutModelBase extends BaseContract.BaseModel {
}

/*
 * Model role for the details page, adding nothing to BaseModel.
 */
package booty.butt.workout.female.fitness.ui.workout.contract;

public interface DetailModel extends BaseContract.BaseModel {
}
